/*
 * Error kinds for fetching raf status; setDebugMessage stores the message on the shared constant,
 * replacing any earlier one, and returns the constant for chaining.
 */
package com.cyvotia.raf.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

public enum FetchRafStatusError implements ErrorType {
    RequiresRelogin,
    ConnectivityError,
    GeneralError;

    private String mDebugMessage;

    @Override
    public FetchRafStatusError setDebugMessage(String debugMessage) {
        this.mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
