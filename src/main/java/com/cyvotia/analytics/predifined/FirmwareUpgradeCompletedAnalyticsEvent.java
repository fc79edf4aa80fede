/*
 * Marks the end of a firmware upgrade with a Success or Failure status, reporting App as its
 * origin. It is sent to the All, Engagement, Main and DevSupport groups.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All, ProviderGroup.Engagement, ProviderGroup.Main, ProviderGroup.DevSupport})
public class FirmwareUpgradeCompletedAnalyticsEvent extends AnalyticsEvent {

    public enum FirmwareUpgradeCompletedStatus {
        Success, Failure
    }

    // Stored as the enum constant rather than a string; a null status passed to the constructor is
    // kept as null.
    @CustomEventParameter(value = "status")
    private FirmwareUpgradeCompletedStatus mFirmwareUpgradeCompletedStatus;

    public FirmwareUpgradeCompletedAnalyticsEvent(FirmwareUpgradeCompletedStatus firmwareUpgradeCompletedStatus) {

        super("firmware_upgrade_complete");
        mFirmwareUpgradeCompletedStatus = firmwareUpgradeCompletedStatus;
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.App;
    }
}
