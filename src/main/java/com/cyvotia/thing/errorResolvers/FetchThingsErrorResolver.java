/*
 * Supplies the ErrorResolver base with FetchThingsError values when fetching the list fails:
 * connectivity, relogin and general cases each have their own value, and getTypeSpecificError adds
 * one rule.
 */
package com.cyvotia.thing.errorResolvers;

import com.cyvotia.thing.model.enums.FetchThingsError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class FetchThingsErrorResolver extends ErrorResolver<FetchThingsError> {

    public FetchThingsErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected FetchThingsError getGeneralError() {
        return FetchThingsError.GeneralError;
    }

    @Override
    protected FetchThingsError getConnectivityError() {
        return FetchThingsError.ConnectivityError;
    }

    @Override
    protected FetchThingsError getRequiresReloginError() {
        // Returned without a debug message, unlike the marked-for-deletion case below.
        return FetchThingsError.RequiresRelogin;
    }

    @Override
    protected FetchThingsError getTypeSpecificError() {
        // Only isMarkedForDeletion() is singled out, as RequiresRelogin with composeDebugMessage()
        // attached; every other server error gets null here.
        if (isMarkedForDeletion())
            return FetchThingsError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        return null;
    }
}
