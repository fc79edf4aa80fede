/*
 * Records a tap on one reward credit on the refer-a-friend screen. It reports that reward's value,
 * whether it is selected, its currency code, and the total reward sum available.
 */
package com.cyvotia.analytics.predifined.raf;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = ProviderGroup.All)
public class RafTapRewardCreditAnalyticsEvent extends AnalyticsEvent {
    private static final String SCREEN_NAME = "refer_a_friend";
    private static final String EVENT_NAME = "raf_tap_reward_credit";

    @CustomEventParameter("reward_value")
    private final double mRewardValue;

    /**
     * The caller passes in the selection state; the event does not derive it from the amounts.
     */
    @CustomEventParameter("reward_is_selected")
    private final boolean mIsRewardSelected;

    @CustomEventParameter("reward_currency_code")
    private final String mRewardCurrencyCode;

    @CustomEventParameter("reward_sum_available")
    private final double mRewardSumAvailable;

    /**
     * Arguments go in the order value, selected flag, currency, available sum. Both amounts are
     * doubles, so swapping rewardValue and rewardSumAvailable still compiles but reports the wrong
     * data.
     */
    public RafTapRewardCreditAnalyticsEvent(double rewardValue, boolean isRewardSelected, String rewardCurrencyCode, double rewardSumAvailable) {
        super(EVENT_NAME, SCREEN_NAME);
        mRewardValue = rewardValue;
        mIsRewardSelected = isRewardSelected;
        mRewardCurrencyCode = rewardCurrencyCode;
        mRewardSumAvailable = rewardSumAvailable;
    }

    /**
     * The origin is User for both selected and unselected rewards.
     */
    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }

}
