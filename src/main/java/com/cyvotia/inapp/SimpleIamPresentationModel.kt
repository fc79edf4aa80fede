/*
 * Carries a simple in-app message's title, optional body and image, buttons and report.
 */
package com.cyvotia.inapp

internal class SimpleIamPresentationModel(
    val titleText: String,
    val bodyText: String?,
    val imageUrl: String?,
    val ctas: List<ButtonIamCta>,
    report: Map<String, String>?
) : IamPresentationModel(report)
