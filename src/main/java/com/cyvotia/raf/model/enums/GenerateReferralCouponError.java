/*
 * Error kinds for generating a referral coupon, including the case where no active raf program is
 * found. The debug message is kept on the shared constant and replaced by each set.
 */
package com.cyvotia.raf.model.enums;

import com.cyvotia.core.network.networkLayer.rest.ErrorType;

public enum GenerateReferralCouponError implements ErrorType {
    NoActiveRafProgramFound,
    RequiresRelogin,
    ConnectivityError,
    GeneralError;

    private String mDebugMessage;

    @Override
    public GenerateReferralCouponError setDebugMessage(String debugMessage) {
        this.mDebugMessage = debugMessage;
        return this;
    }

    @Override
    public String getDebugMessage() {
        return mDebugMessage;
    }
}
