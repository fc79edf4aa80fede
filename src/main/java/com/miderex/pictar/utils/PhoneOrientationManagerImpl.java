/*
 * Turns accelerometer readings into one shared stream of gravity angles in 0..360 degrees, from
 * which the orientation and tilt streams are derived. Because of share(), the listener is
 * registered when the first subscriber arrives and unregistered when the last leaves. The
 * orientation stream stores each new value in a volatile field read by getCurrentOrientation, so
 * that field changes only while the orientation stream has a subscriber.
 */
package com.miderex.pictar.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the accelerometer while anyone listens. The phone's angle is that of gravity in the
 * screen plane: 0 upright, 90 turned counter-clockwise onto its side (landscape), 180 upside
 * down, 270 turned clockwise.
 */
@Singleton
public class PhoneOrientationManagerImpl implements PhoneOrientationManager {

    private final Observable<Float> angleObservable;
    private volatile ScreenOrientation currentOrientation = ScreenOrientation.PORTRAIT;

    @Inject
    public PhoneOrientationManagerImpl(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        angleObservable = Observable.<Float>create(emitter -> {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            SensorEventListener listener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // atan2(x, y): gravity along +y (x=0, y=9.8) gives 0, along +x gives 90;
                    // negative results such as -30 are moved to 330.
                    float angle = (float) Math.toDegrees(Math.atan2(event.values[0], event.values[1]));
                    emitter.onNext(angle < 0 ? angle + 360 : angle);
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            // Without an accelerometer nothing ever emits and the orientation stays PORTRAIT.
            if (accelerometer != null) {
                sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
            // Runs when the last subscriber of the shared stream disposes.
            emitter.setCancellable(() -> sensorManager.unregisterListener(listener));
        }).share();
    }

    @Override
    public ScreenOrientation getCurrentOrientation() {
        return currentOrientation;
    }

    /**
     * 300 rounds to index 3, REVERSED_LANDSCAPE; 330 rounds to 4, which wraps to PORTRAIT. Repeats
     * are suppressed.
     */
    @Override
    public Observable<ScreenOrientation> getOrientationObservable() {
        // Index 4 (360) is portrait again.
        return angleObservable
                .map(angle -> ScreenOrientation.values()[ScreenOrientation.mapAngleToOrientation(angle) % 4])
                .distinctUntilChanged()
                .doOnNext(orientation -> currentOrientation = orientation);
    }

    @Override
    public Observable<Integer> getPhoneAngleObservable() {
        // Angle minus the nearest multiple of 90: 100 gives 10, 350 gives -10, and 45 (rounded up
        // to index 1) gives -45.
        return angleObservable
                .map(angle -> Math.round(angle - ScreenOrientation.mapAngleToOrientation(angle) * 90f))
                .distinctUntilChanged();
    }
}
