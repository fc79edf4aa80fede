/*
 * Adds the displayButton's text and colors to the common call-to-action fields.
 */
package com.cyvotia.inapp

internal class ButtonIamCta(
    public val displayButton: DisplayButton,
    shouldDismissOnPress: Boolean,
    action: Action, ctaNameForReport: String?,
) : BaseIamCta(shouldDismissOnPress, action, ctaNameForReport)
