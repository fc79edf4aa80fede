// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics, not served by any registry
// here): the crash reporter's log calls go to the device log; nothing is sent anywhere.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    static final String TAG = "Crashlytics";

    public final CrashlyticsCore core = new CrashlyticsCore();

    /**
     * The instance started with Fabric.with, or null before that.
     */
    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    public static void log(String message) {
        // Crashlytics adds this only to crash reports; this stub writes it to logcat.
        Log.d(TAG, message);
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
