/*
 * Holds in-app activation, polling interval in milliseconds and the touch policy.
 */
package com.cyvotia.inapp.network.mappers

import com.cyvotia.inapp.TouchPolicyValidator

data class InAppConfiguration(
    val activated: Boolean,
    val messagesPollingIntervalMillis: Long,
    val touchPolicyValidator: TouchPolicyValidator
)
