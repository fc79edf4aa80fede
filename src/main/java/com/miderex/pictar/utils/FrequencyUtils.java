package com.miderex.pictar.utils;

/**
 * Compares a given frequency (IMG) with a 'known' frequency (TARGET),
 * using a delta value to compensate for small variations.
 */
public class FrequencyUtils {

    private static final int FREQUENCY_DELTA = 25;

    /**
     * Both bounds are strict: with target 19509, matches are 19484 < img < 19534, and exactly
     * 19484 or 19534 fails.
     */
    public static boolean isFrequencyMatching(double img, double target) {
        return ((img < target + FREQUENCY_DELTA) &&
                (img > target - FREQUENCY_DELTA));
    }

}
