/*
 * Maps a failed sign-up to a SignupError. The general and connectivity cases get fixed values, and
 * the relogin case is also reported as GeneralError. Three type-specific checks are tried in
 * order, each returning its value with the composed debug message; when none matches,
 * getTypeSpecificError gives null.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.SignupError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

import com.cyvotia.core.network.responses.ErrorCodes;

public class SignupErrorResolver extends ErrorResolver<SignupError> {

    public SignupErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected SignupError getGeneralError() {
        return SignupError.GeneralError;
    }

    @Override
    protected SignupError getConnectivityError() {
        return SignupError.ConnectivityError;
    }

    @Override
    protected SignupError getRequiresReloginError() {
        return SignupError.GeneralError;
    }

    @Override
    protected SignupError getTypeSpecificError() {
        if (isErrorMatching(ErrorCodes.BAD_REQUEST, "auth.invalidApplicationId"))
            return SignupError.InvalidApplicationId.setDebugMessage(composeDebugMessage());
        // A CONFLICT answer with util.entityExists becomes UserAlreadyExists; both exact-code
        // checks run before isInvalidParameters, so they take precedence over it.
        if (isErrorMatching(ErrorCodes.CONFLICT, "util.entityExists"))
            return SignupError.UserAlreadyExists.setDebugMessage(composeDebugMessage());
        if (isInvalidParameters())
            return SignupError.InvalidParameters.setDebugMessage(composeDebugMessage());
        return null;
    }
}
