/*
 * Simple presentation variant, selected by "SimpleInappModel", holding a title, body, image URL
 * and button CTAs, all nullable.
 */
package com.cyvotia.inapp.network.responses

import androidx.annotation.Keep

@Keep
internal data class SimpleInappModelResponse(
    val title: String? = null,
    val body: String? = null,
    val imageUrl: String? = null,
    val ctas: List<ButtonCtaResponse>? = null,
) : InAppMessagePresentationResponse()
