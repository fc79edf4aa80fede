package com.cyvotia.inapp.network.mappers

import com.cyvotia.core.network.ResponseMapper
import com.cyvotia.inapp.Action
import com.cyvotia.inapp.HtmlIamCta
import com.cyvotia.inapp.network.responses.HtmlCtaResponse

/**
 * Turns the server's HTML CTA list into HtmlIamCta items. Like the button mapper it is all or
 * nothing: a CTA without a redirect id or a dismiss flag makes the result null.
 */
internal class HtmlCtaResponseMapper(response: List<HtmlCtaResponse>?)
    : ResponseMapper<List<HtmlCtaResponse>?, List<HtmlIamCta>>(response) {
    override fun map(): List<HtmlIamCta>? {
        var allValid = true
        // A null list maps to null. Null entries are skipped without failing the result.
        val ctas = mResponse?.mapNotNull { cta ->
            val redirectId = cta?.redirectId
            val shouldDismiss = cta?.shouldDismiss
            if (cta == null) {
                null
            } else if (redirectId == null || shouldDismiss == null) {
                // One incomplete CTA voids the whole list; for example, three CTAs with one
                // lacking shouldDismiss give null, not two CTAs.
                allValid = false
                null
            } else {
                // A missing action becomes Action.None rather than invalidating the CTA.
                HtmlIamCta(
                    redirectId,
                    shouldDismiss,
                    cta.action?.let { ActionResponseMapper(it).map() } ?: Action.None,
                    cta.report)
            }
        }
        return if (allValid) ctas else null
    }
}
