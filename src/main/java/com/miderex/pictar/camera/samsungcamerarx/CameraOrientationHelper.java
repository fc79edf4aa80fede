package com.miderex.pictar.camera.samsungcamerarx;

import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.WindowManager;

import com.miderex.pictar.utils.ScreenOrientation;
import com.samsung.android.sdk.camera.SCameraCharacteristics;

/**
 * Helper class for managing photo orientations
 */
class CameraOrientationHelper {
    private static final String TAG = CameraOrientationHelper.class.getName();
    private static final SparseIntArray JPEG_ORIENTATIONS = new SparseIntArray();

    static {
        // Maps each Surface rotation constant to a base angle; a rotation missing from this table
        // reads as 0.
        JPEG_ORIENTATIONS.append(Surface.ROTATION_0, 90);
        JPEG_ORIENTATIONS.append(Surface.ROTATION_90, 0);
        JPEG_ORIENTATIONS.append(Surface.ROTATION_180, 270);
        JPEG_ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Worked example: device rotation ROTATION_0 maps to 90; with a sensor orientation of 90 the
     * result is (90 + 90 + 270) % 360 = 90.
     */
    static int getJpegOrientation(SCameraCharacteristics characteristics, int deviceOrientation) {
        int sensorOrientation = getSensorOrientation(characteristics);

        // Calculate desired JPEG orientation relative to camera orientation to make
        // the image upright relative to the device orientation
        return (JPEG_ORIENTATIONS.get(deviceOrientation) + sensorOrientation + 270) % 360;
    }

    private static int getSensorOrientation(SCameraCharacteristics characteristics) {
        Integer sensorOrientation = characteristics.get(SCameraCharacteristics.SENSOR_ORIENTATION);
        // A missing SENSOR_ORIENTATION is treated as 0, so callers always get a number.
        return sensorOrientation == null ? 0 : sensorOrientation;
    }

    /**
     * Front-facing is cameraFacing 1 here; the other angles pass through unswapped before the 270
     * shift.
     */
    static int getJpegOrientation(int arOrientation, int cameraFacing) {
        /*
            physical sensor are always landscape, there for in landscape mod we are on the right orientation
            in portrait mode we need to deviate 90* from the right angle

            device orientation is used to deside the intended orientation in the world
            sensor orientation is used to set the correct orientation according to the device orientation

            we are changing the portrait to reverse portrait and vice versa for front facing camera
            to face the ar filters in thr correct orientation.
         */

        boolean isFacingFront = (cameraFacing == 1);

        if (isFacingFront && arOrientation == ScreenOrientation.PORTRAIT.getAngle()) {
            arOrientation = ScreenOrientation.REVERSED_PORTRAIT.getAngle();
        } else if (isFacingFront && arOrientation == ScreenOrientation.REVERSED_PORTRAIT.getAngle()) {
            arOrientation = ScreenOrientation.PORTRAIT.getAngle();
        }
        // Adding 270 then taking % 360 subtracts 90 while staying in 0..359, e.g. 0 becomes 270
        // and 90 becomes 0.
        arOrientation += 270;
        return arOrientation % 360;
    }

    /**
     * Any rotation value outside 0..3 falls through to 0 degrees.
     */
    public static int rotationInDegrees(WindowManager windowManager) {
        int rotation = windowManager.getDefaultDisplay().getRotation();
        switch (rotation) {
            case 0:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
        }
        return 0;
    }

    /**
     * For 90 or 270 degree sensors width and height are swapped, e.g. 4000x3000 becomes 3000x4000;
     * 0 or 180 returns the same instance.
     */
    public static Size getSensorSizeRotated(SCameraCharacteristics characteristics, Size sensorSize) {
        int sensorOrientation = getSensorOrientation(characteristics);
        if (sensorOrientation % 180 == 0) {
            return sensorSize;
        }
        return new Size(sensorSize.getHeight(), sensorSize.getWidth());
    }
}
