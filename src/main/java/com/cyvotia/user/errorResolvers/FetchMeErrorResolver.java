/*
 * Maps server failures of fetching the signed-in user onto FetchMeError, supplying the constants
 * the base resolver uses for the general, connectivity and relogin cases.
 */
package com.cyvotia.user.errorResolvers;

import com.cyvotia.user.model.enums.FetchMeError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class FetchMeErrorResolver extends ErrorResolver<FetchMeError> {

    public FetchMeErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected FetchMeError getGeneralError() {
        return FetchMeError.GeneralError;
    }

    @Override
    protected FetchMeError getConnectivityError() {
        return FetchMeError.ConnectivityError;
    }

    @Override
    protected FetchMeError getRequiresReloginError() {
        return FetchMeError.RequiresRelogin;
    }

    /**
     * An account marked for deletion is reported as RequiresRelogin with a composed debug message;
     * in every other case the method returns null, giving no type-specific error.
     */
    @Override
    protected FetchMeError getTypeSpecificError() {
        if (isMarkedForDeletion())
            return FetchMeError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        return null;
    }
}
