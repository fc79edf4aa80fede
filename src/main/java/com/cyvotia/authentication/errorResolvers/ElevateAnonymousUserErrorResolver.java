/*
 * Resolves a failed upgrade of an anonymous user into an ElevateAnonymousUserError. Besides the
 * general, connectivity and relogin values, it has three type-specific checks.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.ElevateAnonymousUserError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

import com.cyvotia.core.network.responses.ErrorCodes;

public class ElevateAnonymousUserErrorResolver extends ErrorResolver<ElevateAnonymousUserError> {

    public ElevateAnonymousUserErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected ElevateAnonymousUserError getGeneralError() {
        return ElevateAnonymousUserError.GeneralError;
    }

    @Override
    protected ElevateAnonymousUserError getConnectivityError() {
        return ElevateAnonymousUserError.ConnectivityError;
    }

    @Override
    protected ElevateAnonymousUserError getRequiresReloginError() {
        return ElevateAnonymousUserError.RequiresRelogin;
    }

    /**
     * Order decides the result when several checks match: deletion first, then the conflict, then
     * invalid parameters.
     */
    @Override
    protected ElevateAnonymousUserError getTypeSpecificError() {
        if (isMarkedForDeletion())
            return ElevateAnonymousUserError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        // A CONFLICT whose key is util.entityExists becomes UserAlreadyExists. A CONFLICT with any
        // other key goes on to the invalid-parameters check, and then to null.
        if (isErrorMatching(ErrorCodes.CONFLICT, "util.entityExists"))
            return ElevateAnonymousUserError.UserAlreadyExists.setDebugMessage(composeDebugMessage());
        if (isInvalidParameters())
            return ElevateAnonymousUserError.InvalidParameters.setDebugMessage(composeDebugMessage());
        return null;
    }
}
