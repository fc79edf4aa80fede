/*
 * Static helpers that turn display rotations and sensor orientation into rotation degrees for JPEG
 * output and for size calculations. Sensor orientation is read from the camera characteristics and
 * treated as 0 when absent. The JPEG overloads combine it, or the lens facing, with a device angle
 * and fold the sum into 0 to 359 with modulo 360.
 */
package com.miderex.pictar.camera.camera2rx;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.WindowManager;

import com.miderex.pictar.utils.ScreenOrientation;

import static android.hardware.camera2.CameraCharacteristics.SENSOR_ORIENTATION;

/**
 * Class for converting rotation values.
 */

class CameraOrientationHelper {

    /**
     * Maps a Surface rotation constant to an offset added to the sensor angle; keys not in the map
     * read as 0.
     */
    private static final SparseIntArray JPEG_ORIENTATIONS = new SparseIntArray();

    static {
        JPEG_ORIENTATIONS.append(0, 90);
        JPEG_ORIENTATIONS.append(Surface.ROTATION_90, 0);
        JPEG_ORIENTATIONS.append(Surface.ROTATION_180, 270);
        JPEG_ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    static int getJpegOrientation(final CameraCharacteristics charactereristics, int deviceOrientation) {
        // For example, sensor 90 with rotation 0 gives (90 + 90 + 270) % 360 = 90.
        return (getSensorOrientation(charactereristics) + JPEG_ORIENTATIONS.get(deviceOrientation) + 270) % 360;
    }

    static int getJpegOrientation(int orientation, int sensorFacing) {
        // Only the back camera swaps the portrait and reversed-portrait angles; other angles pass
        // through, so an unswapped 90 becomes (90 + 270) % 360 = 0.
        boolean flip = sensorFacing == CameraCharacteristics.LENS_FACING_BACK;
        if (flip && orientation == ScreenOrientation.PORTRAIT.getAngle()) {
            orientation = ScreenOrientation.REVERSED_PORTRAIT.getAngle();
        } else if (flip && orientation == ScreenOrientation.REVERSED_PORTRAIT.getAngle()) {
            orientation = ScreenOrientation.PORTRAIT.getAngle();
        }

        return (orientation + 270) % 360;
    }

    private static int getSensorOrientation(CameraCharacteristics charactereristics) {
        Integer integer = charactereristics.get(SENSOR_ORIENTATION);
        if (integer == null) {
            return 0;
        }
        return integer;
    }

    public static int rotationInDegrees(WindowManager window) {
        int rotated = 0;
        switch (window.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0: {
                rotated = 0;
                break;
            }
            case Surface.ROTATION_90: {
                rotated = 90;
                break;
            }
            case Surface.ROTATION_180: {
                rotated = 180;
                break;
            }
            case Surface.ROTATION_270: {
                rotated = 270;
                break;
            }
            default:
                break;
        }
        return rotated;
    }

    public static Size getSensorSizeRotated(CameraCharacteristics charactereristics, Size pictureSize) {
        int sensorOrientation = getSensorOrientation(charactereristics);
        // At 90 or 270 degrees width and height swap, so 4000x3000 becomes 3000x4000; at 0 or 180
        // the same Size object is returned.
        if (sensorOrientation % 180 == 0) {
            return pictureSize;
        } else {
            return new Size(pictureSize.getHeight(), pictureSize.getWidth());
        }
    }
}
