/*
 * Resolves server errors from reporting a displayed in-app message into
 * InAppMessageDisplayedError. The ErrorResolver base receives fixed general, connectivity and
 * relogin constants, and getTypeSpecificError adds two request-specific checks in a set order.
 */
package com.cyvotia.inapp.network.errors

import com.cyvotia.core.network.networkLayer.rest.ErrorResolver
import com.cyvotia.core.network.networkLayer.rest.SpecificError
import com.cyvotia.core.network.responses.errors.ServerError

import java.net.HttpURLConnection

internal class InAppMessageDisplayedErrorResolver(error: SpecificError<ServerError>?) :
    ErrorResolver<InAppMessageDisplayedError>(error) {
    override fun getGeneralError(): InAppMessageDisplayedError {
        return InAppMessageDisplayedError.GeneralError
    }

    override fun getConnectivityError(): InAppMessageDisplayedError {
        return InAppMessageDisplayedError.ConnectivityError
    }

    override fun getRequiresReloginError(): InAppMessageDisplayedError {
        return InAppMessageDisplayedError.RequiresRelogin
    }

    override fun getTypeSpecificError(): InAppMessageDisplayedError? {
        // Deletion is checked first, so a marked account gets RequiresRelogin even when the
        // response is also a not-found.
        return if (isMarkedForDeletion()) {
            InAppMessageDisplayedError.RequiresRelogin.setDebugMessage(composeDebugMessage())
        } else {
            // A 404 matching the util.entityNotFound code becomes MessageIdNotFound with a fixed
            // debug message; anything else returns null.
            if (isErrorMatching(HttpURLConnection.HTTP_NOT_FOUND, "util.entityNotFound")) {
                InAppMessageDisplayedError.MessageIdNotFound.setDebugMessage("Message with this id was not found")
            } else null
        }
    }
}
