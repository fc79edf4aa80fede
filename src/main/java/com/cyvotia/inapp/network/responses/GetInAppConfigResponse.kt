/*
 * Config reply model holding an activation flag, a polling interval and an optional touchpoint
 * policy, all nullable.
 */
package com.cyvotia.inapp.network.responses

import androidx.annotation.Keep

@Keep
internal data class GetInAppConfigResponse(
    val activated: Boolean? = true,
    val pollingInterval: Long? = 0,
    val touchpointPolicy: InAppTouchPointPolicyResponse? = null,
)
