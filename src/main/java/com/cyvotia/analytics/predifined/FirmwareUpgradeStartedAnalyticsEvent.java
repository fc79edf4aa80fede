/*
 * Parameterless event for the start of a firmware upgrade with App origin, tagged for the same
 * four groups as the completion event. It uses the single-argument superclass constructor, so no
 * screen is given.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All, ProviderGroup.Engagement, ProviderGroup.Main, ProviderGroup.DevSupport})
public class FirmwareUpgradeStartedAnalyticsEvent extends AnalyticsEvent {

    public FirmwareUpgradeStartedAnalyticsEvent() {
        super("firmware_upgrade_started");
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.App;
    }
}
