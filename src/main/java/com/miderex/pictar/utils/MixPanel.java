package com.miderex.pictar.utils;

import android.content.Context;

import com.miderex.pictar.R;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the app's Mixpanel instance; the project token comes from the string resource
 * mixpanel_token.
 */
@Singleton
public class MixPanel implements IAnalytics {

    private final MixpanelAPI mixPanelAPI;

    @Inject
    public MixPanel(Context context) {
        // Runs once per component under @Singleton, and getMixPanelAPI returns this same instance
        // every time.
        mixPanelAPI = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token));
    }

    public MixpanelAPI getMixPanelAPI() {
        return mixPanelAPI;
    }
}
