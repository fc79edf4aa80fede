/*
 * Failure kinds a consent refusal reports, with an optional debug message per constant.
 */
package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of refusing the consents.
 */
public enum ConsentRefusedError implements ErrorType<ConsentRefusedError> {
    RequiresRelogin, ConnectivityError, GeneralError;

    /**
     * One field per constant, shared by all holders of it; each setDebugMessage call overwrites
     * it.
     */
    private String mDebugMessage;

    @Override
    public ConsentRefusedError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
