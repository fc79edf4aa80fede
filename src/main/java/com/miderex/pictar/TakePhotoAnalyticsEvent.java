/*
 * Describes a photo-taken analytics event sent to all provider groups. It carries the capture
 * mode, whether a physical button triggered it and the device, each as a named parameter.
 */
package com.miderex.pictar;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class TakePhotoAnalyticsEvent extends AnalyticsEvent {

    // The two fixed strings go to the base class; the three arguments are stored as they are, null
    // included.
    public TakePhotoAnalyticsEvent(String mode, boolean isPhysicalButtonTap, String device) {
        super("take_photo", "camera");
        this.mode = mode;
        this.isPhysicalButtonTap = isPhysicalButtonTap;
        this.device = device;
    }

    @CustomEventParameter("mode")
    private String mode;

    @CustomEventParameter("is_physical_button_tap")
    private boolean isPhysicalButtonTap;

    @CustomEventParameter("device")
    private String device;




    // Reports the event as originating from the user.
    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
