/*
 * Login event with no custom parameters, reported as Server-originated and grouped under All,
 * Engagement and Main. Its constructor passes "login" as both superclass arguments.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All, ProviderGroup.Engagement, ProviderGroup.Main})
public class LoggedInAnalyticsEvent extends AnalyticsEvent {

    public LoggedInAnalyticsEvent() {
        super("login", "login");
    }


    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.Server;
    }
}
