/*
 * Adds a redirectId string to the common call-to-action fields.
 */
package com.cyvotia.inapp

internal class HtmlIamCta(
    val redirectId: String,
    shouldDismissOnPress: Boolean,
    action: Action, ctaNameForReport: String?,
) : BaseIamCta(shouldDismissOnPress, action, ctaNameForReport)
