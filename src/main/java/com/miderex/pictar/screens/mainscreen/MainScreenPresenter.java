/*
 * Presenter of the camera main screen. It binds reactive streams from the camera actions manager,
 * stored preferences, the touch overlay, orientation sensors and physical buttons to calls on the
 * screen's view, and maps user actions back to camera and preference changes. attach wires almost
 * all subscriptions, and each one is handed to view.addDisposable so the view owns its disposal.
 * The current mode's ModeSettingsModel is reloaded from prefs on each mode change and on every
 * getSideScrollData call. It decides the side scroller's contents, the per-mode defaults and which
 * action a physical button runs. Recording, editing and gallery flags gate fragment opening and
 * button handling, and filter slider positions are kept per filter in a list persisted through
 * prefs.
 */
package com.miderex.pictar.screens.mainscreen;

import android.graphics.Rect;
import android.media.MediaActionSound;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.ButtonAction;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.actions.buttons.CameraActionsManagerImpl;
import com.miderex.pictar.actions.buttons.ChangeExposureButtonAction;
import com.miderex.pictar.actions.buttons.ChangeIsoButtonAction;
import com.miderex.pictar.actions.buttons.ChangeModeButtonAction;
import com.miderex.pictar.actions.buttons.ChangeShutterButtonAction;
import com.miderex.pictar.actions.buttons.SwapCameraButtonAction;
import com.miderex.pictar.application.Logger;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.filters.FilterListAdapter;
import com.miderex.pictar.filters.FilterViewItem;
import com.miderex.pictar.hippocode.state.ModeStateMachine;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.MenuSelection;
import com.miderex.pictar.model.ModeSettingsModel;
import com.miderex.pictar.model.SideScrollItem;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.repository.ModePicker;
import com.miderex.pictar.screens.flashslide.FlashScrollerChangeEvent;
import com.miderex.pictar.screens.flashslide.FlashSliderFragment;
import com.miderex.pictar.screens.gallery.GalleryFragment;
import com.miderex.pictar.screens.mainscreen.customviews.CustomTimer;
import com.miderex.pictar.screens.mainscreen.customviews.cursor.TouchViewOverlay;
import com.miderex.pictar.screens.modesslide.ModesSliderFragment;
import com.miderex.pictar.screens.modesslide.ScrollerChangeEvent;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.sound.PhysicalButton;
import com.miderex.pictar.utils.Constants;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.PhoneOrientationManager;
import com.miderex.pictar.utils.ScreenOrientation;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;

public class MainScreenPresenter implements MainScreenContract.UserActionsListener {

    private static final String TAG = "MainScreenPresenter";

    /**
     * Cursor layout ids passed to view.showAndSetFocusCircle through setCursorsAndFocusBar.
     */
    static final int BOTH_CURSORS = 3;
    static final int ONLY_FOCUS   = 2;
    static final int ONLY_EXPOSURE = 1;
    static final int NO_CURSOR = 4;

    /**
     * Fragment tags; modeScrollerClosed compares its from argument with SETTINGS_FRAGMENT and
     * GALLERY_FRAGMENT to decide on orientation refresh and camera switching.
     */
    public static final String CHOOSER_SCREEN_FRAGMENT = "Chooser screen";
    public static final String PROFILE_CHOOSER_SCREEN_FRAGMENT = "Profile screen";
    public static final String SPLASH_SCREEN_FRAGMENT = "SPLASH";
    public static final String SETTINGS_FRAGMENT = "Settings";
    public static final String GALLERY_FRAGMENT = "Gallery";
    public static final String MODES_SLIDER_FRAGMENT = "Modes slider";
    public static final String FLASH_SLIDER_FRAGMENT = "FlashProperty slider";
    /**
     * Passed as the from value when a mode change arrives while the side scroller lists modes, so
     * modeScrollerClosed matches neither the settings tag nor the gallery tag.
     */
    private static final String FROM_SIDE_SCROLL = "from_side_scroll";

    /**
     * Quiet time in milliseconds after the last zoom speed change before the zoom speed bar is
     * closed.
     */
    private static final int CLOSE_ZOOM_SPEED_BAR_TIMER = 1600;

    /**
     * API level compared with Build.VERSION.SDK_INT in attach when setting isSamsung8.
     */
    private static final int OREO_SDK = 26;
    /**
     * Shutter values are divided by EXPO_BASE to the power NUM_OF_ZEROS, that is 10^9, before
     * being shown as seconds or as a fraction of a second.
     */
    private static final int NUM_OF_ZEROS = 9;
    private static final int EXPO_BASE = 10;
    /**
     * Focus bar progress values: macro mode opens the bar at HALF_FOCUS_RANGE, manual focus mode 2
     * at FULL_FOCUS_RANGE, and PRE_INIT_VALUE is passed whenever the bar stays hidden.
     */
    private static final int FULL_FOCUS_RANGE = 100;
    private static final int HALF_FOCUS_RANGE = 50;
    private static final int PRE_INIT_VALUE = -1;
    private static final int DEFAULT_ISO_VALUE = 50;
    private static final String DEFAULT_SHUTTER_VALUE_STRING = "125000000";
    private static final int DEFAULT_EC_VALUE = 0;
    /**
     * Sentinel for checkFocusProperties: a maximum focus of -1 is not passed on to the view.
     */
    private static final int NO_PROPERTIES = -1;

    // Camera properties
    private int timerSecs;
    /**
     * The single live physical-button subscription; subscribeToPhysicalButtons creates a new one
     * only when this is null or already disposed.
     */
    private Disposable buttonListenerDisposable;
    /**
     * recordingStarted mirrors the record-video stream and blocks the flash and mode sliders,
     * camera swaps, button type 7 and the shutter-release handling. videoEditingStarted blocks
     * every button action except a camera swap. isFrontCameraButtonToggled is the facing the user
     * asked for, and modeScrollerClosed compares it with the real facing.
     */
    private boolean recordingStarted = false, videoEditingStarted = false, isFrontCameraButtonToggled = false;
    /**
     * Latest readings from setSensorMovementValues, plus a snapshot taken when focus is released
     * or tapped; movement past the bounds in isMovementPastBounds returns the camera to autofocus.
     */
    private float sensorX, sensorY, sensorZ, startSensorX, startSensorY, startSensorZ;
    /**
     * Device checks set in attach. isSamsung8 makes video-based modes unavailable. isPixel removes
     * the focus cursors and skips focus handling in video-based modes.
     */
    private boolean isTrackingMovement, isSamsung8, isPixel;
    /**
     * Static, so one MediaActionSound is created lazily and shared by every presenter instance.
     */
    private static MediaActionSound sound;
    /**
     * Extra button source merged with the hardware button stream; manualClick feeds it.
     */
    private Subject<PhysicalButton> manualClick = PublishSubject.create();
    private FilterViewItem currentFilter;
    /**
     * Per-filter slider positions indexed by filter id: a first and a second slider step, or -1
     * where no position was saved. Loaded by initFiltersState and persisted on each
     * setSavedSlider.
     */
    private ArrayList<Pair<Integer, Integer>> filtersState;
    /**
     * Cached copy of prefs' current mode, refreshed by updateCurrentMode and
     * handleUnsupportedModes; isVideoBasedMode and isVideoProMode read this copy rather than
     * prefs.
     */
    private int currentMode;
    /**
     * Settings of the current mode: slider actions, physical-button actions and optional defaults
     * for white balance, focus, aspect ratio, face detection, horizon and grid. It stays null
     * until the first mode emission or the first getSideScrollData call, and most UI decisions
     * read it.
     */
    private ModeSettingsModel modeSettings;

    // Presenter dependencies
    private LocalData prefs;
    private FilterListAdapter filterListAdapter;
    private CameraActionsManager cameraActionsManager;
    private MainScreenContract.View view;
    private PhoneOrientationManager angleManager;
    private EventBus eventBus;
    private Handler handler;
    private Logger log;
    private ModeStateMachineManager modeStateMachineManager;
    public IPhysicalButtonsManager physicalButtonsManager;
    private VideoModeEffects videoModeEffects;

    @FunctionalInterface
    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    @FunctionalInterface
    public interface OnScreenShutterPressedListener {
        void onScreenShutterPress();
    }

    @FunctionalInterface
    public interface WhiteBalanceExternalBarListener {
        void onWhiteBalanceSeekbarStopped(int firstFilterValue, int secondFilterValue);
    }

    /**
     * Only stores the injected collaborators; no stream is subscribed until attach runs.
     */
    @Inject
    MainScreenPresenter(MainScreenContract.View view, PhoneOrientationManager angleManager,
                        CameraActionsManager cameraActionsManager, LocalData prefs, EventBus eventBus,
                        Handler handler, IPhysicalButtonsManager physicalButtonsManager, Logger log,
                        FilterListAdapter filterListAdapter, ModeStateMachineManager modeStateMachineManager,
                        VideoModeEffects videoModeEffects) {
        this.view = view;
        this.angleManager = angleManager;
        this.cameraActionsManager = cameraActionsManager;
        this.prefs = prefs;
        this.eventBus = eventBus;
        this.handler = handler;
        this.physicalButtonsManager = physicalButtonsManager;
        this.log = log;
        this.filterListAdapter = filterListAdapter;
        this.modeStateMachineManager=modeStateMachineManager;
        this.videoModeEffects = videoModeEffects;
    }

    @Override
    public void getData() {
        // Arguments are evaluated left to right, so getTurnedOnEffects runs first and needs
        // modeSettings to be loaded already. getCurrentModeDrawable refreshes the cached
        // currentMode and the view's availability, and getTimerDrawable also sets timerSecs.
        view.onDataReceived(getTurnedOnEffects(true), getCurrentModeDrawable(),getTimerDrawable(prefs.getCurrentTimerMode()), getSideScrollPosition());
        view.setMaxExposure(cameraActionsManager.getPictarExposureMaxRange());
    }

    @Override
    public void attach(TouchViewOverlay touchViewOverlay, FilterListAdapter filterListAdapter) {
        // isSamsung8 needs both API 26 or newer and a Samsung manufacturer string. isPixel checks
        // only for Google. Both comparisons ignore case.
        isSamsung8 = Build.VERSION.SDK_INT >= OREO_SDK && Build.MANUFACTURER.equalsIgnoreCase("samsung");
        isPixel = Build.MANUFACTURER.equalsIgnoreCase("google");
        subscribeToPhoneAngleForHorizonLine();
        subscribeToPhoneOrientation();
        subscribeToPhysicalButtons();
        setFunctionalityToCameraManager(touchViewOverlay);
        subscribeToSettingOptions();
        subscribeToModes();
        handleFragmentsOnFlashChanged();
        subscribeToPhotoTaken();
        subscribeToMenuSelection();
        handleVideoRecording();

        setMaximumZoom(prefs.getMaxZoomFromCamera());
        setupSliders();

        // Runs the ISO/shutter support check once for the mode that is active at attach;
        // subscribeToModeChanged repeats it on every later mode.
        handleUnsupportedModes();
        handleUnsupportedFps();
        handleUnsupportedRes();
        setScreenShutterListener();
        // Turns filter mode on at attach when the camera mode is 18, or when the mode uses a
        // custom filter while the state machine's submenu is open.
        enableFilterForCustomModes();
    }

    @Override
    public LocalData getPrefs() {
        return prefs;
    }

    @Override
    public ModeStateMachineManager getModeStateMachine() {
        return modeStateMachineManager;
    }

    /**
     * Hands the overlay's touch streams to the camera manager, then subscribes the presenter to
     * the manager's output streams; subscribeToZoomChange and subscribeToFocus also read the
     * overlay directly.
     */
    private void setFunctionalityToCameraManager(TouchViewOverlay touchViewOverlay) {
        cameraActionsManager.setFocusAndExposureObservable(touchViewOverlay);
        cameraActionsManager.setFocusObservable(touchViewOverlay);
        cameraActionsManager.setExposureObservable(touchViewOverlay);
        subscribeToZoomChange(touchViewOverlay);
        subscribeToHistogramChange();
        subscribeToIsoChange();
        subscribeToApertureChange();
        subscribeToShutterChange();
        subscribeToFaceDetection();
        subscribeToExposureCompensation();
        subscribeToZoomSpeed();
        subscribeToViewFinder();
        subscribeToECPress();
        subscribeToFrontLensDirection();
        subscribeToFocus(touchViewOverlay);
        subscribeToTimer();
    }

    private void subscribeToPhotoTaken() {
        // Forwards each picture-taken result to the view on the main thread; the empty error
        // handler swallows a stream error, which ends that subscription.
        view.addDisposable(cameraActionsManager.getPictureTakenObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(aBoolean -> view.onPictureTaken(aBoolean))
            .subscribe((bool) -> {}, (throwable) -> {}));
        // A pressed shutter (true) only notifies the view; releases are handled by the next chain
        // and by subscribeToFocus.
        view.addDisposable(cameraActionsManager.getTakePhotoClickedObservable()
            .filter(buttonState -> buttonState)
            .doOnNext((aBoolean -> MyLog.debugLog(TAG, "VideoModeEffects button on")))
            .doOnNext((aBoolean -> view.onButtonPressed()))
            .subscribe(t -> {}, t-> {}));
        // Shutter release in post-production video mode while recording: the long-press flag is
        // cleared first. Recording is toggled only once the manager reports that the minimum
        // recording time has passed, so an early release keeps recording.
        view.addDisposable((cameraActionsManager.getTakePhotoClickedObservable()
            .filter(aBoolean -> !aBoolean)
            .filter(b -> prefs.isPostProductionVideoMode())
            .filter(aBoolean -> recordingStarted)
            .doOnNext(aBoolean -> MyLog.debugLog(TAG,"VideoModeEffects button off"))
            .doOnNext(aBoolean -> cameraActionsManager.setShutterLongPressed(false))
            .doOnNext(aBoolean -> MyLog.debugLog(TAG,"VideoModeEffects recording time passed " + cameraActionsManager.getRecordingMinTimePassed()))
            .filter(aBoolean -> cameraActionsManager.getRecordingMinTimePassed())
            .doOnNext(aBoolean -> toggleRecording()))
            .subscribe(t -> {}, t-> {}));
    }

    private void subscribeToMenuSelection() {
        // A menu selection change rebuilds the side scroller from the current mode, but only while
        // the main screen is visible.
        view.addDisposable((modeStateMachineManager.getChangeMenuSelectionObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter((MenuSelection selection) -> !view.isMainScreenHidden())
            .doOnNext((MenuSelection selection) -> view.setSideScrollItemsByCurrentMode(true)))
            .subscribe());
    }

    private void subscribeToModes() {
        subscribeToModeChanged();
        handleFragmentsManagementOnModeChanged();
    }

    private void subscribeToModeChanged() {
        // The mode settings are reloaded first because isSideScrollModes and the later calls read
        // modeSettings. When the side scroller lists modes, the lifecycle is resumed and
        // modeScrollerClosed runs with isFromFragment true, which can switch cameras; otherwise
        // only the scroller items are rebuilt.
        view.addDisposable(prefs.getCameraModeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(integer -> {
                modeSettings = prefs.getModeSettings(integer);
                if (!isSideScrollModes()){
                    view.setSideScrollItemsByCurrentMode(false);
                } else {
                    cameraActionsManager.getLifecycle().onResume();
                    modeScrollerClosed(FROM_SIDE_SCROLL, false, true);
                }
                // Each mode change resets exposure to the mode default, repeats the support toast
                // check, updates the state machine and clears the exposure/focus lock.
                resetExposureSlider();
                handleUnsupportedModes();
                view.changeModeInStateMachine(integer);
                view.activateExposureAndFocusLock(false);
            })
            .subscribe((b) -> {}, throwable -> {}));
        // Per-mode presets, each in its own chain on the same observable: mode 11 resets ISO to
        // 400, mode 15 applies the default shutter, and mode 18 saves filter 2 and turns filter
        // mode on.
        view.addDisposable(prefs.getCameraModeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .filter((mode) -> mode == 11)
            .doOnNext(integer -> resetIsoValue())
            .subscribe((mode) -> {}, (throwable) -> {}));
        view.addDisposable(prefs.getCameraModeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter((mode) -> mode == 15)
                .doOnNext(integer -> resetShutterValue())
                .subscribe((mode) -> {}, (throwable) -> {}));
        view.addDisposable(prefs.getCameraModeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(mode -> mode == 18)
                .doOnNext(integer -> enableOutlineFilter())
                .subscribe(mode -> {}, throwable -> {}));

    }

    private void subscribeToSettingOptions() {
        subscribeToFilterOption();
        subscribeToFormatOption();
        subscribeToGridOption();
        subscribeToZoomSpeedOption();
    }

    private void subscribeToZoomSpeedOption() {
        // A zoom speed chosen in settings is stored and moved onto the bar without opening it,
        // unlike changeZoomSpeed.
        view.addDisposable(prefs.getZoomSpeedSettingObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::zoomSpeedChangeInSetting)
                .subscribe(pos -> {}, throwable -> {}));
    }

    private void subscribeToGridOption() {
        // Grid mode 1 shows the grid and 2 hides it; other values leave it as it is. The call is
        // posted to the handler rather than run inline.
        view.addDisposable(prefs.getGridModeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer -> {
                    if (integer == 2) {
                        handler.post(() -> view.showGrid(false));
                    } else if (integer == 1) {
                        handler.post(() -> view.showGrid(true));
                    }
                })
                .subscribe(grid -> {}, t -> {}));

    }

    private void subscribeToECPress() {
        // Any emission from the physical-buttons-changed subject, whatever its value, resets
        // exposure and refreshes the screen through exposureCompensationPressed.
        view.addDisposable(prefs.getPhysicalButtonsChangedPublishSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((integerIntegerPair) -> exposureCompensationPressed())
            .subscribe(bool -> {}, t -> {}));
    }

    private void subscribeToViewFinder() {
        // A view finder on/off change first lets the view save the ISO text margin, then refits
        // the UI; separate streams move the finder window along each axis.
        view.addDisposable(cameraActionsManager.getViewFinderObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(view::saveIsoTopMargin)
                .doOnNext(isViewFinderOn -> view.fitUiToViewFinderWindow(isViewFinderOn))
                .subscribe(isViewFinderOn -> {}, throwable -> {}));
        view.addDisposable(cameraActionsManager.getViewFinderLocationXObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(view::moveViewFinderUiWindowX)
                .subscribe(viewFinderX -> {}, t -> {}));
        view.addDisposable(cameraActionsManager.getViewFinderLocationYObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(view::moveViewFinderUiWindowY)
                .subscribe(viewFinderY -> {}, t -> {}));
    }

    private void subscribeToZoomSpeed() {
        // Each zoom speed emission is stored and shows the bar at once. debounce waits 1600 ms
        // with no new value before closing the bar on the main thread, so repeated changes keep
        // the bar open.
        view.addDisposable(cameraActionsManager.getZoomSpeedObservable()
                .doOnNext(this::changeZoomSpeed)
                .debounce(CLOSE_ZOOM_SPEED_BAR_TIMER, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(zoomSpeed -> view.closeZoomSpeedBar())
                .subscribe(integer -> {}, t -> {}));
    }

    private void subscribeToFrontLensDirection() {
        // No observeOn is applied, so the view is notified of camera facing changes on whichever
        // thread emits them.
        view.addDisposable(cameraActionsManager.getFrontLensDirectionObservable()
                .doOnNext((b) -> view.onCameraSwitch(b))
                .subscribe((bool) -> {}, throwable -> {}));
    }

    private void subscribeToExposureCompensation() {
        // Both exposure streams show the new value and its reduced-fraction text; only this one
        // also scrolls the exposure scroller to the value and saves the matching slider position
        // in prefs. The text is built from the manager's current value rather than from i.
        view.addDisposable(cameraActionsManager.getExposureCompensationObservable()
                .doOnNext((i) -> {
                    view.onExposureChange(i);
                    String exposureText = handleExposureText(getCurrentExposureCompensation());
                    if (isSideScrollExposure()) {
                        view.setGivenTextOnGivenSideScrollView("Description", "EC");
                        view.setGivenTextOnGivenSideScrollView("Value", exposureText);
                        view.scrollExposureSideAdapterChooseItem(getCurrentExposureCompensation());
                    }
                    prefs.saveExposurePosition(prefs.convertExposureToPosition(getCurrentExposureCompensation()));
                    view.setExposureText(exposureText);
                })
                .subscribe((obj) -> {}, (throwable) -> {}));
        view.addDisposable(cameraActionsManager.getExposureCompensationPublishSubject()
                .doOnNext((i) -> {
                    view.onExposureChange(i);
                    String exposureText = handleExposureText(getCurrentExposureCompensation());
                    if (isSideScrollExposure()) {
                        view.setGivenTextOnGivenSideScrollView("Description", "EC");
                        view.setGivenTextOnGivenSideScrollView("Value", exposureText);
                    }
                    view.setExposureText(exposureText);
                })
                .subscribe((obj) -> {}, (throwable) -> {}));
        // Sets the text once at subscribe time so it is right before any emission arrives.
        view.setExposureText(handleExposureText(getCurrentExposureCompensation()));
    }

    private void subscribeToFaceDetection() {
        // Face detection mode 1 enables face tracking in the view and 2 disables it; other values
        // are ignored.
        view.addDisposable(cameraActionsManager.getFaceDetectionObservable()
                .subscribe(faces -> view.updateFacesTracker(faces)));
        view.addDisposable(prefs.getFaceDetectionModeObservable()
                .subscribe(faceMode -> {
                    if (faceMode == 1) {
                        view.setFaceDetection(true);
                    } else if (faceMode == 2) {
                        view.setFaceDetection(false);
                    }
                }));
    }

    private void subscribeToTimer() {
        view.addDisposable(prefs.getSelectedTimerObservable()
                .subscribe((mode) -> view.setTimerIcon(mode)));
    }

    private void subscribeToApertureChange() {
        // Only the first element of each aperture array is shown, and the current aperture is set
        // once right away; errors are logged through doOnError.
        PublishSubject<Float[]> apertures = cameraActionsManager.getApertureObservable();
        view.addDisposable(apertures.doOnError(e -> Log.e(TAG, "attach: ", e))
                .subscribe((f) -> view.setAperture(f[0])));
        view.setAperture(cameraActionsManager.getAperture());
    }

    private void subscribeToShutterChange() {
        Observable<Long> o = cameraActionsManager.getShutterObservable();
            view.addDisposable(o.subscribe((i) -> handleShutterChange(i), (thr) -> {}));
    }

    private void subscribeToIsoChange() {
        Observable<Integer> isoChange = cameraActionsManager.getIsoObservable();
        view.addDisposable(isoChange.subscribe((i) -> changeIsoInView(i)));
    }

    private void subscribeToHistogramChange() {
        // Histogram updates are posted to the handler instead of touching the view on the emitting
        // thread.
        view.addDisposable(cameraActionsManager.getHistogramObservable()
                .subscribe((i) -> handler.post(() -> view.setHistogram(i))));
    }

    private void subscribeToZoomChange(TouchViewOverlay touchViewOverlay) {
        // Pinch zoom values above the camera's maximum are dropped. Values below the minimum are
        // raised to it before the label and the camera are updated. Example: with a minimum of
        // 1.0, a pinch to 0.8 sets the zoom to 1.0.
        view.addDisposable(touchViewOverlay.getZoomObservable()
            .filter(f -> f <= prefs.getMaxZoomFromCamera())
            .subscribe((f) -> {
                float minZoom = cameraActionsManager.getMinimumZoom();
                if (f < minZoom) f = minZoom;
                view.updateZoomTv(f);
                cameraActionsManager.changeZoom(f);
            }));
        view.addDisposable(cameraActionsManager.getZoomScrolledObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((f) -> handleZoomScrolled(f, touchViewOverlay)));
        // Both lens chains watch the same observable: any non-zero lens selection raises the zoom
        // for the lens, and 0 resets it.
        view.addDisposable(prefs.getSelectedLensObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .filter(res -> res != 0)
            .subscribe(lens -> cameraActionsManager.increaseZoomOnEnableLens()));

        view.addDisposable(prefs.getSelectedLensObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(res -> res == 0)
                .subscribe(lens -> cameraActionsManager.resetZoomOnDisableLens()));
        cameraActionsManager.initMinimumZoom();
    }

    private void subscribeToPhoneOrientation() {
        // Sensor-derived streams are subscribed on the io scheduler and delivered to the view on
        // the main thread.
        view.addDisposable(angleManager.getOrientationObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onOrientationChanged));
    }

    private void subscribeToPhoneAngleForHorizonLine() {
        view.addDisposable(angleManager.getPhoneAngleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setHorizonView));
    }

    private void subscribeToFormatOption() {
        // Image format 2, the value isRawFormat tests, blocks and resets zoom, restores the
        // default aspect ratio and closes filters if they are on. restrictFilterRawFormat does the
        // reverse when filters open, so these paths never leave format 2 and filters active
        // together. Format 1 unblocks zoom.
        view.addDisposable(prefs.getImageFormatModeObservable()
                .filter(res -> res == 2)
                .doOnNext((res) -> resetAndBlockZoom())
                .doOnNext((res) -> prefs.setDefaultAspectRatio())
                .filter(res -> isFilterOn())
                .doOnNext(res -> openCloseFilters(false))
                .subscribe(res -> {}, t -> {}));
        view.addDisposable(prefs.getImageFormatModeObservable()
                .filter(res -> res == 1)
                .doOnNext((res) ->  prefs.setIsZoomBlocked(false))
                .subscribe(res -> {}, t-> {}));
        // Zoom is unblocked at attach, after both format subscriptions are made.
        prefs.setIsZoomBlocked(false);
    }

    private void subscribeToFocus(TouchViewOverlay touchViewOverlay) {
        // A focus press (true) is ignored on a Pixel in a video-based mode and in post-production
        // video mode. Otherwise it locks focus when autofocus is available in the mode, locks
        // exposure in every case, then shows the focus touch unless manual mode 4 uses focus mode
        // 2.
        view.addDisposable(cameraActionsManager.getFocusPressedObservable()
                .filter(r -> r)
                .filter(b -> !isPixelInVideoMode())
                .filter(b -> !prefs.isPostProductionVideoMode())
                .doOnNext(r -> {
                    if (prefs.isAutoFocusAvailableInMode()) {
                        prefs.setFocusIsLocked(r);
                    }
                })
                .doOnNext((r) -> lockExposure())
                .doOnNext(this::onFocusClick)
                .subscribe(r -> {}, t -> {}));
        // A focus release or a shutter release (both false) unlocks exposure and focus, except in
        // a video-based mode while recording. When autofocus is available, the sensor position is
        // snapshotted so that later movement can return the camera to autofocus.
        view.addDisposable(Observable.merge(cameraActionsManager.getFocusPressedObservable().filter(r -> !r),
            cameraActionsManager.getTakePhotoClickedObservable().filter(r -> !r))
                .filter(r -> !isVideoBasedMode() || !cameraActionsManager.isRecordingVideo())
                .doOnNext((r) -> {
                    unlockExposure();
                    prefs.setFocusIsLocked(r);
                    view.onFocusRelease();
                    view.activateExposureAndFocusLockUI(r);
                    if (prefs.isAutoFocusAvailableInMode()) {
                        storeInitialSensorMovementValues();
                    }
                })
                .subscribe());
        view.addDisposable(cameraActionsManager.getFocusLockObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(view::focusAnimation)
                .subscribe(r -> {}, t -> {}));
        // A tap while focus is unlocked and autofocus is available starts movement tracking from
        // the current sensor values.
        view.addDisposable(touchViewOverlay.getTapFocusObservable()
                .filter(r -> r).filter(d -> !isPixelInVideoMode())
                .filter(b -> prefs.isAutoFocusAvailableInMode())
                .filter(r -> !prefs.isFocusLocked())
                .doOnNext((r) -> storeInitialSensorMovementValues())
                .subscribe((r) -> {}, t -> {}));
    }

    @Override
    public void setUiElements(ConstraintLayout layout, ConstraintSet cs, boolean fromResume) {
        // cs is cloned from the layout before the mode-specific calls and applied after
        // generalUIElements, so constraint changes made on it in between take effect in one step.
        // Modes not listed get no mode-specific UI but still get the general elements.
        cs.clone(layout);
        switch (getCurrentMode()) {
            case 0:
                showSelfieModeUI();
                break;
            case 1:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
                showAutoModeUI();
                break;
            case 2:
            case 3:
            case 11:
            case 15:
                showIsoShutterModeUI();
                break;
            case 4:
                showManualModeUI();
                break;
            case 5:
                showSportModeUI();
                break;
            case 6:
                showMacroModeUI();
                break;
            case 7:
            case 19:
            case 20:
            case 21:
                showVideoModeUI();
                break;
            case 8:
                showFiltersModeUI();
                break;
        }
        generalUIElements(fromResume);
        cs.applyTo(layout);
    }

    @Override
    public void setConstraintDirection(int viewId, int anchorId, int layDir, int anchorMargin) {
        // Sends one constraint side to the view; sides other than top, bottom, start and end are
        // ignored.
        switch (layDir) {
            case ConstraintSet.TOP:
                view.setTopConstraint(viewId, anchorId, anchorMargin);
                break;
            case ConstraintSet.BOTTOM:
                view.setBottomConstraint(viewId, anchorId, anchorMargin);
                break;
            case ConstraintSet.START:
                view.setStartConstraint(viewId, anchorId, anchorMargin);
                break;
            case ConstraintSet.END:
                view.setEndConstraint(viewId, anchorId, anchorMargin);
                break;
        }
    }

    @Override
    public void checkIfShowUpperIsoText(boolean shutter) {
        if (shutter) {
            view.showIsoTV();
        } else {
            view.hideIsoTV();
        }
    }

    @Override
    public void checkIfShowFocusCircle(boolean focus) {
        if (focus) {
            view.showFocusCircle();
        } else {
            view.hideFocusCircle();
        }
    }

    @Override
    public void checkIfShowUpperFText(boolean fText) {
        if (fText) {
            view.showApertureTV();
        } else {
            view.hideApertureTV();
        }
    }

    @Override
    public void checkIfShowUpperShutterText(boolean shutter) {
        if (shutter) {
            view.showShutterTV();
        } else {
            view.hideShutterTV();
        }
    }

    @Override
    public void calcShutterInSeconds(Long tv) {
        // The value is divided by 10^9 to get seconds. Above one second the whole seconds are
        // shown; otherwise the reciprocal is shown. 2000000000 gives 2, and 125000000 gives 0.125
        // and a denominator of 8. Exactly 1000000000 takes the denominator branch as 1.
        double time = tv / Math.pow(EXPO_BASE, NUM_OF_ZEROS);
        if (time > 1) {
            int nominator = (int)time;
            view.setShutterTVNominator(nominator);
        } else {
            int denominator = (int)(1 / time);
            view.setShutterTVDenominator(denominator);
        }
    }

    @Override
    public boolean isFUpperTextVisible() {
        int currentMode = getCurrentMode();
        return (currentMode == 2)
                || (currentMode == 0)
                || (currentMode == 6)
                || (currentMode == 5)
                || (currentMode == 4)
                || (currentMode == 3);
    }

    @Override
    public boolean isIsoShutterUpperTextVisible() {
        int currentMode = getCurrentMode();
        return (currentMode == 2)
                || (currentMode == 5)
                || (currentMode == 4)
                || (currentMode == 3);
    }

    @Override
    public RotateAnimation setRotate(float fromAngle, float toAngle, int duration) {
        // The rotation pivots on the view's centre, and fill-after keeps the end angle once the
        // animation stops.
        RotateAnimation rotate = new RotateAnimation(fromAngle,
                toAngle, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        rotate.setFillEnabled(true);
        return rotate;
    }

    @Override
    public int getCurrentExposureCompensation() {
        return cameraActionsManager.getCurrentExposureCompensation();
    }

    @Override
    public void updateViewAvailability() {
        // Video-based modes are unavailable on Samsung devices running API 26 or newer; every
        // other mode is always available.
        if(isModeAvailable()) {
            view.setAvailable();
        } else {
            view.setUnavailable();
        }
    }

    @Override
    public void resetIsoValue() {
        // Acts only when prefs already report mode 11, where it applies ISO 400; in any other mode
        // the call does nothing.
        int current = prefs.getCurrentMode();
        if (current == 11) {
            new ChangeIsoButtonAction(400).doAction();
        }
    }

    @Override
    public void resetShutterValue() {
        // Acts only in mode 15, where it applies the shutter default from Constants.
        int current = prefs.getCurrentMode();
        if (current == 15) {
            new ChangeShutterButtonAction(Constants.DEFAULT_SHUTTER_FOOD_MODE).doAction();
        }
    }

    private void generalUIElements(boolean fromResume) {
        // Side-scroll texts are rebuilt only on a fresh layout, not on resume; the white balance
        // and raw icons are refreshed every time.
        if (!fromResume) {
            initIsoShutterEcTextViews();
        }
        checkWBIconVisibility();
        checkRawIconVisibility();
    }

    private void initIsoShutterEcTextViews() {
        // The stored shutter or ISO position indexes the side scroll item list, and that item's
        // value string is parsed as the number to show, so the position must lie within the list.
        // Exposure uses the manager's current value instead.
        List<MainScreenScrollItem> sideMenuItems = getNewSideScrollData();
        if (isSideScrollExposure()) {
            initSideScrollIsoShutterText(getCurrentExposureCompensation());
        } else if (isSideScrollShutter()) {
            String shutterSpeed = sideMenuItems.get(prefs.getCurrentShutterPosition()).getValue();
            view.setShutter(Long.parseLong(shutterSpeed));
            initSideScrollIsoShutterText(Long.parseLong(shutterSpeed));
        } else if (isSideScrollIso()) {
            int isoValue = Integer.valueOf(sideMenuItems.get(prefs.getCurrentISOPosition()).getValue());
            setIsoTV(isoValue);
            initSideScrollIsoShutterText(isoValue);
        } else if (isSideScrollModes()) {
            view.showSideScrollDescriptionAndValue(false);
        }
    }

    private void showUpperIsoShutterFTextView(boolean shutter, boolean iso, boolean aperture) {
        view.showUpperIsoText(shutter);
        view.showUpperShutterText(iso);
        view.showUpperFText(aperture);
    }

    private void showSelfieModeUI() {
        // Selfie mode shows the scroller only for exposure or mode pickers, with a single exposure
        // cursor and the focus bar hidden.
        showSideScroll(isSideScrollExposure() || isSideScrollModes());
        showDescriptionValueTextView(isSideScrollExposure());
        showUpperIsoShutterFTextView(false, false, true);
        setCursorsAndFocusBar(ONLY_EXPOSURE, true, PRE_INIT_VALUE, false);
        view.showECSlider();
    }

    private void showFiltersModeUI() {
        showSideScroll(isSideScrollModes());
        showDescriptionValueTextView(false);
        showUpperIsoShutterFTextView(false, false, false);
        setCursorsAndFocusBar(BOTH_CURSORS, true, PRE_INIT_VALUE, false);
        view.hideECSlider();
    }

    private void showAutoModeUI() {
        showSideScroll(true);
        showDescriptionValueTextView(isSideScrollExposure());
        showUpperIsoShutterFTextView(false, false, false);
        setCursorsAndFocusBar(BOTH_CURSORS, true, PRE_INIT_VALUE, false);
        view.showECSlider();
    }

    private void showIsoShutterModeUI() {
        showSideScroll(true);
        showDescriptionValueTextView(isSideScrollExposure() || isSideScrollIso() || isSideScrollShutter());
        showUpperIsoShutterFTextView(true, true, true);
        setCursorsAndFocusBar(BOTH_CURSORS, true, PRE_INIT_VALUE, false);
        view.showECSlider();
    }

    /**
     * On a Pixel, video gets no cursors. Other devices take their cursors and focus bar from the
     * focus mode, with the exposure cursor enabled.
     */
    private void showVideoModeUI() {
        showSideScroll(true);
        showDescriptionValueTextView(isSideScrollExposure());
        showUpperIsoShutterFTextView(false, false, false);
        if (isPixel) {
            setCursorsAndFocusBar(NO_CURSOR, false, PRE_INIT_VALUE, false);
        } else {
            setManualCursorsAndFocusBar(true);
        }
        view.showECSlider();
    }

    private void showSportModeUI() {
        showSideScroll(true);
        showDescriptionValueTextView(isSideScrollExposure());
        showUpperIsoShutterFTextView(true, true, true);
        setCursorsAndFocusBar(BOTH_CURSORS, true, PRE_INIT_VALUE, false);
        view.showECSlider();
    }

    private void showMacroModeUI() {
        showSideScroll(true);
        showDescriptionValueTextView(isSideScrollExposure());
        showUpperIsoShutterFTextView(false, false, true);
        // Macro mode shows the focus bar at half range together with only the exposure cursor.
        setCursorsAndFocusBar(ONLY_EXPOSURE, true, HALF_FOCUS_RANGE, true);
        view.showECSlider();
    }

    private void showManualModeUI() {
        showSideScroll(true);
        showDescriptionValueTextView(isSideScrollIso() || isSideScrollShutter());
        showUpperIsoShutterFTextView(true, true, true);
        // Manual mode hides the EC slider and passes false, so focus mode 1 gets only the focus
        // cursor and focus mode 2 gets the full focus bar with no cursor.
        setManualCursorsAndFocusBar(false);
        view.hideECSlider();
    }

    private void showDescriptionValueTextView(boolean isExposureMode) {
        view.showSideScrollDescriptionAndValue(isExposureMode);
    }

    private HashMap<Integer, Integer> getTurnedOnEffects(boolean fromResume) {
        // Builds a map from view id to the value each toggle should show. The timer state is
        // refreshed first so that timerSecs matches the stored mode, and white balance uses the
        // mode's default when the mode has one. With fromResume, the mode defaults for horizon,
        // face detection, aspect ratio and grid are written to prefs before being read, so the map
        // reflects them.
        HashMap<Integer, Integer> effects = new HashMap<>();
        updateTimerDrawable();
        effects.put(R.id.HDR, prefs.getCurrentHDRMode());
        effects.put(R.id.timer, prefs.getCurrentTimerMode());
        effects.put(R.id.wb, modeSettings.getDefaultWhiteBalanceMode() != null ? modeSettings.getDefaultWhiteBalanceMode() : prefs.getCurrentWhiteBalanceMode());
        effects.put(R.id.histogram_view, prefs.getCurrentHistogramMode());
        if (fromResume) {
            setHorizonValue();
            setFaceDetectionValue();
            setAspectRatioValue();
            setGridValue();
        }
        effects.put(R.id.horizon_indicator, prefs.getCurrentHorizonMode());
        effects.put(R.id.face_indicator, prefs.getCurrentFaceDetectionMode());
        effects.put(R.id.frame_layout, prefs.getCurrentAspectRatio());
        effects.put(R.id.grid, prefs.getCurrentGridMode());
        return effects;
    }

    private void setShutterTV(Long shutter) {
        // The shutter, like the ISO in setIsoTV, is only written while its text view is visible.
        if (view.getShutterVisibility() == View.VISIBLE) {
            view.setShutter(shutter);
        }
    }

    private void changeIsoInView(Integer iso) {
        int currentMode = getCurrentMode();
        setIsoTV(iso);
        // The side scroller follows ISO changes only in modes 2, 4 and 11, and only when it lists
        // ISO values.
        if ((currentMode == 2 || currentMode == 4 || currentMode == 11)
                && isSideScrollIso()) {
            initSideScrollIsoShutterText(iso);
            view.scrollSideAdapterChooseItem(iso);
        }
    }

    private void setIsoTV(Integer iso) {
        if (view.getIsoVisibility() == View.VISIBLE) {
            view.setISO(iso);
        }
    }

    @Override
    public void updateCurrentOrientation() {
        view.onOrientationChanged(angleManager.getCurrentOrientation());
    }

    private String handleExposureText(int compensation) {
        // Exposure compensation is written as a fraction over 4, reduced by the gcd. 2 gives gcd 2
        // and 1/2, -6 gives gcd 2 and -3/2, 4 gives gcd 4 and 1, and 3 gives 3/4. Zero returns
        // before gcd is called.
        if (compensation == 0) {
            return "0";
        }

        long gcd = gcd(Math.abs(compensation), 4);
        String numeratorStr = String.valueOf(compensation / gcd);
        String denominatorStr = String.valueOf(4 / gcd);

        if (!denominatorStr.equals("1")) {
            return numeratorStr + "/" + denominatorStr;
        } else {
            return numeratorStr;
        }

    }

    /**
     * Euclid's algorithm on non-negative inputs. gcd(6, 4) goes through gcd(4, 2), then gcd(2, 0),
     * and returns 2.
     */
    private static long gcd(long num1, long num2) {
        return num2 != 0 ? gcd(num2, num1 % num2) : num1;
    }


    @Override
    public void monitorBatteryState(int percentage) {
        // Quarter bands choose the icon: 60 falls in 50 to 74 and shows the 50 icon, 100 or more
        // shows the full icon, and any negative value shows the charging icon.
        int batteryDrawable;
        if (percentage >= 0 && percentage < 25) {
            batteryDrawable = R.drawable.battery_0_new;
        } else if (percentage >= 25 && percentage < 50) {
            batteryDrawable = R.drawable.battery_25_new;
        } else if (percentage >= 50 && percentage < 75) {
            batteryDrawable = R.drawable.battery_50_new;
        } else if (percentage >= 75 && percentage < 100) {
            batteryDrawable = R.drawable.battery_75_new;
        } else if (percentage >= 100) {
            batteryDrawable = R.drawable.battery_100_new;
        } else {
            batteryDrawable = R.drawable.charging;
        }
        view.setBatteryPercentage(batteryDrawable);
    }

    @Override
    public void resetExposureSlider() {
        // Mode 10 resets exposure to 3, mode 12 to 2 and every other mode to 0. The value is saved
        // as a slider position, shown on the view and applied through the button action.
        int currentCameraMode = prefs.getCurrentMode();
        int exposureDefault;
        switch (currentCameraMode) {
            case 10:
                exposureDefault = 3;
                break;
            case 12:
                exposureDefault = 2;
                break;
            default:
                exposureDefault = 0;
        }
        prefs.saveExposurePosition(prefs.convertExposureToPosition(exposureDefault));
        view.setExposure(exposureDefault);
        new ChangeExposureButtonAction(exposureDefault).doAction();
    }

    @Override
    public int getSideScrollPosition() {
        // When the scroller lists modes, getModePosition turns the picker's mode number into a
        // list index; otherwise the picker's position is used as the index directly. The first
        // getNewSideScrollData call always runs and reloads modeSettings from prefs, so both
        // branches read the current mode's settings.
        if (!getNewSideScrollData().isEmpty() && getNewSideScrollData().get(0).getAction() instanceof ChangeModeButtonAction) {
            return getModePosition();
        } else {
            return  modeSettings.getSliderActions().getSliderActions().getPicker().getPosition();
        }
    }

    @Override
    public List<SideScrollItem> getSideScrollData() {
        // Reloads modeSettings for the current mode as a side effect, which later scroller checks
        // and button lookups rely on; the returned copy can be changed without touching the
        // settings' own list.
        modeSettings = prefs.getModeSettings(prefs.getCurrentMode());
        return new ArrayList<>(modeSettings.getSliderActions().getSliderActions().getScrollItems());
    }

    @Override
    public void handleSideScrollSelection(int i, boolean isFromModeBar, List<MainScreenScrollItem> menuItems) {
        // A selection runs the item's action only when it comes from the mode bar or the scroller
        // lists modes; for ISO, shutter and exposure scrollers nothing runs here.
        if (isFromModeBar || isSideScrollModes()) {
            doItemAction(menuItems.get(i));
        }
    }

    @Override
    public List<MainScreenScrollItem> getNewSideScrollData() {
        return getItemsFromData(getSideScrollData());
    }

    @Override
    public void modeScrollerClosed(String from , boolean fromFlashScroller, boolean isFromFragment) {
        // The main view refresh is posted, and effects get mode defaults applied unless the call
        // comes from the flash slider. Returning from settings re-reads the orientation. The
        // camera is switched when not returning from the gallery, when a fragment closed, and when
        // either mode 0 is on the rear camera or the facing the user toggled differs from the
        // actual facing.
        handler.post(() -> view.updateMainView(getCurrentModeDrawable(), getSideScrollPosition(), getTurnedOnEffects(!fromFlashScroller), false));
        if (from.equals(MainScreenPresenter.SETTINGS_FRAGMENT)) {
            updateCurrentOrientation();
        }
        if(!from.equals(MainScreenPresenter.GALLERY_FRAGMENT) && isFromFragment &&
                ((getCurrentMode() == 0 && !isFrontFacing()) || (isFrontCameraButtonToggled != isFrontFacing()))){
            switchCamera();
        }
    }

    private void setupSliders() {
        setFocusBar();
        setZoomSpeedBar();
    }

    private void showSideScroll(boolean isNeeded) {
        view.showOrHideSideScroll(isNeeded);
    }

    /**
     * Sets the side scroller's description and value for whichever kind it lists: shutter values
     * are divided by 10^9 and formatted by the view, while ISO and EC are shown as the plain
     * number. A mode scroller gets no text.
     */
    private void initSideScrollIsoShutterText(long newValue) {
        if (isSideScrollShutter()) {
            double time = newValue / Math.pow(EXPO_BASE, NUM_OF_ZEROS);
            String shutterSpeed = view.getShutterString(time);
            view.setGivenTextOnGivenSideScrollView("Description", "S");
            view.setGivenTextOnGivenSideScrollView("Value", shutterSpeed);
        } else if (isSideScrollIso()) {
            view.setGivenTextOnGivenSideScrollView("Description", "ISO");
            view.setGivenTextOnGivenSideScrollView("Value", "" + newValue);
        } else if (isSideScrollExposure()) {
            view.setGivenTextOnGivenSideScrollView("Description", "EC");
            view.setGivenTextOnGivenSideScrollView("Value", "" + newValue);
        }
    }

    /**
     * The scroller's kind is taken from the action class of its first item, and an empty list
     * matches none of the ISO, shutter or exposure kinds.
     */
    private boolean isSideScrollIso() {
        List<SideScrollItem> menuItems = modeSettings.getSliderActions().getSliderActions().getScrollItems();
        return !menuItems.isEmpty() && menuItems.get(0).getAction() instanceof ChangeIsoButtonAction;
    }

    private boolean isSideScrollShutter() {
        List<SideScrollItem> menuItems = modeSettings.getSliderActions().getSliderActions().getScrollItems();
        return !menuItems.isEmpty() && menuItems.get(0).getAction() instanceof ChangeShutterButtonAction;
    }

    private boolean isSideScrollExposure() {
        List<SideScrollItem> menuItems = modeSettings.getSliderActions().getSliderActions().getScrollItems();
        return !menuItems.isEmpty() && menuItems.get(0).getAction() instanceof ChangeExposureButtonAction;
    }

    /**
     * A mode scroller is recognised by its picker type rather than by its items.
     */
    private boolean isSideScrollModes() {
        return modeSettings.getSliderActions().getSliderActions().getPicker() instanceof ModePicker;
    }

    private void doItemAction(MainScreenScrollItem item) {
        ButtonAction action = item.getAction();
        // Items without an action are skipped.
        if (action != null) {
            action.doAction();
        }
    }

    private List<MainScreenScrollItem> getItemsFromData(List<SideScrollItem> mainScreenScrollItems) {
        List<MainScreenScrollItem> menuItems = new ArrayList<>();
        for (int i = 0; i < mainScreenScrollItems.size(); i++) {
            menuItems.add(new MainScreenScrollItem(mainScreenScrollItems.get(i)));
        }
        return menuItems;
    }

    /**
     * Resubscribing does nothing while the button subscription is still live. modeScrollerClosed
     * gets the settings tag and isFromFragment false, so it refreshes the view and orientation
     * without switching cameras.
     */
    private void exposureCompensationPressed() {
        view.setSideScrollItemsByCurrentMode(true);
        resetExposureSlider();
        subscribeToPhysicalButtons();
        modeScrollerClosed(SETTINGS_FRAGMENT, false,false);
    }

    private void handleShutterChange(Long value) {
        int currentMode = getCurrentMode();
        setShutterTV(value);
        // The side scroller follows shutter changes only in modes 3, 4 and 15, and only when it
        // lists shutter values.
        if ((currentMode == 3 || currentMode == 15
                || currentMode == 4) && isSideScrollShutter()) {
            initSideScrollIsoShutterText(value);
            view.scrollSideAdapterChooseItem(value);
        }
    }

    @Override
    public int getCurrentMode() {
        return prefs.getCurrentMode();
    }

    @Override
    public boolean isPixelInVideoMode() {
        return isPixel && isVideoBasedMode();
    }

    @Override
    public boolean isVideoBasedMode() {
        return (currentMode == 7) || (currentMode == 21) || (currentMode == 19)|| (currentMode == 20);
    }

    @Override
    public boolean isVideoProMode() {
        return currentMode == 7;
    }

    private int getModePosition() {
        // Finds the list index whose ChangeModeButtonAction matches the picker's mode; every item
        // must carry that action type for the cast to hold. With no match it falls back to 1 for
        // profile 0 and to 9 otherwise.
        List<MainScreenScrollItem> sideScrollData = getNewSideScrollData();
        int mode = modeSettings.getSliderActions().getSliderActions().getPicker().getPosition();
        for (int i = 0; i < sideScrollData.size(); i++) {
            if (((ChangeModeButtonAction)sideScrollData.get(i).getAction()).getMode() == mode) {
                return i;
            }
        }
        return prefs.getProfile() == 0 ? 1 : 9;
    }

    private boolean isModeAvailable() {
        if (isVideoBasedMode()) {
            return !isSamsung8;
        }
        return true;
    }

    private void updateCurrentMode() {
        currentMode = prefs.getCurrentMode();
        updateViewAvailability();
    }

    /**
     * Also refreshes the cached mode and the view's availability state as a side effect.
     */
    private int getCurrentModeDrawable() {
        updateCurrentMode();
        return mapModeToDrawable(currentMode);
    }

    /**
     * Unknown modes return -1 instead of a drawable id.
     */
    private int mapModeToDrawable(int mode) {
        switch (mode) {
            case 19:
                return R.drawable.selected_boomerang;
            case 5:
                return R.drawable.selected_move;
            case 7:
            case 21:
                return R.drawable.selected_video;
            case 4:
                return R.drawable.selected_m;
            case 8:
                return R.drawable.selected_filter;
            case 2:
                return R.drawable.selected_iso;
            case 3:
                return R.drawable.selected_s;
            case 1:
            case 9:
                return R.drawable.selected_auto;
            case 6:
                return R.drawable.selected_macro;
            case 0:
                return R.drawable.selected_selfie;
            case 20:
                return R.drawable.selected_loop;
            case 11:
                return R.drawable.selected_party;
            case 10:
                return R.drawable.selected_pacifer;
            case 15:
                return R.drawable.w_food;
            case 13:
                return R.drawable.selected_beach;
            case 17:
                return R.drawable.selected_retro;
            case 14:
                return R.drawable.selected_tan;
            case 16:
                return R.drawable.selected_landscape;
            case 12:
                return R.drawable.selected_snow;
            case 18:
                return R.drawable.w_2;

        }
        return -1;
    }

    @Override
    public void manualClick() {
        // Emits a button of type 1 at once and a button of type 10 one second later on the main
        // thread, both through the same path as hardware buttons.
        manualClick.onNext(new PhysicalButton(1));
        Single.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess((l) -> manualClick.onNext(new PhysicalButton(10)))
            .subscribe((l) -> {}, (t) ->{});
    }

    @Override
    public void subscribeToPhysicalButtons() {
        // Hardware and manual buttons are merged. Buttons of type 8 and 9 pass even in an
        // unavailable mode, and every button is dropped while the gallery is open. Each surviving
        // button is reported to the view and then mapped to the mode's action.
        if(buttonListenerDisposable == null || buttonListenerDisposable.isDisposed()) {
            buttonListenerDisposable =
            Observable.merge(physicalButtonsManager.getButtonsObservable(), manualClick)
                    .filter(b -> filterByAvailability(b))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(i -> !prefs.getIsInGallery())
                    .doOnNext(b -> view.onPhysicalButtonClick())
                    .doOnNext(this::doActionIfNeeded)
                    .subscribe(t -> { },
                    t -> { });

            view.addDisposable(buttonListenerDisposable);
        }
    }

    @Override
    public void unsubscribeFromPhysicalButtons(){
        // Removes the subscription from the view's set and disposes it, after which
        // subscribeToPhysicalButtons can create a fresh one; subscribeToPhysicalButtons must have
        // run first.
        view.removeDisposable(buttonListenerDisposable);
        buttonListenerDisposable.dispose();
    }

    private boolean filterByAvailability(PhysicalButton button) {
        return button.getButtonType() == 9 ||
                button.getButtonType() == 8 ||
                isModeAvailable();
    }

    private void doActionIfNeeded(PhysicalButton physicalButton) {
        // Looks up the action bound to the button type in the current mode's settings. Ordinary
        // actions are posted to the handler, and a camera swap goes through
        // switchFrontCameraSelected so that the requested facing is tracked. A null action or a
        // blocked non-swap action does nothing.
        ButtonAction buttonAction = modeSettings.getPhysicalButtonsActions().getButtonAction(physicalButton.getButtonType());
        if (isNotAnException(physicalButton, buttonAction)) {
            handler.post(buttonAction::doAction);
        } else if (isSwapCameraButtonAction(buttonAction)){
            switchFrontCameraSelected();
        }
    }

    private boolean isNotAnException(PhysicalButton physicalButton, ButtonAction buttonAction){
       // Button type 7 is blocked during recording and every action is blocked during video
       // editing; null and camera-swap actions are left to the caller.
       return notSelfieInMiddleOfVideoRecording(physicalButton) && !videoEditingStarted
               && buttonAction != null && !isSwapCameraButtonAction(buttonAction);
    }

    private void setCursorsAndFocusBar(int cursorsId, boolean exposureVisible, int focusProgress, boolean showFocus) {
        view.showAndSetFocusCircle(cursorsId, exposureVisible);
        view.showAndSetFocusBar(showFocus, focusProgress);
    }

    private void setManualCursorsAndFocusBar(boolean isExposureOn) {
        // Focus mode 2 shows the full-range focus bar with either the exposure cursor or no
        // cursor. Focus mode 1 hides the bar and shows either both cursors or only the focus
        // cursor. Any other focus mode changes nothing.
        if (getCurrentFocusMode() == 2) {
            if (isExposureOn) {
                setCursorsAndFocusBar(ONLY_EXPOSURE, true, FULL_FOCUS_RANGE, true);
            } else {
                setCursorsAndFocusBar(NO_CURSOR, false, FULL_FOCUS_RANGE, true);
            }
        } else if (getCurrentFocusMode() == 1) {
            if (isExposureOn) {
                setCursorsAndFocusBar(BOTH_CURSORS, true, PRE_INIT_VALUE, false);
            } else {
                setCursorsAndFocusBar(ONLY_FOCUS, true, PRE_INIT_VALUE, false);
            }
        }
    }

    @Override
    public void lockVideoExposure(PhysicalButton physicalButton) {
        // Goes through the same mode-action lookup and blocking rules as a hardware button press.
        doActionIfNeeded(physicalButton);
    }

    @Override
    public void lockExposure() {
        cameraActionsManager.lockExposure();
    }

    @Override
    public void unlockExposure() {
        cameraActionsManager.unlockExposure();
    }

    @Override
    public void checkFocusProperties(int maxFocus) {
        if (maxFocus != NO_PROPERTIES) {
            view.setMaxFocus(maxFocus);
        }
    }

    @Override
    public void checkIfShowFocus(boolean focus) {
        if (focus) {
            view.showFocusBar();
        } else {
            view.hideFocusBar();
        }
    }

    @Override
    public void showFocusAndExposureLock() {
        // The flag passed to the view is true only when autofocus exists in the mode, the device
        // is not a Pixel in a video-based mode, and the view finder is off.
        boolean isExposureVisible = prefs.isAutoFocusAvailableInMode() && !isPixelInVideoMode() && !view.isViewFinderOn();
        view.showExposureAndFocusLock(isExposureVisible);
    }

    private void setZoomSpeedBar() {
        view.setZoomSpeedBarListener(this::respondToZoomSpeed);
    }

    private void setFocusBar() {
        view.setFocusBarListener(this::respondToFocus);
    }

    @Override
    public int getCurrentFocusMode() {
        // The mode's default focus mode overrides the stored preference when the mode sets one.
        return modeSettings.getDefaultFocusMode() != null ? modeSettings.getDefaultFocusMode() : prefs.getCurrentFocusMode();
    }

    void respondToFocus(Integer newValue) {
        cameraActionsManager.setManualFocusValue(newValue);
    }

    private void onFocusClick(Boolean r) {
        // Skipped in mode 4 with focus mode 2, where focus is set from the focus bar instead.
        if ((getCurrentMode() != 4) || (getCurrentFocusMode() != 2)) {
            view.focusTouched(r);
            if (r) {
                view.focusUpdateLocation(true);
            }
        }
    }

    @Override
    public void setSensorMovementValues(float x, float y, float z) {
        sensorX = x;
        sensorY = y;
        sensorZ = z;
        // Values are always stored. Tracking stops at the first reading past the bounds, so
        // autofocus is restored once per snapshot.
        if (isTrackingMovement && isMovementPastBounds(x, y, z)) {
            isTrackingMovement = false;
            cameraActionsManager.resetToAutoFocusOnCameraMovement();
        }
    }

    private void storeInitialSensorMovementValues() {
        startSensorX = sensorX;
        startSensorY = sensorY;
        startSensorZ = sensorZ;
        isTrackingMovement = true;
    }

    private boolean isMovementPastBounds(float x, float y, float z) {
        float xDiff = Math.abs(startSensorX - x);
        float yDiff = Math.abs(startSensorY - y);
        float zDiff = Math.abs(startSensorZ - z);

        // A change of 0.55 or more on x or y, or of 3 or more on z, from the snapshot counts as
        // moved. x going from 0.2 to 0.8 triggers; z going from 1 to 3.5 does not.
        return xDiff >= 0.55f || yDiff >= 0.55f || zDiff >= 3;
    }

    @Override
    public void takePhoto() {
        // A failed capture is only printed; the main view is refreshed either way, and with a
        // timer set the cursor update follows the capture.
        try {
            cameraActionsManager.takePhoto();
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.updateMainView(getCurrentModeDrawable(), getSideScrollPosition(), getTurnedOnEffects(false), true);
        if (timerSecs > 0) {
            view.afterTimerCursorUpdate();
        }
    }

    @Override
    public void playTakePhotoSound() {
        // The shared sound is created on first use and plays only when volume mode is 1.
        if(sound == null)
            sound = new MediaActionSound();
        if(prefs.getVolumeMode() == 1)
            sound.play(MediaActionSound.SHUTTER_CLICK);
    }

    @Override
    public int getZoomSpeedProgress() {
        return prefs.getCurrentZoomSpeed();
    }

    @Override
    public void setZoomSpeedSliderIsOpen(boolean needUpdate) {
        prefs.setZoomSpeedBarIsOpen(needUpdate);
    }

    private void setMaximumZoom(Float zoom) {
        view.setMaximumZoom(zoom);
    }

    /**
     * The zoom speed slider stores the chosen zoom speed; its zero-based progress is speed 1 to 6.
     */
    void respondToZoomSpeed(Integer zoom) {
        prefs.setCurrentZoomSpeed(zoom + 1);
    }

    private void handleZoomScrolled(Float zoom, TouchViewOverlay touchViewOverlay) {
        // Clamps to the minimum zoom; the zoom box resize is posted to the handler while the label
        // updates inline.
        float minZoom = cameraActionsManager.getMinimumZoom();
        if (zoom < minZoom) zoom = minZoom;
        Float finalZoom = zoom;
        handler.post(() -> touchViewOverlay.resizeZoomBox(finalZoom));
        view.updateZoomTv(zoom);
    }

    private void changeZoomSpeed(Integer zoomSpeed) {
        // Camera-side zoom speed changes open the bar, and the debounce in subscribeToZoomSpeed
        // closes it.
        prefs.setCurrentZoomSpeed(zoomSpeed);
        view.openZoomBar();
        view.setZoomBarProgress(zoomSpeed);
    }

    private void zoomSpeedChangeInSetting(Integer zoomSpeed) {
        prefs.setCurrentZoomSpeed(zoomSpeed);
        view.setZoomBarProgress(zoomSpeed);
    }

    private void resetAndBlockZoom(){
        prefs.setIsZoomBlocked(true);
        cameraActionsManager.changeZoom(CameraActionsManagerImpl.RESET_ZOOM);
    }

    private void handleFragmentsOnFlashChanged() {
        // Flash requests are ignored in the gallery and during recording. If the flash slider is
        // not on screen, the main screen is hidden and a new slider is added, starting from flash
        // mode 0 in video-based modes and from the stored flash mode otherwise; an open slider
        // gets the change through the event bus. Exposure is reset afterwards, and the disposable
        // is registered in doOnSubscribe because the result of subscribe is not kept.
        cameraActionsManager.getFlashChangeObservable()
                .filter(driver -> !(view.getCurrentFragment() instanceof GalleryFragment))
                .filter(drawable -> !recordingStarted)
                .doOnNext(drawable -> {
                    if (!(view.getCurrentFragment() instanceof FlashSliderFragment)) {
                        view.mainScreenHideShow(true);
                        view.animateViews();
                        if (isVideoBasedMode()) {
                            view.addFragment(new AddFragmentEvent(FlashSliderFragment.newInstance(0, drawable, true),
                                    false, true));
                        } else {
                            view.addFragment(new AddFragmentEvent(FlashSliderFragment.newInstance(prefs.getCurrentFlashMode(), drawable, false),
                                    false, true));
                        }
                    } else {
                        eventBus.post(new FlashScrollerChangeEvent(drawable));
                    }
                })
                .doOnNext(drawable -> resetExposureSlider())
                .doOnSubscribe(disposable -> view.addDisposable(disposable))
                .subscribe(driver -> {}, t -> {});
    }

    private void toggleRecording() {
        // Runs whatever the current mode binds to button type 1, so toggling follows the mode's
        // button mapping and its recording and editing checks.
        doActionIfNeeded(new PhysicalButton(1));
    }

    private void handleVideoRecording() {
        // recordingStarted is updated before the view is told, and the editing stream likewise
        // sets videoEditingStarted; both flags gate button handling.
        cameraActionsManager.getRecordVideoObservable()
                .doOnNext(this::handleRecordingRelatedUI)
                .doOnSubscribe(disposable -> view.addDisposable(disposable))
                .subscribe(b -> {}, t -> {});
        view.addDisposable(videoModeEffects.getVideoEditingInProcessObservable()
                .doOnNext((editMode) ->  handleVideoEditingProcessUI(editMode))
                .subscribe((editMode) -> {}, (t) -> {}));
    }

    private void handleVideoEditingProcessUI(boolean isEditing) {
        this.videoEditingStarted = isEditing;
        view.showVideoEditingInProcess(videoEditingStarted);
    }

    private void handleRecordingRelatedUI(Boolean isRecording) {
        recordingStarted = isRecording;
        if (recordingStarted) {
            view.videoStart();
        } else {
            view.videoEnd();
        }
    }

    private boolean notSelfieInMiddleOfVideoRecording(PhysicalButton button) {
        return !recordingStarted || button.getButtonType() != 7;
    }

    @Override
    public void setFilter(int filterId) {
        // Publishes on the manager's filter subject; in mode 8 the presenter's own subscription on
        // that subject also moves the list's checkmark.
        cameraActionsManager.getChangeFilterPublishSubject().onNext(filterId);
    }

    @Override
    public void openCloseFilters(Boolean isOpenedAutomatically) {
        // Opening sets filter mode 1, switches format 2 back to 1, forces the layout open and
        // reapplies the saved filter, with -2 meaning "use the saved one". Closing sets filter
        // mode 2 and sends -1.
        view.showFiltersLayout(isOpenedAutomatically);
        if (isOpenedAutomatically) {
            prefs.setCurrentFilterMode(1);
            restrictFilterRawFormat();
            view.forceOpenLayout();
            resetToSavedFilter(-2);
        } else {
            prefs.setCurrentFilterMode(2);
            resetToSavedFilter(-1);
        }
    }

    @Override
    public boolean isFilterOn() {
        // Filters count as on either through filter mode 1 or through camera mode 8.
        return (prefs.getCurrentFilterMode() == 1) || (prefs.getCurrentMode() == 8);

    }

    @Override
    public void resetToSavedFilter(int resetValue) {
        // -2 selects the saved filter, and any other value is sent as it is. Only ids of 0 or more
        // also restore their slider positions from filtersState. The checkmark always follows the
        // saved filter.
        if (resetValue == -2) {
            setFilter(prefs.getCurrentSavedFilter());
        } else {
            setFilter(resetValue);
        }
        view.checkFilter(prefs.getCurrentSavedFilter());
        if (resetValue >= 0) {
            setFilterSliders(resetValue);
        }
        filterListAdapter.notifyDataSetChanged();
    }

    @Override
    public void initFilterList() {
        view.addFiltersToList(prefs.getFiltersList());
    }

    @Override
    public void setCurrentFilter(int index, List<FilterViewItem> filterViewItems) {
        // An index of -1 is ignored. Otherwise every item is unchecked and refreshed before the
        // chosen one is checked, so exactly one item ends up checked.
        if (index != -1) {
            currentFilter = filterViewItems.get(index);
            for (int i = 0; i < filterViewItems.size(); i++) {
                filterViewItems.get(i).setChecked(false);
                view.updateFilterItem(i);
            }
            currentFilter.setChecked(true);
            view.updateFilterItem(index);
        }
    }

    @Override
    public void showFilterSeekBars() {
        // A real filter shows each slider only if its parameter allows one; with no filter or id
        // -1, both sliders are hidden.
        if (currentFilter != null && currentFilter.getFilterId() != -1) {
            showSeekBar(1, currentFilter.getFirstParameter().isSliderAvailable());
            showSeekBar(2, currentFilter.getSecondParameter().isSliderAvailable());
        } else {
            showFilterSliders(1);
            showFilterSliders(2);
        }
    }

    @Override
    public void updateFilters() {
        if (currentFilter != null) {
            FilterViewItem.FilterSlidersParams firstParams = currentFilter.getFirstParameter();
            FilterViewItem.FilterSlidersParams secondParams = currentFilter.getSecondParameter();
            if (firstParams.isSliderAvailable()) {
                // Slider steps are (max - min) / step, truncated: min 0, max 2 and step 0.5 give 4
                // steps. The start is the saved step for this filter or, when that is -1, the
                // default cast to int, and it is sent to the camera right away. With no current
                // filter, the slider gets range 1 at position 1.
                int sliderRange = (int) ((firstParams.getMaxParam() - firstParams.getMinParam()) / firstParams.getStepParam());
                int sliderStartingPoint;
                if (filtersState.get(currentFilter.getFilterId()).getFirst() == -1) {
                    sliderStartingPoint = (int) firstParams.getDefaultParam();
                } else {
                    sliderStartingPoint = filtersState.get(currentFilter.getFilterId()).getFirst();
                }
                view.setSliderParams(sliderRange, sliderStartingPoint, 1);
                setFilterFirstValue(getCurrentFilter().getFilterId(), sliderStartingPoint);
            }
            if (secondParams.isSliderAvailable()) {
                int sliderRange = (int) ((secondParams.getMaxParam() - secondParams.getMinParam()) / secondParams.getStepParam());
                int sliderStartingPoint;
                if (filtersState.get(currentFilter.getFilterId()).getSecond() == -1) {
                    sliderStartingPoint = (int) secondParams.getDefaultParam();
                } else {
                    sliderStartingPoint = filtersState.get(currentFilter.getFilterId()).getSecond();
                }
                view.setSliderParams(sliderRange, sliderStartingPoint, 2);
                setFilterSecondValue(getCurrentFilter().getFilterId(), sliderStartingPoint);
            }
        } else {
            view.setSliderParams(1, 1, 1);
        }
    }

    @Override
    public int checkFilterMode() {
        return prefs.getCurrentFilterMode();
    }

    @Override
    public void saveCurrentFilter(int index) {
        prefs.setSavedFilter(index);
    }

    @Override
    public void setSavedSlider(int sliderNumber, int value) {
        // Saves only for a current filter with a real id, keeps the other slider's value, and
        // persists the whole list after each change.
        int position = (currentFilter != null) ? currentFilter.getFilterId() : -1;
        if (position != -1) {
            if (sliderNumber == 1) {
                filtersState.set(position, new Pair<>(value, filtersState.get(position).getSecond()));
            } else {
                filtersState.set(position, new Pair<>(filtersState.get(position).getFirst(), value));
            }
            prefs.saveFilters(filtersState);
        }
    }

    @Override
    public void rotateFilterItems(float x, float angle) {
        // The angle is mapped to an orientation index, and UNCHANGED is treated as portrait;
        // nothing happens while the custom view is hidden.
        ScreenOrientation currentOrientation = ScreenOrientation.values()[ScreenOrientation.mapAngleToOrientation(angle)];
        if (view.getCustomViewVisibility() == View.VISIBLE) {
            switch (currentOrientation) {
                case UNCHANGED:
                case PORTRAIT:
                    view.setAdapterOrientation(x, angle, ScreenOrientation.PORTRAIT);
                    break;
                case LANDSCAPE:
                    view.setAdapterOrientation(x, angle, ScreenOrientation.LANDSCAPE);
                    break;
                case REVERSED_PORTRAIT:
                    view.setAdapterOrientation(x, angle, ScreenOrientation.REVERSED_PORTRAIT);
                    break;
                case REVERSED_LANDSCAPE:
                    view.setAdapterOrientation(x, angle, ScreenOrientation.REVERSED_LANDSCAPE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setFilterFirstValue(int position, int value) {
        setFilterFirstParamFloat(value);
    }

    @Override
    public void setFilterSecondValue(int position, int value) {
        setFilterSecondParamFloat(value);
    }

    @Override
    public FilterViewItem getCurrentFilter() {
        return currentFilter;
    }

    @Override
    public void changeFilter(int position, List<FilterViewItem> filterViewItems, boolean onlyMoveItem) {
        // onlyMoveItem only moves the checkmark and keeps the current filter; otherwise the
        // filter, its sliders and the camera filter are all updated. In both cases the current
        // filter's id is saved as the chosen one.
        if (onlyMoveItem) {
            view.checkFilter(position);
        } else {
            setCurrentFilter(position, filterViewItems);
            showFilterSeekBars();
            setFilter(currentFilter.getFilterId());
            updateFilters();
        }
        saveCurrentFilter(currentFilter.getFilterId());
    }

    @Override
    public void restrictFilterRawFormat() {
        if (prefs.getCurrentImageFormatMode() == 2) {
            prefs.setCurrentImageFormatMode(1);
        }
    }

    @Override
    public boolean isFilterModeEnabled() {
        return prefs.wasFilterModeEnabledInSettings() || prefs.getCurrentMode() == 8;
    }

    @Override
    public void resetFilterMode() {
        prefs.setCurrentFilterMode(2);
    }

    @Override
    public void initFiltersState() {
        filtersState = prefs.getFiltersStateArray();
    }

    private void subscribeToFilterOption() {
        // Filter mode 1 or camera mode 8 opens filters, while filter mode 2 or any other camera
        // mode closes them. In mode 8, filter changes and first-slider steps from the camera
        // manager drive the list and the slider. External light state 0 turns filter mode off when
        // filters were not enabled in settings, the mode is not 8 and state-machine view 46 is
        // visible. A new saved filter is applied while filter mode is on outside mode 8.
        view.addDisposable(prefs.getFilterModeObservable()
                .filter(filterMode -> filterMode == 1)
                .doOnNext(filterMode -> openCloseFilters(true))
                .subscribe(res -> {}, t -> {}));
        view.addDisposable(prefs.getFilterModeObservable()
                .filter(filterMode -> filterMode == 2)
                .doOnNext(filterMode -> openCloseFilters(false))
                .subscribe(res -> {}, t -> {}));
        view.addDisposable(prefs.getCameraModeObservable()
                .filter(mode -> mode == 8)
                .doOnNext(filterMode -> openCloseFilters(true))
                .subscribe(res -> {}, t -> {}));
        view.addDisposable(prefs.getCameraModeObservable()
                .filter(mode -> mode != 8)
                .doOnNext(filterMode -> openCloseFilters(false))
                .subscribe(res -> {}, t -> {}));
        view.addDisposable(cameraActionsManager.getChangeFilterPublishSubject()
                .filter(res -> prefs.getCurrentMode() == 8)
                .doOnNext(position -> changeFilter(position, view.getFilterList(), true))
                .subscribe(res -> {}, t -> {}));
        view.addDisposable(cameraActionsManager.getChangeFilterFirstSliderValuePublishSubject()
                .filter(position -> prefs.getCurrentMode() == 8)
                .doOnNext(position -> nextPrevFilterFirstSliderValue(position))
                .subscribe(res -> {}, t -> {}));

        view.addDisposable(prefs.getSelectedExternalLightObservable()
                .filter(lensState -> lensState == 0)
                .filter(lensState -> !prefs.wasFilterModeEnabledInSettings())
                .filter(lensState -> prefs.getCurrentMode() != 8)
                .filter(lensState -> modeStateMachineManager.getViewState("46") == ModeStateMachine.ViewState.STATE_VISIBLE)
                .doOnNext(lensState -> openCloseFilterModeBasedOnExternalLight(false))
                .subscribe(res -> {}, t -> {}));

        view.addDisposable(prefs.getSavedFilterObservable()
                .filter(savedFilter -> prefs.getCurrentFilterMode() == 1)
                .filter(savedFilter -> !prefs.wasFilterModeEnabledInSettings())
                .filter(savedFilter -> getCurrentMode() != 8)
                .doOnNext(savedFilter -> resetToSavedFilter(savedFilter))
                .subscribe(res -> {}, t -> {}));

        // filtersState must be loaded before any filter slider code reads it.
        initFiltersState();
    }

    private void nextPrevFilterFirstSliderValue(int incOrDec) {
        // NEXT_VALUE steps the first slider up; any other value steps it down.
        if (incOrDec == CameraActionsManagerImpl.NEXT_VALUE) {
            view.incrementFirstSliderValue();
        } else {
            view.decrementFirstSliderValue();
        }
    }


    private void setFilterSliders(int position) {
        // Passes -1 as the range together with the saved positions, then sends both positions to
        // the camera as parameter values.
        view.setSliderParams(-1, filtersState.get(position).getFirst(), 1);
        view.setSliderParams(-1, filtersState.get(position).getSecond(), 2);
        setFilterFirstParamFloat(filtersState.get(position).getFirst());
        setFilterSecondParamFloat(filtersState.get(position).getSecond());
    }

    @Override
    public void setFilterFirstParamFloat(int param) {
        if (currentFilter != null) {
            // Slider steps become parameter values as min + index × step: min 0, step 0.1 and
            // index 5 send 0.5 to the camera.
            Float filterFirstValue = currentFilter.getFirstParameter().getMinParam() + param * currentFilter.getFirstParameter().getStepParam();
            cameraActionsManager.getFilterFirstParamFloat().onNext(filterFirstValue);
        }
    }

    @Override
    public void setFilterSecondParamFloat(int param) {
        if (currentFilter != null) {
            Float filterSecondValue = currentFilter.getSecondParameter().getMinParam() + param * currentFilter.getSecondParameter().getStepParam();
            cameraActionsManager.getFilterSecondParamFloat().onNext(filterSecondValue);
        }
    }

    private void showFilterSliders(int index) {
        // Hides slider 1 or 2; other indices do nothing.
        switch (index) {
            case 1:
                view.setFilterVisibility(View.GONE, R.id.seekBar_First_Param);
                break;
            case 2:
                view.setFilterVisibility(View.GONE, R.id.seekBar_Second_Param);
                break;
            default:
                break;
        }
    }

    private void showSeekBar(int index, boolean availability) {
        switch (index) {
            case 1:
                if (availability) {
                    view.setFilterVisibility(View.VISIBLE, R.id.seekBar_First_Param);
                } else {
                    view.setFilterVisibility(View.GONE, R.id.seekBar_First_Param);
                }
                break;
            case 2:
                if (availability) {
                    view.setFilterVisibility(View.VISIBLE, R.id.seekBar_Second_Param);
                } else {
                    view.setFilterVisibility(View.GONE, R.id.seekBar_Second_Param);
                }
                break;
            default:
                break;
        }
    }

    private void enableFilterForCustomModes() {
        if (prefs.getCurrentCameraMode() == 18 ||(prefs.isModeWithCustomFilter() && modeStateMachineManager.getIsSubMenuOpen())) {
            prefs.setCurrentFilterMode(1);
        }
    }

    private void enableOutlineFilter() {
        // Writes only when a value differs: filter 2 becomes the saved filter and filter mode is
        // turned on.
        if (prefs.getCurrentSavedFilter() != 2) {
            prefs.setSavedFilter(2);
        }
        if (prefs.getCurrentFilterMode() != 1) {
            prefs.setCurrentFilterMode(1);
        }
    }

    @Override
    public int getTimerDrawable(int mode) {
        // Also sets timerSecs as a side effect: timer modes 2 to 5 give 3, 5, 10 and 15 seconds,
        // and any other mode turns the timer off with 0.
        switch (mode) {
            case 2:
                timerSecs = 3;
                return R.drawable.timer_3_new;
            case 3:
                timerSecs = 5;
                return R.drawable.timer_5_new;
            case 4:
                timerSecs = 10;
                return R.drawable.timer_10_new;
            case 5:
                timerSecs = 15;
                return R.drawable.timer_15_new;
            default:
                timerSecs = 0;
                return R.drawable.timer_off;
        }
    }

    @Override
    public void initTimer(CustomTimer timer, View holder) {
        // Each signal from the timer calls takePhoto; the countdown length is the timerSecs set by
        // the last getTimerDrawable call.
        this.view.addDisposable(timer.initTimer(timerSecs).subscribe(this::takePhoto));
    }

    @Override
    public int isTimer() {
        return timerSecs;
    }

    @Override
    public void updateTimerDrawable() {
        // Called only for its side effect on timerSecs; the returned drawable is discarded.
        getTimerDrawable(prefs.getCurrentTimerMode());
    }

    @Override
    public String getTimerStr(long startTime, Fragment fragment) {
        long millis = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds become minutes and seconds, each taken mod 60: 125000 ms gives 2
        // and 5, and a full hour wraps back to 0 minutes. The layout comes from the timer_format
        // string.
        return String.format(Locale.ENGLISH, fragment.getString(R.string.timer_format), (millis / (1000 * 60)) % 60, ((millis / 1000) % 60));
    }

    @Override
    public boolean isRawFormat() {
        return prefs.getCurrentImageFormatMode() == 2;
    }

    private void checkRawIconVisibility() {
        if (isRawFormat()) {
            view.showRawIcon();
        } else {
            view.hideRawIcon();
        }
    }

    @Override
    public String getCurrentAspectRatio() {
        return getCurrentAspectRatioAsString(prefs.getCurrentAspectRatio());
    }

    private void setAspectRatioValue() {
        // When the mode's default differs from the current ratio, the current one is saved as the
        // original before the default is applied; a mode without a default restores the original.
        if (modeSettings.getDefaultAspectRatioMode() != null) {
            if (modeSettings.getDefaultAspectRatioMode() != prefs.getCurrentAspectRatio()) {
                prefs.setOriginalAspectRatio(prefs.getCurrentAspectRatio());
                prefs.setCameraAspectRatio(modeSettings.getDefaultAspectRatioMode());
            }
        } else {
            prefs.setCameraAspectRatio(prefs.getOriginalAspectRatio());
        }
    }

    @Override
    public AutoFitTextureView getTextureView() {
        return cameraActionsManager.getTextureView();
    }

    @Override
    public Rect getSensorDimensions() {
        return cameraActionsManager.getSensorDimens();
    }

    private void setFaceDetectionValue() {
        // The by-mode flag records whether a mode switched the feature on. A feature that a
        // previous mode turned on is switched off when the new mode has no default. A feature that
        // is off is switched on when the mode default is 1. A feature the user turned on stays on.
        if (prefs.getCurrentFaceDetectionMode() == 1) {
            if (prefs.getIsFaceDetectionEnabledByMode() && modeSettings.getDefaultFaceDetectionMode() == null) {
                prefs.setCurrentFaceDetectionMode(2);
                prefs.setFaceDetectionEnabledByMode(false);
            }
        } else {
            if (modeSettings.getDefaultFaceDetectionMode() != null && modeSettings.getDefaultFaceDetectionMode() == 1) {
                prefs.setCurrentFaceDetectionMode(1);
                prefs.setFaceDetectionEnabledByMode(true);
            } else {
                prefs.setFaceDetectionEnabledByMode(false);
            }
        }
    }

    @Override
    public float getPrefsViewFinderMarginX() {
        return prefs.getViewFinderMarginX();
    }

    @Override
    public float getPrefsViewFinderMarginY() {
        return prefs.getViewFinderMarginY();
    }

    @Override
    public void switchFrontCameraSelected(){
        // Ignored during recording; otherwise the requested facing flips and the camera switches,
        // which keeps the flag in step with the actual facing.
        if(!recordingStarted){
            isFrontCameraButtonToggled = !isFrontCameraButtonToggled;
            switchCamera();
        }
    }

    @Override
    public boolean isFrontFacing() {
       return cameraActionsManager.isCameraFrontFacing();
    }

    @Override
    public void switchCamera() {
        cameraActionsManager.switchCamera();
    }

    private boolean isSwapCameraButtonAction(ButtonAction ba){
        return ba instanceof SwapCameraButtonAction;
    }

    @Override
    public boolean checkIsInGallery() {
        return prefs.getIsInGallery();
    }

    @Override
    public void setIsInGallery(Boolean isInGallery) {
        prefs.setIsInGallery(isInGallery);
    }

    @Override
    public boolean isWhiteBalanceOn() {
        return prefs.isWhiteBalance();
    }

    @Override
    public void setWhiteBalanceOn(boolean isOn) {
        prefs.setWhiteBalanceOn(isOn);
    }

    private void checkWBIconVisibility() {
        if (prefs.isWhiteBalance()) {
            view.showWBIcon();
        } else {
            view.hideWBIcon();
        }
    }

    private void openCloseFilterModeBasedOnExternalLight(Boolean isLensOn) {
        if (isLensOn) {
            restrictFilterRawFormat();
        } else {
            prefs.setCurrentFilterMode(2);
        }
    }

    private void setHorizonValue() {
        if (prefs.getCurrentHorizonMode() == 1) {
            if (prefs.getIsHorizonEnabledByMode() && modeSettings.getDefaultHorizonMode() == null) {
                prefs.setCurrentHorizonMode(2);
                prefs.setHorizonEnabledByMode(false);
            }
        } else {
            if (modeSettings.getDefaultHorizonMode() != null && modeSettings.getDefaultHorizonMode() == 1) {
                prefs.setCurrentHorizonMode(1);
                prefs.setHorizonEnabledByMode(true);
            } else {
                prefs.setHorizonEnabledByMode(false);
            }
        }
    }

    private void setGridValue() {
        if (prefs.getCurrentGridMode() == 1) {
            // Unlike horizon and face detection, a grid turned on by a mode is also switched off
            // when the new mode's default is 2.
            if (prefs.getIsGridEnabledByMode() && (modeSettings.getDefaultGridMode() == null || modeSettings.getDefaultGridMode() == 2)) {
                prefs.setCurrentGridMode(2);
                prefs.setGridEnabledByMode(false);
            }
        } else {
            if (modeSettings.getDefaultGridMode() != null && modeSettings.getDefaultGridMode() == 1) {
                prefs.setCurrentGridMode(1);
                prefs.setGridEnabledByMode(true);
            } else {
                prefs.setGridEnabledByMode(false);
            }
        }
    }

    @Override
    public void doHistogramAnimation(float angle, float angleTo, ScreenOrientation orientation) {
        // The histogram rotates over 100 ms. In landscape orientations it also slides left by 30%
        // of its own width, and fill-after keeps both end states.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(setRotate(angle, angleTo, 100));
        if ((orientation == ScreenOrientation.LANDSCAPE) || (orientation == ScreenOrientation.REVERSED_LANDSCAPE)) {
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.3f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setDuration(100);
            animationSet.addAnimation(translateAnimation);
        }
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        view.setHistogramAnimation(animationSet);
    }

    private void handleUnsupportedRes() {
        view.addDisposable(prefs.getResNotSupportedObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((size) -> openToastResNotSupport(size))
            .subscribe((size) -> {}, (t) -> {}));
    }

    private void openToastResNotSupport(Size size) {
        view.showToastMessageWithString(String.valueOf(size.getWidth()) + "X" + String.valueOf(size.getHeight()) + " Resolution is not supported by your device");
    }

    private void handleUnsupportedFps() {
        view.addDisposable(prefs.getFpsNotSupportedObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((fps) -> openToastFpsNotSupport(fps))
            .subscribe((fps) -> {}, (t) -> {}));
    }

    private void openToastFpsNotSupport(int fps) {
        view.showToastMessageWithString(String.valueOf(fps) + " Fps is not supported by your device");
    }

    private void handleUnsupportedModes() {
        currentMode = prefs.getCurrentMode();
        // Caches the mode and shows a toast when mode 2 or 11 lacks ISO support, or when mode 3 or
        // 15 lacks shutter support; at most one toast is shown per call.
        if (((currentMode == 2) || (currentMode == 11)) && !prefs.isoModeSupported()){
            view.showToastMessageWithId(R.string.iso_mode_not_supported);
        } else if (((currentMode == 3) || (currentMode == 15)) && !prefs.shutterModeSupported()){
            view.showToastMessageWithId(R.string.shutter_mode_not_supported);
        }
    }

    private void handleFragmentsManagementOnModeChanged() {
        // Mode slider requests from the camera manager are ignored in the gallery or while
        // recording. If the modes slider is not on screen, the submenu is closed and a new slider
        // is opened from the current mode; an open slider gets the mode through the event bus.
        // Exposure is then reset.
        cameraActionsManager.getModeChangeObservable()
                .filter(mode -> !(view.getCurrentFragment() instanceof GalleryFragment))
                .filter(mode -> !recordingStarted)
                .doOnNext(mode -> sendProperEvent(mode))
                .doOnNext(aBoolean -> resetExposureSlider())
                .doOnSubscribe(disposable -> view.addDisposable(disposable))
                .subscribe(mode -> {}, t -> {});
    }

    private void sendProperEvent(Integer mode) {
        if (!(view.getCurrentFragment() instanceof ModesSliderFragment)) {
            view.mainScreenHideShow(true);
            view.animateViews();
            modeStateMachineManager.closeSubmenuOnModeChangeFromModesSlider();
            view.addFragment(new AddFragmentEvent(ModesSliderFragment.newInstance(prefs.getCurrentMode(), mode),
                    false, true));
        } else {
            eventBus.post(new ScrollerChangeEvent(mode));
        }
    }

    private void setScreenShutterListener() {
        // The on-screen shutter goes through toggleRecording, the same button-type-1 mapping the
        // physical shutter uses.
        view.setScreenShutterListener(() -> { toggleRecording(); });
    }

    private String getCurrentAspectRatioAsString(int aspectRatio) {
        // Aspect ratio 1 reads 3:4, 3 reads 1:1, and every other value reads 9:16.
        switch (aspectRatio){
            case 1:
                return "3:4";
            case 3:
                return "1:1";
            default:
                return "9:16";
        }
    }
}
