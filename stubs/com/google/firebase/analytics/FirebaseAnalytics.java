package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served by the
 * registries here). Only the members FirebaseAnalyticsEventLogProvider calls: it keeps the
 * collection switch and user id, and writes each event to the log while collection is enabled.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance;

    private boolean mCollectionEnabled = true;
    private String mUserId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        mCollectionEnabled = enabled;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void logEvent(String name, Bundle params) {
        if (mCollectionEnabled) {
            Log.i(TAG, "event " + name + " user=" + mUserId + " " + params);
        }
    }
}
