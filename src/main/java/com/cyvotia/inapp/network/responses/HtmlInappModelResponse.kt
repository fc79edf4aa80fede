/*
 * HTML presentation variant, selected by "HtmlInappModel", holding raw content plus its
 * call-to-action list.
 */
package com.cyvotia.inapp.network.responses

import androidx.annotation.Keep

@Keep
internal data class HtmlInappModelResponse(
    val content : String ? = null,
    val ctas : List<HtmlCtaResponse>? = listOf()
): InAppMessagePresentationResponse()
