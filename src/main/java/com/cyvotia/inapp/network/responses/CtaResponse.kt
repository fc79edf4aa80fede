/*
 * Shared base for CTA payloads; shouldDismiss defaults to true.
 */
package com.cyvotia.inapp.network.responses

sealed class CtaResponse(
    val action: CtaActionResponse? = null,
    val report: String? = null,
    val shouldDismiss: Boolean? = true
)
