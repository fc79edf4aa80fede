/*
 * Supplies the ErrorResolver base with AssociateThingError values for a failed association;
 * getTypeSpecificError tests the server error against three rules in order, and the first that
 * holds decides the result.
 */
package com.cyvotia.thing.errorResolvers;

import com.cyvotia.thing.model.enums.AssociateThingError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

import com.cyvotia.core.network.responses.ErrorCodes;

public class AssociateThingErrorResolver extends ErrorResolver<AssociateThingError> {

    public AssociateThingErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected AssociateThingError getGeneralError() {
        return AssociateThingError.GeneralError;
    }

    @Override
    protected AssociateThingError getConnectivityError() {
        return AssociateThingError.ConnectivityError;
    }

    @Override
    protected AssociateThingError getRequiresReloginError() {
        return AssociateThingError.RequiresRelogin;
    }

    @Override
    protected AssociateThingError getTypeSpecificError() {
        // Tested first so it wins over the rules below; it gives RequiresRelogin with
        // composeDebugMessage() attached, unlike getRequiresReloginError, which adds no message.
        if (isMarkedForDeletion())
            return AssociateThingError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        // For example, a CONFLICT carrying "util.entityExists" gives ThingAlreadyAssociated.
        if (isErrorMatching(ErrorCodes.CONFLICT, "util.entityExists"))
            return AssociateThingError.ThingAlreadyAssociated.setDebugMessage(composeDebugMessage());
        if (isInvalidParameters())
            return AssociateThingError.InvalidParameters.setDebugMessage(composeDebugMessage());
        // Null when none of the three rules holds.
        return null;
    }
}
