/*
 * Failure kinds a terms-of-use approval can report, each able to carry a debug message.
 */
package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of approving the terms of use.
 */
public enum ApproveTermsOfUseError implements ErrorType<ApproveTermsOfUseError> {
    RequiresRelogin, ConnectivityError, GeneralError;

    private String mDebugMessage;

    /**
     * Writes to the single shared constant and returns it, so an error is picked and annotated in
     * one expression.
     */
    @Override
    public ApproveTermsOfUseError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
