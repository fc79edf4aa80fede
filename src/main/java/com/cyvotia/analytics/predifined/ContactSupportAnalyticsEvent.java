/*
 * Reports a user contacting support, carrying a support case and a thing id along with the screen
 * it came from, grouped only under ProviderGroup.All.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class ContactSupportAnalyticsEvent extends AnalyticsEvent {
    @CustomEventParameter(value = "support_case")
    private final String mSupportCase;

    @CustomEventParameter(value = "thing_id")
    private final String mThingId;

    // Argument order is case, thing id, screen. This differs from the consumable events, which
    // take the screen first, so callers passing three strings must keep it straight.
    public ContactSupportAnalyticsEvent(String supportCase, String thingId, String screen) {

        super("contact_support", screen);

        mSupportCase = supportCase;
        mThingId = thingId;
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
