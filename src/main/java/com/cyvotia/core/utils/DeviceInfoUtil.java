/*
 * Static helpers that report the fixed platform name and the host app's version name.
 */
package com.cyvotia.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import timber.log.Timber;

public class DeviceInfoUtil {

    private static final String PLATFORM = "Android";

    /**
     * @return the app's versionName, or null if it cannot be read
     */
    public static String getApplicationVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package details. Only versionName is read, and it may
            // itself be null if the app declares none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Package info not found");
            return null;
        }
    }

    public static String getPlatform() {
        return PLATFORM;
    }
}
