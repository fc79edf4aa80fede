/*
 * Failure kinds of a silent login, among them RequiresRelogin, each with an optional debug
 * message.
 */
package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of a silent login with the stored refresh token.
 */
public enum LoginSilentlyError implements ErrorType<LoginSilentlyError> {
    RequiresRelogin, ConnectivityError, GeneralError;

    private String mDebugMessage;

    /**
     * Chainable setter: the constant itself comes back after its message is replaced, and the new
     * text is seen wherever that constant is held.
     */
    @Override
    public LoginSilentlyError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
