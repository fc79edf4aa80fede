package com.miderex.pictar.actions.buttons;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.params.Face;

import com.miderex.pictar.camera.AndroidLifecycle;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.screens.mainscreen.customviews.cursor.TouchViewOverlay;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Interface represent manager for Camera actions see @CameraActionsManagerImpl for more details.
 */
public interface CameraActionsManager {


    /**
     * Takes a photo.
     */
    void takePhoto();

    /**
     * Change to next iso mode
     */
    void nextIso();

    /**
     * Change to prev iso mode
     */
    void prevIso();

    /**
     * Change to next flash mode
     */
    void nextFlashMode();

    /**
     * Change to prev flash mode
     */
    void prevFlashMode();

    /**
     * Change to next shutter mode
     */
    void nextShutter();

    /**
     * Change to prev shutter mode
     */
    void prevShutter();

    /**
     * Change to next mode
     */
    void nextMode();

    /**
     * Change to prev mode
     */
    void prevMode();

    /**
     * Change iso mode to desired value
     *
     * @param iso int value
     */
    void changeIso(int iso);

    /**
     * Change Shutter mode to desired value
     *
     * @param shutterTime long value
     */
    void changeShutter(long shutterTime);

    /**
     * Change the mode of camera
     *
     * @param modeId the mode id value
     */
    void changeMode(int modeId);

    /**
     * Change the exposure compensation to desired value
     *
     * @param exposure int value
     */
    void changeExposureCompensation(int exposure);

    /**
     * Change the flash mode to desired value
     *
     * @param flashMode int value
     */
    void changeFlashMode(int flashMode);

    /**
     * The lock and unlock exposure methods have no documented effect here. The behaviour comes
     * from the implementation.
     */
    void unlockExposure();

    void lockExposure();

    int getPictarExposureMaxRange();

    /**
     * Returns the observable of the exposure changes.
     *
     * @return the Exposure change observable
     */
    Observable<Integer> getExposureCompensationObservable();

    /**
     * Returns the observable of the flash changes.
     *
     * @return the Flash change observable
     */
    Observable<Integer> getFlashChangeObservable();

    /**
     * Returns the observable of the iso changes.
     *
     * @return the iso change observable
     */
    Observable<Integer> getIsoObservable();

    /**
     * Returns the observable of the shutter changes.
     *
     * @return the shutter change observable
     */
    Observable<Long> getShutterObservable();

    /**
     * Returns the observable of the mode changes.
     *
     * @return the mode change observable
     */
    Observable<Integer> getModeChangeObservable();

    /**
     * Returns the observable of the front lens direction changes.
     *
     * @return the front lens direction observable
     */
    Observable<Boolean> getFrontLensDirectionObservable();

    /**
     * Initiate the camera controller api to take photos.
     *
     * @param context                     context
     * @param cameraName                  the camera name
     * @param textureViewCamera1          first texture view of camera 1
     * @param textureViewCamera2          second texture view of camera 2
     * @param sensorOrientation           sensor orientation
     * @param doesCameraSupportHighSpeedVideo if high speed video is supported
     */
    void initCamera(Context context, String cameraName,
                    AutoFitTextureView textureViewCamera1, AutoFitTextureView textureViewCamera2,
                    int sensorOrientation, boolean doesCameraSupportHighSpeedVideo);

    /**
     * Returns the observable of the filter second param changes.
     *
     * @return the filter second param observable change
     */
    PublishSubject<Float> getFilterSecondParamFloat();

    /**
     * Returns the observable of the filter first param changes.
     *
     * @return the filter first param observable change
     */
    PublishSubject<Float> getFilterFirstParamFloat();


    /**
     * Publishes aperture values as a Float array. Callers should not assume a fixed length from
     * this interface alone.
     */
    PublishSubject<Float[]> getApertureObservable();

    float getAperture();

    /**
     * Returns the observable of the take photo button changes.
     *
     * @return the take photo button observable
     */
    Observable<Boolean> getTakePhotoClickedObservable();

    /**
     * Returns the observable of the record video button changes.
     *
     * @return the record video button observable
     */
    Observable<Boolean> getRecordVideoObservable();

    /**
     * Returns the observable of the scrolling zoom button changes.
     *
     * @return the scrolling zoom button observable
     */
    Observable<Float> getZoomScrolledObservable();

    /**
     * Zoom in.
     */
    void nextZoom();

    /**
     * Zoom out.
     */
    void prevZoom();

    /**
     * Zoom to minimum.
     */
    void initMinimumZoom();

    /**
     * Increase zoom when the lens is enabled.
     */
    void increaseZoomOnEnableLens();

    /**
     * Reset zoom to minimum zoom.
     */
    void resetZoomOnDisableLens();

    /**
     * Returns true if its recording right now.
     *
     * @return state of record video
     */
    boolean isRecordingVideo();

    /**
     * Get the sensor dimensions of the current active camera
     *
     * @return the dimension object
     */
    Rect getSensorDimens();

    /**
     * Returns the histogram created by the filter.
     *
     * @return the histogram
     */
    Observable<int[]> getHistogramObservable();

    /**
     * Emits when a picture has been taken. It is separate from the observable for clicks on the
     * take-photo button.
     */
    Observable<Boolean> getPictureTakenObservable();

    /**
     * Swaps the sliders buttons to left or right
     */
    void swapButtonSlider();

    /**
     * Switch Camera if possible.
     */
    void switchCamera();

    /**
     * Locks Focus to held position
     */
    void focusLockOn();

    /**
     * Frees Focus to change it's position by the lens movement
     */
    void focusLockOff();

    /**
     * Stops showing the viewFinder
     */
    void viewFinderOff();

    /**
     * Start showing the viewFinder
     */
    void viewFinderOn();

    /**
     * change the Focus location on view finder of X axis to the given location
     */
    void viewFinderXLocationChange(float location);

    /**
     * change the Focus location on view finder of Y axis to the given location
     */
    void viewFinderYLocationChange(float location);

    /**
     * observable listening to view finder relocation of X axis relocation
     */
    Observable<Float> getViewFinderLocationXObservable();

    /**
     * observable listening to view finder relocation of Y axis relocation
     */
    Observable<Float> getViewFinderLocationYObservable();

    /**
     * sets the observable to know if the view finder needs to stay focused
     */
    void setFocusObservable(TouchViewOverlay mViewFinder);

    /**
     * Companion to setFocusObservable. These attach the view finder overlay to exposure or to
     * focus plus exposure handling.
     */
    void setExposureObservable(TouchViewOverlay viewFinder);

    void setFocusAndExposureObservable(TouchViewOverlay viewFinder);
    /**
     * observable listening to the viewFinder's ON and OFF
     */
    Observable<Boolean> getViewFinderObservable();

    /**
     * sets focus to auto (option for auto, continues, off)
     */
    void resetToAutoFocusOnCameraMovement();

    /**
     * The progress value is passed through unchanged, with no range enforced at this level.
     */
    void setManualFocusValue(int progress);

    AutoFitTextureView getTextureView();

    float getMinimumZoom();

    /**
     * notifies the manager for the shutter button state
     * @param longPressed true if the shutter is long held (notice: after long press -> action up still need to be fired)
     */
    void setShutterLongPressed(boolean longPressed);

    /**
     * checks if the shutter is a long press took place
     * @return true is said so.
     */
    boolean getShutterLongPressed();

    /**
     * Checks if a (potential) recording with AC took place and took it the min time
     * @return true if recording was after the min time.
     */
    boolean getRecordingMinTimePassed();

    /**
     * Returns the observable of the detected faces.
     *
     * @return the face detection observable
     */
    Observable<Face[]> getFaceDetectionObservable();

    /**
     * The zoom speed methods, including nextZoomSpeed, cycle the speed level. Changes are reported
     * through this observable.
     */
    Observable<Integer> getZoomSpeedObservable();

    void nextZoomSpeed();

    void changeZoom(float zoom);

    void nextExposure();

    void prevExposure();

    int getCurrentExposureCompensation();

    void closeCamera();

    void takePhotoOff();

    void takePhotoOn();

    void nextFilter();

    void prevFilter();

    void nextFilterValue();

    void prevFilterValue();

    /**
     * Returns the subject itself rather than an Observable, so callers can also push values into
     * it.
     */
    PublishSubject<Integer> getExposureCompensationPublishSubject();

    Observable<Boolean> getCameraDeviceCompletedObservable();

    boolean isCameraFrontFacing();

    AndroidLifecycle getLifecycle();

    PublishSubject<Integer> getChangeFilterPublishSubject();

    PublishSubject<Integer> getChangeFilterFirstSliderValuePublishSubject();

    Observable<Boolean> getFocusPressedObservable();

    PublishSubject<Boolean> getFocusLockObservable();
}
