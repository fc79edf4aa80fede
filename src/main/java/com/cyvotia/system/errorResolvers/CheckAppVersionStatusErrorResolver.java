/*
 * Supplies the ErrorResolver base with the CheckAppVersionStatusError value for each failure kind;
 * the enum has only ConnectivityError and GeneralError, so every case except connectivity becomes
 * GeneralError.
 */
package com.cyvotia.system.errorResolvers;

import com.cyvotia.system.model.enums.CheckAppVersionStatusError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class CheckAppVersionStatusErrorResolver extends ErrorResolver<CheckAppVersionStatusError> {

    public CheckAppVersionStatusErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected CheckAppVersionStatusError getGeneralError() {
        return CheckAppVersionStatusError.GeneralError;
    }

    @Override
    protected CheckAppVersionStatusError getConnectivityError() {
        return CheckAppVersionStatusError.ConnectivityError;
    }

    @Override
    protected CheckAppVersionStatusError getRequiresReloginError() {
        // The enum has no RequiresRelogin value, so a relogin case is reported as GeneralError.
        return CheckAppVersionStatusError.GeneralError;
    }

    @Override
    protected CheckAppVersionStatusError getTypeSpecificError() {
        // No server error gets a value of its own for this call; null is returned for every input.
        return null;
    }
}
