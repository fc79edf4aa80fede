/*
 * Error kinds for claiming a credit. Constants are shared singletons, so setDebugMessage replaces
 * the message every holder of that constant reads, then returns it for chaining.
 */
package com.cyvotia.raf.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

public enum ClaimCreditError implements ErrorType {
    ClaimAlreadyInProgress,
    RewardIdNotFound,
    RequiresRelogin,
    ConnectivityError,
    GeneralError;

    private String mDebugMessage;

    @Override
    public ClaimCreditError setDebugMessage(String debugMessage) {
        this.mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
