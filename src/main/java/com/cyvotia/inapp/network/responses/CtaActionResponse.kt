/*
 * Models each call-to-action action the server can send as a sealed hierarchy. Its Gson runtime
 * type adapter factory picks the subclass from the "_type" field of each JSON object. Actions
 * without a payload are singleton objects. The rest are data classes with nullable fields that
 * default to null, so JSON fields that are absent stay null.
 */
package com.cyvotia.inapp.network.responses

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

sealed class CtaActionResponse(val _type: String? = null) {

    object NoneActionCtaActionResponse : CtaActionResponse()

    data class WebNavigationCtaActionResponse(
        val url: String? = null,
    ): CtaActionResponse()

    object AppStoreRateCtaActionResponse : CtaActionResponse()

    data class ShareCtaActionResponse(
        val text: String? = null,
    ): CtaActionResponse()

    data class SendEmailCtaActionResponse(
        val mailto: String? = null,
        val subject: String? = null,
        val body: String? = null,
    ): CtaActionResponse()

    data class CallCtaActionResponse(
        val phoneNumber: String? = null,
    ): CtaActionResponse()

    data class ThirdPartyAppLinkCtaActionResponse(
        val iosAppLink: String? = null,
        val androidAppLink: String? = null,
    ): CtaActionResponse()

    data class InAppNavigationCtaActionResponse(
        val inAppCommand: String? = null,
    ): CtaActionResponse()

    companion object {
        /**
         * Each label must match the server's "_type" value exactly, and the in-app navigation
         * class is registered under "InAppCommand". A label that is not registered here makes the
         * factory throw a JsonParseException during deserialization.
         */
        val typeFactory: RuntimeTypeAdapterFactory<CtaActionResponse> = RuntimeTypeAdapterFactory
            .of(CtaActionResponse::class.java, "_type")
            .registerSubtype(NoneActionCtaActionResponse::class.java, "None")
            .registerSubtype(WebNavigationCtaActionResponse::class.java, "WebNavigation")
            .registerSubtype(AppStoreRateCtaActionResponse::class.java, "AppStoreRate")
            .registerSubtype(ShareCtaActionResponse::class.java, "Share")
            .registerSubtype(SendEmailCtaActionResponse::class.java, "SendEmail")
            .registerSubtype(CallCtaActionResponse::class.java, "Call")
            .registerSubtype(ThirdPartyAppLinkCtaActionResponse::class.java, "ThirdPartyAppLink")
            .registerSubtype(InAppNavigationCtaActionResponse::class.java, "InAppCommand")
    }
}
