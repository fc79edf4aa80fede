/*
 * Maps a failed reset-password call to a ResetPasswordError for the shared ErrorResolver logic.
 * The general and connectivity cases get fixed values. When isInvalidParameters matches, the
 * result is InvalidParameters carrying a composed debug message; for any other case
 * getTypeSpecificError gives null.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.ResetPasswordError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class ResetPasswordErrorResolver extends ErrorResolver<ResetPasswordError> {

    public ResetPasswordErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected ResetPasswordError getGeneralError() {
        return ResetPasswordError.GeneralError;
    }

    @Override
    protected ResetPasswordError getConnectivityError() {
        return ResetPasswordError.ConnectivityError;
    }

    /**
     * The relogin case is answered with GeneralError, the same value getGeneralError gives.
     */
    @Override
    protected ResetPasswordError getRequiresReloginError() {
        return ResetPasswordError.GeneralError;
    }

    @Override
    protected ResetPasswordError getTypeSpecificError() {
        if (isInvalidParameters())
            return ResetPasswordError.InvalidParameters.setDebugMessage(composeDebugMessage());
        return null;
    }
}
