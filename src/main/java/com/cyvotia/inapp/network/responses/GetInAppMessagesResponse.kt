/*
 * Reply model wrapping the list of in-app messages, which defaults to empty.
 */
package com.cyvotia.inapp.network.responses

import androidx.annotation.Keep

@Keep
internal data class GetInAppMessagesResponse(
    val messages: List<InAppMessageResponse>? = listOf(),
)
