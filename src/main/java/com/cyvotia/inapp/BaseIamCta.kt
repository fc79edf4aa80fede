/*
 * Common call-to-action data: the Action to run, whether pressing dismisses (true by default), and
 * an optional report name.
 */
package com.cyvotia.inapp

internal abstract class BaseIamCta(
    public val shouldDismissOnPress: Boolean = true,
    public val action: Action,
    public val ctaNameForReport: String?,
)
