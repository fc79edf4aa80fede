/*
 * Maps a failed send-verification-email call to a SendVerificationEmailError, with fixed values
 * for the general, connectivity and relogin cases plus one type-specific check. The relogin case
 * and an account marked for deletion both end in RequiresRelogin; the latter also carries the
 * composed debug message.
 */
package com.cyvotia.authentication.errorResolvers;

import com.cyvotia.authentication.model.enums.SendVerificationEmailError;
import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;

public class SendVerificationEmailErrorResolver extends ErrorResolver<SendVerificationEmailError> {

    public SendVerificationEmailErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override
    protected SendVerificationEmailError getGeneralError() {
        return SendVerificationEmailError.GeneralError;
    }

    @Override
    protected SendVerificationEmailError getConnectivityError() {
        return SendVerificationEmailError.ConnectivityError;
    }

    @Override
    protected SendVerificationEmailError getRequiresReloginError() {
        return SendVerificationEmailError.RequiresRelogin;
    }

    @Override
    protected SendVerificationEmailError getTypeSpecificError() {
        // Any case other than marked-for-deletion gives null here, so no type-specific value is
        // chosen.
        if (isMarkedForDeletion())
            return SendVerificationEmailError.RequiresRelogin.setDebugMessage(composeDebugMessage());
        return null;
    }
}
