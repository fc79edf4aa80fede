/*
 * Translates a server error from the in-app configuration request into a
 * GetInAppConfigurationError. The three fixed getters hand the ErrorResolver base its general,
 * connectivity and relogin constants, while getTypeSpecificError checks the one case specific to
 * this request.
 */
package com.cyvotia.inapp.network.errors

import com.cyvotia.core.network.networkLayer.rest.ErrorResolver
import com.cyvotia.core.network.networkLayer.rest.SpecificError
import com.cyvotia.core.network.responses.errors.ServerError

internal class GetInAppConfigurationErrorResolver(error: SpecificError<ServerError>?) :
    ErrorResolver<GetInAppConfigurationError>(error) {
    override fun getGeneralError(): GetInAppConfigurationError {
        return GetInAppConfigurationError.GeneralError
    }

    override fun getConnectivityError(): GetInAppConfigurationError {
        return GetInAppConfigurationError.ConnectivityError
    }

    override fun getRequiresReloginError(): GetInAppConfigurationError {
        return GetInAppConfigurationError.RequiresRelogin
    }

    /**
     * An account marked for deletion becomes RequiresRelogin with a composed debug message;
     * otherwise null means no request-specific match.
     */
    override fun getTypeSpecificError(): GetInAppConfigurationError? =
        if (isMarkedForDeletion()) GetInAppConfigurationError.RequiresRelogin
            .setDebugMessage(composeDebugMessage())
        else null
}
