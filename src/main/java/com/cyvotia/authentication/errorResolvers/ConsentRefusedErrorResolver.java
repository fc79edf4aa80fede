/*
 * Turns a failed consent request into a ConsentRefusedError, giving fixed general, connectivity
 * and relogin values.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.ConsentRefusedError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class ConsentRefusedErrorResolver extends ErrorResolver<ConsentRefusedError> {

    public ConsentRefusedErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected ConsentRefusedError getGeneralError() {
        return ConsentRefusedError.GeneralError;
    }

    @Override
    protected ConsentRefusedError getConnectivityError() {
        return ConsentRefusedError.ConnectivityError;
    }

    @Override
    protected ConsentRefusedError getRequiresReloginError() {
        return ConsentRefusedError.RequiresRelogin;
    }

    /**
     * The marked-for-deletion case is the only type-specific one: it becomes RequiresRelogin with
     * a composed debug message, the same value as the relogin case. Every other error yields null
     * here.
     */
    @Override
    protected ConsentRefusedError getTypeSpecificError() {
        if (isMarkedForDeletion())
            return ConsentRefusedError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        return null;
    }
}
