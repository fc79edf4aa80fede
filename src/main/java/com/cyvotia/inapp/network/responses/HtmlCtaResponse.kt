/*
 * Call-to-action entry of an HTML message, carrying only a redirect id.
 */
package com.cyvotia.inapp.network.responses

import androidx.annotation.Keep

@Keep
internal data class HtmlCtaResponse(
    val redirectId : String? = null
) : CtaResponse()
