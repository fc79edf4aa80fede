package com.miderex.pictar.utils;

import android.util.Log;

/**
 * Debug logging used across the app.
 */
public class MyLog {

    /**
     * Every debug message in the app passes through this one call to Log.d.
     */
    public static void debugLog(String tag, String message) {
        Log.d(tag, message);
    }
}
