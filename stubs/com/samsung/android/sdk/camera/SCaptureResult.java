// Stand-in for com.samsung.android.sdk.camera.SCaptureResult of the Samsung Camera SDK, which no registry
// serves. Reads through to
// android.hardware.camera2.CaptureResult.
package com.samsung.android.sdk.camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.Face;

public class SCaptureResult {

    public static final class Key<T> {
        final CaptureResult.Key<T> key;

        Key(CaptureResult.Key<T> key) {
            this.key = key;
        }
    }

    public static final Key<Integer> CONTROL_AE_EXPOSURE_COMPENSATION = new Key<>(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
    public static final Key<Integer> CONTROL_AE_STATE = new Key<>(CaptureResult.CONTROL_AE_STATE);
    public static final Key<Integer> CONTROL_AF_STATE = new Key<>(CaptureResult.CONTROL_AF_STATE);
    public static final Key<Long> SENSOR_EXPOSURE_TIME = new Key<>(CaptureResult.SENSOR_EXPOSURE_TIME);
    public static final Key<Integer> SENSOR_SENSITIVITY = new Key<>(CaptureResult.SENSOR_SENSITIVITY);
    public static final Key<Face[]> STATISTICS_FACES = new Key<>(CaptureResult.STATISTICS_FACES);
    public static final Key<Integer> STATISTICS_FACE_DETECT_MODE = new Key<>(CaptureResult.STATISTICS_FACE_DETECT_MODE);

    final CaptureResult result;

    SCaptureResult(CaptureResult result) {
        this.result = result;
    }

    public <T> T get(Key<T> key) {
        return result.get(key.key);
    }
}
