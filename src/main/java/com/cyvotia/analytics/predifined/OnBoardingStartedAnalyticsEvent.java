/*
 * Start of an onboarding flow; the flow id is tagged with "flow_id", the same key as in the ended
 * event. The caller's screen goes to the superclass with the name "onboarding_started", the origin
 * is App and the only group is All.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class OnBoardingStartedAnalyticsEvent extends AnalyticsEvent {

    @CustomEventParameter(value = "flow_id")
    private String mFlowID;

    public OnBoardingStartedAnalyticsEvent(String flowID, String screen) {
        super("onboarding_started", screen);
        mFlowID = flowID;
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.App;
    }
}
