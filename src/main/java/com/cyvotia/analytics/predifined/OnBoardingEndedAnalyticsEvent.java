/*
 * End of an onboarding flow, carrying the flow id under "flow_id", the same key the started event
 * uses. The caller's screen is passed to the superclass; the origin is App and the only group is
 * All.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class OnBoardingEndedAnalyticsEvent extends AnalyticsEvent {

    @CustomEventParameter(value = "flow_id")
    private String mFlowID;

    public OnBoardingEndedAnalyticsEvent(String flowID, String screen) {
        super("onboarding_ended", screen);
        mFlowID = flowID;
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.App;
    }
}
