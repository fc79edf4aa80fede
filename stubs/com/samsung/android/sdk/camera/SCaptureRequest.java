// Stand-in for com.samsung.android.sdk.camera.SCaptureRequest of the Samsung Camera SDK, which no registry
// serves. Wraps
// android.hardware.camera2.CaptureRequest; METERING_MODE, a key of the Samsung SDK alone, is kept
// in the builder and not sent to camera2.
package com.samsung.android.sdk.camera;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Range;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SCaptureRequest {

    public static final class Key<T> {
        private static final List<Key<?>> ALL = new ArrayList<>();
        final String name;
        final CaptureRequest.Key<T> key;

        Key(String name, CaptureRequest.Key<T> key) {
            this.name = name;
            this.key = key;
            ALL.add(this);
        }

        static Key<?> of(CaptureRequest.Key<?> key) {
            for (Key<?> k : ALL) {
                if (key.equals(k.key)) return k;
            }
            return null;
        }
    }

    public static final Key<Integer> CONTROL_AE_EXPOSURE_COMPENSATION = new Key<>("CONTROL_AE_EXPOSURE_COMPENSATION", CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);
    public static final Key<Boolean> CONTROL_AE_LOCK = new Key<>("CONTROL_AE_LOCK", CaptureRequest.CONTROL_AE_LOCK);
    public static final Key<Integer> CONTROL_AE_MODE = new Key<>("CONTROL_AE_MODE", CaptureRequest.CONTROL_AE_MODE);
    public static final Key<Integer> CONTROL_AE_PRECAPTURE_TRIGGER = new Key<>("CONTROL_AE_PRECAPTURE_TRIGGER", CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER);
    public static final Key<MeteringRectangle[]> CONTROL_AE_REGIONS = new Key<>("CONTROL_AE_REGIONS", CaptureRequest.CONTROL_AE_REGIONS);
    public static final Key<Range<Integer>> CONTROL_AE_TARGET_FPS_RANGE = new Key<>("CONTROL_AE_TARGET_FPS_RANGE", CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
    public static final Key<Integer> CONTROL_AF_MODE = new Key<>("CONTROL_AF_MODE", CaptureRequest.CONTROL_AF_MODE);
    public static final Key<MeteringRectangle[]> CONTROL_AF_REGIONS = new Key<>("CONTROL_AF_REGIONS", CaptureRequest.CONTROL_AF_REGIONS);
    public static final Key<Integer> CONTROL_AF_TRIGGER = new Key<>("CONTROL_AF_TRIGGER", CaptureRequest.CONTROL_AF_TRIGGER);
    public static final Key<Integer> CONTROL_AWB_MODE = new Key<>("CONTROL_AWB_MODE", CaptureRequest.CONTROL_AWB_MODE);
    public static final Key<Integer> CONTROL_CAPTURE_INTENT = new Key<>("CONTROL_CAPTURE_INTENT", CaptureRequest.CONTROL_CAPTURE_INTENT);
    public static final Key<Integer> CONTROL_MODE = new Key<>("CONTROL_MODE", CaptureRequest.CONTROL_MODE);
    public static final Key<Integer> CONTROL_VIDEO_STABILIZATION_MODE = new Key<>("CONTROL_VIDEO_STABILIZATION_MODE", CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE);
    public static final Key<Integer> FLASH_MODE = new Key<>("FLASH_MODE", CaptureRequest.FLASH_MODE);
    public static final Key<Integer> JPEG_ORIENTATION = new Key<>("JPEG_ORIENTATION", CaptureRequest.JPEG_ORIENTATION);
    public static final Key<Byte> JPEG_QUALITY = new Key<>("JPEG_QUALITY", CaptureRequest.JPEG_QUALITY);
    public static final Key<Float> LENS_FOCUS_DISTANCE = new Key<>("LENS_FOCUS_DISTANCE", CaptureRequest.LENS_FOCUS_DISTANCE);
    public static final Key<Integer> LENS_OPTICAL_STABILIZATION_MODE = new Key<>("LENS_OPTICAL_STABILIZATION_MODE", CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE);
    public static final Key<Rect> SCALER_CROP_REGION = new Key<>("SCALER_CROP_REGION", CaptureRequest.SCALER_CROP_REGION);
    public static final Key<Long> SENSOR_EXPOSURE_TIME = new Key<>("SENSOR_EXPOSURE_TIME", CaptureRequest.SENSOR_EXPOSURE_TIME);
    public static final Key<Integer> SENSOR_SENSITIVITY = new Key<>("SENSOR_SENSITIVITY", CaptureRequest.SENSOR_SENSITIVITY);
    public static final Key<Integer> STATISTICS_FACE_DETECT_MODE = new Key<>("STATISTICS_FACE_DETECT_MODE", CaptureRequest.STATISTICS_FACE_DETECT_MODE);
    /**
     * This key reaches no camera2 request, so a metering mode set here never changes what the
     * camera does, while the Samsung SDK applies it on the device.
     */
    public static final Key<Integer> METERING_MODE = new Key<>("METERING_MODE", null);

    final CaptureRequest request;

    private SCaptureRequest(CaptureRequest request) {
        this.request = request;
    }

    public static final class Builder {
        private final CaptureRequest.Builder builder;
        private final Map<Key<?>, Object> sdkOnlyValues = new HashMap<>();

        Builder(CaptureRequest.Builder builder) {
            this.builder = builder;
        }

        public <T> void set(Key<T> key, T value) {
            if (key.key != null) {
                builder.set(key.key, value);
            } else {
                sdkOnlyValues.put(key, value);
            }
        }

        @SuppressWarnings("unchecked")
        public <T> T get(Key<T> key) {
            return key.key != null ? builder.get(key.key) : (T) sdkOnlyValues.get(key);
        }

        public void addTarget(Surface outputTarget) {
            builder.addTarget(outputTarget);
        }

        public SCaptureRequest build() {
            return new SCaptureRequest(builder.build());
        }
    }
}
