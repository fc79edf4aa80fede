/*
 * Reads a Samsung camera's characteristics once, at construction, into values the rest of the app
 * queries through CameraInfo. ISO and shutter choices are the steps from two built-in ladders that
 * fall inside the sensor's reported ranges. An empty result marks that manual mode unsupported in
 * LocalData and logs the device name to Crashlytics. The constructor also records the apertures,
 * an APEX value from the first one, the exposure-compensation range and step, maximum digital
 * zoom, active sensor area and, when manual focus is possible, the minimum focus distance. Getters
 * return these stored values without further work.
 */
package com.miderex.pictar.camera.samsungcamerarx;

import android.graphics.Rect;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import com.crashlytics.android.Crashlytics;
import com.jaredrummler.android.device.DeviceName;
import com.miderex.pictar.camera.CameraInfo;
import com.miderex.pictar.repository.LocalData;
import com.samsung.android.sdk.camera.SCameraCharacteristics;
import com.samsung.android.sdk.camera.SCameraMetadata;
import com.samsung.android.sdk.camera.SCaptureRequest;

import java.util.ArrayList;
import java.util.List;

public class SamsungCameraInfo implements CameraInfo {
    private static final String ISO_NOT_SUPPORTED = "Iso Not Supported";
    private static final String SHUTTER_NOT_SUPPORTED = "Shutter Not Supported";
    static final String TAG = SamsungCameraInfo.class.getName();

    private final Size mPreviewSize;
    private final Rect sensorDimens;
    /**
     * Filled only during construction; getIsoList hands out this list itself, not a copy.
     */
    private List<Integer> isoList = new ArrayList<>();
    private List<Long> shutterSpeedList = new ArrayList<>();

    private float minLensFocusDistance = 0;
    private float maxZoom;
    private float[] apertures;
    /**
     * APEX value of the first listed aperture, or 0 if the camera reports none.
     */
    private double Av;

    private Range<Integer> exposureCompensationRange;
    private float exposureCompensationStep;

    SamsungCameraInfo(SCameraCharacteristics characteristics, Size previewSize, LocalData lPrefs) {

        List<Integer> capabilities = asList(characteristics.get(SCameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES));

        // These two calls also write the ISO and shutter support flags into lPrefs, so
        // constructing this object changes stored preferences.
        setIsoList(characteristics, capabilities, lPrefs);
        setShutterSpeedList(characteristics, capabilities, lPrefs);
        setApertures(characteristics);
        setExposureCompensationRange(characteristics);
        setExposureCompensationStep(characteristics);
        setMaxZoom(characteristics);

        // Requires both the capability and the request key; if either is missing, the distance
        // stays at 0.
        if (capabilities.contains(SCameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR) && characteristics.getAvailableCaptureRequestKeys().contains(SCaptureRequest.LENS_FOCUS_DISTANCE)) {
            minLensFocusDistance = characteristics.get(SCameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        }
        sensorDimens = characteristics.get(SCameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        mPreviewSize = previewSize;
    }

    @Override
    public double getAv() {
        return Av;
    }

    private List<Integer> asList(int[] capabilities) {
        List<Integer> result = new ArrayList<>();
        // Boxes each int so that List.contains can test for capability constants.
        for (Integer e : capabilities) {
            result.add(e);
        }
        return result;
    }


    private void setShutterSpeedList(SCameraCharacteristics characteristics, List<Integer> capabilities, LocalData lPrefs) {
        // Exposure times in nanoseconds, the unit of SENSOR_INFO_EXPOSURE_TIME_RANGE, from longest
        // to shortest, and the kept list follows that order. For example, a range of 100000 to
        // 300000000 drops 500000000 and 333333333 and keeps the other 34 steps, since
        // Range.contains includes both ends.
        long[] predefinedShutterSteps = {500000000, 333333333, 250000000, 200000000, 166666666, 125000000, 100000000, 76923076, 66666666, 50000000, 40000000, 33333333, 25000000, 20000000, 16666666, 12500000, 10000000, 8000000, 6250000, 5000000, 4000000, 3125000, 2500000, 2000000, 1562500, 1250000, 1000000, 800000, 625000, 500000, 400000, 312500, 250000, 200000, 156250, 125000};

        Range<Long> shutterSpeedBoundaries = characteristics.get(SCameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);

        for (long currentShutterSpeed : predefinedShutterSteps) {
            // A missing range leaves the list empty, which handleShutterModeSupport then reports
            // as unsupported.
            if (shutterSpeedBoundaries != null && shutterSpeedBoundaries.contains(currentShutterSpeed)) {
                shutterSpeedList.add(currentShutterSpeed);
            }
        }
        handleShutterModeSupport(lPrefs);
    }

    private void handleShutterModeSupport(LocalData lPrefs) {
        boolean shutterModeSupported = true;
        // The flag is written whether or not a step fits, so a later supported result overwrites
        // an earlier false.
        if (shutterSpeedList.isEmpty()) {
            shutterModeSupported = false;
            Crashlytics.log(Log.WARN, SHUTTER_NOT_SUPPORTED, DeviceName.getDeviceName());
        }
        lPrefs.setShutterModeSupported(shutterModeSupported);
    }


    private void handleIsoModeSupport(LocalData lPrefs) {
        boolean isoModeSupported = true;
        if (isoList.isEmpty()) {
            isoModeSupported = false;
            Crashlytics.log(Log.WARN, ISO_NOT_SUPPORTED, DeviceName.getDeviceName());
        }
        lPrefs.setIsoModeSupported(isoModeSupported);
    }

    private void setIsoList(SCameraCharacteristics characteristics, List<Integer> capabilities, LocalData lPrefs) {

        Range<Integer> isoBoundaries = characteristics.get(SCameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);

        // The ladder is ascending. For example, a sensitivity range of 100 to 3200 drops 50, 64
        // and 80 and keeps the remaining 14 values.
        int[] predefinedIsoSteps = {50, 64, 80, 100, 125, 160, 200, 250, 320, 400, 500, 640, 800, 1250, 1600, 2500, 3200};

        for (int currentIsoStep : predefinedIsoSteps) {
            if (isoBoundaries != null && isoBoundaries.contains(currentIsoStep)) {
                isoList.add(currentIsoStep);
            }
        }
        handleIsoModeSupport(lPrefs);
    }


    private void setApertures(SCameraCharacteristics characteristics) {
        apertures = characteristics.get(SCameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
        // Only the first listed aperture feeds Av. For example, f/2.0 gives log2(4) = 2 and f/1.7
        // gives about 1.53.
        if (apertures != null) {
            // APEX aperture value: log2(N^2)
            Av = Math.log(Math.pow(this.apertures[0], 2)) / Math.log(2);
        }
    }

    private void setExposureCompensationRange(SCameraCharacteristics characteristics) {
        exposureCompensationRange = characteristics.get(SCameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
    }

    float getMinLensFocusDistance() {
        return minLensFocusDistance;
    }

    @Override
    public float getMaxZoom() {
        return maxZoom;
    }

    private void setMaxZoom(SCameraCharacteristics characteristics) {
        // The largest ratio of active-array width to crop-region width that the scaler supports.
        maxZoom = characteristics.get(SCameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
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


    @Override
    public Range<Integer> getExposureCompensationRange() {
        return exposureCompensationRange;
    }

    @Override
    public float getExposureCompensationStep() {
        return exposureCompensationStep;
    }

    private void setExposureCompensationStep(SCameraCharacteristics characteristics) {
        // Multiplying a compensation index from getExposureCompensationRange by this step gives
        // EV; for example, a step of 1/3 with index 3 gives +1 EV.
        exposureCompensationStep = characteristics.get(SCameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
    }
}
