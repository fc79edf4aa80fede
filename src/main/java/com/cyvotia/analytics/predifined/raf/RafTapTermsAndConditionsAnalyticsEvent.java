/*
 * Records a tap on the terms and conditions link of the refer-a-friend screen. A nested enum
 * records which of two places the tap came from, mapping each place to a lowercase string.
 */
package com.cyvotia.analytics.predifined.raf;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = ProviderGroup.All)
public class RafTapTermsAndConditionsAnalyticsEvent extends AnalyticsEvent {
    private static final String SCREEN_NAME = "refer_a_friend";
    private static final String EVENT_NAME = "raf_tap_terms_and_conditions";

    /**
     * Each constant holds its parameter string, so adding a location means adding a constant with
     * its string here.
     */
    public enum TermsLocation {
        Rewards("rewards"),
        Footer("footer");

        private final String mValue;

        TermsLocation(String value) {
            mValue = value;
        }

        public String getStringValue() {
            return mValue;
        }
    }

    /**
     * Holds the mapped string; for example, TermsLocation.Footer becomes "footer".
     */
    @CustomEventParameter("terms_location")
    private final String mTermsLocation;

    /**
     * A null termsLocation throws NullPointerException at the getStringValue call, before the
     * field is set.
     */
    public RafTapTermsAndConditionsAnalyticsEvent(TermsLocation termsLocation) {
        super(EVENT_NAME, SCREEN_NAME);
        mTermsLocation = termsLocation.getStringValue();
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }

}
