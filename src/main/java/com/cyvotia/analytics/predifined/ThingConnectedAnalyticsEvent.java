/*
 * Thing-originated connection event carrying the thing id under "thing_id", the key also used by
 * the consumable, support, discovery and info events. The caller's screen is passed to the
 * superclass with "thing_connected".
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class ThingConnectedAnalyticsEvent extends AnalyticsEvent {

    @CustomEventParameter(value = "thing_id")
    private String mThingID;

    public ThingConnectedAnalyticsEvent(String thingID, String screen) {
        super("thing_connected", screen);
        mThingID = thingID;
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.Thing;
    }
}
