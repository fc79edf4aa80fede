package com.cyvotia.inapp.network.responses

import androidx.annotation.Keep
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

/**
 * Only "TimeBased" is registered, so any other policy _type cannot be mapped to a subtype.
 */
@Keep
internal sealed class InAppTouchPointPolicyResponse(val _type: String? = null) {

    companion object {
        val typeFactory = RuntimeTypeAdapterFactory
            .of(
                InAppTouchPointPolicyResponse::class.java,
                "_type",           // This is the field name of custom property which contains type name
            )
            .registerSubtype(
                TimeBasedTouchPointPolicyResponse::class.java,
                "TimeBased"
            )
    }
}
