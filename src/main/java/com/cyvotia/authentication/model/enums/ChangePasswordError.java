/*
 * Failure kinds of a password change; InvalidParameters sits beside the relogin, connectivity and
 * general cases.
 */
package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of changing the password of the signed-in user.
 */
public enum ChangePasswordError implements ErrorType<ChangePasswordError> {
    RequiresRelogin, InvalidParameters, ConnectivityError, GeneralError;

    private String mDebugMessage;

    /**
     * Returns this for chaining; as an enum constant it keeps the last message set on it for every
     * later user.
     */
    @Override
    public ChangePasswordError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
