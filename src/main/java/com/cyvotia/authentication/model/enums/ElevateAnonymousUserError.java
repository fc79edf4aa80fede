package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of turning an anonymous user into one with e-mail and password.
 */
public enum ElevateAnonymousUserError implements ErrorType<ElevateAnonymousUserError> {
    RequiresRelogin, UserAlreadyExists, InvalidParameters, ConnectivityError, GeneralError;

    /**
     * The debug message sits on the singleton constant, so each set replaces it for everyone
     * holding that constant.
     */
    private String mDebugMessage;

    @Override
    public ElevateAnonymousUserError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
