/*
 * Enumerates outcomes of reporting a displayed in-app message; beyond the shared three,
 * MessageIdNotFound covers a message id the server reports as not found.
 */
package com.cyvotia.inapp.network.errors

import com.cyvotia.core.network.networkLayer.rest.ErrorType

internal enum class InAppMessageDisplayedError : ErrorType<InAppMessageDisplayedError> {
    MessageIdNotFound, RequiresRelogin, ConnectivityError, GeneralError;

    private var debugMessage: String? = null

    override fun setDebugMessage(debugMessage: String): InAppMessageDisplayedError {
        this.debugMessage = debugMessage
        return this
    }

    override fun getDebugMessage(): String? {
        return debugMessage
    }
}
