package com.cyvotia.system.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of fetching the system configuration. No session is needed, so a rejected session is a general error.
 */
public enum FetchConfigurationError implements ErrorType<FetchConfigurationError> {
    ConnectivityError, GeneralError;

    /**
     * Each enum constant is a single instance, so this message is shared by every use of the
     * constant. The last setDebugMessage call wins.
     */
    private String mDebugMessage;

    @Override
    public FetchConfigurationError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
