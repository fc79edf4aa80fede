/*
 * Error kinds for reading a job's status; setDebugMessage writes to the shared constant, so the
 * latest message replaces earlier ones, and returns the constant.
 */
package com.cyvotia.raf.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

public enum GetJobStatusError implements ErrorType {
    RequiresRelogin,
    ConnectivityError,
    GeneralError;

    private String mDebugMessage;

    @Override
    public GetJobStatusError setDebugMessage(String debugMessage) {
        this.mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
