/*
 * Maps a failed logout to a LogoutError using only general and connectivity values, with no
 * type-specific case.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.LogoutError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class LogoutErrorResolver extends ErrorResolver<LogoutError> {

    public LogoutErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected LogoutError getGeneralError() {
        return LogoutError.GeneralError;
    }

    @Override
    protected LogoutError getConnectivityError() {
        return LogoutError.ConnectivityError;
    }

    /**
     * Relogin is reported as GeneralError, so this resolver never yields a relogin value for
     * logout.
     */
    @Override
    protected LogoutError getRequiresReloginError() {
        return LogoutError.GeneralError;
    }

    /**
     * Returns null for every error.
     */
    @Override
    protected LogoutError getTypeSpecificError() {
        return null;
    }
}
