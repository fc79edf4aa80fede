// Stand-in for com.crashlytics.android.core.CrashlyticsCore (Crashlytics, not served by any
// registry here): non-fatal exceptions go to the device log; nothing is sent anywhere.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {

    public void logException(Throwable throwable) {
        Log.e("Crashlytics", "Non-fatal exception", throwable);
    }
}
