/*
 * Implements the SDK's EventLogProvider on top of Firebase Analytics: activation switches Firebase
 * collection on or off, the user id is passed on, parameters go through unchanged, and each event
 * is copied into a Bundle for logEvent.
 */
package com.miderex.pictar;

import android.content.Context;
import android.os.Bundle;

import com.cyvotia.analytics.EventLogProvider;
import com.cyvotia.analytics.Grouping;
import com.cyvotia.analytics.providers.ProviderGroup;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Forwards the SDK's analytics events to Firebase Analytics.
 */
@Grouping(groups = {ProviderGroup.All, ProviderGroup.Main})
public class FirebaseAnalyticsEventLogProvider implements EventLogProvider {

    private final FirebaseAnalytics mFirebaseAnalytics;

    public FirebaseAnalyticsEventLogProvider(Context context) {
        // getInstance returns the app-wide Firebase instance, so activate and deactivate here
        // switch collection for the whole app.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void activate() {
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    @Override
    public void deactivate() {
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(false);
    }

    @Override
    public void setUserId(String userId) {
        mFirebaseAnalytics.setUserId(userId);
    }

    @Override
    public Map<String, String> transformParameters(Map<String, String> generalParameters) {
        return generalParameters;
    }

    @Override
    public void logEvent(String eventName, Map<String, String> transformedParams) {
        Bundle bundle = new Bundle();
        // Every value is put as a string; a null map would throw NullPointerException here, before
        // anything is logged.
        for (Map.Entry<String, String> param : transformedParams.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    @Override
    public String getProviderName() {
        return "Firebase";
    }
}
