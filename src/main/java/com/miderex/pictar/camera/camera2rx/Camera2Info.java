/*
 * Reads a camera's characteristics once, at construction, into the values CameraInfo exposes.
 * These are ISO and exposure-time choices filtered to the sensor's ranges, apertures with an APEX
 * value, exposure compensation, maximum digital zoom, minimum focus distance, sensor area and
 * preview size. Construction also writes to LocalData whether ISO and shutter modes are supported
 * and the camera's maximum zoom, so building one updates shared preferences. Getters return the
 * stored fields, and the two lists returned are the same instances that were filled.
 */
package com.miderex.pictar.camera.camera2rx;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import com.crashlytics.android.Crashlytics;
import com.jaredrummler.android.device.DeviceName;
import com.miderex.pictar.camera.CameraInfo;
import com.miderex.pictar.repository.LocalData;

import java.util.ArrayList;
import java.util.List;

import static android.hardware.camera2.CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
import static android.hardware.camera2.CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
import static android.hardware.camera2.CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES;
import static android.hardware.camera2.CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE;
import static android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
import static android.hardware.camera2.CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
import static android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
import static android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE;
import static android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE;

public class Camera2Info implements CameraInfo {

    private static final String SHUTTER_NOT_SUPPORTED = "Shutter Not Supported";
    private static final String ISO_NOT_SUPPORTED = "Iso Not Supported";
    private final Rect sensorDimens;
    private final Size mPreviewSize;
    private final LocalData prefs;

    private List<Integer> isoList = new ArrayList<>();
    private List<Long> shutterSpeedList = new ArrayList<>();
    private double Av;
    private float exposureCompensationStep;
    private Range<Integer> exposureCompensationRange;
    private float maxZoom;
    private float[] apertures;
    private float minLensFocusDistance = 0;

    public Camera2Info(CameraCharacteristics characteristics, Size previewSize, LocalData prefs) {
        this.prefs = prefs;

        // The capabilities list is built first and passed to the ISO and shutter setters; asList
        // copies the int array into boxed values.
        List<Integer> availableCapabilitesList = asList(characteristics.get(REQUEST_AVAILABLE_CAPABILITIES));
        setIsoList(characteristics, availableCapabilitesList);
        setShutterSpeedList(characteristics, availableCapabilitesList);
        setApertures(characteristics);
        setExposureCompensationRange(characteristics);
        setExposureCompensationStep(characteristics);
        setMaxZoom(characteristics);



        // When the camera reports no minimum focus distance, the field keeps its default of 0.
        final Float minimumLensFocusDistance = characteristics.get(LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        if (minimumLensFocusDistance != null)
            minLensFocusDistance = minimumLensFocusDistance;

        sensorDimens = characteristics.get(SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        mPreviewSize = previewSize;
    }

    private List<Integer> asList(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) {
            list.add(value);
        }
        return list;
    }

    private void setIsoList(CameraCharacteristics characteristics, List<Integer> availableCapabilitesList) {
        Range<Integer> sensorSensitivityRange;
        sensorSensitivityRange = characteristics.get(SENSOR_INFO_SENSITIVITY_RANGE);
        if (sensorSensitivityRange != null) {

            // Only entries inside the sensor range are kept, in table order. For example, a range
            // of 100 to 1600 keeps 100 through 1600 and drops 50, 64, 80, 2500 and 3200; with no
            // range reported, the list stays empty.
            int[] isoVals = {50, 64, 80, 100, 125, 160, 200, 250, 320, 400, 500, 640, 800, 1250, 1600, 2500, 3200};
            for (int val : isoVals) {
                if (sensorSensitivityRange.contains(val))
                    isoList.add(val);
            }
        }
        // This runs even when no range is reported, so an empty list records ISO mode as
        // unsupported.
        handleIsoModeSupport(prefs);
    }

    private void setShutterSpeedList(CameraCharacteristics characteristics, List<Integer> availableCapabilitesList) {
        Range<Long> sensorExposureTimeRange;
        sensorExposureTimeRange = characteristics.get(SENSOR_INFO_EXPOSURE_TIME_RANGE);
        if (sensorExposureTimeRange != null) {
            // Entries are checked against the sensor exposure-time range, which the camera API
            // reports in nanoseconds. The table runs from longest to shortest, and values outside
            // the range are dropped.
            long[] shutterTimes = {500000000, 333333333, 250000000, 200000000, 166666666, 125000000, 100000000, 76923076,
                    66666666, 50000000, 40000000, 33333333, 25000000, 20000000, 16666666, 12500000, 10000000, 8000000, 6250000, 5000000,
                    4000000, 3125000, 2500000, 2000000, 1562500, 1250000, 1000000, 800000, 625000, 500000, 400000, 312500, 250000, 200000,
                    156250, 125000};
            for (long val : shutterTimes) {
                if (sensorExposureTimeRange.contains(val))
                    shutterSpeedList.add(val);
            }
        }

        handleShutterModeSupport(prefs);
    }

    private void handleShutterModeSupport(LocalData prefs) {
        boolean shutterModeSupported = true;


        // An empty list logs a warning with the device name to Crashlytics and stores false,
        // otherwise true is stored, so each new Camera2Info overwrites the previous flag.
        if (shutterSpeedList.isEmpty()) {
            Crashlytics.log(Log.WARN, SHUTTER_NOT_SUPPORTED, DeviceName.getDeviceName());
            shutterModeSupported = false;
        }


        prefs.setShutterModeSupported(shutterModeSupported);
    }

    private void handleIsoModeSupport(LocalData prefs) {
        boolean isoModeSupported = true;


        // Same rule as for shutter speeds, applied to the ISO list.
        if (isoList.isEmpty()) {
            Crashlytics.log(Log.WARN, ISO_NOT_SUPPORTED, DeviceName.getDeviceName());
            isoModeSupported = false;
        }

        prefs.setIsoModeSupported(isoModeSupported);
    }

    @Override
    public float getMaxZoom() {
        return maxZoom;
    }

    private void setMaxZoom(CameraCharacteristics characteristics) {
        Float maxDigitalZoom = characteristics.get(SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // If the camera reports no maximum zoom, neither prefs nor maxZoom changes, and getMaxZoom
        // returns 0.
        if (maxDigitalZoom != null) {
            prefs.setMaxZoomFromCamera(maxDigitalZoom);
            maxZoom = maxDigitalZoom;
        }
    }

    @Override
    public Rect getSensorDimens() {
        return sensorDimens;
    }

    @Override
    public Size getPreviewSize() {
        return mPreviewSize;
    }

    @Override
    public List<Integer> getIsoList() {
        return isoList;
    }

    @Override
    public List<Long> getShutterSpeedList() {
        return shutterSpeedList;
    }

    @Override
    public float[] getApertures() {
        return apertures;
    }

    private void setApertures(CameraCharacteristics characteristics) {
        apertures = characteristics.get(LENS_INFO_AVAILABLE_APERTURES);

        // for equiv APEX value, Av = Math.log(N)*2/Math.log(2); N = size of f-number
        if (apertures != null) {
            // Only the first listed aperture is used: f/2.0 gives 2 * ln 2 / ln 2 = 2, and f/1.4
            // gives about 0.97. Av stays 0 when no apertures are reported.
            Av = (2 * Math.log(apertures[0])) / Math.log(2);
        }
    }

    @Override
    public Range<Integer> getExposureCompensationRange() {
        return exposureCompensationRange;
    }

    private void setExposureCompensationRange(CameraCharacteristics characteristics) {
        // Stored as reported, which is null when the key is absent.
        exposureCompensationRange = characteristics.get(CONTROL_AE_COMPENSATION_RANGE);
    }

    @Override
    public float getExposureCompensationStep() {
        return exposureCompensationStep;
    }

    @Override
    public double getAv() {
        return Av;
    }

    private void setExposureCompensationStep(CameraCharacteristics characteristics) {
        // The step is a Rational converted to float, so 1/3 gives about 0.333.
        exposureCompensationStep = characteristics.get(CONTROL_AE_COMPENSATION_STEP).floatValue();
    }

    public float getMinLensFocusDistance() {
        return minLensFocusDistance;
    }
}
