/*
 * User tap on the menu with no custom parameters, grouped under All. Only the caller's screen is
 * passed, along with the fixed name "tap_menu".
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class TapMenuAnalyticsEvent extends AnalyticsEvent {

    public TapMenuAnalyticsEvent(String screen) {
        super("tap_menu", screen);
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
