/*
 * Reports a consumable running out on a thing, with Thing as its origin, grouped under All and
 * Engagement. The constructor stores the consumable type and thing id in final fields tagged as
 * parameters.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All, ProviderGroup.Engagement})
public class ConsumableDepletedAnalyticsEvent extends AnalyticsEvent {

    @CustomEventParameter(value = "consumable_type")
    private final String mConsumableType;

    @CustomEventParameter(value = "thing_id")
    private final String mThingId;

    public ConsumableDepletedAnalyticsEvent(String screen, String consumableType, String thingId) {
        // The caller's screen goes to the superclass together with the fixed name
        // "consumable_depleted"; the argument order is screen, type, then id.
        super("consumable_depleted", screen);
        mThingId = thingId;
        mConsumableType = consumableType;
    }


    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.Thing;
    }
}
