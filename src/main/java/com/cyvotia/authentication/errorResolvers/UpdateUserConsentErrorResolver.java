/*
 * Maps a failed consent update to an UpdateUserConsentError, with fixed values for the general,
 * connectivity and relogin cases. One type-specific check turns an account marked for deletion
 * into RequiresRelogin with the composed debug message; otherwise getTypeSpecificError gives null.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.UpdateUserConsentError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class UpdateUserConsentErrorResolver extends ErrorResolver<UpdateUserConsentError> {

    public UpdateUserConsentErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected UpdateUserConsentError getGeneralError() {
        return UpdateUserConsentError.GeneralError;
    }

    @Override
    protected UpdateUserConsentError getConnectivityError() {
        return UpdateUserConsentError.ConnectivityError;
    }

    @Override
    protected UpdateUserConsentError getRequiresReloginError() {
        // Unlike the sign-up resolvers, this call has its own RequiresRelogin value for the
        // relogin case.
        return UpdateUserConsentError.RequiresRelogin;
    }

    @Override
    protected UpdateUserConsentError getTypeSpecificError() {
        if (isMarkedForDeletion())
            return UpdateUserConsentError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        return null;
    }
}
