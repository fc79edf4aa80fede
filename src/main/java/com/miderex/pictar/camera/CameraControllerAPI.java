/*
 * Common contract for camera backends. It covers opening through init, photo capture and video
 * recording state, and zoom stepping. It also covers manual ISO, shutter, exposure compensation
 * and focus, streams of focus and exposure points, camera information, and a lifecycle object to
 * forward Android events to. init returns a CameraControllerAPI, so setup can be chained with
 * further calls.
 */
package com.miderex.pictar.camera;

import android.content.Context;
import android.graphics.Point;

import io.reactivex.Observable;

public interface CameraControllerAPI {
    void takePhoto();

    void changeZoom(float zoomPos);

    float getCurrentZoom();

    float getMinimumZoom();

    float getNextZoom();

    float getPrevZoom();

    boolean isFrontFacing();

    float getZoomValueOnDisableLens();

    float getZoomValueOnEnableLens();

    void initMinimumZoom();

    void subscribe();

    void unSubscribe();

    void switchCamera();

    /**
     * Takes separate AutoFitTextureView instances for preview and recording, along with the lens
     * facing value and whether face detection starts enabled.
     */
    CameraControllerAPI init(Context context, CameraCallback callback, String cameraId,
                             AutoFitTextureView previewTextureView, AutoFitTextureView recordTextureView,
                             int lensFacing, boolean isFaceDetectionEnabled);

    boolean getIsRecordingVideo();


    boolean getShutterLongPressed();

    Observable<Boolean> getFrontLensDirectionObservable();


    Observable<Boolean> getRecordVideoObservable();

    void setShutterLongPressed(boolean shutterLongPressed);

    boolean getRecordingMinTimePassed();


    Observable<Boolean> getCameraDeviceClosedObservable();

    void setFocusPointObservable(Observable<Point> focusPointObservable);

    void setExposurePointObservable(Observable<Point> exposurePointObservable);

    void setFocusAndExposurePointObservable(Observable<Point> focusAndExposurePointObservable);


    void changeIso(int iso);

    void changeShutter(long shutter);


    void changeExposureCompensation(int exposureCompensation);

    void lockFocusExposure();

    void unlockFocusExposure();

    void changeManualFocusValue(int manualFocusValue);

    void resetFocus();

    CameraInfo getCameraInfo();

    void reset();

    AndroidLifecycle getLifecycle();

    int getCurrentFilterId();

    int getCurrentIso();

    long getCurrentShutterSpeed();

    int getCurrentExposureCompensation();


}
