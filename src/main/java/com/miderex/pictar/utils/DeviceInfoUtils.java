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

    /**
     * Charge in percent from the last battery broadcast; 0 while none has been sent.
     */
    public static int getBatteryPercentage(Context context) {
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything.
        Intent battery = getBatteryStatus(context);
        if (battery == null) {
            return 0;
        }
        // Integer percentage with truncation: level 37 on scale 50 gives 74. A missing scale
        // counts as 100.
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    public static boolean getBatteryChargingStatus(Context context) {
        Intent battery = getBatteryStatus(context);
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging. With no broadcast the status is -1, which gives
        // false.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    private static Intent getBatteryStatus(Context context) {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Turns an EXIF date ("yyyy:MM:dd HH:mm:ss") into "dd/MM/yyyy HH:mm"; anything else is
     * returned as given.
     */
    public static String convertDateFormat(String exifDate) {
        if (exifDate == null) {
            return null;
        }
        // Both formats use Locale.US so the digits and separators stay fixed, and the seconds are
        // dropped. parse reads from the start and ignores trailing text.
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US)
                    .format(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(exifDate));
        } catch (ParseException e) {
            return exifDate;
        }
    }
}
