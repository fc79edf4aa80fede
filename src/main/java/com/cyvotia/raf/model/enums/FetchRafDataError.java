/*
 * Error kinds for fetching raf data. The debug message lives on the shared constant, so each
 * setDebugMessage call replaces the previous one for all holders.
 */
package com.cyvotia.raf.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

public enum FetchRafDataError implements ErrorType {
    RequiresRelogin,
    ConnectivityError,
    GeneralError;

    private String mDebugMessage;

    @Override
    public FetchRafDataError setDebugMessage(String debugMessage) {
        this.mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
