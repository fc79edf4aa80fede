/*
 * Describes a load of the refer-a-friend screen by extending the shared screen-load event. It adds
 * a balance flag and the program type in its string form.
 */
package com.cyvotia.analytics.predifined.raf;

import com.cyvotia.analytics.CustomEventParameter;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.predifined.ScreenLoadAnalyticsEvent;
import com.cyvotia.analytics.providers.ProviderGroup;

@Grouping(groups = ProviderGroup.All)
public class RafScreenLoadAnalyticsEvent extends ScreenLoadAnalyticsEvent {
    private static final String SCREEN_NAME = "refer_a_friend";

    /**
     * hasBalance determines whether the current user has a balance
     */
    @CustomEventParameter("has_balance")
    private final boolean mHasBalance;

    /**
     * Holds the enum's string value rather than the enum itself; for example,
     * RafProgramType.ActiveProgram becomes "active_program".
     */
    @CustomEventParameter("program_type")
    private final String mProgramType;

    /**
     * programType must not be null, or the getStringValue call throws NullPointerException. Unlike
     * the other events here, only the screen name goes to the superclass, with no event name.
     */
    public RafScreenLoadAnalyticsEvent(RafProgramType programType, boolean hasBalance) {
        super(SCREEN_NAME);
        mHasBalance = hasBalance;
        mProgramType = programType.getStringValue();
    }
}
