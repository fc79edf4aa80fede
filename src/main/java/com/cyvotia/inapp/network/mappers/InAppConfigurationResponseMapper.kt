/*
 * Builds an InAppConfiguration from the configuration response. Missing fields get defaults, with
 * a missing activation flag meaning off, and the touch policy is delegated to
 * TouchPointPolicyMapper.
 */
package com.cyvotia.inapp.network.mappers

import com.cyvotia.core.network.ResponseMapper
import com.cyvotia.inapp.network.responses.GetInAppConfigResponse

import java.util.concurrent.TimeUnit

internal class InAppConfigurationResponseMapper(response: GetInAppConfigResponse?) :
    ResponseMapper<GetInAppConfigResponse, InAppConfiguration>(response) {

    companion object {
        val DEFAULT_MESSAGES_POLLING_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(5L)
    }

    override fun map(): InAppConfiguration {
        val touchPolicyValidator = TouchPointPolicyMapper(mResponse.touchpointPolicy).map()
        return mResponse.run {
            InAppConfiguration(
                activated = activated ?: false,
                messagesPollingIntervalMillis = pollingInterval?.let {
                    TimeUnit.SECONDS.toMillis(it)
                } ?: DEFAULT_MESSAGES_POLLING_INTERVAL_MILLIS,
                touchPolicyValidator = touchPolicyValidator
            )
        }
    }
}
