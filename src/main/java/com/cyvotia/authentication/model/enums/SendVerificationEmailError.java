/*
 * Failure kinds of a verification e-mail request, each constant carrying an optional debug
 * message.
 */
package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of asking for a verification e-mail.
 */
public enum SendVerificationEmailError implements ErrorType<SendVerificationEmailError> {
    RequiresRelogin, ConnectivityError, GeneralError;

    private String mDebugMessage;

    /**
     * Returns this after storing the text; the field lives on the enum constant, so the last value
     * set stays on it.
     */
    @Override
    public SendVerificationEmailError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
