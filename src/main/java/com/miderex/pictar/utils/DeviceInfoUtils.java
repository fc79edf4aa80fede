package com.miderex.pictar.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Battery state and date formatting for the screens.
 */
public class DeviceInfoUtils {

    public static int getBatteryPercentage(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static boolean getBatteryChargingStatus(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * Turns an EXIF date ("yyyy:MM:dd HH:mm:ss") into "dd/MM/yyyy HH:mm"; anything else is
     * returned as given.
     */
    public static String convertDateFormat(String exifDate) {
        if (exifDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US)
                    .format(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(exifDate));
        } catch (ParseException e) {
            return exifDate;
        }
    }
}
