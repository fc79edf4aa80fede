/*
 * Supplies the ErrorResolver base with DisassociateThingError values for a failed disassociation;
 * getTypeSpecificError tests two rules in order, and the first that holds decides the result.
 */
package com.cyvotia.thing.errorResolvers;

import com.cyvotia.thing.model.enums.DisassociateThingError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

import com.cyvotia.core.network.responses.ErrorCodes;

public class DisassociateThingErrorResolver extends ErrorResolver<DisassociateThingError> {

    public DisassociateThingErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected DisassociateThingError getGeneralError() {
        return DisassociateThingError.GeneralError;
    }

    @Override
    protected DisassociateThingError getConnectivityError() {
        return DisassociateThingError.ConnectivityError;
    }

    @Override
    protected DisassociateThingError getRequiresReloginError() {
        return DisassociateThingError.RequiresRelogin;
    }

    @Override
    protected DisassociateThingError getTypeSpecificError() {
        // Tested first, giving RequiresRelogin with composeDebugMessage() attached, unlike
        // getRequiresReloginError, which adds no message.
        if (isMarkedForDeletion())
            return DisassociateThingError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        // For example, a NOT_FOUND carrying "util.entityNotFound" gives ThingNotFound; unlike
        // association there is no InvalidParameters rule.
        if (isErrorMatching(ErrorCodes.NOT_FOUND, "util.entityNotFound"))
            return DisassociateThingError.ThingNotFound.setDebugMessage(composeDebugMessage());
        // Null when neither rule holds.
        return null;
    }
}
