// Stand-in for com.samsung.android.sdk.camera.SCameraCharacteristics of the Samsung Camera SDK, which no registry
// serves. Reads through to
// android.hardware.camera2.CameraCharacteristics.
package com.samsung.android.sdk.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class SCameraCharacteristics extends SCameraMetadata {

    public static final class Key<T> {
        final CameraCharacteristics.Key<?> key;
        private final Function<Object, T> convert;

        @SuppressWarnings("unchecked")
        Key(CameraCharacteristics.Key<T> key) {
            this(key, value -> (T) value);
        }

        Key(CameraCharacteristics.Key<?> key, Function<Object, T> convert) {
            this.key = key;
            this.convert = convert;
        }
    }

    public static final Key<int[]> CONTROL_AE_AVAILABLE_MODES = new Key<>(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
    public static final Key<Range<Integer>[]> CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES = new Key<>(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
    public static final Key<Range<Integer>> CONTROL_AE_COMPENSATION_RANGE = new Key<>(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
    /**
     * The SDK gives the exposure compensation step as a float.
     */
    public static final Key<Float> CONTROL_AE_COMPENSATION_STEP = new Key<>(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP,
            value -> value == null ? null : ((Rational) value).floatValue());
    public static final Key<int[]> CONTROL_AF_AVAILABLE_MODES = new Key<>(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
    public static final Key<int[]> CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES = new Key<>(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
    public static final Key<int[]> CONTROL_AWB_AVAILABLE_MODES = new Key<>(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
    public static final Key<Integer> LENS_FACING = new Key<>(CameraCharacteristics.LENS_FACING);
    public static final Key<float[]> LENS_INFO_AVAILABLE_APERTURES = new Key<>(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
    public static final Key<int[]> LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION = new Key<>(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
    public static final Key<Float> LENS_INFO_MINIMUM_FOCUS_DISTANCE = new Key<>(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
    public static final Key<int[]> REQUEST_AVAILABLE_CAPABILITIES = new Key<>(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
    public static final Key<Float> SCALER_AVAILABLE_MAX_DIGITAL_ZOOM = new Key<>(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
    public static final Key<StreamConfigurationMap> SCALER_STREAM_CONFIGURATION_MAP = new Key<>(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
    public static final Key<Rect> SENSOR_INFO_ACTIVE_ARRAY_SIZE = new Key<>(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    public static final Key<Range<Long>> SENSOR_INFO_EXPOSURE_TIME_RANGE = new Key<>(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
    public static final Key<Range<Integer>> SENSOR_INFO_SENSITIVITY_RANGE = new Key<>(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
    public static final Key<Integer> SENSOR_ORIENTATION = new Key<>(CameraCharacteristics.SENSOR_ORIENTATION);

    private final CameraCharacteristics characteristics;

    SCameraCharacteristics(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    CameraCharacteristics characteristics() {
        return characteristics;
    }

    public <T> T get(Key<T> key) {
        return key.convert.apply(characteristics.get(key.key));
    }

    /**
     * The request keys the device accepts, as the SDK's keys (those the stand-in knows).
     */
    public List<SCaptureRequest.Key<?>> getAvailableCaptureRequestKeys() {
        List<SCaptureRequest.Key<?>> keys = new ArrayList<>();
        List<CaptureRequest.Key<?>> available = characteristics.getAvailableCaptureRequestKeys();
        if (available != null) {
            for (CaptureRequest.Key<?> key : available) {
                SCaptureRequest.Key<?> sKey = SCaptureRequest.Key.of(key);
                if (sKey != null) keys.add(sKey);
            }
        }
        return keys;
    }
}
