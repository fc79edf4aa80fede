/*
 * Touch-point policy response that carries one nullable minSecondsBetweenInteractions value,
 * defaulting to 0.
 */
package com.cyvotia.inapp.network.responses

internal data class TimeBasedTouchPointPolicyResponse(
    val minSecondsBetweenInteractions: Int? = 0
) : InAppTouchPointPolicyResponse()
