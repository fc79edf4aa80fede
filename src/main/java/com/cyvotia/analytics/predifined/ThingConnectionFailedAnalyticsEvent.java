/*
 * Connection failure reported with App origin rather than Thing, with the reason tagged as
 * "failure_reason". It uses the single-argument superclass constructor, so no screen is supplied,
 * and is grouped under All and Engagement.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All, ProviderGroup.Engagement})
public class ThingConnectionFailedAnalyticsEvent extends AnalyticsEvent {

    @CustomEventParameter(value = "failure_reason")
    private String mFailureReason;

    public ThingConnectionFailedAnalyticsEvent(String failureReason) {
        super("thing_connection_failed");
        mFailureReason = failureReason;
    }


    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.App;
    }
}
