package com.cyvotia.inapp

import com.cyvotia.inapp.network.mappers.InAppConfiguration

/**
 * Fetches the in-app configuration and hands each retrieved one to [onConfigurationRetrieved].
 */
internal interface InappConfigurationManager {
    /**
     * Nullable; assign it before start if the first retrieved configuration must be seen.
     */
    var onConfigurationRetrieved: ((InAppConfiguration) -> Unit)?
    fun start()
    fun clear()
}
