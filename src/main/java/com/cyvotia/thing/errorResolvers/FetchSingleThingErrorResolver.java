/*
 * Supplies the ErrorResolver base with FetchSingleThingError values when fetching one thing fails;
 * getTypeSpecificError tests two rules in order, and the first that holds decides the result.
 */
package com.cyvotia.thing.errorResolvers;

import com.cyvotia.thing.model.enums.FetchSingleThingError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

import com.cyvotia.core.network.responses.ErrorCodes;

public class FetchSingleThingErrorResolver extends ErrorResolver<FetchSingleThingError> {

    public FetchSingleThingErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected FetchSingleThingError getGeneralError() {
        return FetchSingleThingError.GeneralError;
    }

    @Override
    protected FetchSingleThingError getConnectivityError() {
        return FetchSingleThingError.ConnectivityError;
    }

    @Override
    protected FetchSingleThingError getRequiresReloginError() {
        return FetchSingleThingError.RequiresRelogin;
    }

    @Override
    protected FetchSingleThingError getTypeSpecificError() {
        // Tested first, giving RequiresRelogin with composeDebugMessage() attached, unlike
        // getRequiresReloginError, which adds no message.
        if (isMarkedForDeletion())
            return FetchSingleThingError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        // For example, a NOT_FOUND carrying "util.entityNotFound" gives ThingNotFound.
        if (isErrorMatching(ErrorCodes.NOT_FOUND, "util.entityNotFound"))
            return FetchSingleThingError.ThingNotFound.setDebugMessage(composeDebugMessage());
        // Null when neither rule holds.
        return null;
    }
}
