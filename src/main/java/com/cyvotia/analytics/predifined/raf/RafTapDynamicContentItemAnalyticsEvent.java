/*
 * Records a tap on one item of dynamically supplied content on the refer-a-friend screen. It
 * identifies the item by its title, the URL its action points to, and its position.
 */
package com.cyvotia.analytics.predifined.raf;

import com.cyvotia.analytics.AnalyticsEvent;
import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.EventOrigin;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = ProviderGroup.All)
public class RafTapDynamicContentItemAnalyticsEvent extends AnalyticsEvent {
    private static final String SCREEN_NAME = "refer_a_friend";
    private static final String EVENT_NAME = "raf_tap_dynamic_content_item";

    @CustomEventParameter("dynamic_item_title")
    private final String mDynamicItemTitle;

    @CustomEventParameter("dynamic_item_action_url")
    private final String mDynamicItemActionUrl;

    /**
     * The position is stored as given, and the code sets no base, so whether the first item is 0
     * or 1 depends on the caller.
     */
    @CustomEventParameter("dynamic_item_position")
    private final int mDynamicItemPosition;

    /**
     * The title and URL are stored without null or length checks, and all three values are final
     * once the event is built.
     */
    public RafTapDynamicContentItemAnalyticsEvent(String dynamicItemTitle, String dynamicItemActionUrl, int dynamicItemPosition) {
        super(EVENT_NAME, SCREEN_NAME);

        mDynamicItemTitle = dynamicItemTitle;
        mDynamicItemActionUrl = dynamicItemActionUrl;
        mDynamicItemPosition = dynamicItemPosition;
    }

    /**
     * The origin is fixed to User for every item, whatever its position.
     */
    @Override
    public EventOrigin getEventOrigin() {
        return EventOrigin.User;
    }
}
