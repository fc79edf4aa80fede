/*
 * Button call-to-action payload: type tag, colour hex strings and label text.
 */
package com.cyvotia.inapp.network.responses

data class ButtonCtaResponse(
    val _type: String? = null,
    val backgroundColorHex: String? = null,
    val textColorHex: String? = null,
    val text: String? = null,
): CtaResponse()
