/*
 * Names four failures of updating the signed-in user, InvalidParameters being the one beyond
 * relogin, connectivity and general; the debug message stays on the shared constant.
 */
package com.cyvotia.user.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of updating the signed-in user.
 */
public enum UpdateUserError implements ErrorType<UpdateUserError> {
    RequiresRelogin, InvalidParameters, ConnectivityError, GeneralError;

    private String mDebugMessage;

    @Override
    public UpdateUserError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
