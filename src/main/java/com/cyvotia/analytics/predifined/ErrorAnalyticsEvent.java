/*
 * Error report event with its type tagged as "error_type". The caller's screen goes to the
 * superclass, and the origin is reported as Server rather than App or User.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class ErrorAnalyticsEvent extends AnalyticsEvent {

    @CustomEventParameter(value = "error_type")
    private String mErrorType;

    public ErrorAnalyticsEvent(String errorType, String screen) {
        super("error_report", screen);
        mErrorType = errorType;
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.Server;
    }
}
