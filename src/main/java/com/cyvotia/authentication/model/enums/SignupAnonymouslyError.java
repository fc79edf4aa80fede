/*
 * Failure kinds of an anonymous sign-up, including InvalidApplicationId and InvalidParameters,
 * each able to hold a debug message.
 */
package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of an anonymous sign-up.
 */
public enum SignupAnonymouslyError implements ErrorType<SignupAnonymouslyError> {
    ConnectivityError, GeneralError, InvalidApplicationId, InvalidParameters;

    private String mDebugMessage;

    /**
     * Stores the text on the shared constant and returns the constant, so a caller picks and
     * annotates an error in one step.
     */
    @Override
    public SignupAnonymouslyError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
