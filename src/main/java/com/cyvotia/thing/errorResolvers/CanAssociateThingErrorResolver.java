/*
 * Supplies the ErrorResolver base with CanAssociateThingError values for a failed can-associate
 * check: connectivity, relogin and general cases each have their own value, and
 * getTypeSpecificError adds one rule.
 */
package com.cyvotia.thing.errorResolvers;

import com.cyvotia.thing.model.enums.CanAssociateThingError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class CanAssociateThingErrorResolver extends ErrorResolver<CanAssociateThingError> {

    public CanAssociateThingErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected CanAssociateThingError getGeneralError() {
        return CanAssociateThingError.GeneralError;
    }

    @Override
    protected CanAssociateThingError getConnectivityError() {
        return CanAssociateThingError.ConnectivityError;
    }

    @Override
    protected CanAssociateThingError getRequiresReloginError() {
        // Returned without a debug message, unlike the marked-for-deletion case below.
        return CanAssociateThingError.RequiresRelogin;
    }

    @Override
    protected CanAssociateThingError getTypeSpecificError() {
        // Only isMarkedForDeletion() is singled out, as RequiresRelogin with composeDebugMessage()
        // attached; every other server error gets null here.
        if (isMarkedForDeletion())
            return CanAssociateThingError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        return null;
    }
}
