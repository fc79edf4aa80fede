/*
 * Names three failures of reporting the current device; setDebugMessage writes the text into the
 * constant and hands back that same constant, so it can be returned directly.
 */
package com.cyvotia.user.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of reporting the current device.
 */
public enum UpdateDeviceDetailsError implements ErrorType<UpdateDeviceDetailsError> {
    RequiresRelogin, ConnectivityError, GeneralError;

    private String mDebugMessage;

    @Override
    public UpdateDeviceDetailsError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
