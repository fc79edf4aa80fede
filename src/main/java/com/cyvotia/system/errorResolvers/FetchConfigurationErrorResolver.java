/*
 * Supplies the ErrorResolver base with the FetchConfigurationError value for each failure kind;
 * with only ConnectivityError and GeneralError in the enum, every case except connectivity becomes
 * GeneralError.
 */
package com.cyvotia.system.errorResolvers;

import com.cyvotia.system.model.enums.FetchConfigurationError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class FetchConfigurationErrorResolver extends ErrorResolver<FetchConfigurationError> {

    public FetchConfigurationErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected FetchConfigurationError getGeneralError() {
        return FetchConfigurationError.GeneralError;
    }

    @Override
    protected FetchConfigurationError getConnectivityError() {
        return FetchConfigurationError.ConnectivityError;
    }

    @Override
    protected FetchConfigurationError getRequiresReloginError() {
        // The enum has no RequiresRelogin value, so a relogin case is reported as GeneralError.
        return FetchConfigurationError.GeneralError;
    }

    @Override
    protected FetchConfigurationError getTypeSpecificError() {
        // No server error is singled out for this call; null is returned for every input.
        return null;
    }
}
