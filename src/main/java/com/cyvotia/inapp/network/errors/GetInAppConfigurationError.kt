/*
 * Enumerates the outcomes of a failed in-app configuration request; setDebugMessage stores text on
 * the constant and returns that constant for chaining.
 */
package com.cyvotia.inapp.network.errors

import com.cyvotia.core.network.networkLayer.rest.ErrorType

internal enum class GetInAppConfigurationError : ErrorType<GetInAppConfigurationError> {
    RequiresRelogin, ConnectivityError, GeneralError;

    /**
     * Held by the enum singleton, so each set replaces the message for every holder of that
     * constant.
     */
    private var debugMessage: String? = null

    override fun setDebugMessage(debugMessage: String): GetInAppConfigurationError {
        this.debugMessage = debugMessage
        return this
    }

    override fun getDebugMessage(): String? {
        return debugMessage
    }
}
