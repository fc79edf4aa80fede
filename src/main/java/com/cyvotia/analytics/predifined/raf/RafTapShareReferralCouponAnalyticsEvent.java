/*
 * Records a tap on sharing the referral coupon on the refer-a-friend screen, tagged with the
 * program type as its string value.
 */
package com.cyvotia.analytics.predifined.raf;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = ProviderGroup.All)
public class RafTapShareReferralCouponAnalyticsEvent extends AnalyticsEvent {
    private static final String SCREEN_NAME = "refer_a_friend";
    private static final String EVENT_NAME = "raf_tap_share_referral_coupon";

    @CustomEventParameter("program_type")
    private final String mProgramType;

    /**
     * programType must not be null, since getStringValue is called on it; for example, Altruistic
     * is stored as "altruistic".
     */
    public RafTapShareReferralCouponAnalyticsEvent(RafProgramType programType) {
        super(EVENT_NAME, SCREEN_NAME);
        mProgramType = programType.getStringValue();
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
