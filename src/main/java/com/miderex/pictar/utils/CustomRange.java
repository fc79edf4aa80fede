package com.miderex.pictar.utils;

/**
 * A lower..upper pair of ints (a frame-rate range).
 */
public class CustomRange {

    /**
     * Stored but never read: only the upper bound has a getter.
     */
    private final int lower;
    private final int upper;

    public CustomRange(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public int getUpper() {
        return upper;
    }
}
