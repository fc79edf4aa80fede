package com.miderex.pictar.camera.samsungcamerarx;

import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.util.Log;
import android.util.Size;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.VideoUtils;
import com.samsung.android.sdk.camera.SCameraCharacteristics;
import com.samsung.android.sdk.camera.SCameraManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class CameraStrategy {

    private static final String TAG = CameraStrategy.class.getSimpleName();
    // Screen width in pixels
    private static final int MAX_PREVIEW_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    // Screen height in pixels
    private static final int MAX_PREVIEW_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * Compares two {@code Size}s based on their areas.
     */
    private static class CompareSizesByArea implements Comparator<Size> {

        private CompareSizesByArea() {
        }

        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }

    }

    /**
     * Facing 0 switches to 1 and any other value switches to 0; a null id or unknown facing falls
     * back to the default camera.
     */
    static String switchCamera(SCameraManager manager, String oldCameraId) throws CameraAccessException {

        if (oldCameraId != null) {
            SCameraCharacteristics characteristics = manager.getCameraCharacteristics(oldCameraId);
            Integer facing = characteristics.get(SCameraCharacteristics.LENS_FACING);
            if (facing != null) {
                return getCameraWithFacing(manager, facing == 0 ? 1 : 0);
            }
        }

        return chooseDefaultCamera(manager);
    }

    private static String getCameraWithFacing(SCameraManager manager, int cameraLensType) throws CameraAccessException {
        /*
            there are 2 options we choose the best available:
                1 find the matching camera
                2 found unmatching camera but exists

            we wont set a thrown exception here because something is wrong if you get here
            and actually we can function even without switching the camera
         */
        Integer cameraLensPtr;
        String cameraWithMatchingLens = null;
        String lastCameraWithData = null;
        String matchingCameraId;



        // Preference order: first camera with a stream map and the requested facing, else the last
        // camera with a stream map, else the first id; null only when no cameras exist.
        String[] cameraIdList = manager.getCameraIdList();
        int cameraIdListSize = cameraIdList.length;
        String currentCameraId;

        if (cameraIdListSize == 0) {
            matchingCameraId = null;
        } else {
            for (int i = 0; i < cameraIdListSize; i++) {
                currentCameraId = cameraIdList[i];
                SCameraCharacteristics characteristics = manager.getCameraCharacteristics(currentCameraId);
                StreamConfigurationMap map = characteristics.get(SCameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Cameras without a stream configuration map are skipped and never chosen unless
                // no camera has one.
                if (map == null) {
                    continue;
                }

                cameraLensPtr = characteristics.get(SCameraCharacteristics.LENS_FACING);
                if (cameraLensPtr != null &&
                        cameraLensPtr == cameraLensType) {
                    cameraWithMatchingLens = currentCameraId;
                    break;
                }
                // Only reached for cameras with a map whose facing did not match, so this ends as
                // the last such camera.
                lastCameraWithData = currentCameraId;
            }
            matchingCameraId = cameraWithMatchingLens != null ? cameraWithMatchingLens :
                    lastCameraWithData != null ? lastCameraWithData : cameraIdList[0];
        }

        return matchingCameraId;
    }

    /**
     * Chooses the camera with lens facing 1, or any available one.
     *
     * @param manager the camera manager
     * @return cameraId
     * @throws CameraAccessException if the camera list cannot be read
     */
    private static String chooseDefaultCamera(SCameraManager manager) throws CameraAccessException {
        return getCameraWithFacing(manager, 1);
    }

    static String getCameraByCameraMode(SCameraManager manager, Integer cameraMode) throws CameraAccessException {
        String chosenCameraId;

        // Mode 0 asks for facing 0; every other mode, including unknown values, asks for facing 1.
        // A null cameraMode throws here.
        if (cameraMode.equals(0)) {
            chosenCameraId = getCameraWithFacing(manager, 0);
        } else {
            chosenCameraId = getCameraWithFacing(manager, 1);
        }

        return chosenCameraId;
    }

    /**
     * Returns the sizes the camera supports for a {@code SurfaceTexture} preview.
     *
     * @param characteristics The SCameraCharacteristics of the camera
     * @return The supported preview sizes
     */

    static Size[] getPreviewSize(SCameraCharacteristics characteristics) {
        StreamConfigurationMap map = characteristics.get(SCameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = new Size[0];
        if (map != null) {
            sizes = map.getOutputSizes(SurfaceTexture.class);
        }
        // Throws rather than returning an empty array, so callers can index the result.
        if (sizes.length == 0) {
            throw new IllegalStateException("No supported sizes for SurfaceTexture");
        }
        return sizes;
    }

    /**
     * Chooses the largest available size that has the same aspect ratio as the
     * given preview size
     *
     * @param characteristics        The SCameraCharacteristics of the closed camera to choose the size from
     * @param previewSize        The size of the preview surface
     * @param stillImageSizeType The image type of the still image (1 JPEG, 2 RAW)
     * @param dataHolder         Marked when the camera supports RAW output
     * @return The optimal {@code Size}, or the first supported one if none has the aspect ratio
     */
    static Size getStillImageSize(SCameraCharacteristics characteristics, Size previewSize, int stillImageSizeType, LocalData dataHolder) {
        StreamConfigurationMap map = characteristics.get(SCameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // Called before the null check-free lookups below, so a camera without a stream map fails
        // here.
        checkIfSupportRawFormat(map, dataHolder);


        Size[] stillCaptureSizes = null;


        final int JPEG_FORMAT = 256;
        final int RAW_SENSOR_FORMAT = 32;

        // Any type other than 1 or 2 leaves the array null and takes the JPEG fallback below.
        if (stillImageSizeType == 1) {
            stillCaptureSizes = map.getOutputSizes(JPEG_FORMAT);
        } else if (stillImageSizeType == 2) {
            stillCaptureSizes = map.getOutputSizes(RAW_SENSOR_FORMAT);
        }

        //default fallback:
        if (stillCaptureSizes == null) {
            stillCaptureSizes = map.getOutputSizes(JPEG_FORMAT);
        }

        // Sizes are only checked for emptiness; a non-null empty array from either format ends
        // here.
        if (stillCaptureSizes.length == 0) {
            if (stillImageSizeType == 1) {
                throw new IllegalStateException("No supported sizes for JPEG");
            } else {
                throw new IllegalStateException("No supported sizes for RAW");
            }
        }

        List<Size> filteredList = Observable.fromArray(stillCaptureSizes)
                .filter(size -> doesFitAspectRatio(previewSize, size))
                .toList()
                .blockingGet();
        // When no size matches the preview aspect ratio, the first listed size is used as is.
        if (filteredList.size() == 0) {
            Log.e(TAG, "getStillImageSize: filtered all of the options!!!!! StillImageSize: " + stillCaptureSizes[0].getHeight() + "X" + stillCaptureSizes[0].getWidth());
            return stillCaptureSizes[0];
        }
        // Among sizes matching the aspect ratio, the one with the largest area wins.
        Size stillImageSize = Collections.max(filteredList, new CompareSizesByArea());
        MyLog.debugLog(TAG, "getStillImageSize: " + stillImageSize.getHeight() + "X" + stillImageSize.getWidth());
        return stillImageSize;
    }

    private static void checkIfSupportRawFormat(StreamConfigurationMap map, LocalData dataHolder) {
        Size[] rawStillCaptureSizes = map.getOutputSizes(32);
        // Only sets the flag to true, never clears it, so a value set by an earlier camera stays.
        if (rawStillCaptureSizes != null) {
            dataHolder.setSupportRawFormat(true);
        }
    }

    static ArrayList<Size> chooseVideoSize(SCameraCharacteristics characteristics) {
        Size[] videoSizes = new Size[0];
        ArrayList<Size> choices = new ArrayList<>();
        StreamConfigurationMap map = characteristics.get(SCameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map != null) {
            videoSizes = map.getOutputSizes(MediaRecorder.class);
        }
        for (Size size : videoSizes) {
            // Only sizes accepted by VideoUtils are kept; the list is empty when the map is
            // missing.
            if (VideoUtils.sizeIsResolutionList(size)) {
                choices.add(size);

            }
        }
        return choices;
    }

    static boolean doesSupportAspectRatio(SCameraCharacteristics characteristics, Size previewAspectRatio) {
        Size[] sizes = new Size[0];
        StreamConfigurationMap map = characteristics.get(SCameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map != null) {
            sizes = map.getOutputSizes(SurfaceTexture.class);
        }
        if (sizes.length == 0) {
            throw new IllegalStateException("No supported sizes for SurfaceTexture");
        }
        if (getMatchingPreviewAspectRatioSizes(previewAspectRatio, sizes).size() == 0) {
            return false;
        }
        return true;
    }

    private static boolean doesFitAspectRatio(Size aspectRatio, Size size) {
        // Integer arithmetic: with ratio 4x3, 1440x1080 matches since 1080 * 4 / 3 = 1440, and the
        // division truncates so near-ratios can match too.
        return size.getWidth() == size.getHeight() * aspectRatio.getWidth() / (aspectRatio.getHeight());
    }

    private static List<Size> getMatchingPreviewAspectRatioSizes(Size aspectRatio, Size[] choices) {
        return Observable.fromArray(choices)
                .filter(CameraStrategy::isInMaxPreviewSizeBounds) //filter weird resolution
                .filter(size -> doesFitAspectRatio(aspectRatio, size)) // filter by aspect ratio
                .toList()
                .blockingGet();
    }

    private static boolean isInMaxPreviewSizeBounds(Size size) {
        // Width is compared with the screen height and height with the screen width, matching
        // landscape sensor sizes against a portrait screen.
        return size.getWidth() <= CameraStrategy.MAX_PREVIEW_HEIGHT && size.getHeight() <= CameraStrategy.MAX_PREVIEW_WIDTH;
    }
}
