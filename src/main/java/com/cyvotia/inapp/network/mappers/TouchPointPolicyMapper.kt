/*
 * Turns an optional touch point policy response into a validator. A time-based response that
 * carries a seconds value gives a time-based validator. Every other case, including a null
 * response, falls back to a new default validator.
 */
package com.cyvotia.inapp.network.mappers

import com.cyvotia.core.network.ResponseMapper
import com.cyvotia.inapp.DefaultTouchPolicyValidator
import com.cyvotia.inapp.TimeBasedTouchPolicyValidator
import com.cyvotia.inapp.TouchPolicyValidator
import com.cyvotia.inapp.network.responses.InAppTouchPointPolicyResponse
import com.cyvotia.inapp.network.responses.TimeBasedTouchPointPolicyResponse
import timber.log.Timber

internal class TouchPointPolicyMapper(
    response: InAppTouchPointPolicyResponse?
): ResponseMapper<InAppTouchPointPolicyResponse?, TouchPolicyValidator>(response) {

    override fun map(): TouchPolicyValidator {
        // A null response fails this type check, so it ends in the final fallback below.
        if (mResponse is TimeBasedTouchPointPolicyResponse) {
            val minSecondsBetweenInteractions = mResponse.minSecondsBetweenInteractions
            minSecondsBetweenInteractions?.let {
                val intValue = it.toInt()
                Timber.d("Creating timebase touch policy with $intValue seconds between interactions")
                return TimeBasedTouchPolicyValidator(intValue)
            }

            // Reached only when the time-based response has a null seconds value.
            Timber.d("Failed getting number of seconds between interactions, will create default")
            return getDefaultTouchPolicy()
        }

        Timber.d("No touch policy supplied, will use Default")
        return getDefaultTouchPolicy()
    }

    private fun getDefaultTouchPolicy(): TouchPolicyValidator {
        return DefaultTouchPolicyValidator()
    }
}
