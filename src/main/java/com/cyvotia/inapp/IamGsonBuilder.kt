/*
 * Builds a Gson instance that can parse the polymorphic in-app message responses by registering
 * each response type's adapter factory.
 */
package com.cyvotia.inapp

import com.cyvotia.inapp.network.responses.CtaActionResponse
import com.cyvotia.inapp.network.responses.InAppMessagePresentationResponse
import com.cyvotia.inapp.network.responses.InAppMessageTriggerResponse
import com.cyvotia.inapp.network.responses.InAppTouchPointPolicyResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class IamGsonBuilder {

    fun build(): Gson {
        val typeFactories = listOf(
                InAppTouchPointPolicyResponse.typeFactory,
                InAppMessagePresentationResponse.typeFactory,
                CtaActionResponse.typeFactory,
                InAppMessageTriggerResponse.typeFactory)

        return with(GsonBuilder()) {
            // Every factory is registered on the same builder before create is called, so the
            // returned Gson uses all four.
            typeFactories.forEach { registerTypeAdapterFactory(it) }
            create()
        }
    }
}
