/*
 * Callbacks a camera controller uses to report open failures, access errors and other exceptions,
 * changes in ISO, shutter speed, apertures, histogram and detected faces, and focus and capture
 * events. onCameraOpenException is overloaded for two different Reason types, one from each camera
 * backend package.
 */
package com.miderex.pictar.camera;

import android.hardware.camera2.params.Face;

import com.miderex.pictar.camera.camera2rx.OpenCameraException;

public interface CameraCallback {
    void onCameraOpenException(OpenCameraException.Reason reason);
    void onCameraOpenException(com.miderex.pictar.camera.samsungcamerarx.OpenCameraException.Reason reason);

    void onCameraAccessException();

    void onException(Throwable onError);

    void onIsoChanged(Integer newIsoValue);

    void onShutterSpeedChanged(Long newShutterSpeedValue);

    void onApertureChanged(Float[] apertures);

    void onHistogramChanged(int[] histogramData);

    void onFocusFinished();

    void onFocusStarted();

    void onPhotoTaken();

    void onFaceDetectionChanged(Face[] faces);
}
