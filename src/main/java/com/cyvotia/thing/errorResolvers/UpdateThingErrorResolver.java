/*
 * Supplies the ErrorResolver base with UpdateThingError values for a failed update;
 * getTypeSpecificError tests three rules in order, and the first that holds decides the result.
 */
package com.cyvotia.thing.errorResolvers;

import com.cyvotia.thing.model.enums.UpdateThingError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

import com.cyvotia.core.network.responses.ErrorCodes;

public class UpdateThingErrorResolver extends ErrorResolver<UpdateThingError> {

    public UpdateThingErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected UpdateThingError getGeneralError() {
        return UpdateThingError.GeneralError;
    }

    @Override
    protected UpdateThingError getConnectivityError() {
        return UpdateThingError.ConnectivityError;
    }

    @Override
    protected UpdateThingError getRequiresReloginError() {
        return UpdateThingError.RequiresRelogin;
    }

    @Override
    protected UpdateThingError getTypeSpecificError() {
        // Tested first so it wins over the rules below, giving RequiresRelogin with
        // composeDebugMessage() attached.
        if (isMarkedForDeletion())
            return UpdateThingError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        // For example, a NOT_FOUND carrying "util.entityNotFound" gives ThingNotFound, even if the
        // parameters were also invalid.
        if (isErrorMatching(ErrorCodes.NOT_FOUND, "util.entityNotFound"))
            return UpdateThingError.ThingNotFound.setDebugMessage(composeDebugMessage());
        // Reached only when neither rule above holds; gives InvalidParameters with the debug
        // message.
        if (isInvalidParameters())
            return UpdateThingError.InvalidParameters.setDebugMessage(composeDebugMessage());
        // Null when none of the three rules holds.
        return null;
    }
}
