/*
 * Names the three ways fetching the signed-in user can fail; the debug message is kept on the
 * shared constant and returned by getDebugMessage until it is replaced.
 */
package com.cyvotia.user.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of fetching the signed-in user.
 */
public enum FetchMeError implements ErrorType<FetchMeError> {
    ConnectivityError, GeneralError, RequiresRelogin;

    private String mDebugMessage;

    @Override
    public FetchMeError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
