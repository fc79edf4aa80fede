/*
 * Holds shared string and integer codes for products, lens and light states, devices and intent
 * extra keys.
 */
package com.miderex.pictar.utils;

public class Constants {
    /**
     * PRODUCT_PICTAR and PRODUCT_PICTAR_PRO differ only in the case of the first letter, so only
     * case-sensitive comparisons tell them apart.
     */
    public static final String PRODUCT_PICTAR = "pictar";
    public static final String PRODUCT_SELFIE = "Selfie";
    public static final String PRODUCT_PICTAR_PRO = "Pictar";
    public static final String PRODUCT_LIGHT = "light";
    public static final String PRODUCT_LENS = "lens";
    public static final String PRODUCT_LENS_WIDE_ANGLE = "lens_wide_angle";
    public static final String PRODUCT_LENS_TELEPHOTO = "lens_telephoto";
    public static final String PRODUCT_LENS_WIDE_MACRO = "lens_wide_macro";

    public static final int EXTERNAL_LIGHT_ON = 1;
    public static final int EXTERNAL_LIGHT_OFF = 0;

    /**
     * 0 means no lens; 1 to 3 pair with the three PRODUCT_LENS_ type names in the same order.
     */
    public static final int LENS_OFF = 0;
    public static final int LENS_WIDE_ANGLE = 1;
    public static final int LENS_TELEPHOTO = 2;
    public static final int LENS_WIDE_MACRO = 3;

    /**
     * 0 means no device is selected.
     */
    public static final int DEVICE_OFF = 0;
    public static final int DEVICE_PICTAR = 1;
    public static final int DEVICE_PICTAR_PRO = 2;
    public static final int DEVICE_SELFIE = 3;

    public static final String BUNDLE_EXTERNAL_LIGHT_FLOW = "external light flow";
    public static final String BUNDLE_SHOW_CANCEL = "show_cancel_option";

    /**
     * Shutter time in nanoseconds that the food mode returns to (1/160 s, the speed Preferences
     * falls back to when no camera info is available).
     */
    public static final Long DEFAULT_SHUTTER_FOOD_MODE = 6250000L;
}
