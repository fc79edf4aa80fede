/*
 * Maps a trigger response to an in-app trigger. A one-of response becomes a trigger over its named
 * events, and a no-event response becomes the shared no-event trigger object. Anything else,
 * including null, maps to null.
 */
package com.cyvotia.inapp.network.mappers

import com.cyvotia.core.network.ResponseMapper
import com.cyvotia.inapp.AnalyticEventTrigger
import com.cyvotia.inapp.IamTrigger
import com.cyvotia.inapp.NoEventIamTrigger
import com.cyvotia.inapp.OneOfIamTrigger
import com.cyvotia.inapp.network.responses.InAppMessageTriggerResponse

internal class TriggerResponseMapper(
    response: InAppMessageTriggerResponse?
) : ResponseMapper<InAppMessageTriggerResponse?, IamTrigger>(response) {

    override fun map(): IamTrigger? {
        if (mResponse is InAppMessageTriggerResponse.OneOfEventTriggerResponse) {
            // Null entries and nameless events are dropped. If none remain, or events itself is
            // null, map returns null rather than an empty one-of trigger.
            val triggers = mResponse.events?.mapNotNull {
                if (it != null && it.name != null) {
                    return@mapNotNull AnalyticEventTrigger(it.name)
                }

                return@mapNotNull null
            }?.takeIf { it.isNotEmpty() }

            return if (triggers == null) {
                null
            } else {
                OneOfIamTrigger(triggers)
            }
        } else if (mResponse is InAppMessageTriggerResponse.NoEventTriggerResponse) {
            return NoEventIamTrigger
        }

        return null
    }
}
