/*
 * Failure kinds of a consent update, each constant able to carry a debug message.
 */
package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of setting the consents of the signed-in user.
 */
public enum UpdateUserConsentError implements ErrorType<UpdateUserConsentError> {
    RequiresRelogin, ConnectivityError, GeneralError;

    private String mDebugMessage;

    /**
     * Chainable: the message replaces any earlier one on this shared constant, which is then
     * returned to the caller.
     */
    @Override
    public UpdateUserConsentError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
