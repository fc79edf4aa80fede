/*
 * Failure kinds of a reset-password request, with no RequiresRelogin case; each constant can hold
 * a debug message.
 */
package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of asking for a password reset e-mail.
 */
public enum ResetPasswordError implements ErrorType<ResetPasswordError> {
    InvalidParameters, ConnectivityError, GeneralError;

    private String mDebugMessage;

    /**
     * Replaces the message on the one shared constant and returns that constant, so it can be
     * annotated inline.
     */
    @Override
    public ResetPasswordError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
