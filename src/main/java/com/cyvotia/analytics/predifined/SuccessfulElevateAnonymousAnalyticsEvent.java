/*
 * Reports "successful_elevate_anonymous" as a Server-originated event, grouped under All, Main and
 * Engagement. Its second superclass argument is fixed to "sign_up", the same value the sign-up
 * event uses, rather than its own name.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All, ProviderGroup.Main, ProviderGroup.Engagement})
public class SuccessfulElevateAnonymousAnalyticsEvent extends AnalyticsEvent {

    public SuccessfulElevateAnonymousAnalyticsEvent() {
        super("successful_elevate_anonymous", "sign_up");
    }


    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.Server;
    }
}
