/*
 * Converts the messages response into InAppMessage items. A message is dropped if it lacks an id
 * or if its trigger or presentation does not map, and a missing messages list yields an empty
 * list.
 */
package com.cyvotia.inapp.network.mappers

import com.cyvotia.core.network.ResponseMapper
import com.cyvotia.inapp.InAppMessage
import com.cyvotia.inapp.network.responses.GetInAppMessagesResponse

internal class InAppMessagesResponseMapper(response: GetInAppMessagesResponse?) :
    ResponseMapper<GetInAppMessagesResponse, List<InAppMessage>>(response) {
    override fun map(): List<InAppMessage> {
        return mResponse.messages?.mapNotNull {
            // Presentation and trigger are mapped before the id check, so they run even for
            // entries that are later dropped.
            val model = PresentationResponseMapper(it.presentation, it.report).map()
            val trigger = TriggerResponseMapper(it.trigger).map()
            it.id?.let { id ->
                if (trigger != null && model != null) {
                    InAppMessage(id, trigger, model)
                }
                else
                    null
            }
        } ?: listOf()
    }
}
