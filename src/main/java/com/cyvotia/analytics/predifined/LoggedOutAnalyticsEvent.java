/*
 * Logout event with no parameters, reported as user-originated and grouped only under All. The
 * constructor fixes the second superclass argument to "settings" instead of taking a screen.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class LoggedOutAnalyticsEvent extends AnalyticsEvent {

    public LoggedOutAnalyticsEvent() {
        super("logout", "settings");
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
