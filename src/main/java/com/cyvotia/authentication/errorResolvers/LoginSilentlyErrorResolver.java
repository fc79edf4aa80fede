/*
 * Picks a LoginSilentlyError for a failed silent login, with fixed general, connectivity and
 * relogin values and one type-specific check.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.LoginSilentlyError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class LoginSilentlyErrorResolver extends ErrorResolver<LoginSilentlyError> {

    public LoginSilentlyErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected LoginSilentlyError getGeneralError() {
        return LoginSilentlyError.GeneralError;
    }

    @Override
    protected LoginSilentlyError getConnectivityError() {
        return LoginSilentlyError.ConnectivityError;
    }

    @Override
    protected LoginSilentlyError getRequiresReloginError() {
        return LoginSilentlyError.RequiresRelogin;
    }

    /**
     * An account marked for deletion gives RequiresRelogin with a composed debug message, the same
     * value as the relogin case; other errors return null from this method.
     */
    @Override
    protected LoginSilentlyError getTypeSpecificError() {
        if (isMarkedForDeletion())
            return LoginSilentlyError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        return null;
    }
}
