/*
 * Records a user tapping to copy a reward coupon code on the refer-a-friend screen. It carries the
 * coupon's discount amount and that amount's currency code as two separate parameters.
 */
package com.cyvotia.analytics.predifined.raf;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = ProviderGroup.All)
public class RafTapCopyRewardCouponCodeAnalyticsEvent extends AnalyticsEvent {
    private static final String SCREEN_NAME = "refer_a_friend";
    private static final String EVENT_NAME = "raf_tap_copy_reward_coupon_code";

    /**
     * The amount and currency form a pair, since a value such as 5.0 has no meaning without the
     * currency code field below.
     */
    @CustomEventParameter("reward_coupon_discount_value")
    private final double mRewardCouponDiscountValue;
    @CustomEventParameter("reward_coupon_discount_currency_code")
    private final String mRewardCouponDiscountCurrencyCode;

    /**
     * Both arguments are stored as given, with no rounding or checks, so a null currency code or a
     * negative value passes through unchanged.
     */
    public RafTapCopyRewardCouponCodeAnalyticsEvent(double rewardCouponDiscountValue, String rewardCouponDiscountCurrencyCode) {
        super(EVENT_NAME, SCREEN_NAME);
        mRewardCouponDiscountValue = rewardCouponDiscountValue;
        mRewardCouponDiscountCurrencyCode = rewardCouponDiscountCurrencyCode;
    }

    /**
     * The origin is fixed to User for every copy tap.
     */
    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
