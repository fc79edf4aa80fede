/*
 * Discovery event with App origin under the All group that can be created with or without a thing
 * id.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class ThingDiscoveredAnalyticsEvent extends AnalyticsEvent {


    @CustomEventParameter(value = "thing_id")
    private String mThingID;

    public ThingDiscoveredAnalyticsEvent() {
        // The no-argument form delegates with null, so the "thing_id" field holds null when no id
        // is known.
        this(null);
    }

    public ThingDiscoveredAnalyticsEvent(String thingID) {
        super("thing_discovered");
        mThingID = thingID;
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.App;
    }
}
