/*
 * Sealed trigger model for a message, decoded the same way as the presentation type through a Gson
 * factory keyed on "_type".
 */
package com.cyvotia.inapp.network.responses

import androidx.annotation.Keep
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

@Keep
internal sealed class InAppMessageTriggerResponse(val _type: String? = null) {

        /**
         * Variant selected by "OneOfEventTrigger", holding a possibly empty list of trigger
         * events.
         */
        data class OneOfEventTriggerResponse(
            val events: List<TriggerEventsResponse>? = listOf()
        ) : InAppMessageTriggerResponse()

        /**
         * Variant selected by "NoEventTrigger", declared as an object because it carries no
         * fields.
         */
        object  NoEventTriggerResponse  : InAppMessageTriggerResponse()


        companion object {
            /**
             * Must be registered on the Gson builder, and an unregistered "_type" label fails
             * deserialization.
             */
            val typeFactory = RuntimeTypeAdapterFactory
                .of(
                    InAppMessageTriggerResponse::class.java,
                    "_type",           // This is the field name of custom property which contains type name
                )
                .registerSubtype(
                    OneOfEventTriggerResponse::class.java,
                    "OneOfEventTrigger"
                )
                .registerSubtype(
                    NoEventTriggerResponse::class.java,
                    "NoEventTrigger"
                )
        }
}
