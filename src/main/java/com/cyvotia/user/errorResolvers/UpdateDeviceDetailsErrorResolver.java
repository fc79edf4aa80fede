/*
 * Maps server failures of reporting the current device onto UpdateDeviceDetailsError, giving the
 * base resolver one constant each for its general, connectivity and relogin cases.
 */
package com.cyvotia.user.errorResolvers;

import com.cyvotia.user.model.enums.UpdateDeviceDetailsError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class UpdateDeviceDetailsErrorResolver extends ErrorResolver<UpdateDeviceDetailsError> {

    public UpdateDeviceDetailsErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected UpdateDeviceDetailsError getGeneralError() {
        return UpdateDeviceDetailsError.GeneralError;
    }

    @Override
    protected UpdateDeviceDetailsError getConnectivityError() {
        return UpdateDeviceDetailsError.ConnectivityError;
    }

    @Override
    protected UpdateDeviceDetailsError getRequiresReloginError() {
        return UpdateDeviceDetailsError.RequiresRelogin;
    }

    /**
     * The only type-specific case is an account marked for deletion, which becomes RequiresRelogin
     * carrying the composed debug message; otherwise null comes back, and the base class's own
     * cases apply.
     */
    @Override
    protected UpdateDeviceDetailsError getTypeSpecificError() {
        if (isMarkedForDeletion())
            return UpdateDeviceDetailsError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        return null;
    }
}
