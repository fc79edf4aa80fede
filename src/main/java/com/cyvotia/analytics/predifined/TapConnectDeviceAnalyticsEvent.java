/*
 * User tap on connect-device with no parameters, grouped under All only. It calls the
 * single-argument superclass constructor, so no screen value is passed.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class TapConnectDeviceAnalyticsEvent extends AnalyticsEvent {

    public TapConnectDeviceAnalyticsEvent() {
        super("tap_connect_device");
    }


    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
