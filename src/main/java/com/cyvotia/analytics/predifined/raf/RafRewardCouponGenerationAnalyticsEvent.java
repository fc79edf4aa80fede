/*
 * Builds a user-originated event for the refer-a-friend screen that records whether a reward
 * coupon code was generated. The name and screen are constants, and the outcome flag is the only
 * parameter.
 */
package com.cyvotia.analytics.predifined.raf;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = ProviderGroup.All)
public class RafRewardCouponGenerationAnalyticsEvent extends AnalyticsEvent {
    private static final String SCREEN_NAME = "refer_a_friend";
    private static final String EVENT_NAME = "raf_reward_coupon_generation";

    @CustomEventParameter("coupon_code_generation_succeeded")
    private final boolean mCouponCodeGenerationSucceeded;

    /**
     * Passing false still produces a complete event, so failures are reported under the same event
     * name with the flag set to false.
     */
    public RafRewardCouponGenerationAnalyticsEvent(boolean couponCodeGenerationSucceeded) {
        super(EVENT_NAME, SCREEN_NAME);
        mCouponCodeGenerationSucceeded = couponCodeGenerationSucceeded;
    }

    /**
     * The origin is User for both outcomes, whatever the flag holds.
     */
    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
