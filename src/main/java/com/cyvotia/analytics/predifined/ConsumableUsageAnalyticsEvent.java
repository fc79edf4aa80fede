/*
 * Same shape as the depleted event but named "consumable_usage". It is a Thing-originated event
 * carrying consumable type and thing id parameters, grouped under All and Engagement.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

import java.sql.Date;

@Grouping(groups = {ProviderGroup.All, ProviderGroup.Engagement})
public class ConsumableUsageAnalyticsEvent extends AnalyticsEvent {

    @CustomEventParameter(value = "consumable_type")
    private final String mConsumableType;

    @CustomEventParameter(value = "thing_id")
    private final String mThingId;

    public ConsumableUsageAnalyticsEvent(String screen, String consumableType, String thingId) {

        // Java requires the superclass call first, so the two final fields are assigned after it;
        // both must be set before the constructor ends or the class does not compile.
        super("consumable_usage", screen);

        mThingId = thingId;
        mConsumableType = consumableType;

        Date maxDate = new Date(Long.MAX_VALUE);
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.Thing;
    }
}
