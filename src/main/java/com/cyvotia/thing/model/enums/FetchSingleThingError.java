/*
 * Names four failures of fetching one thing; the debug message lives in a field of the shared
 * constant, so the last setDebugMessage call wins for every holder of that constant.
 */
package com.cyvotia.thing.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of fetching one thing.
 */
public enum FetchSingleThingError implements ErrorType<FetchSingleThingError> {
    RequiresRelogin, ThingNotFound, ConnectivityError, GeneralError;

    private String mDebugMessage;

    @Override
    public FetchSingleThingError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
