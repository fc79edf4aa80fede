/*
 * Maps server failures of updating the signed-in user onto UpdateUserError, supplying the general,
 * connectivity and relogin constants, plus two type-specific checks below.
 */
package com.cyvotia.user.errorResolvers;

import com.cyvotia.user.model.enums.UpdateUserError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class UpdateUserDetailsErrorResolver extends ErrorResolver<UpdateUserError> {

    public UpdateUserDetailsErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected UpdateUserError getGeneralError() {
        return UpdateUserError.GeneralError;
    }

    @Override
    protected UpdateUserError getConnectivityError() {
        return UpdateUserError.ConnectivityError;
    }

    @Override
    protected UpdateUserError getRequiresReloginError() {
        return UpdateUserError.RequiresRelogin;
    }

    /**
     * The deletion check runs first, so a response that is both marked for deletion and flagged as
     * having invalid parameters yields RequiresRelogin. InvalidParameters comes back only when the
     * first check fails, and null when neither holds; either constant carries the composed debug
     * message.
     */
    @Override
    protected UpdateUserError getTypeSpecificError() {
        if (isMarkedForDeletion())
            return UpdateUserError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        if (isInvalidParameters())
            return UpdateUserError.InvalidParameters.setDebugMessage(composeDebugMessage());
        return null;
    }
}
