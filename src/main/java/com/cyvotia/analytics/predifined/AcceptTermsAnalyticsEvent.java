/*
 * Records acceptance of terms as a user-originated event carrying a version string tagged as
 * "version", grouped only under ProviderGroup.All.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class AcceptTermsAnalyticsEvent extends AnalyticsEvent {
    @CustomEventParameter(value = "version")
    private String mVersion;

    public AcceptTermsAnalyticsEvent(String version) {
        // Passes the literal "accept_terms" as both superclass arguments, so there is no
        // caller-supplied screen.
        super("accept_terms", "accept_terms");
        mVersion = version;
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
