/*
 * Records the user confirming the get-discount flow under a separate event name. It uses the same
 * aggregated-reward amount and currency keys as the initial get-discount tap.
 */
package com.cyvotia.analytics.predifined.raf;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = ProviderGroup.All)
public class RafTapGetDiscountConfirmAnalyticsEvent extends AnalyticsEvent {
    private static final String SCREEN_NAME = "refer_a_friend";
    private static final String EVENT_NAME = "raf_tap_get_discount_code_confirm";

    @CustomEventParameter("reward_aggregated_value")
    private final double mRewardAggregatedValue;

    @CustomEventParameter("reward_aggregated_currency_code")
    private final String mRewardAggregatedCurrencyCode;

    /**
     * Takes the amount first and the currency second, matching RafTapGetDiscountAnalyticsEvent, so
     * values from the earlier tap can be passed straight through.
     */
    public RafTapGetDiscountConfirmAnalyticsEvent(double rewardAggregatedValue, String rewardAggregatedCurrencyCode) {
        super(EVENT_NAME, SCREEN_NAME);

        mRewardAggregatedValue = rewardAggregatedValue;
        mRewardAggregatedCurrencyCode = rewardAggregatedCurrencyCode;
    }

    /**
     * The origin stays User, the same as on the cancel path.
     */
    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
