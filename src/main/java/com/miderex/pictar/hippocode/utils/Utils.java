/*
 * Offers a debug logging hook whose body discards every tag and message.
 */
package com.miderex.pictar.hippoCode.utils;

public class Utils {
    public static void debugLog(String tag, String msg) {}
}
