/*
 * User tap on a menu item, grouped under All, with the item tagged as "menu_item". The screen goes
 * to the superclass with the name "tap_menu_item". The argument order is item first, then screen.
 */
package com.cyvotia.analytics.predifined;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = {ProviderGroup.All})
public class TapMenuItemAnalyticsEvent extends AnalyticsEvent {

    @CustomEventParameter(value = "menu_item")
    private String mMenuItem;

    public TapMenuItemAnalyticsEvent(String menuItem, String screen) {
        super("tap_menu_item", screen);
        mMenuItem = menuItem;
    }

    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
