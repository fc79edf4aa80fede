/*
 * Screen-load event built on AbstractAnalyticsEvent rather than AnalyticsEvent. The constructor
 * only stores the screen name under "screen_name", and the event name comes from an overridden
 * getEventName that always returns "screen_load".
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AbstractAnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class ScreenLoadAnalyticsEvent extends AbstractAnalyticsEvent {

    private final static String EVENT_NAME_SCREEN_LOAD = "screen_load";

    @CustomEventParameter(value = "screen_name")
    private String mScreeName;

    public ScreenLoadAnalyticsEvent(String screenName) {
        mScreeName = screenName;
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }

    // Declared final, so subclasses cannot replace the fixed event name.
    @Override
    public final String getEventName() {
        return EVENT_NAME_SCREEN_LOAD;
    }
}
