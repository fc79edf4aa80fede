/*
 * Maps failed claim-credit requests onto ClaimCreditError values for the shared ErrorResolver base
 * class. The general, connectivity and relogin cases return fixed constants, while
 * getTypeSpecificError chooses a value from the server error's HTTP status and error key.
 */
package com.cyvotia.raf.errorResolvers;

import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.raf.model.enums.ClaimCreditError;

public class ClaimCreditErrorResolver extends ErrorResolver<ClaimCreditError> {

    public ClaimCreditErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override protected ClaimCreditError getGeneralError() {
        return ClaimCreditError.GeneralError;
    }

    @Override protected ClaimCreditError getConnectivityError() {
        return ClaimCreditError.ConnectivityError;
    }

    @Override protected ClaimCreditError getRequiresReloginError() {
        return ClaimCreditError.RequiresRelogin;
    }

    @Override protected ClaimCreditError getTypeSpecificError() {
        // This check comes first, so a response marked for deletion becomes RequiresRelogin with a
        // composed debug message even if it would also match the 404 or 409 cases below.
        if(isMarkedForDeletion())
            return ClaimCreditError.RequiresRelogin.setDebugMessage(composeDebugMessage());

        if(isErrorMatching(404, "util.entityNotFound"))
            return ClaimCreditError.RewardIdNotFound;

        if(isErrorMatching(409, "util.entityExists"))
            return ClaimCreditError.ClaimAlreadyInProgress;

        // Null signals that none of the type-specific cases above applied.
        return null;
    }

}
