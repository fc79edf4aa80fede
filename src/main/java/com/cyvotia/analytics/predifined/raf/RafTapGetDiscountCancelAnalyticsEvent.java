/*
 * Records that the user cancelled the get-discount flow on the refer-a-friend screen. It carries
 * no parameters beyond its fixed event and screen names.
 */
package com.cyvotia.analytics.predifined.raf;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = ProviderGroup.All)
public class RafTapGetDiscountCancelAnalyticsEvent extends AnalyticsEvent {
    private static final String SCREEN_NAME = "refer_a_friend";
    private static final String EVENT_NAME = "raf_tap_get_discount_code_cancel";

    /**
     * The constructor takes no arguments, so every instance carries the same event name, screen
     * name and origin.
     */
    public RafTapGetDiscountCancelAnalyticsEvent() {
        super(EVENT_NAME, SCREEN_NAME);
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
