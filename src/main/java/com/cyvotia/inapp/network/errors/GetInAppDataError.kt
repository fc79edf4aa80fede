/*
 * Enumerates the outcomes of a failed in-app data request, each constant able to carry a debug
 * message read back by getDebugMessage.
 */
package com.cyvotia.inapp.network.errors

import com.cyvotia.core.network.networkLayer.rest.ErrorType

internal enum class GetInAppDataError : ErrorType<GetInAppDataError> {
    RequiresRelogin, ConnectivityError, GeneralError;

    /**
     * Null until setDebugMessage is first called on this constant.
     */
    private var debugMessage: String? = null

    override fun setDebugMessage(debugMessage: String): GetInAppDataError {
        this.debugMessage = debugMessage
        return this
    }

    override fun getDebugMessage(): String? {
        return debugMessage
    }
}
