/*
 * Records whether generating a referral code succeeded, as a user-originated event on the
 * refer-a-friend screen. The event name and screen name are fixed constants, and the only payload
 * is one boolean, tagged with its parameter key.
 */
package com.cyvotia.analytics.predifined.raf;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = ProviderGroup.All)
public class RafReferralCouponGenerationAnalyticsEvent extends AnalyticsEvent {
    private static final String SCREEN_NAME = "refer_a_friend";
    private static final String EVENT_NAME = "raf_referral_coupon_generation";

    @CustomEventParameter("referral_code_generation_succeeded")
    private final boolean mReferralCodeGenerationSucceeded;

    /**
     * Only the success flag varies between instances, and it is final, so the outcome cannot
     * change once the event is built.
     */
    public RafReferralCouponGenerationAnalyticsEvent(boolean referralCodeGenerationSucceeded) {
        super(EVENT_NAME, SCREEN_NAME);
        mReferralCodeGenerationSucceeded = referralCodeGenerationSucceeded;
    }

    /**
     * The event is marked as user-originated whether generation succeeded or failed.
     */
    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
