/*
 * Holds HTML in-app content with its CTAs and checks that each quoted cplt: link in the HTML has a
 * CTA with a matching redirect id.
 */
package com.cyvotia.inapp

internal class HtmlIamPresentationModel(val htmlContent: String,
                               val htmlCtas: List<HtmlIamCta>?,
                               report: Map<String, String>?) : IamPresentationModel(report) {

    fun validateModel(): Boolean {
        val regex = "\"cplt:.+?\"".toRegex()
        val ctas = regex.findAll(htmlContent).toList()
        if (ctas.isEmpty()) {
            return false
        }
        val ctaHrefs = ctas.mapNotNull { it.value.removePrefix("\"cplt://").removeSuffix("\"") }.toSet()
        val htmlCtas = htmlCtas?.map { it.redirectId }?.toSet()
        // A null CTA list fails validation, while CTAs not linked from the HTML are allowed.
        return htmlCtas?.containsAll(ctaHrefs) ?: false

    }
}
