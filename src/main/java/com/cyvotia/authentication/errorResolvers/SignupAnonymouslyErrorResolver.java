/*
 * Maps a failed anonymous sign-up to a SignupAnonymouslyError. The general and connectivity cases
 * get fixed values, and the relogin case is also reported as GeneralError. Two type-specific
 * checks are tried in order, each returning its value with the composed debug message; when
 * neither matches, the result is null.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.SignupAnonymouslyError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

import com.cyvotia.core.network.responses.ErrorCodes;

public class SignupAnonymouslyErrorResolver extends ErrorResolver<SignupAnonymouslyError> {

    public SignupAnonymouslyErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected SignupAnonymouslyError getGeneralError() {
        return SignupAnonymouslyError.GeneralError;
    }

    @Override
    protected SignupAnonymouslyError getConnectivityError() {
        return SignupAnonymouslyError.ConnectivityError;
    }

    @Override
    protected SignupAnonymouslyError getRequiresReloginError() {
        return SignupAnonymouslyError.GeneralError;
    }

    @Override
    protected SignupAnonymouslyError getTypeSpecificError() {
        // This exact BAD_REQUEST code is tested before the broader isInvalidParameters check, so
        // it wins if both would match.
        if (isErrorMatching(ErrorCodes.BAD_REQUEST, "auth.invalidApplicationId"))
            return SignupAnonymouslyError.InvalidApplicationId.setDebugMessage(composeDebugMessage());
        if (isInvalidParameters())
            return SignupAnonymouslyError.InvalidParameters.setDebugMessage(composeDebugMessage());
        return null;
    }
}
