/*
 * Turns button, slider and touch input into camera actions, and turns camera events back into Rx
 * streams. Step commands (mode, exposure, flash, ISO, shutter, filter, zoom, zoom speed) either
 * call the injected CameraControllerAPI directly, write to LocalData, or emit on a subject or
 * emitter that UI code subscribes to. Camera-side events come in through the private
 * cameraCallback and are re-published on the ISO, shutter, histogram, face and aperture subjects.
 * initCamera must run before anything that relies on the controller it returns or on the stored
 * context, such as the error toasts. Emitter-backed streams only deliver once something has
 * subscribed through their getter.
 */
package com.miderex.pictar.actions.buttons;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.params.Face;
import android.util.Log;
import android.widget.Toast;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.camera.AndroidLifecycle;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.CameraCallback;
import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.camera.samsungcamerarx.OpenCameraException;
import com.miderex.pictar.filters.FilterViewItem;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.customviews.cursor.TouchViewOverlay;
import com.miderex.pictar.utils.MixPanel;
import com.miderex.pictar.utils.MyLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is shared within the injecting component, so every screen that injects this sees
 * the same subjects, emitters and controller.
 */
@Singleton
public class CameraActionsManagerImpl implements CameraActionsManager {
    /**
     * FROM_LIST and TO_LIST are the two slot ids that swapButtonSlider both publishes as a pair
     * and passes to swapButtonAllocation.
     */
    private static final int FROM_LIST = 1;
    private static final int TO_LIST = 2;

    /**
     * Zoom factor applied when a reset is requested while zoom is blocked.
     */
    private static final float NO_ZOOM = 1;

    /**
     * Direction markers. Mode, filter-slider and exposure streams carry these rather than the new
     * value, so subscribers step by one in the given direction.
     */
    private static final Integer PREV_VALUE = -1;
    public static final Integer NEXT_VALUE = 1;

    @Inject
    LocalData prefs;
    @Inject
    CameraControllerAPI cameraControllerAPI;

    @Inject
    MixPanel mixPanel;

    /**
     * Upper limit for zoom speed. nextZoomSpeed wraps past it back to 1, so the cycle is 1..6.
     */
    private static final int MAX_ZOOM_SPEED = 6;

    /**
     * Created lazily by their getters. nextMode, prevMode, nextFlashMode and prevFlashMode publish
     * on them directly.
     */
    private PublishSubject<Integer> modeChangeObservable;
    private PublishSubject<Integer> flashChangeObservable;
    /**
     * Created eagerly and handed out as raw subjects, so other classes can both subscribe and push
     * values.
     */
    private PublishSubject<Integer> changeFilterIdPublishSubject = PublishSubject.create();
    private PublishSubject<Integer> changeFilterFirstSliderValuePublishSubject = PublishSubject.create();
    private PublishSubject<Integer> exposureCompensationPublishSubject = PublishSubject.create();

    /**
     * Each Observable/Emitter pair is filled by Observable.create: the emitter is captured only
     * when the first subscriber arrives through the getter, and it stays null until then.
     */
    private Observable<Integer> exposureCompensationObservable;
    private ObservableEmitter<Integer> exposureCompensationEmitter;
    private Observable<Boolean> pictureTakenObservable;
    private ObservableEmitter<Boolean> pictureTakenEmitter;
    private Observable<Boolean> viewFinderObservable;
    private ObservableEmitter<Boolean> viewFinderEmitter;

    private Observable<Float> viewFinderLocationXObservable;
    private ObservableEmitter<Float> viewFinderLocationXEmitter;
    private Observable<Float> viewFinderLocationYObservable;
    private ObservableEmitter<Float> viewFinderLocationYEmitter;

    /**
     * Press and release of the shutter button, true on press and false on release.
     */
    private PublishSubject<Boolean> takePhotoClickedObservable;
    private PublishSubject<Float> zoomScrolledObservable;

    /**
     * Float values for the active filter's two parameters. This class only exposes these subjects
     * and never emits on them.
     */
    private PublishSubject<Float> filterFirstParamFloat = PublishSubject.create();
    private PublishSubject<Float> filterSecondParamFloat = PublishSubject.create();

    private Observable<Integer> zoomSpeedObservable;
    private ObservableEmitter<Integer> zoomSpeedEmitter;

    /**
     * Sentinel zoom value. changeZoom still honours it when zoom is blocked, mapping it to
     * NO_ZOOM.
     */
    public static float RESET_ZOOM = -1;

    /**
     * Set only by initCamera; the callback uses it to show error toasts.
     */
    private Context context;

    /**
     * focusPressedObservable carries the focus-lock button state, while focusLockObservable
     * carries focus start and finish reported by the camera callback.
     */
    private PublishSubject<Boolean> focusPressedObservable;
    private PublishSubject<Boolean> focusLockObservable;

    /**
     * Point streams taken from the first TouchViewOverlay that registers, then reused for later
     * overlays.
     */
    private PublishSubject<Point> focusObservable;
    private PublishSubject<Point> focusAndExposureObservable;
    private PublishSubject<Point> exposureObservable;


    /**
     * Fed only by cameraCallback, and created in the constructor so they exist before the camera
     * reports anything.
     */
    private PublishSubject<Integer> isoObservable;
    private PublishSubject<Long> shutterObservable;
    private PublishSubject<int[]> histogramObservable;
    private PublishSubject<Face[]> faceDetectionObservable;

    private PublishSubject<Float[]> apertureSubject;

    private AutoFitTextureView textureView;

    private int counter = 0;

    private static final String TAG = "CameraActionsManagerImp";

    /**
     * Dagger runs this constructor, but the fields are filled by the explicit inject call on the
     * application component. The injected fields are therefore usable only after that first line.
     */
    @Inject
    CameraActionsManagerImpl() {
        PictarApplication.getAppComponent().inject(this);
        apertureSubject = PublishSubject.create();
        isoObservable = PublishSubject.create();
        shutterObservable = PublishSubject.create();
        histogramObservable = PublishSubject.create();
        faceDetectionObservable = PublishSubject.create();
    }

    /**
     * share() on a PublishSubject does not replay anything, so subscribers only see mode steps
     * published after they subscribe.
     */
    public Observable<Integer> getModeChangeObservable() {
        if (modeChangeObservable == null) {
            modeChangeObservable = PublishSubject.create();
        }

        return modeChangeObservable.share();
    }

    public Observable<Integer> getFlashChangeObservable() {
        if (flashChangeObservable == null) {
            flashChangeObservable = PublishSubject.create();
        }

        return flashChangeObservable.share();
    }

    /**
     * share() makes all subscribers use one create lambda, so only one emitter is stored. If every
     * subscriber disposes and a new one arrives, the lambda runs again and replaces the stored
     * emitter.
     */
    @Override
    public Observable<Integer> getExposureCompensationObservable() {
        if (exposureCompensationObservable == null) {
            exposureCompensationObservable = Observable.<Integer>create(emitter ->
                    exposureCompensationEmitter = emitter
            ).share();
        }

        return exposureCompensationObservable;
    }

    @Override
    public Observable<Integer> getZoomSpeedObservable() {
        if (zoomSpeedObservable == null) {
            zoomSpeedObservable = Observable.<Integer>create(emitter ->
                    zoomSpeedEmitter = emitter
            ).share();
        }

        return zoomSpeedObservable;
    }

    public Observable<Boolean> getPictureTakenObservable() {
        if (pictureTakenObservable == null) {
            pictureTakenObservable = Observable.<Boolean>create(emitter ->
                    pictureTakenEmitter = emitter
            ).share();
        }

        return pictureTakenObservable;
    }

    @Override
    public Observable<Boolean> getViewFinderObservable() {
        if (viewFinderObservable == null) {
            viewFinderObservable = Observable.<Boolean>create(emitter ->
                    viewFinderEmitter = emitter
            ).share();
        }

        return viewFinderObservable;
    }

    @Override
    public Observable<Float> getViewFinderLocationXObservable() {
        if (viewFinderLocationXObservable == null) {
            viewFinderLocationXObservable = Observable.<Float>create(emitter ->
                    viewFinderLocationXEmitter = emitter
            ).share();
        }

        return viewFinderLocationXObservable;
    }

    @Override
    public Observable<Float> getViewFinderLocationYObservable() {
        if (viewFinderLocationYObservable == null) {
            viewFinderLocationYObservable = Observable.<Float>create(emitter ->
                    viewFinderLocationYEmitter = emitter
            ).share();
        }

        return viewFinderLocationYObservable;
    }

    @Override
    public Observable<Boolean> getTakePhotoClickedObservable() {
        if (takePhotoClickedObservable == null) {
            takePhotoClickedObservable = PublishSubject.create();
        }
        return takePhotoClickedObservable.share();
    }

    /**
     * Unlike the other getters, this returns the subject itself without share(), cast to
     * Observable.
     */
    @Override
    public Observable<Float> getZoomScrolledObservable() {
        if (zoomScrolledObservable == null) {
            zoomScrolledObservable = PublishSubject.create();
        }
        return zoomScrolledObservable;
    }

    /**
     * Delegates to the controller, so it reflects whichever controller initCamera installed.
     */
    @Override
    public Observable<Boolean> getRecordVideoObservable() {
        return cameraControllerAPI.getRecordVideoObservable();
    }

    /**
     * Only persists the mode and publishes no event; stepping through modes is done with nextMode
     * and prevMode.
     */
    @Override
    public void changeMode(int mode) {
        MyLog.debugLog(TAG,"CAMERA_MODE_CHANGE");
        prefs.saveMode(mode);
    }

    @Override
    public void nextMode() {
        modeChangeObservable.onNext(NEXT_VALUE); //1 indicates moving forward in list, -1 moving backwards

    }

    @Override
    public void prevMode() {

        // Subscribers receive -1 and step backwards.
        modeChangeObservable.onNext(PREV_VALUE);
    }

    public int getCurrentExposureCompensation(){
        return cameraControllerAPI.getCurrentExposureCompensation();
    }


    /**
     * The controller is set first, then the real value goes to exposureCompensationPublishSubject
     * and prefs. The emitter only receives NEXT_VALUE as a change signal, whatever the direction
     * of the change.
     */
    @Override
    public void changeExposureCompensation(int exposureCompensation) {
        cameraControllerAPI.changeExposureCompensation(exposureCompensation);
        exposureCompensationPublishSubject.onNext(exposureCompensation);
        prefs.setExposureForPriorityModes(exposureCompensation);
        if (exposureCompensationEmitter != null) {
            exposureCompensationEmitter.onNext(NEXT_VALUE);
        }
    }

    /**
     * Only persists the flash mode and publishes no event.
     */
    @Override
    public void changeFlashMode(int flashMode) {
        prefs.saveFlashMode(flashMode);
    }

    @Override
    public void changeIso(int iso) {
        cameraControllerAPI.changeIso(iso);

    }

    @Override
    public void changeShutter(long shutterSpeed) {
        cameraControllerAPI.changeShutter(shutterSpeed);
    }

    /**
     * Steps compensation up by one index, capped at the range's upper bound. For example, with
     * upper 2 and current 1 the new value is 2 and is applied; with current 2 nothing changes and
     * nothing is emitted.
     */
    @Override
    public void nextExposure() {
        int max = getPictarExposureMaxRange();
        int exposureCompensation = cameraControllerAPI.getCurrentExposureCompensation();
        MyLog.debugLog(TAG, "nextExposure: exposureCompensation: " + exposureCompensation);
        if (exposureCompensation < max) {
            exposureCompensation += 1;
            prefs.setExposureForPriorityModes(exposureCompensation);
            exposureCompensationPublishSubject.onNext(exposureCompensation);
            cameraControllerAPI.changeExposureCompensation(exposureCompensation);
            if (exposureCompensationEmitter != null) {
                exposureCompensationEmitter.onNext(NEXT_VALUE);
            }
        }
    }

    /**
     * Reads the camera's compensation range each time, so it follows the current camera after a
     * switch.
     */
    public int getPictarExposureMaxRange() {
        return cameraControllerAPI.getCameraInfo().getExposureCompensationRange().getUpper();
    }

    @Override
    public void prevExposure() {
        // The floor is the negated upper bound rather than the range's lower bound. For example,
        // upper 4 gives a floor of -4, so stepping stops once the current value reaches -4.
        int max = getPictarExposureMaxRange() * -1;
        int exposureCompensation = cameraControllerAPI.getCurrentExposureCompensation();
        if (exposureCompensation > max) {
            exposureCompensation -= 1;
            prefs.setExposureForPriorityModes(exposureCompensation);
            exposureCompensationPublishSubject.onNext(exposureCompensation);
            cameraControllerAPI.changeExposureCompensation(exposureCompensation);
            if (exposureCompensationEmitter != null) {
                exposureCompensationEmitter.onNext(PREV_VALUE);
            }
        }
    }

    /**
     * Flash modes run from 0 to 3 and are clamped at 3. The +1 event is still published and the
     * mode saved even when already at 3.
     */
    @Override
    public void nextFlashMode() {
        int flashMode = prefs.getCurrentFlashMode();
        if (flashMode < 3){
            flashMode++;
        }
        prefs.saveFlashMode(flashMode);
        flashChangeObservable.onNext(1);
    }

    /**
     * Clamped at 0, and the -1 event is still published when already at 0.
     */
    @Override
    public void prevFlashMode() {
        int flashMode = prefs.getCurrentFlashMode();
        if (flashMode > 0){
            flashMode--;
        }
        prefs.saveFlashMode(flashMode);
        flashChangeObservable.onNext(-1);
    }

    /**
     * Finds the current ISO's index, or if it is not in the list an approximate index from
     * getClosestForNextIso, then applies the entry one above. For example, with list [100, 200,
     * 400] and current 250, the closest index is 1, so 400 is applied. Nothing happens at the last
     * index.
     */
    @Override
    public void nextIso() {
        int currentIso = cameraControllerAPI.getCurrentIso();
        List<Integer> availableIsoList = cameraControllerAPI.getCameraInfo().getIsoList();
        int index = getIsoIndex(currentIso, availableIsoList);
        if (index == -1) {
            index = getClosestForNextIso(currentIso, availableIsoList);
        }
        if (index == -1) {
            return;
        }
        if (index == availableIsoList.size() - 1) {
            return;
        }
        int next = index + 1;
        cameraControllerAPI.changeIso(availableIsoList.get(next));
    }


    /**
     * Returns the lower index of the first rising pair whose upper value is above currentIso. For
     * [100, 200, 400] and 50, the pair at i=1 matches and 0 is returned; for 800 no pair matches
     * and -1 is returned.
     */
    private int getClosestForNextIso(int currentIso, List<Integer> availableIsoList) {
        for (int i = 1; i < availableIsoList.size(); i++) {
            int nextInList = availableIsoList.get(i);
            int prevInList = availableIsoList.get(i - 1);
            if (nextInList > prevInList && currentIso < nextInList) {
                return i - 1;
            }
        }
        return -1;
    }

    @Override
    public PublishSubject<Float> getFilterFirstParamFloat() {
        return filterFirstParamFloat;
    }

    @Override
    public PublishSubject<Float> getFilterSecondParamFloat() {
        return filterSecondParamFloat;
    }

    @Override
    public PublishSubject<Integer> getChangeFilterPublishSubject(){
        return changeFilterIdPublishSubject;
    }

    @Override
    public PublishSubject<Integer> getChangeFilterFirstSliderValuePublishSubject() {
        return changeFilterFirstSliderValuePublishSubject;
    }

    @Override
    public PublishSubject<Integer> getExposureCompensationPublishSubject() {
        return exposureCompensationPublishSubject;
    }

    /**
     * Filter ids are treated as 0..13, given the limit 14 passed to canIncrementFilter. The new id
     * is only published; the controller is not changed here.
     */
    @Override
    public void nextFilter() {
        int currentFilterId = cameraControllerAPI.getCurrentFilterId();
        if (canIncrementFilter(currentFilterId, 14)){
            changeFilterIdPublishSubject.onNext(currentFilterId+1);
        }
    }

    @Override
    public void prevFilter() {
        int currentFilterId = cameraControllerAPI.getCurrentFilterId();
        if (canDecrementFilter(currentFilterId, 14)){
            changeFilterIdPublishSubject.onNext(currentFilterId-1);
        }
    }

    /**
     * Only acts when the current filter's first slider is available, and publishes a direction
     * marker rather than a slider value.
     */
    @Override
    public void nextFilterValue() {
        if (getFilterFirstSliderParams().isSliderAvailable()) {
            changeFilterFirstSliderValuePublishSubject.onNext(NEXT_VALUE);
        }
    }

    @Override
    public void prevFilterValue() {
        if (getFilterFirstSliderParams().isSliderAvailable()) {
            changeFilterFirstSliderValuePublishSubject.onNext(PREV_VALUE);
        }
    }

    /**
     * With the speed bar closed, the stored speed is re-emitted unchanged; with it open, the speed
     * advances and wraps (6 becomes 1). The result is not saved to prefs here, and nothing happens
     * before a subscriber exists.
     */
    @Override
    public void nextZoomSpeed() {
        int zoomSpeed = prefs.getCurrentZoomSpeed();

        if (zoomSpeedEmitter != null) {
            if (prefs.getZoomSpeedBarIsOpen()) {
                zoomSpeed += 1;
                if (zoomSpeed > MAX_ZOOM_SPEED)
                    zoomSpeed = 1;
            }
            zoomSpeedEmitter.onNext(zoomSpeed);
        }
    }

    @Override
    public void viewFinderOn() {
        if (viewFinderEmitter != null) {
            viewFinderEmitter.onNext(true);
        }
    }

    @Override
    public void viewFinderOff() {
        if (viewFinderEmitter != null) {
            viewFinderEmitter.onNext(false);
        }
    }

    @Override
    public void viewFinderXLocationChange(float newValueInDP) {
        if (viewFinderLocationXEmitter != null) {
            viewFinderLocationXEmitter.onNext(newValueInDP);
        }
    }

    @Override
    public void viewFinderYLocationChange(float newValueInDP) {
        if (viewFinderLocationYEmitter != null) {
            viewFinderLocationYEmitter.onNext(newValueInDP);
        }
    }

    /**
     * The pair is published before prefs swaps the allocation, so subscribers run before the
     * stored allocation changes.
     */
    @Override
    public void swapButtonSlider() {
        prefs.getPhysicalButtonsChangedPublishSubject().onNext(new Pair<>(FROM_LIST, TO_LIST));
        prefs.swapButtonAllocation(FROM_LIST, TO_LIST);

    }

    @Override
    public void initMinimumZoom() {
        cameraControllerAPI.initMinimumZoom();
    }

    @Override
    public float getMinimumZoom() {
        return cameraControllerAPI.getMinimumZoom();
    }

    /**
     * Uses the current filter id directly as an index into the prefs filter list.
     */
    private FilterViewItem.FilterSlidersParams getFilterFirstSliderParams() {
        int currentFilterNum = cameraControllerAPI.getCurrentFilterId();

        return prefs.getFiltersList().get(currentFilterNum).getFirstParameter();
    }

    /**
     * Mirrors nextIso downward using getClosestForPrevIso. For [100, 200, 400] and current 250,
     * the closest index is 2, so 200 is applied. Nothing happens at index 0.
     */
    @Override
    public void prevIso() {
        int currentIso = cameraControllerAPI.getCurrentIso();
        List<Integer> availableIsoList = cameraControllerAPI.getCameraInfo().getIsoList();
        int index = getIsoIndex(currentIso, availableIsoList);
        if (index == -1) {
            index = getClosestForPrevIso(currentIso, availableIsoList);
        }
        if (index == -1) {
            return;
        }
        if (index == 0) {
            return;
        }
        int min = index - 1;
        cameraControllerAPI.changeIso(availableIsoList.get(min));
    }

    /**
     * Returns the upper index of the first rising pair above currentIso. At the last pair, a
     * currentIso above the top value returns i - 1. For [100, 200, 400] and 800, that returns 1,
     * and prevIso then applies index 0.
     */
    private int getClosestForPrevIso(int currentIso, List<Integer> availableIsoList) {
        for (int i = 1; i < availableIsoList.size(); i++) {
            int nextInList = availableIsoList.get(i);
            int prevInList = availableIsoList.get(i - 1);
            if (nextInList > prevInList && currentIso < nextInList) {
                return i;
            }
            if (i == availableIsoList.size() - 1 && currentIso > nextInList) {
                return i - 1;
            }

        }
        return -1;
    }

    /**
     * get(i) is unboxed because currentIso is an int, so the comparison is by value, not by
     * Integer reference.
     */
    private int getIsoIndex(int currentIso, List<Integer> availableIsoList) {
        for (int i = 0; i < availableIsoList.size(); i++) {
            if (availableIsoList.get(i)==currentIso){
                return i;
            }
        }
        return -1;
    }

    /**
     * Same stepping as nextIso, applied to the camera's shutter speed list.
     */
    @Override
    public void nextShutter() {
        long currentShutter = cameraControllerAPI.getCurrentShutterSpeed();
        List<Long> availableShutterSpeeds = cameraControllerAPI.getCameraInfo().getShutterSpeedList();
        int index = getShutterIndex(currentShutter, availableShutterSpeeds);
        if (index == -1) {
            index = getClosestForNextShutter(currentShutter, availableShutterSpeeds);
        }
        if (index == -1) {
            return;
        }
        if (index == availableShutterSpeeds.size() - 1) {
            return;
        }
        int next = index + 1;
        cameraControllerAPI.changeShutter(availableShutterSpeeds.get(next));
    }

    /**
     * Same search as getClosestForNextIso, over shutter speeds.
     */
    private int getClosestForNextShutter(long currentShutter, List<Long> availableShutterSpeeds) {
        for (int i = 1; i < availableShutterSpeeds.size(); i++) {
            long nextInList = availableShutterSpeeds.get(i);
            long prevInList = availableShutterSpeeds.get(i - 1);
            if (nextInList > prevInList && currentShutter < nextInList) {
                return i - 1;
            }
        }
        return -1;
    }

    /**
     * The long operand forces unboxing, so Long entries are compared by value.
     */
    private int getShutterIndex(long currentShutter, List<Long> availableShutterSpeeds) {
        for (int i = 0; i < availableShutterSpeeds.size(); i++) {
            if (availableShutterSpeeds.get(i)==currentShutter){
                return i;
            }
        }
        return -1;
    }

    /**
     * Same stepping as prevIso, applied to shutter speeds.
     */
    @Override
    public void prevShutter() {
        long currentShutter = cameraControllerAPI.getCurrentShutterSpeed();
        List<Long> availableShutterSpeeds = cameraControllerAPI.getCameraInfo().getShutterSpeedList();
        int index = getShutterIndex(currentShutter, availableShutterSpeeds);
        if (index == -1) {
            index = getClosestForPrevShutter(currentShutter, availableShutterSpeeds);
        }
        if (index == -1) {
            return;
        }
        if (index == 0) {
            return;
        }
        int min = index - 1;
        cameraControllerAPI.changeShutter(availableShutterSpeeds.get(min));
    }

    /**
     * Same search as getClosestForPrevIso, including the last-pair case for values above the top
     * speed.
     */
    private int getClosestForPrevShutter(long currentShutter, List<Long> availableShutterSpeeds) {
        for (int i = 1; i < availableShutterSpeeds.size(); i++) {
            long nextInList = availableShutterSpeeds.get(i);
            long prevInList = availableShutterSpeeds.get(i - 1);
            if (nextInList > prevInList && currentShutter < nextInList) {
                return i;
            }
            if (i == availableShutterSpeeds.size() - 1 && currentShutter > nextInList) {
                return i - 1;
            }

        }
        return -1;
    }

    /**
     * The controller is replaced by whatever init returns, so all later delegating calls go to
     * that instance. The shared cameraCallback is passed in, and that is how camera events reach
     * this class's subjects.
     */
    @Override
    public void initCamera(Context context, String cameraId, AutoFitTextureView textureView,
                           AutoFitTextureView surfaceView, int mode, boolean isVideo) {
        this.context = context;
        this.textureView = textureView;
        cameraControllerAPI = cameraControllerAPI.init(context, cameraCallback, cameraId, textureView, surfaceView, mode, isVideo);
    }

    @Override
    public AndroidLifecycle getLifecycle() {
        return cameraControllerAPI.getLifecycle();
    }

    /**
     * An analytics event is sent for every mode except the one named "Video"; unknown modes map to
     * "" and are still tracked. The photo is taken in every case.
     */
    public void takePhoto() {
        MyLog.debugLog(TAG, "takePhoto: on take photo");
        if (!Objects.equals(getModeString(prefs.getCurrentMode()), "Video")) {
            JSONObject photoParams = new JSONObject();
            try {
                photoParams.put("Mode", getModeString(prefs.getCurrentMode()));
                // The helpers return null for unknown values, and put with a null value leaves
                // that key out of the JSONObject.
                photoParams.put("Filter", getOnOffString(prefs.getCurrentFilterMode()));
                photoParams.put("timer", getTimerString(prefs.getCurrentTimerMode()));
                photoParams.put("histogram", getOnOffString(prefs.getCurrentHistogramMode()));
                photoParams.put("horizon", getOnOffString(prefs.getCurrentHorizonMode()));
                photoParams.put("grid", getOnOffString(prefs.getCurrentGridMode()));
                photoParams.put("format", getFormatString(prefs.getCurrentImageFormatMode()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mixPanel.getMixPanelAPI().track("Photo Taken", photoParams);
        }

        cameraControllerAPI.takePhoto();

    }

    /**
     * Unlocks focus as well as exposure, despite the method name.
     */
    public void unlockExposure() {
        cameraControllerAPI.unlockFocusExposure();
    }

    public void lockExposure() {
        cameraControllerAPI.lockFocusExposure();
    }

    @Override
    public void switchCamera() {
        cameraControllerAPI.switchCamera();
    }

    /**
     * The first overlay's stream is wired to the controller once; later overlays are given that
     * same stream, so the controller keeps one source even when the overlay is recreated.
     */
    @Override
    public void setFocusAndExposureObservable(TouchViewOverlay touchView) {
        if (focusAndExposureObservable==null){
            focusAndExposureObservable = touchView.getFocusAndExposureObservable();
            cameraControllerAPI.setFocusAndExposurePointObservable(focusAndExposureObservable);
        }
        else{
            touchView.setFocusAndExposureObservable(focusAndExposureObservable);
        }
    }

    @Override
    public void setFocusObservable(TouchViewOverlay touchView) {
        if (focusObservable==null){
            focusObservable = touchView.getFocusObservable();
            cameraControllerAPI.setFocusPointObservable(focusObservable);
        }
        else{
            touchView.setFocusObservable(focusObservable);
        }
    }

    @Override
    public void setExposureObservable(TouchViewOverlay touchView) {
        if (exposureObservable==null){
            exposureObservable = touchView.getExposureObservable();
            cameraControllerAPI.setExposurePointObservable(exposureObservable);
        }
        else{
            touchView.setExposureObservable(exposureObservable);
        }
    }

    @Override
    public Observable<int[]> getHistogramObservable() {
        return histogramObservable;
    }

    @Override
    public Observable<Integer> getIsoObservable() {
        return isoObservable;
    }

    @Override
    public Observable<Long> getShutterObservable() {
        return shutterObservable;
    }

    @Override
    public Observable<Face[]> getFaceDetectionObservable() {
        return faceDetectionObservable;
    }

    @Override
    public PublishSubject<Float[]> getApertureObservable() {
        return apertureSubject;
    }

    /**
     * Bridges controller events onto this class's streams. Both open-exception overloads and the
     * access exception show the same toast using the context stored by initCamera.
     */
    private final CameraCallback cameraCallback = new CameraCallback() {
        @Override
        public void onFocusStarted() {
            // Publishes on the subject created by getFocusLockObservable.
            focusLockObservable.onNext(true);
        }

        @Override
        public void onFocusFinished() {
            focusLockObservable.onNext(false);

        }

        // Nothing is emitted until getPictureTakenObservable has been subscribed, because the
        // emitter is only captured then.
        @Override
        public void onPhotoTaken() {
            if (pictureTakenEmitter != null) {
                pictureTakenEmitter.onNext(true);
            }
        }

        @Override
        public void onCameraAccessException() {
            Log.e(TAG, "onCameraAccessException");
            Toast.makeText(context, R.string.errorToast, Toast.LENGTH_LONG).show();
        }


        @Override
        public void onCameraOpenException(OpenCameraException.Reason reason) {
            Log.e(TAG, "onCameraOpenException");
            Toast.makeText(context, R.string.errorToast, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCameraOpenException(com.miderex.pictar.camera.camera2rx.OpenCameraException.Reason reason) {
            Log.e(TAG, "onCameraOpenException");
            Toast.makeText(context, R.string.errorToast, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onException(Throwable throwable) {
            throwable.printStackTrace();
        }

        @Override
        public void onIsoChanged(Integer currentIso) {
            isoObservable.onNext(currentIso);
        }

        @Override
        public void onShutterSpeedChanged(Long currentShutter) {
            shutterObservable.onNext(currentShutter);
        }

        @Override
        public void onHistogramChanged(int[] histogramArr) {
            histogramObservable.onNext(histogramArr);
        }

        @Override
        public void onFaceDetectionChanged(Face[] faces) {
            faceDetectionObservable.onNext(faces);
        }

        @Override
        public void onApertureChanged(Float[] floats) {
            apertureSubject.onNext(floats);
        }


    };

    /**
     * Publishes on the subject created by getFocusPressedObservable.
     */
    @Override
    public void focusLockOn() {
        focusPressedObservable.onNext(true);
    }

    public void focusLockOff() {
        focusPressedObservable.onNext(false);
    }

    @Override
    public void takePhotoOn() {
        takePhotoClickedObservable.onNext(true);
    }

    @Override
    public void takePhotoOff() {
        takePhotoClickedObservable.onNext(false);

    }

    /**
     * When not blocked, any zoom is applied and echoed to zoomScrolledObservable. When blocked,
     * only RESET_ZOOM (-1) is honoured, and it applies and echoes 1; every other value is dropped.
     */
    @Override
    public void changeZoom(float zoom) {
        if (!prefs.isZoomBlocked()) {
            cameraControllerAPI.changeZoom(zoom);
            zoomScrolledObservable.onNext(zoom);
        } else if (zoom == RESET_ZOOM) {
            cameraControllerAPI.changeZoom(NO_ZOOM);
            zoomScrolledObservable.onNext(NO_ZOOM);
        }
    }

    /**
     * The controller computes the target, but it still passes through changeZoom, so the zoom
     * block applies.
     */
    @Override
    public void nextZoom() {
        changeZoom(cameraControllerAPI.getNextZoom());
    }

    @Override
    public void prevZoom() {
        changeZoom(cameraControllerAPI.getPrevZoom());
    }

    /**
     * Uses the controller's zoom value for an enabled lens, subject to the zoom block in
     * changeZoom.
     */
    @Override
    public void increaseZoomOnEnableLens() {
        float microVideoZoomValue = cameraControllerAPI.getZoomValueOnEnableLens();
        changeZoom(microVideoZoomValue);
    }

    @Override
    public void resetZoomOnDisableLens() {
        changeZoom(cameraControllerAPI.getZoomValueOnDisableLens());
    }

    @Override
    public boolean isRecordingVideo() {
        return cameraControllerAPI.getIsRecordingVideo();
    }

    @Override
    public void setManualFocusValue(int relativeYValue) {
        cameraControllerAPI.changeManualFocusValue(relativeYValue);
    }

    @Override
    public Rect getSensorDimens() {
        return cameraControllerAPI.getCameraInfo().getSensorDimens();
    }

    @Override
    public Observable<Boolean> getFrontLensDirectionObservable() {
        return cameraControllerAPI.getFrontLensDirectionObservable();
    }

    /**
     * A fixed value; it is not taken from the aperture values the camera reports on
     * apertureSubject.
     */
    @Override
    public float getAperture() {
        return 2.2f;
    }

    @Override
    public Observable<Boolean> getFocusPressedObservable() {
        if (focusPressedObservable == null) {
            focusPressedObservable = PublishSubject.create();
        }
        return focusPressedObservable;
    }

    @Override
    public PublishSubject<Boolean> getFocusLockObservable() {
        if (focusLockObservable == null) {
            focusLockObservable = PublishSubject.create();
        }
        return focusLockObservable;
    }

    @Override
    public AutoFitTextureView getTextureView() {
        return textureView;
    }

    @Override
    public boolean isCameraFrontFacing() {
        return cameraControllerAPI.isFrontFacing();
    }

    /**
     * Closes by forwarding a pause to the controller's lifecycle.
     */
    @Override
    public void closeCamera() {
        getLifecycle().onPause();
    }

    @Override
    public void setShutterLongPressed(boolean value) {
        cameraControllerAPI.setShutterLongPressed(value);
    }

    @Override
    public boolean getShutterLongPressed() {
        return cameraControllerAPI.getShutterLongPressed();
    }

    @Override
    public boolean getRecordingMinTimePassed() {
        return cameraControllerAPI.getRecordingMinTimePassed();
    }

    @Override
    public void resetToAutoFocusOnCameraMovement() {
        cameraControllerAPI.resetFocus();
    }

    /**
     * Returns the controller's device-closed stream.
     */
    @Override
    public Observable<Boolean> getCameraDeviceCompletedObservable() {
        return cameraControllerAPI.getCameraDeviceClosedObservable();
    }

    /**
     * For max 14, this is true for ids 1..13 and false for 0, so decrementing never goes below 0.
     */
    private boolean canDecrementFilter(int currentFilterId, int max){
        return currentFilterId > 0 && currentFilterId < max ;
    }

    /**
     * For max 14, this is true for ids 0..12, so incrementing never goes above 13.
     */
    private boolean canIncrementFilter(int currentFilterId, int max){
        return currentFilterId >= 0 && currentFilterId < max-1 ;
    }

    /**
     * Maps stored mode numbers 1..9 to analytics labels. takePhoto compares against "Video" (mode
     * 8) to skip tracking, and other numbers give "".
     */
    private String getModeString(int currentMode) {
        switch (currentMode) {

            case 1:
                return ("Selfie");
            case 2:
                return ("Auto");
            case 3:
                return ("ISO");
            case 4:
                return ("Shutter");
            case 5:
                return ("Manual");
            case 6:
                return ("Sport");
            case 7:
                return ("Macro");
            case 8:
                return ("Video");
            case 9:
                return ("Filters");
            default:
                return "";
        }
    }

    /**
     * Stored toggles use 1 for on and 2 for off; anything else gives null.
     */
    private String getOnOffString(int currentModeOnOff) {
        switch (currentModeOnOff) {
            case 1:
                return ("ON");
            case 2:
                return ("OFF");
            default:
                return null;
        }
    }

    /**
     * Timer modes 1..5 map to labels; other values give null.
     */
    private String getTimerString(int currentMode) {
        switch (currentMode) {
            case 1:
                return "OFF";
            case 2:
                return "3S";
            case 3:
                return "5S";
            case 4:
                return "10S";
            case 5:
                return "15S";
            default:
                return null;
        }
    }

    /**
     * Format 1 is JPEG and 2 is RAW; other values give null.
     */
    private String getFormatString(int currentMode) {
        switch (currentMode) {
            case 1:
                return "JPEG";
            case 2:
                return "RAW";
            default:
                return null;
        }
    }

}
