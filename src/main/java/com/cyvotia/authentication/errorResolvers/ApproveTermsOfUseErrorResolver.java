/*
 * Maps a failed terms-of-use approval to an ApproveTermsOfUseError. It returns fixed values for
 * the general, connectivity and relogin cases, and has a check of its own for an account marked
 * for deletion.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.ApproveTermsOfUseError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class ApproveTermsOfUseErrorResolver extends ErrorResolver<ApproveTermsOfUseError> {

    public ApproveTermsOfUseErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected ApproveTermsOfUseError getGeneralError() {
        return ApproveTermsOfUseError.GeneralError;
    }

    @Override
    protected ApproveTermsOfUseError getConnectivityError() {
        return ApproveTermsOfUseError.ConnectivityError;
    }

    @Override
    protected ApproveTermsOfUseError getRequiresReloginError() {
        return ApproveTermsOfUseError.RequiresRelogin;
    }

    /**
     * A user marked for deletion is reported as RequiresRelogin, with a debug message built from
     * the error; any other error gives null here.
     */
    @Override
    protected ApproveTermsOfUseError getTypeSpecificError() {
        if (isMarkedForDeletion())
            return ApproveTermsOfUseError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        return null;
    }
}
