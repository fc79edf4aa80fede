/*
 * One in-app message as received, with an id, a trigger, a string report map and a polymorphic
 * presentation, each possibly null.
 */
package com.cyvotia.inapp.network.responses

import androidx.annotation.Keep

@Keep
internal data class InAppMessageResponse(
    val id: String? = null,
    val trigger: InAppMessageTriggerResponse? = null,
    val report: Map<String, String>? = mapOf(),
    val presentation: InAppMessagePresentationResponse? = null,
)
