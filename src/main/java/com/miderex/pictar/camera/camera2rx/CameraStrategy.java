/*
 * Picks which camera to open and which output sizes to use, reading everything from each camera's
 * CameraCharacteristics and its stream configuration map. Camera choice goes through
 * getCameraWithFacing, which scans the id list for a camera that has a configuration map and the
 * wanted lens facing. switchCamera flips the facing of the current camera, and
 * getCameraByCameraMode maps a mode number to a facing. The size helpers list SurfaceTexture, JPEG
 * or RAW, and MediaRecorder sizes, filter them by aspect ratio and display bounds, and pick the
 * largest by area. Every member is static, and the only shared state is the display bounds read
 * when the class loads.
 */
package com.miderex.pictar.camera.camera2rx;

import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.VideoUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class CameraStrategy {
    private static final String TAG = CameraStrategy.class.getSimpleName();

    /**
     * Read once at class load from the system display metrics, then used only by
     * isInMaxPreviewSizeBounds to cap preview sizes.
     */
    private static final int MAX_PREVIEW_WIDTH = Resources.getSystem().getDisplayMetrics()
            .widthPixels;
    private static final int MAX_PREVIEW_HEIGHT = Resources.getSystem().getDisplayMetrics()
            .heightPixels;

    /**
     * Returns a camera facing the other way from previousCameraId: front becomes back, and back or
     * external becomes front. A null id, or a camera that reports no lens facing, falls back to
     * the default back camera.
     */
    static String switchCamera(@NonNull CameraManager cameraManager,
            @Nullable String previousCameraId)
            throws CameraAccessException {
        if (previousCameraId != null) {
            CameraCharacteristics cameraCharacteristic = cameraManager
                    .getCameraCharacteristics(previousCameraId);
            Integer currentLensFacing = cameraCharacteristic.get(CameraCharacteristics.LENS_FACING);

            if (currentLensFacing != null) {
                int expectedLensFacing = currentLensFacing == CameraCharacteristics.LENS_FACING_FRONT
                        ? CameraCharacteristics.LENS_FACING_BACK
                        : CameraCharacteristics.LENS_FACING_FRONT;
                return getCameraWithFacing(cameraManager, expectedLensFacing);
            }
        }
        return chooseDefaultCamera(cameraManager);
    }

    /**
     * Walks the ids in the order CameraManager reports them and returns the first one with both a
     * configuration map and the wanted facing. Take ids A (front, has a map) and B (no map) with
     * back wanted: B is skipped, nothing matches, and A comes back as the fallback. Only an empty
     * id list yields null.
     */
    private static String getCameraWithFacing(@NonNull CameraManager cameraManager,
            int expectedLensFacing)
            throws CameraAccessException {
        String[] cameraIds = cameraManager.getCameraIdList();
        if (cameraIds.length == 0) {
            return null;
        }

        String firstCameraId = null;
        for (String id : cameraIds) {
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
            StreamConfigurationMap map = cameraCharacteristics
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                continue;
            }

            // This is overwritten by every camera that has a map, so the fallback is the last such
            // camera, not the first.
            firstCameraId = id;
            Integer lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
            if (lensFacing != null && lensFacing == expectedLensFacing) {
                return id;
            }
        }

        if (firstCameraId != null) {
            return firstCameraId;
        }

        // Reached only when no camera had a configuration map.
        return cameraIds[0];
    }

    private static String chooseDefaultCamera(@NonNull CameraManager cameraManager)
            throws CameraAccessException {
        return getCameraWithFacing(cameraManager, CameraCharacteristics.LENS_FACING_BACK);
    }

    /**
     * Mode 0 asks for the front camera; any other value asks for the back camera.
     */
    static String getCameraByCameraMode(@NonNull CameraManager cameraManager,
            @NonNull Integer cameraMode)
            throws CameraAccessException {
        return cameraMode.equals(0) ?
                getCameraWithFacing(cameraManager, CameraCharacteristics.LENS_FACING_FRONT) :
                getCameraWithFacing(cameraManager, CameraCharacteristics.LENS_FACING_BACK);
    }

    /**
     * Throws IllegalStateException when there is no configuration map or no SurfaceTexture size,
     * so a returned array is never empty.
     */
    @NonNull
    static Size[] getPreviewSize(@NonNull CameraCharacteristics cameraCharacteristics) {
        StreamConfigurationMap streamConfigurationMap = cameraCharacteristics
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] outputSizes = new Size[0];
        if (streamConfigurationMap != null) {
            outputSizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
        }
        if (outputSizes.length == 0) {
            throw new IllegalStateException("No supported sizes for SurfaceTexture");
        }
        return outputSizes;
    }

    // IMAGE_FORMAT: 1 selects JPEG sizes, 2 selects RAW sizes (falling back to JPEG)
    static Size getStillImageSize(@NonNull CameraCharacteristics cameraCharacteristics,
            final Size expectedAspectRatio,
            int IMAGE_FORMAT,
            @NonNull LocalData localData) {

        StreamConfigurationMap streamConfigurationMap = cameraCharacteristics
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        if (streamConfigurationMap != null) {
            // Records RAW support in localData as a side effect, whichever IMAGE_FORMAT was asked
            // for.
            checkIfSupportRawFormat(streamConfigurationMap, localData);
        }

        Size[] outputSizes = null;
        if (IMAGE_FORMAT == 1) {
            if (streamConfigurationMap != null) {
                outputSizes = streamConfigurationMap.getOutputSizes(ImageFormat.JPEG);
            }
        } else {
            if (IMAGE_FORMAT == 2) {
                if (streamConfigurationMap != null) {
                    outputSizes = streamConfigurationMap.getOutputSizes(ImageFormat.RAW_SENSOR);
                }
                // getOutputSizes returns null for a format the camera does not support, and that
                // null is what sends format 2 to the JPEG sizes.
                if (outputSizes == null) {
                    outputSizes = streamConfigurationMap.getOutputSizes(ImageFormat.JPEG);
                }
            }
        }

        // Reached for any IMAGE_FORMAT other than 1 or 2, and for format 1 when the camera has no
        // configuration map.
        if (outputSizes == null) {
            throw new IllegalStateException("Image format has not been selected");
        }

        if (outputSizes.length == 0) {
            if (IMAGE_FORMAT == 1) {
                throw new IllegalStateException("No supported sizes for JPEG");
            }
            throw new IllegalStateException("No supported sizes for RAW");
        }
        // fromArray emits on the calling thread, so blockingGet returns at once with the sizes
        // that match the ratio.
        List<Size> matchingAspectRatio = Observable.fromArray(outputSizes)
                .filter(it -> doesFitAspectRatio(expectedAspectRatio, it))
                .toList()
                .blockingGet();

        // Takes the largest match by area. If nothing matches, it returns the first size the map
        // listed, whatever its ratio.
        if (matchingAspectRatio.size() != 0) {
            Size max = Collections.max(matchingAspectRatio, new CompareSizesByArea());
            MyLog.debugLog(TAG, "getStillImageSize: " + max.getHeight() + "X" + max.getWidth());
            return max;
        } else {
            Log.e(TAG, "getStillImageSize: filtered all of the options!!!!! " +
                    "StillImageSize: " + outputSizes[0].getHeight() + "X" + outputSizes[0].getWidth());
            return outputSizes[0];
        }
    }

    /**
     * Only ever sets the flag to true and never clears it.
     */
    private static void checkIfSupportRawFormat(@NonNull StreamConfigurationMap streamConfigurationMap,
            @NonNull LocalData localData) {

        Size[] rawSizes = streamConfigurationMap.getOutputSizes(ImageFormat.RAW_SENSOR);

        if (rawSizes != null) {
            localData.setSupportRawFormat(true);
        }
    }

    private static class CompareSizesByArea implements Comparator<Size> {

        @Override
        public int compare(final Size o1, final Size o2) {
            // Casting to long before multiplying keeps width times height from overflowing int.
            // signum reduces the area difference to -1, 0 or 1.
            return Long.signum((long) o1.getWidth() * o1.getHeight() - (long) o2.getWidth() *
                    o2.getHeight());
        }
    }

    /**
     * Keeps the MediaRecorder sizes that VideoUtils.sizeIsResolutionList accepts, in the map's
     * order. Unlike the other size helpers, it returns an empty list instead of throwing when
     * there are no sizes.
     */
    @NonNull
    static ArrayList<Size> chooseVideoSize(@NonNull CameraCharacteristics cameraCharacteristics) {
        StreamConfigurationMap streamConfigurationMap = cameraCharacteristics
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] outputSizes = new Size[0];

        if (streamConfigurationMap != null) {
            outputSizes = streamConfigurationMap.getOutputSizes(MediaRecorder.class);
        }

        ArrayList<Size> filteredList = new ArrayList<>();
        for (Size size : outputSizes) {
            if (VideoUtils.sizeIsResolutionList(size)) filteredList.add(size);
        }
        return filteredList;
    }

    /**
     * True when at least one SurfaceTexture size lies within the display bounds and matches the
     * ratio. Throws like getPreviewSize when no SurfaceTexture size exists.
     */
    static boolean doesSupportAspectRatio(CameraCharacteristics cameraCharacteristics,
            Size expectedAspectRatio) {
        StreamConfigurationMap streamConfigurationMap = cameraCharacteristics
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] outputSizes = new Size[0];
        if (streamConfigurationMap != null) {
            outputSizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
        }
        if (outputSizes.length == 0) {
            throw new IllegalStateException("No supported sizes for SurfaceTexture");
        }


        return (getMatchingPreviewAspectRatioSizes(expectedAspectRatio, outputSizes).size() != 0);
    }

    private static boolean doesFitAspectRatio(Size currentSize,
            Size expectedAspectRatioSize) {
        // Callers pass the ratio first and the candidate second, so the test is candidate width ==
        // candidate height * ratio width / ratio height in int arithmetic. With ratio 16x9,
        // 1920x1080 passes because 1080*16/9 = 1920, and 1440x1080 fails. The division truncates,
        // so an uneven product is compared in its truncated form.
        return (expectedAspectRatioSize.getWidth() == expectedAspectRatioSize.getHeight()
                * currentSize.getWidth()
                / currentSize.getHeight());
    }

    @NonNull
    private static List<Size> getMatchingPreviewAspectRatioSizes(Size currentSize,
            Size[] choices) {
        // Sizes beyond the display bounds are dropped before the ratio test. The list is built
        // synchronously on the calling thread.
        return (List<Size>) Observable.fromArray(choices)
                .filter(CameraStrategy::isInMaxPreviewSizeBounds)
                .filter(aPreview -> doesFitAspectRatio(currentSize, aPreview))
                .toList()
                .blockingGet();
    }

    private static boolean isInMaxPreviewSizeBounds(Size size) {
        // Width is checked against the display height and height against the display width. A
        // landscape size such as 1920x1080 therefore fits a 1080x1920 portrait display.
        return (size.getWidth() <= MAX_PREVIEW_HEIGHT && size.getHeight() <= MAX_PREVIEW_WIDTH);
    }
}
