package com.miderex.pictar.utils;

import io.reactivex.Observable;

/**
 * How the phone is held, from its accelerometer.
 */
public interface PhoneOrientationManager {

    /**
     * The last orientation seen; PORTRAIT before any reading.
     */
    ScreenOrientation getCurrentOrientation();

    /**
     * Emits the orientation each time it changes.
     */
    Observable<ScreenOrientation> getOrientationObservable();

    /**
     * Emits the phone's tilt from level in whole degrees (-45..45) for the way it is held; positive
     * when it is turned counter-clockwise.
     */
    Observable<Integer> getPhoneAngleObservable();
}
