/*
 * Read-only capabilities a camera backend exposes: preview size, supported shutter speeds and ISO
 * values, maximum zoom, exposure compensation range and step, sensor size and apertures.
 */
package com.miderex.pictar.camera;

import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import java.util.List;

public interface CameraInfo {
    Size getPreviewSize();

    List<Long> getShutterSpeedList();

    List<Integer> getIsoList();

    float getMaxZoom();

    Range<Integer> getExposureCompensationRange();

    float getExposureCompensationStep();

    Rect getSensorDimens();

    float[] getApertures();

    double getAv();

}
