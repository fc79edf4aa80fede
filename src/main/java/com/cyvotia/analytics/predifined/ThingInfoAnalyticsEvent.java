/*
 * Describes a thing by firmware, model and id, each under its own key, reported as
 * Thing-originated under All, Engagement and Main. No screen is supplied to the superclass.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All, ProviderGroup.Engagement, ProviderGroup.Main})
public class ThingInfoAnalyticsEvent extends AnalyticsEvent {

    @CustomEventParameter(value = "thing_model")
    private String mThingModel;

    @CustomEventParameter(value = "thing_firmware")
    private String mThingFirmware;

    @CustomEventParameter(value = "thing_id")
    private String mThingId;

    // Argument order is firmware, model, id, which differs from the field order. Swapping the
    // first two strings still compiles but puts each value under the wrong key.
    public ThingInfoAnalyticsEvent(String thingFirmware, String thingModel, String thingId) {

        super("thing_info");

        mThingFirmware = thingFirmware;
        mThingModel = thingModel;
        mThingId = thingId;
    }


    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.Thing;
    }
}
