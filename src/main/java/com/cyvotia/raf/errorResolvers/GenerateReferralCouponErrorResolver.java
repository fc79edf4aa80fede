/*
 * Maps failed referral-coupon requests onto GenerateReferralCouponError for the ErrorResolver base
 * class. It has fixed general, connectivity and relogin values, plus two server-driven cases that
 * getTypeSpecificError checks in order.
 */
package com.cyvotia.raf.errorResolvers;

import com.cyvotia.core.network.networkLayer.rest.ErrorResolver;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.raf.model.enums.GenerateReferralCouponError;

public class GenerateReferralCouponErrorResolver extends ErrorResolver<GenerateReferralCouponError> {

    public GenerateReferralCouponErrorResolver(SpecificError<ServerError> specificError) {
        super(specificError);
    }

    @Override protected GenerateReferralCouponError getGeneralError() {
        return GenerateReferralCouponError.GeneralError;
    }

    @Override protected GenerateReferralCouponError getConnectivityError() {
        return GenerateReferralCouponError.ConnectivityError;
    }

    @Override protected GenerateReferralCouponError getRequiresReloginError() {
        return GenerateReferralCouponError.RequiresRelogin;
    }

    @Override protected GenerateReferralCouponError getTypeSpecificError() {
        // This is tested before the 409 match, so a marked-for-deletion response always wins and
        // is reported as RequiresRelogin with a composed debug message.
        if(isMarkedForDeletion())
            return GenerateReferralCouponError.RequiresRelogin.setDebugMessage(composeDebugMessage());

        // A 409 with key raf.noActiveProgram means no RAF program is active; if nothing here
        // matches, null is returned.
        if(isErrorMatching(409, "raf.noActiveProgram"))
            return GenerateReferralCouponError.NoActiveRafProgramFound;

        return null;
    }

}
