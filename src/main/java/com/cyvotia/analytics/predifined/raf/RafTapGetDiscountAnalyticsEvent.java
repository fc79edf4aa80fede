/*
 * Records a tap on the get-discount action of the refer-a-friend screen, carrying the aggregated
 * reward amount and its currency code. It uses the same two parameter keys as the confirm event.
 */
package com.cyvotia.analytics.predifined.raf;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = ProviderGroup.All)
public class RafTapGetDiscountAnalyticsEvent extends AnalyticsEvent {
    private static final String SCREEN_NAME = "refer_a_friend";
    private static final String EVENT_NAME = "raf_tap_get_discount";

    @CustomEventParameter("reward_aggregated_value")
    private final double mRewardAggregatedValue;

    @CustomEventParameter("reward_aggregated_currency_code")
    private final String mRewardAggregatedCurrencyCode;

    /**
     * Values are stored as passed, and the amount is a double, so fractional sums such as 12.5 are
     * kept without conversion.
     */
    public RafTapGetDiscountAnalyticsEvent(double rewardAggregatedValue, String rewardAggregatedCurrencyCode) {
        super(EVENT_NAME, SCREEN_NAME);

        mRewardAggregatedValue = rewardAggregatedValue;
        mRewardAggregatedCurrencyCode = rewardAggregatedCurrencyCode;
    }

    /**
     * The origin is fixed to User, as for the cancel and confirm steps.
     */
    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
