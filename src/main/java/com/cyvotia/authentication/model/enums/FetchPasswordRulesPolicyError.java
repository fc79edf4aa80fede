package com.cyvotia.authentication.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

/**
 * Errors of fetching the password rules. No session is needed, so a rejected session is a general error.
 */
public enum FetchPasswordRulesPolicyError implements ErrorType<FetchPasswordRulesPolicyError> {
    ConnectivityError, GeneralError;

    /**
     * There is one message per constant, shared by every holder. The last setDebugMessage call
     * decides what all of them read.
     */
    private String mDebugMessage;

    @Override
    public FetchPasswordRulesPolicyError setDebugMessage(String debugMessage) {
        mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
