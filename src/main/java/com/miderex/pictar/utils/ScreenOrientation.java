package com.miderex.pictar.utils;

/**
 * The four ways the phone can be held, each with the angle (degrees) the views turn to for it.
 * UNCHANGED is portrait reached the other way round (360), so a turn from reversed landscape to
 * portrait stays a quarter turn.
 */
public enum ScreenOrientation {
    PORTRAIT(0),
    LANDSCAPE(90),
    REVERSED_PORTRAIT(180),
    REVERSED_LANDSCAPE(270),
    UNCHANGED(360);

    private final int angle;

    ScreenOrientation(int angle) {
        this.angle = angle;
    }

    public int getAngle() {
        return angle;
    }

    /**
     * Index into values() of the orientation whose angle is nearest to the given angle in 0..360.
     */
    public static int mapAngleToOrientation(float angle) {
        // Ties round up, so 45 gives 1 and 315 gives 4 (UNCHANGED). Only input in 0..360 yields an
        // index into values().
        return Math.round(angle / 90f);
    }
}
