/*
 * Failure kinds of an e-mail sign-up, including UserAlreadyExists and InvalidApplicationId, each
 * with an optional debug message.
 */
package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of a sign-up with e-mail and password.
 */
public enum SignupError implements ErrorType<SignupError> {
    UserAlreadyExists, InvalidApplicationId, InvalidParameters, ConnectivityError, GeneralError;

    private String mDebugMessage;

    /**
     * Overwrites the message on the single enum instance and returns it, so the latest text is
     * seen by every holder.
     */
    @Override
    public SignupError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
