/*
 * Names three failures of fetching the user's things; getDebugMessage gives null until
 * setDebugMessage has been called on that constant, and afterwards the last text set.
 */
package com.cyvotia.thing.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of fetching the things of the signed-in user.
 */
public enum FetchThingsError implements ErrorType<FetchThingsError> {
    RequiresRelogin, ConnectivityError, GeneralError;

    private String mDebugMessage;

    @Override
    public FetchThingsError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
