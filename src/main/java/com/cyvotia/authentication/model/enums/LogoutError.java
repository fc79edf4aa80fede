package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of logging out. No session is needed, so a rejected session is a general error.
 */
public enum LogoutError implements ErrorType<LogoutError> {
    ConnectivityError, GeneralError;

    /**
     * The message is stored on the singleton constant, and the last setDebugMessage call wins for
     * every holder.
     */
    private String mDebugMessage;

    @Override
    public LogoutError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
