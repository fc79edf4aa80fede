/*
 * Turns one CTA action response into an Action according to its concrete subtype. Subtypes whose
 * action depends on a single field (the web navigation URL, phone number, Android app link and
 * in-app command) fall back to Action.None when that field is null. Share and email pass their
 * fields through unchanged. Unrecognised subtypes also map to None.
 */
package com.cyvotia.inapp.network.mappers

import com.cyvotia.core.network.ResponseMapper
import com.cyvotia.inapp.Action
import com.cyvotia.inapp.network.responses.CtaActionResponse

internal class ActionResponseMapper(response: CtaActionResponse) : ResponseMapper<CtaActionResponse, Action>(response) {
    override fun map(): Action {
        return when (mResponse) {
            is CtaActionResponse.NoneActionCtaActionResponse -> Action.None
            is CtaActionResponse.WebNavigationCtaActionResponse -> {
                mResponse.url?.let { Action.WebNavigationData(it) } ?: Action.None
            }
            is CtaActionResponse.AppStoreRateCtaActionResponse -> Action.AppStoreRate
            is CtaActionResponse.ShareCtaActionResponse -> Action.Share(mResponse.text)
            is CtaActionResponse.SendEmailCtaActionResponse ->
                Action.SendEmail(mResponse.mailto, mResponse.subject, mResponse.body)
            is CtaActionResponse.CallCtaActionResponse -> {
                // A call with no phone number becomes None rather than a Call without a number.
                mResponse.phoneNumber?.let { Action.Call(it) } ?: Action.None
            }
            is CtaActionResponse.ThirdPartyAppLinkCtaActionResponse -> {
                mResponse.androidAppLink?.let { Action.ThirdPartyAppDeepLink(it) } ?: Action.None
            }
            is CtaActionResponse.InAppNavigationCtaActionResponse ->
                mResponse.inAppCommand?.let { Action.InAppCommand(it) } ?: Action.None
            else -> Action.None
        }
    }
}
