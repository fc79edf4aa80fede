/*
 * Chooses a ChangePasswordError for a failed password change, adding two type-specific checks to
 * the general, connectivity and relogin values.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.ChangePasswordError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class ChangePasswordErrorResolver extends ErrorResolver<ChangePasswordError> {

    public ChangePasswordErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected ChangePasswordError getGeneralError() {
        return ChangePasswordError.GeneralError;
    }

    @Override
    protected ChangePasswordError getConnectivityError() {
        return ChangePasswordError.ConnectivityError;
    }

    @Override
    protected ChangePasswordError getRequiresReloginError() {
        return ChangePasswordError.RequiresRelogin;
    }

    /**
     * Checked in order: marked for deletion wins over invalid parameters, so an error that matches
     * both becomes RequiresRelogin; when neither matches, the result is null.
     */
    @Override
    protected ChangePasswordError getTypeSpecificError() {
        if (isMarkedForDeletion())
            return ChangePasswordError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        // Each match carries a debug message composed from the same error.
        if (isInvalidParameters())
            return ChangePasswordError.InvalidParameters.setDebugMessage(composeDebugMessage());
        return null;
    }
}
