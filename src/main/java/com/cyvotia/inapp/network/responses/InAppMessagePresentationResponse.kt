/*
 * Sealed base for a message's presentation, with a Gson factory that picks the concrete variant
 * from each JSON object's "_type" label.
 */
package com.cyvotia.inapp.network.responses

import androidx.annotation.Keep
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

@Keep
internal sealed class InAppMessagePresentationResponse(val _type: String? = null) {

        companion object {
            /**
             * Takes effect only once registered on the Gson builder, and any label other than the
             * two below fails to parse.
             */
            val typeFactory = RuntimeTypeAdapterFactory
                .of(
                    InAppMessagePresentationResponse::class.java,
                    "_type",           // This is the field name of custom property which contains type name
                )
                .registerSubtype(
                    SimpleInappModelResponse::class.java,
                    "SimpleInappModel"
                )
                .registerSubtype(
                    HtmlInappModelResponse::class.java,
                    "HtmlInappModel"
                )
        }
}
