package com.miderex.pictar.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;

/**
 * Converts between screen coordinates of the portrait preview and the camera sensor's landscape
 * coordinates. The sensor is mounted at 90 degrees to the portrait screen: the screen's x axis
 * runs along the sensor's height (reversed) and its y axis along the sensor's width.
 */
public class RegionConverter {
    /**
     * A metering region is a square whose side is this fraction of the sensor's shorter side.
     */
    private static final int REGION_FRACTION = 10;

    private static final RegionConverter INSTANCE = new RegionConverter();

    private RegionConverter() {
    }

    public static RegionConverter getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the metering square around the sensor point under the given screen point, clamped
     * to the sensor. The first size is the sensor's extent along the screen's x axis (its height),
     * the second along the screen's y axis (its width). The matching screen rectangle is kept in
     * DrawingMeteringRec.
     */
    public MeteringRectangle convertScreenPointToSensorRegion(Point screenPoint, int sensorHeight, int sensorWidth,
                                                              int screenWidth, int screenHeight) {
        // Screen y runs along the sensor width, and screen x runs reversed along the sensor
        // height. Take a 1080x1920 screen and a 4000x3000 sensor: a tap at (540, 960) gives
        // sensorX = 2000 and sensorY = 3000 - 1500 = 1500. The long math keeps the products from
        // overflowing.
        int sensorX = (int) ((long) screenPoint.y * sensorWidth / screenHeight);
        int sensorY = sensorHeight - (int) ((long) screenPoint.x * sensorHeight / screenWidth);

        // min(4000, 3000) / 10 = 300. The floor of 1 keeps the region non-empty on tiny sizes.
        int side = Math.max(1, Math.min(sensorWidth, sensorHeight) / REGION_FRACTION);
        // Shifts the square inside the sensor. max(0, …) keeps the clamp range valid when the
        // sensor is smaller than the side.
        int left = clamp(sensorX - side / 2, 0, Math.max(0, sensorWidth - side));
        int top = clamp(sensorY - side / 2, 0, Math.max(0, sensorHeight - side));

        // 300 * 1080 / 3000 = 108 and 300 * 1920 / 4000 = 144. The screen rectangle stays centred
        // on the tap and is not clamped.
        int screenSideX = (int) ((long) side * screenWidth / sensorHeight);
        int screenSideY = (int) ((long) side * screenHeight / sensorWidth);
        DrawingMeteringRec.getInstance().set(screenPoint.x - screenSideX / 2, screenPoint.y - screenSideY / 2,
                screenSideX, screenSideY);

        // METERING_WEIGHT_MAX is 1000, so the weight is 999.
        return new MeteringRectangle(left, top, side, side, MeteringRectangle.METERING_WEIGHT_MAX - 1);
    }

    /**
     * Maps a face rectangle from sensor coordinates (inside cameraDimensions, the active array) to
     * the screen. The front camera's picture is mirrored, so its sensor x axis runs the other way.
     */
    public Rect convertFaceBoundsToScreen(Rect faceBounds, int screenWidth, int screenHeight, Rect cameraDimensions,
                                          boolean isFront, float density) {
        int sensorWidth = cameraDimensions.width();
        int sensorHeight = cameraDimensions.height();
        int faceLeft = faceBounds.left - cameraDimensions.left;
        int faceRight = faceBounds.right - cameraDimensions.left;
        int faceTop = faceBounds.top - cameraDimensions.top;
        int faceBottom = faceBounds.bottom - cameraDimensions.top;

        // Screen x is the reversed sensor y, so the face's bottom becomes its left edge on screen.
        int left = (int) ((long) (sensorHeight - faceBottom) * screenWidth / sensorHeight);
        int right = (int) ((long) (sensorHeight - faceTop) * screenWidth / sensorHeight);
        int top;
        int bottom;
        if (isFront) {
            // Mirrored: the face's right edge gives the top.
            top = (int) ((long) (sensorWidth - faceRight) * screenHeight / sensorWidth);
            bottom = (int) ((long) (sensorWidth - faceLeft) * screenHeight / sensorWidth);
        } else {
            top = (int) ((long) faceLeft * screenHeight / sensorWidth);
            bottom = (int) ((long) faceRight * screenHeight / sensorWidth);
        }
        return new Rect(left, top, right, bottom);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
