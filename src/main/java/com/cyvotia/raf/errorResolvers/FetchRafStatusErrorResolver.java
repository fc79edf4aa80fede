/*
 * Maps failed RAF status fetches onto FetchRafStatusError for the ErrorResolver base class. The
 * class is package-private, so only code in this package can construct it.
 */
package com.cyvotia.raf.errorResolvers;

import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.raf.model.enums.FetchRafStatusError;

class FetchRafStatusErrorResolver extends ErrorResolver<FetchRafStatusError> {

    public FetchRafStatusErrorResolver(SpecificError<ServerError> error) {
        super(error);
    }

    @Override
    protected FetchRafStatusError getGeneralError() {
        return FetchRafStatusError.GeneralError;
    }

    @Override
    protected FetchRafStatusError getConnectivityError() {
        return FetchRafStatusError.ConnectivityError;
    }

    @Override
    protected FetchRafStatusError getRequiresReloginError() {
        return FetchRafStatusError.RequiresRelogin;
    }

    @Override
    protected FetchRafStatusError getTypeSpecificError() {
        // This is the only type-specific case: a response marked for deletion becomes
        // RequiresRelogin with a composed debug message, and every other error yields null here.
        if (isMarkedForDeletion())
            return (FetchRafStatusError.RequiresRelogin.setDebugMessage(composeDebugMessage()));

        return null;
    }
}
