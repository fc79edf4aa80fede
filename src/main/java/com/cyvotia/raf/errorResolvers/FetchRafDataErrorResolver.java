/*
 * Maps failed RAF data fetches onto FetchRafDataError for the ErrorResolver base class. Besides
 * the three fixed general, connectivity and relogin values, the only type-specific case is an
 * account marked for deletion.
 */
package com.cyvotia.raf.errorResolvers;

import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.raf.model.enums.FetchRafDataError;

public class FetchRafDataErrorResolver extends ErrorResolver<FetchRafDataError> {

    public FetchRafDataErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override protected FetchRafDataError getGeneralError() {
        return FetchRafDataError.GeneralError;
    }

    @Override protected FetchRafDataError getConnectivityError() {
        return FetchRafDataError.ConnectivityError;
    }

    @Override protected FetchRafDataError getRequiresReloginError() {
        return FetchRafDataError.RequiresRelogin;
    }

    @Override protected FetchRafDataError getTypeSpecificError() {
        // A marked-for-deletion response is reported as RequiresRelogin carrying a composed debug
        // message. Any other error yields null, meaning no specific case applied.
        if(isMarkedForDeletion())
            return FetchRafDataError.RequiresRelogin.setDebugMessage(composeDebugMessage());

        return null;
    }
}
