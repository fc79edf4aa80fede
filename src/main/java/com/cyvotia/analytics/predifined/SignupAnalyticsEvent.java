/*
 * Sign-up event with no custom parameters, reported as Server-originated and grouped under All,
 * Engagement and Main. "sign_up" is passed as both superclass arguments.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All, ProviderGroup.Engagement, ProviderGroup.Main})
public class SignupAnalyticsEvent extends AnalyticsEvent {

    public SignupAnalyticsEvent() {
        super("sign_up", "sign_up");
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.Server;
    }
}
