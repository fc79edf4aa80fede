/*
 * Resolves server errors from the in-app data request into GetInAppDataError, supplying the
 * ErrorResolver base with fixed general, connectivity and relogin constants.
 */
package com.cyvotia.inapp.network.errors

import com.cyvotia.core.network.networkLayer.rest.ErrorResolver
import com.cyvotia.core.network.networkLayer.rest.SpecificError
import com.cyvotia.core.network.responses.errors.ServerError

internal class GetInAppDataErrorResolver(error: SpecificError<ServerError>?) : ErrorResolver<GetInAppDataError>(error) {
    override fun getGeneralError(): GetInAppDataError {
        return GetInAppDataError.GeneralError
    }

    override fun getConnectivityError(): GetInAppDataError {
        return GetInAppDataError.ConnectivityError
    }

    override fun getRequiresReloginError(): GetInAppDataError {
        return GetInAppDataError.RequiresRelogin
    }

    /**
     * Only the marked-for-deletion case is request-specific here, mapped to RequiresRelogin
     * carrying the composed debug message; any other error yields null.
     */
    override fun getTypeSpecificError(): GetInAppDataError? =
        if (isMarkedForDeletion()) GetInAppDataError.RequiresRelogin
            .setDebugMessage(composeDebugMessage())
        else null
}
