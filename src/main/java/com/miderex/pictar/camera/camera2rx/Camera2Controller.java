/*
 * Runs one Camera2 camera through RxJava streams. When the preview SurfaceTexture arrives, the
 * controller opens the camera and builds a capture session with the preview surface plus either
 * the histogram input and still ImageReader, or the MediaRecorder surface. It then keeps a
 * repeating request whose results feed the UI callbacks. Settings changes update
 * mCurrentCaptureSettings and push mParameterUpdatedStream, which rebuilds the request after a 400
 * ms debounce. Mode, aspect ratio, resolution, camera switch, pause and error events close the
 * session and run resetPreview or switchCameraInternal, which unsubscribe and subscribe again.
 * Preview frames also feed a RenderScript histogram that drives the UI histogram and, in some
 * modes, an iterative ISO/shutter controller.
 */
package com.miderex.pictar.camera.camera2rx;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.DngCreator;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptIntrinsicHistogram;
import android.renderscript.Type;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import com.cyvotia.core.Copilot;
import com.crashlytics.android.Crashlytics;
import com.miderex.pictar.R;
import com.miderex.pictar.TakePhotoAnalyticsEvent;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.camera.AndroidLifecycle;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.CameraCallback;
import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.camera.CurrentCaptureSettings;
import com.miderex.pictar.camera.RegionConverter;
import com.miderex.pictar.camera.SaveVideoImageService;
import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.ISoundRecorder;
import com.miderex.pictar.utils.BarcodeUtils;
import com.miderex.pictar.utils.MixPanel;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.PhoneOrientationManager;
import com.miderex.pictar.utils.ScreenOrientation;
import com.miderex.pictar.utils.UiUtils;
import com.miderex.pictar.utils.VideoUtils;

import io.reactivex.Completable;
import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Injection happens inside init rather than at construction, so every injected field is null until
 * init runs. The lifecycle's onCreate must then run before onResume, because subscribe reads
 * mCameraParams to size the image reader and the histogram allocations.
 */
@Singleton
public class Camera2Controller implements CameraControllerAPI {

    private static final String TAG = Camera2Controller.class.getName();
    /**
     * One zoom step before scaling: getNextZoom and getPrevZoom multiply it by the zoom-speed
     * preference, so a speed of 2 moves the zoom by 1.0 per step.
     */
    private static final float ZOOM_STEP = 0.5f;
    /**
     * Static and mutable, so it is shared by every instance. initMinimumZoom sets it from the
     * selected-lens preference, the camera-mode pipeline applies it as the starting zoom, and
     * getPrevZoom uses it as its floor.
     */
    private static float minZoom = 1.0f;

    /**
     * The 256 gray levels are summed into this many bars for the UI, 256 / 16 = 16 levels per bar.
     */
    private static final int NUM_OF_HIST_BARS = 16;
    private static final int IMAGE_NUM_OF_GRAY_LEVELS = 256;

    /**
     * Delay in milliseconds after a tap-to-focus before resetFocus returns the camera to
     * continuous focus, so 10 seconds.
     */
    public static final int DEFAULT_RESET_FOCUS_TIME = 10000;
    /**
     * How long createPreviewBuilder sleeps before its single retry of createCaptureRequest.
     */
    private static final long TIME_UNTIL_CAMERA_RECOVERY = 2000;

    /**
     * Milliseconds between starting the MediaRecorder and starting the separate sound recording.
     */
    private static final int SOUND_RECORDING_DELAY = 200;

    private static final Size ASPECT_RATIO_1X1 = new Size(1, 1);
    private static final Size ASPECT_RATIO_16X9 = new Size(16, 9);

    private final static boolean START = true;
    private final static boolean STOP = false;
    /**
     * Encoder bit rate in bits per second, so 3 Mbit/s for the H.264 stream.
     */
    private static final int MEDIA_RECORDER_BIT_RATE = 3_000_000;
    /**
     * The 1920x1080 size is used when the chosen resolution is not in the supported list, and it
     * is also the fallback setUpMediaRecorder retries with.
     */
    private static final int DEFAULT_RES_WIDTH = 1920;
    private static final int DEFAULT_RES_HEIGHT = 1080;
    /**
     * Frame rate used when the requested rate is not supported, and as the initial value of
     * currentFpsIdPosition.
     */
    private static final int DEFAULT_FPS = 30;
    /**
     * When the settings carry no aspect ratio, splitARForPreviewAndSaving uses 9 wide by 16 high.
     */
    private static final int DEFAULT_ASPECT_RATIO_WIDTH = 9;
    private static final int DEFAULT_ASPECT_RATIO_HEIGHT = 16;

    /**
     * Gate for the brightness stream. A preview buffer is measured only while this is true; it
     * goes false when a frame is taken and back to true METERING_INTERVAL ms after its brightness
     * is produced, so at most one frame is in flight.
     */
    private boolean histogramReadyForBrightnessCalc = true;

    // exposure algorithm params
    private double Tv = 9;
    /**
     * Divisor inside the sinh of the exposure controllers. Larger values make the same brightness
     * error produce a smaller step. setEvStep recomputes it from the exposure preference before
     * every iteration.
     */
    private float currentBrightnessDevFactor = BRIGHTNESS_DEV_FACTOR;
    /**
     * Mean gray level (0 to 255) that the controllers steer toward; setEvStep shifts it by EV_STEP
     * per exposure unit.
     */
    private int currentTargetBrightness = TARGET_BRIGHTNESS;

    // initial ISO exponent, the ISO is set as 2^(iso_l)
    private double iso_l = 7.6439;
    /**
     * Bounds for the ISO exponent iso_l. The sport range tops out at 9.6439, about 2^9.6439 ≈ 800,
     * which is one stop below the normal upper bound.
     */
    private static final double ISO_L_LOW = 5.6439, ISO_L_HIGH = 10.6439, SPORT_ISO_L_LOW = 5.6439, SPORT_ISO_L_HIGH = 9.6439;
    private static final int SPORT_TV_LOW = 6, SPORT_TV_HIGH = 14;
    /**
     * Bounds for Tv in the shutter-priority controller. The shutter is 1e9 * 2^-Tv ns, so 4 gives
     * 62,500,000 ns and 14 gives about 61,035 ns.
     */
    private static final int SHUTTER_TV_LOW = 4, SHUTTER_TV_HIGH = 14;
    /**
     * SHUTTER_BASE is one second in nanoseconds, the unit of SENSOR_EXPOSURE_TIME. ISO_MIN is the
     * floor applied after computeDesiredIso rounds.
     */
    private static final int SHUTTER_BASE = 1_000_000_000, ISO_MIN = 50;
    /**
     * The FACTOR values set the rounding grid: Tv is rounded to 1/8 stop and iso_l to 1/16 stop.
     * The SHIFT values scale each sinh step, so sport moves in 1/32 units, ISO in 1/16 and shutter
     * in 1/10.
     */
    private static final double SHUTTER_FACTOR = 8, SPORT_SHIFT = (double) 1 / 32, ISO_FACTOR = 16, ISO_SHIFT = (double) 1 / 16, SHUTTER_TV_SHIFT = (double) 1 / 10;
    /**
     * Gray levels added to the target per exposure-compensation unit. EV_STEP_FLOAT works out to
     * 15 / 3.75 = 4, so each unit also adds 15 / 4 = 3.75 to the deviation factor.
     */
    private static final int EV_STEP = 15;
    private static final float EV_STEP_FLOAT = (float) EV_STEP / 3.75f;
    /**
     * Default target mean brightness on the 0 to 255 scale, before any exposure shift.
     */
    private static final int TARGET_BRIGHTNESS = 140;
    private static final int BRIGHTNESS_DEV_FACTOR = 38;

    // Renderscript
    private Allocation histOutputAllocation;
    /**
     * Created in init through initHistogramRenderScript and destroyed in
     * destroyHistogramRenderScript; the allocations and the intrinsic below all belong to this
     * context.
     */
    private RenderScript histogramRenderScript;
    /**
     * Histogram intrinsic created for U8_4 elements. Its output is bound to histOutputAllocation
     * by setupHistogramScript on every subscribe.
     */
    private ScriptIntrinsicHistogram scriptHistogram;
    /**
     * YUV input allocation sized to the preview. Its surface is a camera output in photo mode, and
     * each new frame triggers the buffer listener set up in setupHistogramCalculation.
     */
    private Allocation previewHistInputAllocation;
    /**
     * Surface of previewHistInputAllocation. It is added to the photo session and to every photo
     * preview request, so the histogram sees the same frames as the screen.
     */
    private Surface previewHistInputSurface;

    /**
     * The injected fields below are filled by PictarApplication's component when init runs.
     */
    @Inject
    Context context;
    @Inject
    LocalData prefs;
    @Inject
    MixPanel mixpanelAPI;
    @Inject
    VideoModeEffects videoModeEffects;
    @Inject
    ISoundRecorder soundRecorder;
    @Inject
    PhoneOrientationManager phoneOrientationManager;

    private CameraManager mCameraManager;
    /**
     * Rebuilt whenever mCameraParams changes. It supplies the maximum zoom for changeZoom and the
     * minimum focus distance for changeManualFocusValue.
     */
    private Camera2Info mCameraInfo;
    private CameraCallback cameraCallback;
    // UI
    private AutoFitTextureView renderBitmapSurface;
    /**
     * Mutable capture state read by every request builder. Changes here only reach the camera when
     * a request is rebuilt, usually through mParameterUpdatedStream.
     */
    private CurrentCaptureSettings mCurrentCaptureSettings;
    private AutoFitTextureView mTextureView;
    /**
     * Holds at most one image (maxImages 1) and receives only still captures. It is null after
     * closeImageReader until initImageReader recreates it.
     */
    private ImageReader mImageReader;
    /**
     * Used as a directory: deleteTempOrEmptyFiles lists it, and the save and video helpers derive
     * output paths from it.
     */
    private File mFile;
    /**
     * Set in init when Build.MANUFACTURER equals "google" ignoring case. isPixelInVideoMode uses
     * it to skip the tap-to-focus pipelines in video mode.
     */
    private boolean isPixel;
    /**
     * Milliseconds to wait after each brightness result before the next preview frame may be
     * measured.
     */
    private final int METERING_INTERVAL = 150;

    /**
     * Holds the subscriptions of the current session. subscribe clears it first and unSubscribe
     * clears it, so handlers from an old session never run alongside the new ones.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final PublishSubject<Object> mOnPauseSubject = PublishSubject.create();
    private final PublishSubject<Object> mOnDestroySubject = PublishSubject.create();

    /**
     * Emitting true asks the reset pipeline to close the device and run resetPreview. It is fed by
     * onError, by the end of video stopping, and by the point-observable setters. Emissions made
     * while no pipeline is subscribed are lost.
     */
    private final PublishSubject<Boolean> resetCameraSubject = PublishSubject.create();

    /**
     * Fed by takePhoto. Both the photo and the video shutter pipelines listen, and each filters on
     * the current mode.
     */
    private final PublishSubject<Object> onShutterClick = PublishSubject.create();

    private final PublishSubject<Object> mOnSwitchCameraClick = PublishSubject.create();

    /**
     * Fed by the texture-available listener, by layout changes and by onResume. subscribe takes
     * only the first emission per subscription, so later ones matter only after the next
     * subscribe.
     */
    private final PublishSubject<SurfaceTexture> mOnSurfaceTextureAvailable = PublishSubject.create();

    /**
     * Any emission rebuilds the repeating request once the stream has been quiet for 400 ms.
     */
    private final PublishSubject<Object> mParameterUpdatedStream = PublishSubject.create();

    /**
     * Emits true once pause has closed the device, the session and the image reader.
     */
    private final PublishSubject<Boolean> mCameraDeviceClosed = PublishSubject.create();

    /**
     * The preview callback publishes each capture result here. resetRepeatingRequest returns this
     * same subject, so startPreviewStream keeps one source even after the request is rebuilt many
     * times.
     */
    private final PublishSubject<CameraRxWrapper.CaptureSessionData> mCaptureSessionDataStream = PublishSubject.create();
    private final ConvergeWaiter mAutoFocusConvergeWaiter = ConvergeWaiter.Factory.createAutoFocusConvergeWaiter();
    private final ConvergeWaiter mAutoExposureConvergeWaiter = ConvergeWaiter.Factory.createAutoExposureConvergeWaiter();

    /**
     * Current orientation, first read in initClassFields and then kept current by the orientation
     * observable. It sets the JPEG orientation and is passed to the image saver and the video
     * effects.
     */
    private ScreenOrientation screenOrientation;

    /**
     * Set to true just before a session is torn down and back to false on the next preview result.
     * The teardown and update pipelines filter on it so a closing session is not used or closed
     * twice.
     */
    private boolean sessionClosed;

    /**
     * Each emission closes the device and runs resetPreview straight away, without waiting for the
     * session's ON_CLOSED event.
     */
    private final PublishSubject<Object> mResetVideoStream = PublishSubject.create();

    //metering and focus points
    private RegionConverter regionConverter = RegionConverter.getInstance();
    /**
     * Kept apart from mCompositeDisposable so resetPostVideosVariableValues can cancel the
     * auto-stop timers without touching the session pipelines.
     */
    private CompositeDisposable mTimerComposibleDisposable = new CompositeDisposable();
    /**
     * Each point observable starts empty and is read only when subscribe builds its pipeline. Its
     * setter therefore also requests a reset, so a fresh subscribe picks up the new observable.
     */
    private Observable<Point> focusAndExposurePointObservable = Observable.empty();
    private Observable<Point> exposurePointObservable = Observable.empty();
    private Observable<Point> focusPointObservable = Observable.empty();
    /**
     * When true, setup3Auto sets CONTROL_AE_LOCK and skips the AE regions, and the ISO and shutter
     * controllers drop their results.
     */
    private boolean lockFocusExposure = false;
    /**
     * True from a tap-to-focus until resetFocus. While true, setup3Auto uses AF_MODE_AUTO with the
     * tap region instead of a continuous mode.
     */
    private boolean isFocusTimerEnabled;

    /**
     * Gate for the full-frame UI histogram; it is reopened 200 ms after each histogram is
     * computed.
     */
    private boolean histogramReadyForNextImage = true;
    // video mode recording
    private MediaRecorder videoRecorder;
    /**
     * Set at the start of startVideoRecording and cleared in tryStopVideo or when starting fails.
     * It decides whether the video shutter starts or stops.
     */
    private boolean isRecordingVideo = false;
    /**
     * Temporary output paths of the running recording. They are nulled after being handed to
     * continueVideoCreationFlow, so the delete helpers skip files already handed off.
     */
    private String soundTempFile;
    private String videoTempFile;

    /**
     * Emits true when recording starts and false when it stops or fails to start.
     */
    private PublishSubject<Boolean> recordVideoObservable = PublishSubject.create();

    private boolean mIsShutterLongPressed;
    private boolean mIsRecordingMinTimePassed;

    /**
     * Holds a frames-per-second value rather than an id: changeVideoFps stores the supported fps
     * or DEFAULT_FPS. It feeds both the recorder frame rate and the AE target range.
     */
    private Integer currentFpsIdPosition = DEFAULT_FPS;

    /**
     * Preview output surface made in setupSurfaces from the TextureView's SurfaceTexture.
     */
    private Surface mSurface;
    /**
     * Null until onCreate succeeds. resetPreview and switchCameraInternal replace it, and almost
     * every builder reads its characteristics.
     */
    private CameraParams mCameraParams;
    /**
     * Recomputed in setUpMediaRecorder and by the resolution pipeline from the preference and the
     * supported list.
     */
    private Size videoRecorderResolution = new Size(DEFAULT_RES_WIDTH, DEFAULT_RES_HEIGHT);

    /**
     * Screen dimensions are read once when the class loads. choosePhoneSpecificViewSize uses the
     * smaller of the two as the preview height.
     */
    private static final int MAX_PREVIEW_WIDTH_AS_HEIGHT = Resources.getSystem().getDisplayMetrics().widthPixels;
    private static final int MAX_PREVIEW_HEIGHT_AS_WIDTH = Resources.getSystem().getDisplayMetrics().heightPixels;
    /**
     * Preview sizes of the current camera, set by getCameraParams. Index 0 is the initial preview
     * size and the fallback when no size matches the aspect ratio.
     */
    private Size[] supportSizeList;
    /**
     * Set from the stabilization preference; chooseStabilizationMode reads it only while building
     * video requests.
     */
    private boolean openStabilization = false;
    /**
     * Created on the constructing thread's looper. It only schedules resetFocus, which lets
     * removeFocusDelayCallback clear all of its callbacks at once.
     */
    private Handler handler = new Handler();
    /**
     * In tutorial mode isVideoMode and isManualMode return false, the preview uses continuous
     * photo focus, image-format changes are ignored, and 16:9 is preferred.
     */
    private boolean isTutorial = false;
    /**
     * One instance is shared by every subscription. It passes the first ON_CONFIGURED session and
     * rejects others for 400 ms, so two configure events close together start the preview only
     * once.
     */
    private Predicate<Object> sharedDebounce = new Predicate<Object>() {
        private boolean recentlyCalled = false;

        @Override
        public boolean test(Object o) throws Exception {
            if (recentlyCalled) {
                return false;
            }

            recentlyCalled = true;

            Observable.timer(400, TimeUnit.MILLISECONDS)
                    .doOnNext(tick -> recentlyCalled = false)
                    .subscribe(tick -> {
                    }, e -> {
                    });

            // recentlyCalled was just set to true, so this call passes; only calls inside the 400
            // ms window get false.
            return recentlyCalled;
        }
    };
    /**
     * These flags make setVideoFps and setResSupportedList query the camera at most once per
     * controller; nothing in this class resets them, including on a camera switch.
     */
    private boolean fpsSupportListCreated = false;
    private boolean resSupportListCreated = false;

    @Override
    public Observable<Boolean> getCameraDeviceClosedObservable() {
        // share() lets several observers use one subscription to the subject.
        return mCameraDeviceClosed.share();
    }

    /**
     * Order matters: injection must run first because initClassFields uses
     * phoneOrientationManager, and setCurrentPreferences needs prefs and the settings object made
     * in initClassFields.
     */
    @Override
    public CameraControllerAPI init(Context context, CameraCallback cameraCallback, String path,
                                    AutoFitTextureView transparentPreview,
                                    AutoFitTextureView backgroundRenderSurface,
                                    int sensorOrientation, boolean isTutorial) {
        PictarApplication.getAppComponent().inject(this);
        // The manufacturer check is done once here; the result only feeds isPixelInVideoMode.
        isPixel = Build.MANUFACTURER.equalsIgnoreCase("google");
        initClassFields(context, cameraCallback, path, transparentPreview, backgroundRenderSurface, isTutorial);
        // Must follow initClassFields, which sets mFile, the directory being cleaned.
        deleteTempOrEmptyFiles();
        initHistogramRenderScript(context);
        // Copies the stored camera mode and aspect ratio into the capture settings, so onCreate
        // can choose the camera for the saved mode.
        setCurrentPreferences();

        return this;
    }

    private void initClassFields(Context context, CameraCallback cameraCallback, String path, AutoFitTextureView transparentPreview, AutoFitTextureView backgroundRenderSurface, boolean isTutorial) {
        this.cameraCallback = cameraCallback;
        mFile = new File(path);
        mTextureView = transparentPreview;
        renderBitmapSurface = backgroundRenderSurface;
        this.isTutorial = isTutorial;

        // Reads the current orientation at once so a photo taken before the observable first emits
        // still has a value.
        this.screenOrientation = phoneOrientationManager.getCurrentOrientation();

        // This subscription is not added to mCompositeDisposable, so it lasts for the controller's
        // lifetime rather than one session.
        phoneOrientationManager.getOrientationObservable().doOnNext(screenOrientation -> this.screenOrientation = screenOrientation)
                .subscribe(orientation -> {

                }, (e) -> {
                });

        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        mCurrentCaptureSettings = new CurrentCaptureSettings();
        // The emitter is captured only when someone subscribes. Only the most recent subscriber's
        // emitter is kept, and switchCameraInternal pushes the new facing through it.
        frontLensDirectionObservable = Observable.create(frontLensDirectionEmitter -> this.frontLensDirectionEmitter = frontLensDirectionEmitter);
    }

    private void deleteTempOrEmptyFiles() {
        if (mFile != null) {
            // listFiles returns null when mFile is not a readable directory, which the null check
            // below covers.
            File[] fileList = mFile.listFiles((dir, name) -> checkTempOrEmptyFile(dir, name));

            if (fileList != null) {
                for (File file : fileList) {
                    file.delete();
                }
            }
        }
    }

    private void setCurrentPreferences() {
        mCurrentCaptureSettings.setCameraMode(prefs.getCurrentCameraMode());
        mCurrentCaptureSettings.setAspectRatio(prefs.getCurrentAspectRatio());
    }

    /**
     * Returns zoom to 1.0 and exposure compensation to 0, then rebuilds the request through the
     * debounced parameter stream.
     */
    @Override
    public void reset() {
        if (mCurrentCaptureSettings != null) {
            mCurrentCaptureSettings.setZoom(1.0f);
            mCurrentCaptureSettings.setExposureCompensation(0);
            mParameterUpdatedStream.onNext(this);
        }
    }

    /**
     * Builds every pipeline of one camera session. It is called from onResume and, after
     * unSubscribe, from resetPreview and switchCameraInternal; a teardown pipeline ends each
     * cycle. Nothing opens until mOnSurfaceTextureAvailable emits.
     */
    @Override
    public void subscribe() {
        mCompositeDisposable.clear();
        // Creates the reader only if none exists; it needs mCameraParams already set by onCreate
        // or resetPreview.
        initImageReader();

        // On the first texture it prepares the histogram allocations, then the surfaces that use
        // them, then the image reader, and then opens the camera on the main thread. share() lets
        // the opened and closed branches use one camera open.
        Observable<Pair<CameraRxWrapper.DeviceStateEvents, CameraDevice>> cameraStates = mOnSurfaceTextureAvailable.firstElement()
                .doAfterSuccess(surfaceTexture -> {
                    setupHistogramScript();
                    setupHistogramCalculation();
                    setupSurfaces(surfaceTexture);
                    if (!isVideoMode(prefs.getCurrentCameraMode())) {
                        // The earlier initImageReader call creates the reader when it is missing;
                        // this one recreates it in photo mode if it was closed in between.
                        initImageReader();
                    }
                })
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(surfaceTexture -> {
                    Observable<Pair<CameraRxWrapper.DeviceStateEvents, CameraDevice>> onCameraOpen = null;
                    try {
                        Observable<Pair<CameraRxWrapper.DeviceStateEvents, CameraDevice>> cameraStates2 = CameraRxWrapper.openCamera(mCameraParams.cameraId, mCameraManager);

                        onCameraOpen = cameraStates2;
                    } catch (Exception e) {
                        // onError also emits a reset request, so a failed open leads to another
                        // resetPreview.
                        onError(e);
                    }

                    return onCameraOpen;
                })
                .share();

        // Devices that report ON_OPENED go on to create a capture session. ON_CLOSED devices are
        // kept for the teardown pipelines that wait for the close.
        Observable<CameraDevice> cameraReadyObservable = cameraStates.filter(pair -> pair.first == CameraRxWrapper.DeviceStateEvents.ON_OPENED)
                .map(pair -> pair.second)
                .share();

        Observable<CameraDevice> cameraClosedObservable = cameraStates.filter(pair -> pair.first == CameraRxWrapper.DeviceStateEvents.ON_CLOSED)
                .map(pair -> pair.second)
                .share();

        // Every surface a later request targets must be in the session. Video mode gets a new
        // recorder and its surface plus the preview; photo mode gets the preview, the histogram
        // input and the still reader.
        Observable<Pair<CameraRxWrapper.CaptureSessionStateEvents, CameraCaptureSession>> captureSessionStates = cameraReadyObservable.flatMap(device -> {
            List<Surface> surfacesList;
            if (isVideoMode(prefs.getCurrentCameraMode())) {
                initVideoRecorder();
                surfacesList = Arrays.asList(videoRecorder.getSurface(), mSurface);
            } else {
                surfacesList = Arrays.asList(mSurface, previewHistInputSurface, mImageReader.getSurface());
            }

            return CameraRxWrapper.createCaptureSession(device, surfacesList);
        })
                .doOnError(Throwable::printStackTrace)
                .share();

        Observable<CameraCaptureSession> captureSessionReady = captureSessionStates.filter(pair -> pair.first == CameraRxWrapper.CaptureSessionStateEvents.ON_CONFIGURED).map(pair -> pair.second).share();
        Observable<CameraCaptureSession> sessionClosedObservable = captureSessionStates.filter(pair -> pair.first == CameraRxWrapper.CaptureSessionStateEvents.ON_CLOSED).map(pair -> pair.second).share();

        // For each configured session that passes the shared debounce, this starts the repeating
        // request and emits every preview result. The doOnNext clears sessionClosed on each
        // result, which reopens the guarded pipelines.
        Observable<CameraRxWrapper.CaptureSessionData> startPreviewStream = captureSessionReady
                .filter(sharedDebounce)
                .flatMap(cameraCaptureSession -> {
                    MyLog.debugLog(TAG, "\tstartPreview");
                    return resetRepeatingRequest(cameraCaptureSession, mCaptureSessionDataStream);
                })
                .doOnNext(aLong -> sessionClosed = false)
                .share();

        // The still-saving pipeline exists only in photo mode. It pairs each available image with
        // the session's first preview result, because startPreviewStream is cut to its first
        // element here, and the DngCreator is built from that result.
        if (!isVideoMode(mCurrentCaptureSettings.getCameraMode())) {
            mCompositeDisposable.add(
                    Observable.combineLatest(
                            ImageSaverRxWrapper.createOnImageAvailableObservable(mImageReader),
                            startPreviewStream.firstElement().toObservable(),
                            (imageReader, captureSessionData) -> {
                                return captureSessionData;
                            })
                            .observeOn(Schedulers.io())
                            .filter(captureSessionData -> mImageReader != null)
                            .flatMap(captureSessionData ->
                                    ImageSaverRxWrapper.save(
                                            mImageReader.acquireLatestImage(),
                                            mFile,
                                            screenOrientation,
                                            mImageReader.getImageFormat(),
                                            new DngCreator(mCameraParams.cameraCharacteristics, captureSessionData.result)
                                    ).toObservable()
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(file -> {
                                // Saved files go through applyFilter when the filter mode is 1 or
                                // the current mode is 8; otherwise they are announced to the media
                                // scanner.
                                if ((prefs.getCurrentFilterMode() == 1) || (prefs.getCurrentMode() == 8))
                                    applyFilter(file);
                                else
                                    broadcastNewFile(file);
                            })
                            .doOnError(throwable -> onError(throwable))
                            .subscribe(file -> {
                            }, throwable -> logError(throwable)));
        }

        // When the lifecycle's onDestroy fires while this subscription exists, it frees the
        // RenderScript objects.
        mCompositeDisposable.add(mOnDestroySubject.subscribe(o -> {
            destroyHistogramRenderScript();
        }, throwable -> onError(throwable)));

        // Photo shutter pipeline. It needs a started preview and a click, and only continues
        // outside video modes or in the tutorial. The subscription reaches mCompositeDisposable
        // through doOnSubscribe.
        Observable.combineLatest(startPreviewStream.firstElement().toObservable(), onShutterClick, (startPreviewDataStream, o) -> startPreviewDataStream)
                .filter(captureSessionData -> !isVideoMode(prefs.getCurrentCameraMode()) || isTutorial)
                .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "\ton shutter click - picture mode"))
                .flatMap(captureSessionData -> {
                    //wait for auto exposure before taking a flash picture
                    if ((prefs.getCurrentFlashMode() == 0) || (prefs.getCurrentFlashMode() == 3)) {
                        return Observable.just(captureSessionData);
                    } else {
                        return waitForAutomaticExposure(captureSessionData);
                    }
                })
                .flatMap(captureSessionData -> {
                    Observable<CameraRxWrapper.CaptureSessionData> imageCaptureOutputStream = null;
                    try {
                        // If building the capture throws, onError reports it and requests a reset.
                        imageCaptureOutputStream = captureStillPicture(captureSessionData.session);

                    } catch (Exception e) {
                        onError(e);
                    }

                    return imageCaptureOutputStream;
                })
                .doOnSubscribe(disposables -> mCompositeDisposable.add(disposables))
                .doOnNext(captureSessionData -> cameraCallback.onPhotoTaken())
                .doOnError(throwable -> onError(throwable))
                .subscribe(captureSessionData -> {
                }, throwable -> logError(throwable));

        // Video shutter pipeline, the counterpart of the photo one. throttleFirst ignores further
        // clicks for 2 s, so a recording cannot be started and stopped within that window.
        mCompositeDisposable.add(
                Observable
                        .combineLatest(
                                startPreviewStream.firstElement().toObservable(),
                                onShutterClick, (startPreviewStream1, o) -> {
                                    return startPreviewStream1;
                                })
                        .filter(captureSessionData -> !isTutorial)
                        .filter(captureSessionData -> isVideoMode(prefs.getCurrentCameraMode()))
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "\ton shutter click - video mode"))
                        .doOnNext(captureSessionData -> {
                            // The same click toggles recording. Starting begins a timed analytics
                            // event, and stopping records it.
                            if (isRecordingVideo) {
                                stopRecordingVideo();
                                mixpanelAPI.getMixPanelAPI().track("Video Captured");
                            } else {
                                startVideoRecording();
                                mixpanelAPI.getMixPanelAPI().timeEvent("Video Captured");
                            }
                        })
                        .subscribe(captureSessionData -> {
                        }, throwable -> onError(throwable))
        );

        //update view with ISO, Shutter Speed, Focus Values
        mCompositeDisposable.addAll(startPreviewStream.filter(captureSessionData -> captureSessionData.result.get(CaptureResult.SENSOR_SENSITIVITY) != null
                && prefs.getCurrentMode() != 3
                && prefs.getCurrentMode() != 15
                && prefs.getCurrentMode() != 4
                && prefs.getCurrentMode() != 5
                && prefs.getCurrentMode() != 2)
                        .distinctUntilChanged(captureSessionData -> captureSessionData.result.get(CaptureResult.SENSOR_SENSITIVITY))
                        .subscribe(captureSessionData -> {
                            cameraCallback.onIsoChanged(captureSessionData.result.get(CaptureResult.SENSOR_SENSITIVITY));
                        }, throwable -> logError(throwable)),

                startPreviewStream.filter(captureSessionData -> captureSessionData.result.get(CaptureResult.SENSOR_EXPOSURE_TIME) != null
                        && prefs.getCurrentMode() != 2
                        && prefs.getCurrentMode() != 4
                        && prefs.getCurrentMode() != 5
                        && prefs.getCurrentMode() != 11
                        && prefs.getCurrentMode() != 3)
                        .distinctUntilChanged(captureSessionData -> captureSessionData.result.get(CaptureResult.SENSOR_EXPOSURE_TIME))
                        .subscribe(captureSessionData -> {
                            cameraCallback.onShutterSpeedChanged(captureSessionData.result.get(CaptureResult.SENSOR_EXPOSURE_TIME));
                        }, throwable -> logError(throwable)),

                startPreviewStream.filter(captureSessionData -> captureSessionData.result.get(CaptureResult.CONTROL_AF_STATE) != null)
                        .distinctUntilChanged(captureSessionData -> captureSessionData.result.get(CaptureResult.CONTROL_AF_STATE))
                        .subscribe(captureSessionData -> MyLog.debugLog(TAG, "subscribe: " + "CONTROL_AF_STATE " + captureSessionData.result.get(CaptureResult.CONTROL_AF_STATE)),
                                throwable -> logError(throwable)));

        //faces
        mCompositeDisposable.add(startPreviewStream.filter(captureSessionData -> captureSessionData.result.get(CaptureResult.STATISTICS_FACE_DETECT_MODE) != null)
                .filter(captureSessionData -> captureSessionData.result.get(CaptureResult.STATISTICS_FACE_DETECT_MODE) != CameraMetadata.STATISTICS_FACE_DETECT_MODE_OFF)
                .filter(captureSessionData -> captureSessionData.result.get(CaptureResult.STATISTICS_FACES) != null)
                .distinctUntilChanged(captureSessionData -> captureSessionData.result.get(CaptureResult.STATISTICS_FACES))
                .subscribe(captureSessionData -> {
                    cameraCallback.onFaceDetectionChanged(captureSessionData.result.get(CaptureResult.STATISTICS_FACES));
                }, throwable -> logError(throwable)));

        Predicate<Integer> notInTutorial = getNotInTutorialFilter();

        // Image-format change: closes the device and session and waits for ON_CLOSED. It drops the
        // reader, because the new format needs a new ImageReader, then waits 400 ms and calls
        // resetPreview on the main thread. firstElement limits it to one change per subscribe.
        mCompositeDisposable.add(
                Observable.combineLatest(
                        startPreviewStream,
                        prefs.getImageFormatModeObservable().filter(notInTutorial),
                        (startPreviewDataStream, integer) -> {
                            return startPreviewDataStream;
                        })
                        .firstElement()
                        .toObservable()
                        .filter(captureSessionData -> !sessionClosed)
                        .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "\ton image format change"))
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                        .doOnNext(captureSessionData -> captureSessionData.session.close())
                        .flatMap(captureSessionData -> sessionClosedObservable)
                        .doOnNext(closedSession -> closeImageReader())
                        .observeOn(Schedulers.io())
                        .delay(400, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(cameraCaptureSession -> resetPreview(),
                                throwable -> onError(throwable)));

        //switch camera
        mCompositeDisposable.add(
                Observable
                        .combineLatest(
                                startPreviewStream,
                                mOnSwitchCameraClick,
                                (startPreviewDataStream, o) -> {
                                    return startPreviewDataStream;
                                })
                        .firstElement()
                        .toObservable()
                        .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "\ton switch camera click"))
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                        .doOnNext(captureSessionData -> captureSessionData.session.close())
                        .flatMap(closedSession -> sessionClosedObservable)
                        .doOnNext(cameraCaptureSession -> closeImageReader())
                        .subscribe(closeSession -> switchCameraInternal(),
                                throwable -> onError(throwable)));

        //aspect ratio
        mCompositeDisposable.add(
                Observable
                        .combineLatest(
                                startPreviewStream,
                                prefs.getAspectRatioObservable().skip(1),
                                (startPreviewDataStream, integer) -> {
                                    mCurrentCaptureSettings.setAspectRatio(integer);

                                    return startPreviewDataStream;
                                })
                        .firstElement()
                        .toObservable()
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(captureSessionData -> captureSessionData.session.close())
                        .flatMap(closedSession -> sessionClosedObservable)
                        .doOnNext(cameraCaptureSession -> cameraCaptureSession.getDevice().close())
                        .flatMap(captureSessionData -> cameraClosedObservable)
                        .doOnNext(closedDevice -> closeImageReader())
                        .subscribe(closeSession -> resetPreview(),
                                throwable -> onError(throwable)));

        //resolution
        mCompositeDisposable.add(
                Observable
                        .combineLatest(
                                startPreviewStream,
                                prefs.getResolutionObservable().skip(1),
                                (startPreviewDataStream, integer) -> {
                                    videoRecorderResolution = getResolutionByVideoMode();

                                    return startPreviewDataStream;
                                })
                        .firstElement()
                        .toObservable()
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(captureSessionData -> captureSessionData.session.close())
                        .flatMap(closedSession -> sessionClosedObservable)
                        .doOnNext(cameraCaptureSession -> cameraCaptureSession.getDevice().close())
                        .flatMap(captureSessionData -> cameraClosedObservable)
                        .doOnNext(closedDevice -> closeImageReader())
                        .subscribe(closeSession -> resetPreview(),
                                throwable -> onError(throwable)));

        //video stabilization
        mCompositeDisposable.add(prefs.getVideoStabilizationModeObservable()
                .doOnNext(stabilizationMode -> MyLog.debugLog(TAG, "white balance mode changed"))
                .doOnNext(stabilizationMode -> openStabilization = getIsVideoStabilization(stabilizationMode))
                .doOnNext(stabilizationMode -> mParameterUpdatedStream.onNext(this))
                .subscribe(whiteBalanceMode -> {
                }, throwable -> onError(throwable)));

        //focus
        mCompositeDisposable.add(prefs.getFocusLockObservable()
                .doOnNext(focusLock -> resetFocus())
                .subscribe(focusLock -> {
                }, throwable -> onError(throwable)));

        //pause
        mCompositeDisposable.add(
                Observable
                        .combineLatest(
                                startPreviewStream,
                                mOnPauseSubject,
                                (startPreviewDataStream, o) -> {
                                    return startPreviewDataStream;
                                })
                        .firstElement()
                        .toObservable()
                        .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "\ton pause"))
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(session -> stopRecordingVideoIfStarted())
                        .doOnNext(captureSessionData -> captureSessionData.session.close())
                        .flatMap(closedSession -> sessionClosedObservable)
                        .doOnNext(cameraCaptureSession -> cameraCaptureSession.getDevice().close())
                        .flatMap(captureSessionData -> cameraClosedObservable)
                        .doOnNext(cameraDevice -> cameraDevice.close())
                        .doOnNext(closedDevice -> closeImageReader())
                        .doOnNext(closed -> mCameraDeviceClosed.onNext(true))
                        .subscribe(closeSession -> unSubscribe(),
                                throwable -> onError(throwable)));

        //update request
        mCompositeDisposable.add(startPreviewStream.firstElement().toObservable()
                .switchMap(startPreviewDataStream -> mParameterUpdatedStream
                        .debounce(400, TimeUnit.MILLISECONDS)
                        .map(o -> startPreviewDataStream))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(captureSessionData ->
                        !sessionClosed)
                .flatMap(captureSessionData ->
                        resetRepeatingRequest(captureSessionData.session, mCaptureSessionDataStream))
                .subscribe(captureSessionData -> {
                }, throwable -> onError(throwable)));

        //whitebalance
        mCompositeDisposable.add(prefs.getWhiteBalanceObservable()
                .doOnNext(whiteBalanceMode -> MyLog.debugLog(TAG, "white balance mode changed"))
                .doOnNext(whiteBalanceMode -> mCurrentCaptureSettings.setWhiteBalanceMode(whiteBalanceMode))
                .doOnNext(whiteBalanceMode -> mParameterUpdatedStream.onNext(this))
                .subscribe(whiteBalanceMode -> {
                }, throwable -> onError(throwable)));

        //video fps
        mCompositeDisposable.add(prefs.getCurrentFpsObservable()
                .doOnNext(integer -> changeVideoFps(integer))
                .doOnNext(fpsSupport -> mParameterUpdatedStream.onNext(this))
                .subscribe(flashMode -> {
                }, throwable -> onError(throwable)));

        //flash mode
        mCompositeDisposable.add(prefs.getFlashModeObservable()
                .doOnNext(flashMode -> MyLog.debugLog(TAG, "flash mode changed: " + flashMode))
                .doOnNext(flashMode -> mCurrentCaptureSettings.setFlashMode(flashMode))
                .doOnNext(flashMode -> mParameterUpdatedStream.onNext(this))
                .subscribe(flashMode -> {
                }, throwable -> onError(throwable)));

        //faces
        mCompositeDisposable.add(prefs.getFaceDetectionModeObservable()
                .doOnNext(faceDetectionMode -> MyLog.debugLog(TAG, "flash mode changed: " + faceDetectionMode))
                .doOnNext(faceDetectionMode -> mCurrentCaptureSettings.setFaceDetectionEnabled(faceDetectionMode == CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE))
                .doOnNext(faceDetectionMode -> mParameterUpdatedStream.onNext(this))
                .subscribe(faceDetectionMode -> {
                }, throwable -> onError(throwable)));

        // Initial state before the preference stream emits: detection is on if the preference or
        // the current mode's default face mode is SIMPLE.
        mCurrentCaptureSettings.setFaceDetectionEnabled(
                prefs.getCurrentFaceDetectionMode() == CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE
                        || (prefs.getModeSettings(prefs.getCurrentMode()).getDefaultFaceDetectionMode() != null
                        && prefs.getModeSettings(prefs.getCurrentMode()).getDefaultFaceDetectionMode() == CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE));

        //camera mode
        mCompositeDisposable.add(
                Observable
                        .combineLatest(
                                startPreviewStream,
                                prefs.getCameraModeObservable(),
                                (startPreviewDataStream, cameraMode) -> {
                                    mCurrentCaptureSettings.setExposureCompensation(0);
                                    mCurrentCaptureSettings.setZoom(minZoom);
                                    mCurrentCaptureSettings.setCameraMode(prefs.getModeSettings(cameraMode).getBaseMode());
                                    return startPreviewDataStream;
                                })
                        .firstElement()
                        .toObservable()
                        .filter(captureSessionData ->
                                !sessionClosed)
                        .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "\ton camera mode change to: " + mCurrentCaptureSettings.getCameraMode()))
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                        .doOnNext(captureSessionData -> captureSessionData.session.close())
                        .flatMap(captureSessionData -> sessionClosedObservable)
                        .doOnNext(cameraCaptureSession -> closeImageReader())
                        .subscribe(cameraCaptureSession -> resetPreview(),
                                throwable -> onError(throwable)));

        //reset session on request
        mCompositeDisposable.add(
                Observable
                        .combineLatest(
                                startPreviewStream.firstElement().toObservable(),
                                resetCameraSubject.filter(resetCamera -> resetCamera),
                                (startPreviewDataStream, o) -> {
                                    return startPreviewDataStream;
                                })
                        .firstElement()
                        .toObservable()
                        .filter(captureSessionData -> !sessionClosed)
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                        .doOnNext(captureSessionData -> captureSessionData.session.close())
                        .flatMap(captureSessionData -> sessionClosedObservable)
                        .doOnNext(aLong -> closeImageReader())
                        .subscribe(aLong -> resetPreview(),
                                throwable -> onError(throwable)));

        //reset session because of video format
        mCompositeDisposable.add(
                Observable
                        .combineLatest(
                                startPreviewStream.firstElement().toObservable(),
                                mResetVideoStream,
                                (startPreviewDataStream, o) -> {
                                    return startPreviewDataStream;
                                })
                        .firstElement()
                        .toObservable()
                        .filter(captureSessionData -> !sessionClosed)
                        .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "video reset"))
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                        .doOnNext(aLong -> closeImageReader())
                        .subscribe(aLong -> resetPreview(),
                                throwable -> onError(throwable)));

        // Tap to focus and expose. It sets both points, starts the 10 s reset timer, waits for AE
        // and then AF convergence, and rebuilds the repeating request with the new regions. It is
        // not limited to one element, so every tap in the session is handled. Pixel devices in
        // video mode skip it.
        mCompositeDisposable.add(
                Observable.combineLatest(startPreviewStream.firstElement().toObservable(), focusAndExposurePointObservable, (startPreviewDataStream, point) -> {
                    mCurrentCaptureSettings.setExposurePoint(point);
                    mCurrentCaptureSettings.setFocusPoint(point);

                    return startPreviewDataStream;
                })
                        .filter(captureSessionData -> !isPixelInVideoMode())
                        .filter(captureSessionData -> !sessionClosed)
                        .doOnNext(captureSessionData -> setFocusTimer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(captureSessionData -> cameraCallback.onFocusStarted())
                        .flatMap(captureSessionData -> waitForAutomaticExposure(captureSessionData))
                        .flatMap(this::waitForAutomaticFocus)
                        .doOnNext(captureSessionData -> cameraCallback.onFocusFinished())
                        .flatMap(captureSessionData ->
                                resetRepeatingRequest(captureSessionData.session, mCaptureSessionDataStream))
                        .subscribe(captureSessionData -> {
                        }, throwable -> onError(throwable)));

        // Focus-only tap: the same flow without the AE wait and without changing the exposure
        // point.
        mCompositeDisposable.add(
                Observable.combineLatest(startPreviewStream.firstElement().toObservable(), focusPointObservable, (startPreviewDataStream, point) -> {
                    mCurrentCaptureSettings.setFocusPoint(point);

                    return startPreviewDataStream;
                })
                        .filter(captureSessionData -> !isPixelInVideoMode())
                        .filter(captureSessionData -> !sessionClosed)
                        .doOnNext(captureSessionData -> setFocusTimer())
                        .doOnNext(captureSessionData -> cameraCallback.onFocusStarted())
                        .flatMap(captureSessionData -> waitForAutomaticFocus(captureSessionData))
                        .doOnNext(captureSessionData -> cameraCallback.onFocusFinished())
                        .flatMap(captureSessionData ->
                                resetRepeatingRequest(captureSessionData.session, mCaptureSessionDataStream))
                        .subscribe(captureSessionData -> {
                        }, throwable -> onError(throwable)));

        // Exposure-only tap: it waits for AE and rebuilds. There is no focus timer, no focus
        // callbacks and no Pixel check.
        mCompositeDisposable.add(
                Observable.combineLatest(startPreviewStream.firstElement().toObservable(), exposurePointObservable, (startPreviewDataStream, point) -> {
                    mCurrentCaptureSettings.setExposurePoint(point);

                    return startPreviewDataStream;
                })
                        .filter(captureSessionData -> !sessionClosed)
                        .flatMap(captureSessionData -> waitForAutomaticExposure(captureSessionData))
                        .flatMap(captureSessionData ->
                                resetRepeatingRequest(captureSessionData.session, mCaptureSessionDataStream))
                        .subscribe(captureSessionData -> {
                        }, throwable -> onError(throwable)));
    }

    /**
     * Deletes the temporary video file prepared for the session, unless it was handed off and
     * nulled, before the pipelines are dropped.
     */
    @Override
    public void unSubscribe() {
        deleteVideoFiles();
        mCompositeDisposable.clear();
    }

    /**
     * Asks the media scanner to index the new file and records in prefs that a picture was saved.
     */
    private void broadcastNewFile(File lastFile) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(lastFile.getAbsolutePath()));
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        prefs.setIsSavedPicture(1);
    }

    /**
     * The buffer size must match previewSize so the camera streams that size to the preview. The
     * histogram allocation must already exist, which setupHistogramScript ensures by running
     * first.
     */
    private void setupSurfaces(SurfaceTexture surfaceTexture) {
        surfaceTexture.setDefaultBufferSize(mCameraParams.previewSize.getWidth(), mCameraParams.previewSize.getHeight());
        mSurface = new Surface(surfaceTexture);
        previewHistInputSurface = previewHistInputAllocation.getSurface();
    }

    /**
     * Rebuilds everything for the current camera mode: it chooses the camera, recomputes preview
     * size and aspect ratio, rebuilds Camera2Info and subscribes again. The new subscription waits
     * for the next texture emission.
     */
    private void resetPreview() {
        MyLog.debugLog(TAG, "\tresetPreview");
        try {
            unSubscribe();
            mCameraParams = getCameraParams(CameraStrategy.getCameraByCameraMode(mCameraManager, mCurrentCaptureSettings.getCameraMode()));
            setTextureAspectRatio(mCameraParams.aspectRatio);
            mCameraInfo = new Camera2Info(mCameraParams.cameraCharacteristics, mCameraParams.previewSize, prefs);
            subscribe();
        } catch (CameraAccessException e) {
            onError(e);
        }
    }

    private void initImageReader() {
        MyLog.debugLog(TAG, "\tinitImageReader");
        // The still size depends on the characteristics, the preview size and the image-format
        // preference.
        Size stillImageSize = CameraStrategy.getStillImageSize(mCameraParams.cameraCharacteristics,
                mCameraParams.previewSize, prefs.getCurrentImageFormatMode(), prefs);
        // Image-format mode 2 selects RAW_SENSOR outside the tutorial; every other case captures
        // JPEG.
        int imageFormat = prefs.getCurrentImageFormatMode() == 2
                && !isTutorial
                ? ImageFormat.RAW_SENSOR
                : ImageFormat.JPEG;

        // An existing reader is reused, so a format or size change only applies after
        // closeImageReader.
        if (mImageReader == null)
            mImageReader = ImageReader.newInstance(stillImageSize.getWidth(), stillImageSize.getHeight(), imageFormat, 1);
    }

    private void closeImageReader() {
        MyLog.debugLog(TAG, "\tcloseImageReader");
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }

    /**
     * Photo requests target the preview and histogram surfaces, video requests the recorder and
     * preview; the still reader is targeted only by capture requests. The subject is returned even
     * when setting the request fails, so the calling flatMap keeps listening.
     */
    private PublishSubject<CameraRxWrapper.CaptureSessionData> resetRepeatingRequest(CameraCaptureSession cameraCaptureSession, PublishSubject<CameraRxWrapper.CaptureSessionData> captureSession) {

        CaptureRequest.Builder previewBuilder;
        try {
            if (isVideoMode(prefs.getCurrentCameraMode())) {
                previewBuilder = createVideoBuilder(cameraCaptureSession, Arrays.asList(videoRecorder.getSurface(), mSurface));
            } else {
                previewBuilder = createPreviewBuilder(cameraCaptureSession, Arrays.asList(mSurface, previewHistInputSurface));
            }
            cameraCaptureSession.setRepeatingRequest(previewBuilder.build(), CameraRxWrapper.createPreviewCallback(captureSession), null);
        } catch (CameraAccessException | InterruptedException e) {
            onError(e);
        }
        return captureSession;
    }

    /**
     * The wait request targets only the preview surface; the converge waiter takes this builder
     * and the current session data.
     */
    private Observable<CameraRxWrapper.CaptureSessionData> waitForAutomaticExposure(CameraRxWrapper.CaptureSessionData data) {
        return Observable.fromCallable(() -> createPreviewBuilder(data.session, Collections.singletonList(mSurface)))
                .flatMap(builder -> {
                    return mAutoExposureConvergeWaiter.waitForConverge(data, builder)
                            .toObservable();
                });
    }

    /**
     * Same as the AE wait but uses the autofocus converge waiter.
     */
    private Observable<CameraRxWrapper.CaptureSessionData> waitForAutomaticFocus(CameraRxWrapper.CaptureSessionData data) {
        return Observable.fromCallable(() -> createPreviewBuilder(data.session, Collections.singletonList(mSurface)))
                .flatMap(builder -> mAutoFocusConvergeWaiter.waitForConverge(data, builder).toObservable());
    }

    /**
     * The builder is made lazily at subscribe time. Camera modes 4, 2, 3, 15, 5 and 11 outside the
     * tutorial take the manual path; every other mode takes the auto path.
     */
    private Observable<CameraRxWrapper.CaptureSessionData> captureStillPicture(CameraCaptureSession session) {
        return Observable.fromCallable(() -> {
            if (isManualMode(mCurrentCaptureSettings.getCameraMode())) {
                return createStillPictureBuilderManual(session.getDevice());
            } else {
                return createStillPictureBuilderAuto(session.getDevice(), session);
            }
        }).flatMap(builder -> CameraRxWrapper.fromCapture(session, builder.build()))
                .doOnError(throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));
    }

    /**
     * Manual still: AE is off, so the ISO and shutter held in the settings are what expose the
     * frame.
     */
    private CaptureRequest.Builder createStillPictureBuilderManual(CameraDevice cameraDevice) throws CameraAccessException {
        CaptureRequest.Builder builder = improveImageQuality(cameraDevice);
        setupManualPicture(builder);
        setLensFacingPhotoType(builder);
        return builder;
    }

    /**
     * Passing true for isPostCaptureRequest skips the extra AF-cancel capture that setup3Auto
     * otherwise sends in continuous photo mode.
     */
    private CaptureRequest.Builder createStillPictureBuilderAuto(CameraDevice cameraDevice, CameraCaptureSession session) throws CameraAccessException {
        CaptureRequest.Builder builder = improveImageBuilderQuality(cameraDevice);
        setup3Auto(builder, session, true, true);
        setLensFacingPhotoType(builder);
        return builder;
    }

    /**
     * Passing false for setAEMode makes setup3Auto take white balance from the settings instead of
     * forcing AWB auto.
     */
    private CaptureRequest.Builder createVideoBuilder(CameraCaptureSession session, List<Surface> targets) throws CameraAccessException {
        CaptureRequest.Builder builder = session.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
        for (Surface target : targets) {
            builder.addTarget(target);
        }

        // Saves the camera's fps ranges to prefs the first time only, so the fps preference can be
        // checked against them.
        setVideoFps();
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                VideoUtils.getFpsRangeFromInt(currentFpsIdPosition));

        chooseStabilizationMode(builder);
        setup3Auto(builder, session, false, false);
        return builder;
    }

    /**
     * Manual camera modes get the manual preview setup and all others the 3A setup. A second
     * createCaptureRequest failure propagates to the caller.
     */
    private CaptureRequest.Builder createPreviewBuilder(CameraCaptureSession session, List<Surface> targets) throws CameraAccessException, InterruptedException {
        CaptureRequest.Builder builder;

        try {
            builder = session.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        } catch (Exception exc) {
            // the camera occasionally gets stuck when switching modes, retry once after a delay
            MyLog.debugLog(TAG, "This patch is due to camera getting stuck occasionally when switching from selfie mode to ISO mode");
            // Sleeps on the calling thread, which is often the main thread, for 2 s before the
            // single retry.
            Thread.sleep(TIME_UNTIL_CAMERA_RECOVERY);
            builder = session.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        }
        for (Surface target : targets) {
            builder.addTarget(target);
        }

        if (isManualMode(mCurrentCaptureSettings.getCameraMode())) {
            setupManualPreview(builder, session);
        } else {
            setup3Auto(builder, session, true, false);
        }

        return builder;
    }

    /**
     * Starts from the preview template but marks the request as a still capture and leaves the AE
     * precapture trigger idle. It targets only the still reader.
     */
    private CaptureRequest.Builder improveImageBuilderQuality(CameraDevice cameraDevice) throws CameraAccessException {
        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        builder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
        builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
        builder.addTarget(mImageReader.getSurface());

        return builder;
    }

    /**
     * Manual variant: it uses the MANUAL capture intent and sets JPEG quality to 100, the highest
     * value.
     */
    private CaptureRequest.Builder improveImageQuality(CameraDevice cameraDevice) throws CameraAccessException {
        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        builder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_MANUAL);
        builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
        builder.addTarget(mImageReader.getSurface());

        builder.set(CaptureRequest.JPEG_QUALITY, (byte) 100);

        return builder;
    }

    /**
     * AE off is required for the SENSOR_SENSITIVITY and SENSOR_EXPOSURE_TIME set by
     * setIsoShutterToCamera to apply.
     */
    private void setupManualPicture(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);
        setAutoOrManualFocus(builder);
        checkFlashManualMode(builder);
        setIsoShutterToCamera(builder);
        setManualWhiteBalance(builder);
        setZoom(builder);
    }

    /**
     * setExposureCompensation also sets CONTROL_AE_MODE off, which lets the manual ISO and shutter
     * drive the preview.
     */
    private void setupManualPreview(CaptureRequest.Builder builder, CameraCaptureSession session) {
        setZoom(builder);
        setIsoShutterToCamera(builder);
        setAutoOrManualFocus(builder, session);
        setExposureCompensation(builder);
        setManualWhiteBalance(builder);
        setFaceDetection(builder);
    }

    /**
     * setAEMode chooses AWB auto (true) or the stored white balance (false). isPostCaptureRequest
     * suppresses the AF-cancel capture for still requests.
     */
    private void setup3Auto(CaptureRequest.Builder builder, CameraCaptureSession session, boolean setAEMode, boolean isPostCaptureRequest) {
        builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

        setZoom(builder);

        // A null or zero minimum focus distance means the lens cannot focus, per the Camera2
        // characteristic.
        Float minFocusDist = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);

        Integer defaultMode = prefs.getModeSettings(prefs.getCurrentMode()) != null ?
                prefs.getModeSettings(prefs.getCurrentMode()).getDefaultFocusMode() : null;

        // Autofocus is used when in the tutorial, or when the lens can focus, the manual-focus
        // modes do not have focus mode 2 selected, and the mode's default focus mode is not 2. For
        // example, a lens with a minimum distance of 10 in mode 4 with focus mode 2 gets manual
        // focus.
        boolean isFixedFocusLens = !((minFocusDist != null && minFocusDist != 0.0f
                && !(isModeWithManualFocus() && prefs.getCurrentFocusMode() == 2)
                && (defaultMode == null || defaultMode != 2))
                || isTutorial);

        /**
         *
         * set up auto focus
         *
         */
        if (isFixedFocusLens == false) {
            int[] availableAfModes = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);

            // Continuous video AF is for unlocked video without a tap timer; continuous picture AF
            // covers the same case in photo modes and the tutorial. Otherwise AF_MODE_AUTO aims at
            // the tap region.
            if (enterContinuousVideoMode()) {
                // Continuous mode should be used only for video.
                if (contains(availableAfModes, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
                    builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                }
            } else if (enterContinuousPhotoMode()) {
                // Continuous photo mode
                Integer previousFocusMode = builder.get(CaptureRequest.CONTROL_AF_MODE);
                if (contains(availableAfModes, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                    // cancel any pending AF trigger before switching to continuous focus
                    if (isPostCaptureRequest == false) {
                        resetAFRegions(builder, session);
                    }

                    builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                }
            } else {
                builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);

                // focus set if specified
                if (mCurrentCaptureSettings.getExposurePoint() != null) {
                    MeteringRectangle focusRect[] = convertScreenPointToSensorRegion(mCurrentCaptureSettings.getFocusPoint());
                    builder.set(CaptureRequest.CONTROL_AF_REGIONS, focusRect);
                }
            }
        } else {
            // A fixed or manually focused lens gets AF off and the stored focus distance.
            setManualFocus(builder);
        }

        /**
         *
         * set up auto exposure
         *
         */
        setFlashMode(builder);

        // The lock is applied on every request build, so a change made by lockFocusExposure takes
        // effect at the next rebuild.
        builder.set(CaptureRequest.CONTROL_AE_LOCK, lockFocusExposure);

        //no need to calculate metering rect, driver takes care of it
        if (!lockFocusExposure && !isContinuousExposure()) {
            MeteringRectangle aeRect[] = convertScreenPointToSensorRegion(mCurrentCaptureSettings.getExposurePoint());
            builder.set(CaptureRequest.CONTROL_AE_REGIONS, aeRect);
        }

        // A null compensation leaves the template value in place.
        if (mCurrentCaptureSettings.getExposureCompensation() != null) {
            builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, mCurrentCaptureSettings.getExposureCompensation());
        }

        /**
         *
         * set up white balance
         *
         */
        if (setAEMode) {
            setAutoWhiteBalance(builder, CameraMetadata.CONTROL_AWB_MODE_AUTO);
        } else {
            setManualWhiteBalance(builder);
        }

        // set up face detection
        if (mCurrentCaptureSettings.isFaceDetectionEnabled()) {
            int[] faceDetectModes = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES);
            if (contains(faceDetectModes, CaptureRequest.STATISTICS_FACE_DETECT_MODE_FULL)) {
                builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_FULL);
            } else {
                builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE);
            }
        } else {
            builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF);
        }
    }

    /**
     * Video modes return false in the tutorial, so this is false there even without the explicit
     * check.
     */
    private boolean enterContinuousVideoMode() {
        return !isTutorial
                && isVideoMode(prefs.getCurrentMode())
                && prefs.isAutoFocusAvailableInMode()
                && !prefs.isFocusLocked()
                && !isFocusTimerEnabled;
    }

    /**
     * The tutorial always gets continuous photo focus, whatever the lock and timer state.
     */
    private boolean enterContinuousPhotoMode() {
        return isTutorial
                || (!isVideoMode(prefs.getCurrentMode())
                && prefs.isAutoFocusAvailableInMode()
                && !prefs.isFocusLocked()
                && !isFocusTimerEnabled);
    }

    /**
     * Manual-preview focus. Continuous picture AF is used only when the camera supports it and the
     * focus point carries the -1 marker; a real tap point gets AF_MODE_AUTO with its region. Flash
     * is set here too.
     */
    private void setAutoOrManualFocus(CaptureRequest.Builder builder, CameraCaptureSession session) {
        Float minFocusDist = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        //If MINIMUM_FOCUS_DISTANCE is 0, lens is fixed-focus and we need to skip the AF run.
        boolean isFixedFocusLens = minFocusDist == null || minFocusDist == 0.0f
                || (isModeWithManualFocus() && prefs.getCurrentFocusMode() == 2);

        if (isFixedFocusLens == false) {
            // Auto focus should be continuous for camera preview
            int[] availableAfModes = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);

            if (contains(availableAfModes, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE) && isContinuousFocus()) {
                resetAFRegions(builder, session);
                builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            } else {
                builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);

                if (mCurrentCaptureSettings.getExposurePoint() != null) {
                    MeteringRectangle focusRect[] = convertScreenPointToSensorRegion(mCurrentCaptureSettings.getFocusPoint());
                    builder.set(CaptureRequest.CONTROL_AF_REGIONS, focusRect);
                }
            }

        } else {
            setManualFocus(builder);
        }

        checkFlashManualMode(builder);
    }

    /**
     * Manual-still focus. It picks continuous picture AF whenever supported, with no tap region,
     * or the manual distance for a fixed or manual-focus lens.
     */
    private void setAutoOrManualFocus(CaptureRequest.Builder builder) {
        Float minFocusDist = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        //If MINIMUM_FOCUS_DISTANCE is 0, lens is fixed-focus and we need to skip the AF run.
        boolean isFixedFocusLens = minFocusDist == null || minFocusDist == 0.0f
                || (isModeWithManualFocus() && prefs.getCurrentFocusMode() == 2);

        if (isFixedFocusLens == false) {
            // Auto focus should be continuous for camera preview
            int[] availableAfModes = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);

            if (contains(availableAfModes, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            } else {
                builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
            }
        } else {
            setManualFocus(builder);
        }
    }

    /**
     * Sets the flash unit directly for modes where AE is off: 2 fires once, 3 keeps the torch on,
     * 0 turns it off. Mode 1 leaves the flash untouched.
     */
    private void checkFlashManualMode(CaptureRequest.Builder builder) {
        if (mCurrentCaptureSettings.getFlashMode().equals(2)) {
            builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_SINGLE);
        } else if (mCurrentCaptureSettings.getFlashMode().equals(3)) {
            builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        } else if (mCurrentCaptureSettings.getFlashMode().equals(0)) {
            builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
        }
    }

    /**
     * Maps flash mode to an AE mode when the camera supports it: 1 auto-flash, 2 always-flash, 0
     * plain AE. Mode 3 keeps AE on with the torch lit, and any unsupported combination falls back
     * to plain AE.
     */
    private void setFlashMode(CaptureRequest.Builder builder) {
        int[] availableAeModes = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);

        if (mCurrentCaptureSettings.getFlashMode().equals(1) && contains(availableAeModes, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH)) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
        } else if (mCurrentCaptureSettings.getFlashMode().equals(2) && contains(availableAeModes, CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH)) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
        } else if (mCurrentCaptureSettings.getFlashMode().equals(0) && contains(availableAeModes, CameraMetadata.CONTROL_AE_MODE_ON)) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
        } else if (mCurrentCaptureSettings.getFlashMode().equals(3)) {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
            builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        } else {
            builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
        }
    }

    /**
     * These values are used only when AE is off, as in the manual builders.
     */
    private void setIsoShutterToCamera(CaptureRequest.Builder builder) {
        int iso = mCurrentCaptureSettings.getIso();
        long shutterSpeed = mCurrentCaptureSettings.getShutterSpeed();
        builder.set(CaptureRequest.SENSOR_SENSITIVITY, iso);
        builder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, shutterSpeed);
    }

    /**
     * Maps white-balance ids 1 to 6 to Camera2 AWB modes. Any other id leaves AWB as the template
     * set it, and unsupported modes are skipped by setAutoWhiteBalance.
     */
    private void setManualWhiteBalance(CaptureRequest.Builder builder) {
        switch (mCurrentCaptureSettings.getWhiteBalanceMode()) {
            case 1:
                setAutoWhiteBalance(builder, CameraMetadata.CONTROL_AWB_MODE_AUTO);
                break;
            case 2:
                setAutoWhiteBalance(builder, CameraMetadata.CONTROL_AWB_MODE_SHADE);
                break;
            case 3:
                setAutoWhiteBalance(builder, CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT);
                break;
            case 4:
                setAutoWhiteBalance(builder, CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT);
                break;
            case 5:
                setAutoWhiteBalance(builder, CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
                break;
            case 6:
                setAutoWhiteBalance(builder, CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT);
                break;
        }
    }

    /**
     * Zooms by cropping a centered rectangle of the active array. With a 4000x3000 array and zoom
     * 2, the crop is 2000x1500 and the margins are 2000 and 1500, giving Rect(1000, 750, 3000,
     * 2250). Zoom 1 gives the full array, and an unknown array leaves zoom unset.
     */
    private void setZoom(CaptureRequest.Builder builder) {
        Rect activeRect = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (activeRect == null) {
            return;
        }

        float ratio = mCurrentCaptureSettings.getZoom();

        float cropWidth = activeRect.width() / ratio;
        float cropHeight = activeRect.height() / ratio;

        float cropW = activeRect.width() - cropWidth;
        float cropH = activeRect.height() - cropHeight;

        Rect cropRegion = new Rect (
                (int)cropW / 2,
                (int)cropH / 2,
                (int)(activeRect.width() - (cropW / 2)),
                (int)(activeRect.height() - (cropH / 2))
        );

        builder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
    }

    /**
     * LENS_FOCUS_DISTANCE is in diopters; changeManualFocusValue scales the slider into the lens's
     * range.
     */
    private void setManualFocus(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF);
        builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, mCurrentCaptureSettings.getManualFocusValue());
    }


    /**
     * Face detection is configured for manual previews only in camera modes 5 and 11; other manual
     * modes keep the template's setting.
     */
    private void setFaceDetection(CaptureRequest.Builder builder) {
        if ((mCurrentCaptureSettings.getCameraMode() == 5)
                || (mCurrentCaptureSettings.getCameraMode() == 11)) {
            if (mCurrentCaptureSettings.isFaceDetectionEnabled()) {
                int[] faceDetectModes = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES);
                if (contains(faceDetectModes, CaptureRequest.STATISTICS_FACE_DETECT_MODE_FULL)) {
                    builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_FULL);
                } else {
                    builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE);
                }
            } else {
                builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF);
            }
        }
    }

    private void setAutoWhiteBalance(CaptureRequest.Builder builder, int whiteBalanceMode) {
        int[] availableAwbModes = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);

        // An unsupported mode is skipped, so the template or previous AWB setting stays.
        if (contains(availableAwbModes, whiteBalanceMode)) {
            builder.set(CaptureRequest.CONTROL_AWB_MODE, whiteBalanceMode);
        }
    }

    private void setExposureCompensation(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);

        // A null compensation leaves the template value.
        Integer aeCompensation = mCurrentCaptureSettings.getExposureCompensation();

        if (aeCompensation != null) {
            builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, mCurrentCaptureSettings.getExposureCompensation());
        }
    }

    /**
     * Sends one capture with AF cancelled and AF off so a pending trigger is cleared before
     * continuous AF is set. The cancel trigger stays in the builder, so the request built from it
     * afterwards also carries it. On failure it reports through onError.
     */
    private void resetAFRegions(CaptureRequest.Builder previewCaptureRequest, CameraCaptureSession session) {
        previewCaptureRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        previewCaptureRequest.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF);

        try {
            session.capture(previewCaptureRequest.build(), null, null);
        } catch (CameraAccessException | IllegalStateException e) {
            onError(e);
            return;
        }
    }

    /**
     * Optical stabilization wins when the lens supports it; electronic video stabilization is used
     * only otherwise. When one is enabled the other is switched off, and with neither supported
     * nothing is set.
     */
    private void chooseStabilizationMode(CaptureRequest.Builder builder) {
        int availableOptionalMode[] = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        if (availableOptionalMode != null) {
            for (int mode : availableOptionalMode) {
                if (mode == CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON) {
                    if (openStabilization) {
                        builder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON);
                        builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
                    } else {
                        builder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
                    }
                    return;
                }
            }
        }

        int availableVideoMode[] = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        if (availableVideoMode != null) {
            for (int mode : availableVideoMode) {
                if (mode == CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON) {
                    if (openStabilization) {
                        builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON);
                        builder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
                    } else {
                        builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
                    }
                    return;
                }
            }
        }
    }

    /**
     * JPEG orientation combines the current screen angle with the lens facing; it is skipped if
     * the facing is unknown.
     */
    private void setLensFacingPhotoType(CaptureRequest.Builder builder) {
        Integer lensFacingPhotoType = getLensFacingPhotoType();

        if (lensFacingPhotoType != null) {
            builder.set(CaptureRequest.JPEG_ORIENTATION, CameraOrientationHelper.getJpegOrientation(screenOrientation.getAngle(), lensFacingPhotoType));
        }
    }

    /**
     * Returns a one-element array for the AE or AF regions key. The element is null when the
     * active array size is unknown. The sensor size is passed height first, then width, along with
     * the screen width and height.
     */
    private MeteringRectangle[] convertScreenPointToSensorRegion(Point focalPoint) {
        Rect activeRect = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

        MeteringRectangle aeRect[] = {
                activeRect != null ?
                        regionConverter.convertScreenPointToSensorRegion(focalPoint,
                                activeRect.height(),
                                activeRect.width(),
                                Resources.getSystem().getDisplayMetrics().widthPixels,
                                Resources.getSystem().getDisplayMetrics().heightPixels)
                        : null};

        return aeRect;
    }

    /**
     * Null-safe membership test for capability arrays; a missing array counts as not containing
     * the mode.
     */
    private static boolean contains(int[] modes, int mode) {
        if (modes == null) {
            return false;
        }

        for (int i : modes) {
            if (i == mode) {
                return true;
            }
        }

        return false;
    }

    /**
     * Logs an analytics event with the mode, product type and whether the shot came from the UI,
     * then clears that flag. The emission on onShutterClick is what the shutter pipelines act on.
     */
    @Override
    public void takePhoto() {
        String barcode = prefs.getBarcode();
        String productType = BarcodeUtils.getProductTypeByBarcode(context, barcode);
        String modeString = UiUtils.selectedModeToString(prefs.getCurrentMode());
        TakePhotoAnalyticsEvent takePhotoAnalyticsEvent = new TakePhotoAnalyticsEvent(modeString, prefs.isTakePhotoFromUI(), productType);
        Copilot.getInstance().Report.logEvent(takePhotoAnalyticsEvent);
        prefs.setTakePhotoFromUI(false);
        onShutterClick.onNext(this);
    }

    /**
     * Called while building each video session. It replaces any previous recorder and needs an
     * available TextureView; otherwise it throws inside the session flatMap, which ends that
     * stream with an error.
     */
    private void initVideoRecorder() {

        MyLog.debugLog(TAG, "\tinitVideoRecorder");

        if (this.videoRecorder != null) {
            this.videoRecorder.release();
        }
        this.videoRecorder = new MediaRecorder();

        videoRecorder.setOnErrorListener((mediaRecorder, what, extra) ->
                MyLog.debugLog(TAG, "Recording error - what: " + what + ", extra: " + extra));

        videoRecorder.setOnInfoListener((mediaRecorder, what, extra) ->
                MyLog.debugLog(TAG, "Recording info - what: " + what + ", extra: " + extra));

        // The supported resolutions must be saved before setUpMediaRecorder chooses a size from
        // them.
        setResSupportedList();

        if (mTextureView.isAvailable()) {
            try {
                setUpMediaRecorder();
                SurfaceTexture texture = mTextureView.getSurfaceTexture();

                if (texture != null) {
                    texture.setDefaultBufferSize(mCameraParams.previewSize.getWidth(),
                            mCameraParams.previewSize.getHeight());
                } else {
                    throw new UnsupportedOperationException("surface texture is null");
                }

            } catch (IOException e) {
                onError(e);
            }

        } else {
            throw new UnsupportedOperationException("cant start video, texture view is not available");
        }
    }

    /**
     * Each call points the recorder at a new temporary file. If configuring or preparing fails, it
     * retries once with 30 fps and 1920x1080, and a second failure propagates to the caller.
     */
    private void setUpMediaRecorder() throws IOException {

        try {

            videoRecorder.reset();
            videoRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            videoRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            videoTempFile = ImageSaverRxWrapper.getVideoFilePath(mFile, true).getPath();
            videoRecorder.setOutputFile(videoTempFile);
            videoRecorder.setVideoEncodingBitRate(MEDIA_RECORDER_BIT_RATE);
            // currentFpsIdPosition already holds a supported rate or DEFAULT_FPS, so it is passed
            // as the frame rate directly.
            videoRecorder.setVideoFrameRate(currentFpsIdPosition);

            videoRecorderResolution = getResolutionByVideoMode();

            videoRecorder.setVideoSize(videoRecorderResolution.getWidth(), videoRecorderResolution.getHeight());
            videoRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

            videoRecorder.prepare();

        } catch (IllegalStateException | IOException e) {
            videoRecorder.reset();
            videoRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            videoRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            videoTempFile = ImageSaverRxWrapper.getVideoFilePath(mFile, true).getPath();
            videoRecorder.setOutputFile(videoTempFile);
            videoRecorder.setVideoEncodingBitRate(MEDIA_RECORDER_BIT_RATE);
            videoRecorder.setVideoFrameRate(DEFAULT_FPS);
            videoRecorder.setVideoSize(DEFAULT_RES_WIDTH, DEFAULT_RES_HEIGHT);
            videoRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            videoRecorder.prepare();
        }
    }

    @Override
    public Observable<Boolean> getRecordVideoObservable() {
        return recordVideoObservable.share();
    }

    @Override
    public boolean getRecordingMinTimePassed() {
        return mIsRecordingMinTimePassed;
    }

    @Override
    public void setShutterLongPressed(boolean value) {
        mIsShutterLongPressed = value;
    }

    @Override
    public boolean getShutterLongPressed() {
        return mIsShutterLongPressed;
    }

    @Override
    public boolean getIsRecordingVideo() {
        return isRecordingVideo;
    }

    /**
     * isRecordingVideo and the true emission happen at once, but the recorder starts 500 ms later
     * and sound SOUND_RECORDING_DELAY ms after that. If starting fails, the flag is cleared and
     * false is emitted.
     */
    private void startVideoRecording() {
        isRecordingVideo = true;

        Observable.timer(500, TimeUnit.MILLISECONDS)
                .doOnNext(timerTick -> videoRecorder.start())
                .doOnNext(timerTick -> startSoundRecording())
                .doOnSubscribe(disposable -> mCompositeDisposable.add(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timerTick -> {
                }, throwable -> {
                    isRecordingVideo = false;
                    recordVideoObservable.onNext(false);
                    onError(throwable);
                });

        recordVideoObservable.onNext(true);

        // Post-production video modes mark the shutter as held and start the auto-stop timers, so
        // recording ends by itself.
        if (prefs.isPostProductionVideoMode()) {
            setShutterLongPressed(true);
            startPostVideoTimers();
        }
    }

    /**
     * Creates the sound file under mFile and records into it. Its path is kept for
     * continueVideoCreationFlow and deleteSoundFiles.
     */
    private void startSoundRecording() {
        Observable.timer(SOUND_RECORDING_DELAY, TimeUnit.MILLISECONDS)
                .doOnNext(temp -> {
                    try {
                        File wavFile = ImageSaverRxWrapper.getSoundFilePath(mFile);
                        wavFile.createNewFile();
                        soundTempFile = wavFile.getPath();
                        soundRecorder.startFileAudioRecord(soundTempFile);
                    } catch (FileNotFoundException e) {
                        onError(e);
                    }
                })
                .subscribe(timerTick -> {
                }, throwable -> {
                });
    }

    /**
     * Camera modes 7 and 21 send both files to the save service. 19 and 20 pass the temporary
     * paths to the boomerang and loop editors. Other modes do nothing with the recording.
     */
    private void continueVideoCreationFlow(File videoFile, File soundFile) {
        switch (prefs.getCurrentCameraMode()) {
            case 7:
            case 21:
                openVideoService(videoFile, soundFile);
                break;
            case 19:
                videoModeEffects.executeBoomerangEditing(videoTempFile, soundTempFile, mFile, screenOrientation);
                break;
            case 20:
                videoModeEffects.executeLoopEditing(videoTempFile, soundTempFile, mFile, screenOrientation);
                break;
            default:
                break;
        }
    }

    /**
     * The service receives the output directory and both recorded files under the keys "file",
     * "wavFile" and "videoFile".
     */
    private void openVideoService(File videoFile, File soundFile) {
        Intent videoServiceIntent = new Intent(context, SaveVideoImageService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("file", mFile);
        bundle.putSerializable("wavFile", soundFile);
        bundle.putSerializable("videoFile", videoFile);
        videoServiceIntent.putExtras(bundle);
        videoServiceIntent.setAction("Start save video");
        context.startService(videoServiceIntent);
    }

    /**
     * For example, an id that maps to 60 fps stores 60 if the saved supported list contains 60,
     * and 30 otherwise.
     */
    private void changeVideoFps(Integer fpsId) {
        int fps = VideoUtils.getFpsValueFromFpsId(fpsId);
        this.currentFpsIdPosition = getCurrentFpsSupport(fps);
    }

    private void setVideoFps() {
        if (!fpsSupportListCreated) {
            fpsSupportListCreated = true;
            Range<Integer>[] fpsSupportedList = mCameraParams.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            prefs.saveFpsSupportedList(fpsSupportedList);
        }
    }

    private Integer getCurrentFpsSupport(int fps) {
        // The list comes from setVideoFps, so this needs a video request built earlier.
        if (!prefs.getFpsSupportedList().contains(fps)) {
            return DEFAULT_FPS;
        }
        return fps;
    }

    /**
     * Any stabilization id other than 2, including null, enables stabilization.
     */
    private boolean getIsVideoStabilization(Integer videoStabilizationID) {
        return videoStabilizationID != 2;
    }

    /**
     * Completable.fromRunnable has no scheduler, so the steps run synchronously on the caller's
     * thread and any error is swallowed. On success it hands the files to the next step, nulls the
     * paths and requests a reset, which builds a new session and recorder.
     */
    private void stopRecordingVideo() {
        MyLog.debugLog(TAG, "stopRecordingVideo: stopping video");

        Completable.fromRunnable(() -> {
            // Boomerang and loop recordings cancel their auto-stop timers and clear the press
            // flags before stopping.
            if (isEditedVideoType()) {
                resetPostVideosVariableValues();
            }

            if (tryStopVideo()) {
                return;
            }

            recordVideoObservable.onNext(false);

            File videoFile = new File(videoTempFile);
            File soundFile = new File(soundTempFile);

            videoRecorder.reset();
            continueVideoCreationFlow(videoFile, soundFile);
            videoTempFile = null;
            soundTempFile = null;

            resetCameraSubject.onNext(true);

        }).subscribe(() -> {
        }, e -> {
        });
    }

    /**
     * Returns true when stopping failed. In that case the partial files are deleted, the recorder
     * is reset and a camera reset is requested, so the caller must not process the files.
     */
    private boolean tryStopVideo() {
        try {
            // Cleared before stop() so a failed stop still leaves the controller out of recording
            // state.
            isRecordingVideo = false;
            videoRecorder.stop();
            try {
                soundRecorder.stopFileAudioRecord();
            } catch (IOException e) {
                onError(e);
            }

        } catch (IllegalStateException e) {
            Log.w(TAG, "stopRecordingVideo: failed to record ", e);
            deleteVideoFiles();
            deleteSoundFiles();
            videoRecorder.reset();
            resetCameraSubject.onNext(true);
            return true;
        }
        return false;
    }

    private void stopRecordingVideoIfStarted() {
        if (isRecordingVideo) {
            stopRecordingVideo();
        }
    }

    private void deleteSoundFiles() {
        // Skips a path that is null or empty, which is the state after a hand-off.
        if (soundTempFile != null && !soundTempFile.isEmpty()) {
            File soundFile = new File(soundTempFile);
            soundFile.delete();
        }
    }

    private void deleteVideoFiles() {
        if (videoTempFile != null && !videoTempFile.isEmpty()) {
            File videoFile = new File(videoTempFile);
            videoFile.delete();
        }
    }

    /**
     * Matches files ending in .tmp in any letter case, and files of at most one byte; length()
     * also returns 0 for a missing file.
     */
    private boolean checkTempOrEmptyFile(File dir, String name) {
        return name.toLowerCase().endsWith(".tmp") || new File(dir, name).length() <= 1;
    }

    /**
     * The max timer always stops the recording. The min timer marks the minimum as reached and
     * stops only if the shutter is no longer held. In mode 20 that gives a stop between 3.5 and
     * 4.5 s.
     */
    private void startPostVideoTimers() {
        mTimerComposibleDisposable.add(
                Observable.timer(getPostVideosMaxRecordingTime(), TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(temp -> MyLog.debugLog(TAG, "VideoModeEffects endRecording: maxrecordingtime"))
                        .doOnNext(temp -> stopRecordingVideo())
                        .doOnError(e -> MyLog.debugLog(TAG, "timer failed: " + e))
                        .subscribe(tick -> {
                        }, error -> {
                        }));

        mTimerComposibleDisposable.add(
                Observable.timer(getPostVideosMinRecordingTime(), TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(temp -> mIsRecordingMinTimePassed = true)
                        .filter(temp -> !mIsShutterLongPressed)
                        .doOnNext(temp -> MyLog.debugLog(TAG, "VideoModeEffects endRecording: minrecordingtime"))
                        .doOnNext(temp -> stopRecordingVideo())
                        .doOnError(e -> MyLog.debugLog(TAG, "timer failed: " + e))
                        .subscribe(tick -> {
                        }, error -> {
                        }));
    }

    /**
     * Mode 20 allows up to 4500 ms; other modes allow 3500 ms.
     */
    private int getPostVideosMaxRecordingTime() {
        return prefs.getCurrentMode() == 20 ? 4500 : 3500;
    }

    /**
     * Mode 20 records at least 3500 ms; other modes at least 2000 ms.
     */
    private int getPostVideosMinRecordingTime() {
        return prefs.getCurrentMode() == 20 ? 3500 : 2000;
    }

    private void resetPostVideosVariableValues() {
        mIsRecordingMinTimePassed = false;
        mIsShutterLongPressed = false;
        mTimerComposibleDisposable.clear();
    }

    /**
     * The new observable is only read by subscribe. The reset request makes resetPreview subscribe
     * again so the tap pipeline uses it.
     */
    @Override
    public void setFocusAndExposurePointObservable(Observable<Point> focusAndExposurePointObservable) {
        this.focusAndExposurePointObservable = focusAndExposurePointObservable;

        resetCameraSubject.onNext(true);
    }

    @Override
    public void setExposurePointObservable(Observable<Point> exposurePointObservable) {
        this.exposurePointObservable = exposurePointObservable;

        resetCameraSubject.onNext(true);
    }

    @Override
    public void setFocusPointObservable(Observable<Point> focusPointObservable) {
        this.focusPointObservable = focusPointObservable;

        resetCameraSubject.onNext(true);
    }

    /**
     * No request rebuild is triggered here; the lock reaches the camera on the next rebuild and
     * stops the ISO and shutter controllers at once.
     */
    @Override
    public void lockFocusExposure() {
        lockFocusExposure = true;
    }

    @Override
    public void unlockFocusExposure() {
        MyLog.debugLog(TAG, "unlockFocusExposure");

        lockFocusExposure = false;
    }

    /**
     * Scales a 0 to 100 slider into diopters. With a minimum focus distance of 10, a value of 50
     * gives 5.0 and 0 gives 0, which is infinity focus.
     */
    @Override
    public void changeManualFocusValue(int manualFocusValue) {
        float minFocusDistance = mCameraInfo.getMinLensFocusDistance();
        mCurrentCaptureSettings.setManualFocusValue(manualFocusValue * minFocusDistance / 100.0f);
        mParameterUpdatedStream.onNext(this);
    }

    /**
     * A focus point with -1 in either coordinate marks continuous focus, not a real tap.
     */
    private boolean isContinuousFocus() {
        return mCurrentCaptureSettings.getFocusPoint() != null && (mCurrentCaptureSettings.getFocusPoint().x == -1 || mCurrentCaptureSettings.getFocusPoint().y == -1);
    }

    /**
     * A locked focus cancels any pending reset; otherwise each tap restarts the 10 s countdown to
     * resetFocus.
     */
    private void setFocusTimer() {

        if (prefs.isFocusLocked()) {
            isFocusTimerEnabled = false;
            removeFocusDelayCallback();
            return;
        }

        isFocusTimerEnabled = true;
        addFocusDelayCallback();
    }

    private void addFocusDelayCallback() {
        removeFocusDelayCallback();
        handler.postDelayed(this::resetFocus, DEFAULT_RESET_FOCUS_TIME);
    }

    private void removeFocusDelayCallback() {
        // Passing null clears every callback on this handler, which is only used for the focus
        // reset.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Clearing the timer flag lets setup3Auto choose a continuous AF mode again on the rebuild
     * this triggers.
     */
    @Override
    public void resetFocus() {
        removeFocusDelayCallback();
        isFocusTimerEnabled = false;
        mParameterUpdatedStream.onNext(this);
        MyLog.debugLog(TAG, "resetFocus: ");
    }

    @Override
    public void changeExposureCompensation(int evValue) {
        mCurrentCaptureSettings.setExposureCompensation(evValue);
        mParameterUpdatedStream.onNext(this);
    }

    @Override
    public int getCurrentExposureCompensation() {
        Integer currentExposureCompensation = mCurrentCaptureSettings.getExposureCompensation();

        // A null compensation is reported as 0.
        return currentExposureCompensation == null ? 0 : currentExposureCompensation;
    }

    /**
     * With exposure value 2, the target becomes 140 + 30 = 170 and the deviation factor 38 + 30 /
     * 4.0 = 45.5. With -1, they become 125 and 34.25.
     */
    private void setEvStep(int newEvStep) {
        currentTargetBrightness = TARGET_BRIGHTNESS + EV_STEP * newEvStep;
        currentBrightnessDevFactor = BRIGHTNESS_DEV_FACTOR + EV_STEP * newEvStep / EV_STEP_FLOAT;
    }

    /**
     * Same -1 marker as the focus point, for the exposure point.
     */
    private boolean isContinuousExposure() {
        return mCurrentCaptureSettings.getExposurePoint() != null && (mCurrentCaptureSettings.getExposurePoint().x == -1 || mCurrentCaptureSettings.getExposurePoint().y == -1);
    }

    /**
     * Allocations are rebuilt on every subscribe so they match the current preview size, and the
     * intrinsic's output is rebound to the new one.
     */
    private void setupHistogramScript() {
        setupHistogramAllocations();
        scriptHistogram.setOutput(histOutputAllocation);
    }

    private void setupHistogramAllocations() {
        Type.Builder yuvTypeBuilder = new Type.Builder(histogramRenderScript, Element.YUV(histogramRenderScript));
        yuvTypeBuilder.setX(mCameraParams.previewSize.getWidth());
        yuvTypeBuilder.setY(mCameraParams.previewSize.getHeight());
        yuvTypeBuilder.setYuvFormat(ImageFormat.YUV_420_888);
        // USAGE_IO_INPUT gives the allocation a Surface the camera can write to; USAGE_SCRIPT lets
        // the histogram read it.
        previewHistInputAllocation = Allocation.createTyped(histogramRenderScript, yuvTypeBuilder.create(), Allocation.USAGE_IO_INPUT | Allocation.USAGE_SCRIPT);

        // One 32-bit counter for each of the 256 gray levels.
        histOutputAllocation = Allocation.createSized(histogramRenderScript, Element.I32(histogramRenderScript), IMAGE_NUM_OF_GRAY_LEVELS, Allocation.USAGE_SCRIPT);
    }

    /**
     * Runs from onDestroy, either through the subscription in subscribe or directly when nothing
     * is subscribed.
     */
    private void destroyHistogramRenderScript() {
        histogramRenderScript.destroy();
        scriptHistogram.destroy();

        destroyHistogramAllocations();
    }

    private void destroyHistogramAllocations() {
        if (previewHistInputAllocation != null) {
            previewHistInputAllocation.destroy();
        }

        if (histOutputAllocation != null) {
            histOutputAllocation.destroy();
        }
    }

    /**
     * One listener feeds both consumers. ioReceive latches the newest frame once per buffer, and
     * share() keeps the two consumers from receiving it twice.
     */
    private void setupHistogramCalculation() {
        PublishSubject<Allocation> previewAllocationReady = PublishSubject.create();

        previewHistInputAllocation.setOnBufferAvailableListener(allocation -> previewAllocationReady.onNext(allocation));

        Observable<Allocation> previewBufferObs = previewAllocationReady
                .subscribeOn(Schedulers.io())
                .doOnNext(Allocation::ioReceive)
                .share();

        initHistogramForFullFrame(previewBufferObs);
        initHistogramForBrightnessCalculation(previewBufferObs);
    }

    private void initHistogramRenderScript(Context context) {
        histogramRenderScript = RenderScript.create(context);
        scriptHistogram = ScriptIntrinsicHistogram.create(histogramRenderScript, Element.U8_4(histogramRenderScript));
    }

    /**
     * The first subscriber reopens the brightness gate METERING_INTERVAL ms after each result. The
     * second routes each brightness to a controller chosen by the mode current when it arrives.
     */
    private void initHistogramForBrightnessCalculation(Observable<Allocation> previewBufferObservable) {
        Observable<Double> brightnessStream = getBrightnessObservable(previewBufferObservable)
                .share();

        brightnessStream
                .doOnNext(brightness -> Observable.just(1)
                        .observeOn(Schedulers.newThread())
                        .delay(METERING_INTERVAL, TimeUnit.MILLISECONDS)
                        .doOnNext(temp -> histogramReadyForBrightnessCalc = true)
                        .subscribe(temp -> {
                        }, throwable -> {
                        }))
                .doOnError(throwable -> onError(throwable))
                .subscribe(brightness -> {
                }, throwable -> {

                });

        brightnessStream
                .doOnNext(brightness -> MyLog.debugLog(TAG, "accept: " + brightness))
                .groupBy(brightness -> prefs.getCurrentMode())
                .flatMap(group -> {
                    // Modes 3 and 15 adjust ISO, 2 and 11 adjust shutter, and 5 adjusts both
                    // through the sport controller; any other mode gets an empty stream.
                    int mode = group.getKey();

                    switch (mode) {
                        case 3:
                        case 15:

                            return group
                                    .observeOn(Schedulers.computation())
                                    .map(this::computeDesiredIso)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .filter(iso -> !lockFocusExposure) // keep the ISO while focus/exposure is locked
                                    .doOnNext(this::changeIso)
                                    .doOnError(throwable -> onError(throwable));

                        case 2:
                        case 11:

                            return group
                                    .observeOn(Schedulers.computation())
                                    .map(this::computeDesiredShutter)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .filter(shutter -> !lockFocusExposure) // keep the shutter while focus/exposure is locked
                                    .doOnNext(this::changeShutter)
                                    .doOnError(throwable -> onError(throwable));

                        case 5:

                            return group
                                    .observeOn(Schedulers.computation())
                                    .map(this::computeDesiredShutterForSport)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(pair -> changeIso(pair.first))
                                    .doOnNext(pair -> changeShutter(pair.second))
                                    .doOnError(throwable -> onError(throwable));

                        default:
                            return Observable.empty();
                    }
                })
                .subscribe(temp -> {
                }, throwable -> {
                });
    }

    /**
     * The gate lets one frame through at a time, and the error handler reopens it on failure. Its
     * disposable joins mCompositeDisposable, so unSubscribe stops metering.
     */
    private Observable<Double> getBrightnessObservable(Observable<Allocation> previewBufferObservable) {
        return previewBufferObservable
                .doOnSubscribe(disposable -> mCompositeDisposable.add(disposable))
                .filter(allocation -> histogramReadyForBrightnessCalc)
                .doOnNext(allocation -> histogramReadyForBrightnessCalc = false)
                .observeOn(Schedulers.computation())
                .doOnError(throwable -> histogramReadyForBrightnessCalc = true)
                .map(this::runHistogramScriptOnExposurePoint)
                .map(this::calcBrightness);
    }

    /**
     * Runs only when histogram mode 1 is selected, at most once every 200 ms. Each frame's 256
     * bins become 16 bars scaled to 0 to 100 for the UI callback.
     */
    private void initHistogramForFullFrame(Observable<Allocation> previewBufferObservable) {
        previewBufferObservable
                .doOnSubscribe(disposable -> mCompositeDisposable.add(disposable))
                .filter(allocation -> histogramReadyForNextImage)
                .filter(allocation -> prefs.getCurrentHistogramMode() == 1)
                .doOnNext(allocation -> histogramReadyForNextImage = false)
                .observeOn(Schedulers.computation())
                .doOnError(throwable -> histogramReadyForNextImage = true)
                .map(allocation -> runHistogramScript(allocation, null))
                .flatMap(histogram -> {
                    Observable.just(1)
                            .observeOn(Schedulers.newThread())
                            .delay(200, TimeUnit.MILLISECONDS)
                            .doOnNext(temp -> histogramReadyForNextImage = true)
                            .subscribe(temp -> {
                            }, throwable -> {
                            });

                    return Observable.just(histogram);
                })
                .map(this::reduceHistogramToTarget)
                .map(this::normalizeHistogramValues)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(cameraCallback::onHistogramChanged)
                .doOnError(throwable -> onError(throwable))
                .subscribe((histogram) -> {
                }, (throwable) -> {
                });
    }

    /**
     * Mean gray level weighted by pixel count. Bins of 2 pixels at level 100 and 2 at level 200
     * give 600 / 4 = 150.
     */
    private double calcBrightness(int[] histResult) {
        long pixelWithLevelSum = 0;
        long pixSum = 0;
        int val = 0;

        for (int i = 0; i < histResult.length; i++, val++) {
            //pixel of index i have a level of i (on gray scale of 0-255)
            pixelWithLevelSum = pixelWithLevelSum + val * histResult[i];
            pixSum += histResult[i];
        }

        return (float) pixelWithLevelSum / pixSum;
    }

    /**
     * Scales each bar against the tallest, truncated to whole percent: [0, 50, 200] gives [0, 25,
     * 100]. Empty bars stay 0, so the division only runs when the maximum is positive.
     */
    private int[] normalizeHistogramValues(int[] histogram) {
        int maxValue = 0;

        for (int x = 0; x < histogram.length; x++) {
            if (histogram[x] > maxValue)
                maxValue = histogram[x];
        }

        for (int i = 0; i < histogram.length; i++) {
            if (histogram[i] > 0) {
                float normalizedValue = (float) histogram[i] / maxValue;
                normalizedValue = (int) (normalizedValue * 100);
                histogram[i] = (int) normalizedValue;
            }
        }

        return histogram;

    }

    private int[] runHistogramScriptOnExposurePoint(Allocation yuvAllocation) {
        Script.LaunchOptions options = new Script.LaunchOptions();
        // The launch options are computed but not passed on, so the histogram still covers the
        // whole frame.
        MeteringRectangle focusRegion = convertToPreviewPoint(mCurrentCaptureSettings.getFocusPoint());
        options.setX(focusRegion.getX(), focusRegion.getX() + focusRegion.getWidth());
        options.setY(focusRegion.getY(), focusRegion.getY() + focusRegion.getHeight());

        return runHistogramScript(yuvAllocation, null);
    }

    /**
     * Null options run the intrinsic over the whole allocation; the 256 counts are then copied out
     * of the output allocation.
     */
    private int[] runHistogramScript(Allocation yuvAllocation, Script.LaunchOptions optionsIn) {
        Script.LaunchOptions options = optionsIn;

        scriptHistogram.forEach(yuvAllocation, options);

        int[] bins = new int[IMAGE_NUM_OF_GRAY_LEVELS];
        histOutputAllocation.copyTo(bins);
        return bins;
    }

    /**
     * 256 / 16 = 16 source bins per bar, so bar i sums bins 16i to 16i+15.
     */
    private int[] reduceHistogramToTarget(int[] bins) {
        int[] reducedBins = new int[NUM_OF_HIST_BARS];
        int binsInactive = bins.length / NUM_OF_HIST_BARS;

        for (int i = 0; i < NUM_OF_HIST_BARS; i++) {
            int binAggregatedValue = 0; //sums overall numbers in a certain bin

            for (int j = 0; j < binsInactive; j++) {
                binAggregatedValue += bins[i * binsInactive + j];
            }

            reducedBins[i] = binAggregatedValue;
        }

        return reducedBins;
    }

    /**
     * Maps a screen point into preview-size coordinates through the region converter.
     */
    private MeteringRectangle convertToPreviewPoint(Point screenCoordinate) {
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        int previewWidth = mCameraParams.previewSize.getWidth();
        int previewHeight = mCameraParams.previewSize.getHeight();

        // -1 in either coordinate marks continuous mode; the screen centre is then measured in a
        // new Point, leaving the caller's Point unchanged.
        if ((screenCoordinate.x == -1) || (screenCoordinate.y == -1)) {
            screenCoordinate = new Point(widthPixels / 2, heightPixels / 2);
        }

        return regionConverter.convertScreenPointToSensorRegion(screenCoordinate, previewWidth, previewHeight, widthPixels, heightPixels);
    }

    /**
     * Values above the camera's maximum zoom are ignored without feedback.
     */
    @Override
    public void changeZoom(float zoomValue) {
        if (zoomValue <= getCameraInfo().getMaxZoom()) {
            mCurrentCaptureSettings.setZoom(zoomValue);
            mParameterUpdatedStream.onNext(this);
        }
    }

    @Override
    public float getCurrentZoom() {
        return mCurrentCaptureSettings.getZoom();
    }

    /**
     * Adds one step while below the preference's maximum. With zoom 1.0 and speed 2 it returns
     * 2.0; the result is not clamped, and changeZoom checks it against the camera's maximum.
     */
    @Override
    public float getNextZoom() {
        float currentZoom = getCurrentZoom();

        if (currentZoom < prefs.getMaxZoomFromCamera()) {
            currentZoom = currentZoom + calcZoomStep();
        }

        return currentZoom;
    }

    private float calcZoomStep() {
        return ZOOM_STEP * prefs.getCurrentZoomSpeed();
    }

    /**
     * Subtracts one step whenever the current zoom is above minZoom.
     */
    @Override
    public float getPrevZoom() {
        float currentZoom = getCurrentZoom();

        if (currentZoom > minZoom) {
            currentZoom = currentZoom - calcZoomStep();
        }

        return currentZoom;
    }

    /**
     * Moves zoom from exactly 1.0 to 1.2 when a lens is enabled, then refreshes minZoom from the
     * lens preference.
     */
    @Override
    public float getZoomValueOnEnableLens() {
        float currentZoom = getCurrentZoom();

        if (currentZoom == 1.0f) {
            currentZoom = (float) (currentZoom + 0.2);
        }

        initMinimumZoom();

        return currentZoom;
    }

    /**
     * Reverses the enable step: exactly 1.2 goes back to 1.0.
     */
    @Override
    public float getZoomValueOnDisableLens() {
        float currentZoom = getCurrentZoom();

        if (currentZoom == 1.2f) {
            currentZoom = (float) (currentZoom - 0.2);
        }

        return currentZoom;
    }

    /**
     * Lens 0 gives a floor of 1.0 and lenses 1 to 3 give 1.2; other values leave it unchanged.
     * Each call adds a subscription that lives as long as the observable.
     */
    @Override
    public void initMinimumZoom() {
        prefs.getSelectedLensObservable()
                .doOnNext(selectedLenseValue -> {
                    switch (selectedLenseValue) {
                        case 0:
                            minZoom = 1.0f;
                            break;

                        case 1:
                        case 2:
                        case 3:
                            minZoom = 1.2f;
                            break;
                    }
                })
                .subscribe(selectedLenseValue -> {
                }, throwable -> {
                });

    }

    @Override
    public float getMinimumZoom() {
        return minZoom;
    }

    /**
     * The request is rebuilt only when the value changes, but the UI is told every time.
     */
    @Override
    public void changeShutter(long shutter) {
        if (mCurrentCaptureSettings.getShutterSpeed() != shutter) {
            mCurrentCaptureSettings.setShutterSpeed(shutter);
            mParameterUpdatedStream.onNext(this);
        }

        cameraCallback.onShutterSpeedChanged(shutter);
    }

    @Override
    public long getCurrentShutterSpeed() {
        return mCurrentCaptureSettings.getShutterSpeed();
    }

    /**
     * Sport mode moves Tv by twice the step and iso_l by the step. Example at target 140, factor
     * 38 and brightness 76: sinh(64 / 38) ≈ 2.60, times 1/32 ≈ 0.081, so Tv falls 0.163 (longer
     * exposure) and iso_l rises 0.081.
     */
    private Pair<Integer, Long> computeDesiredShutterForSport(double brightness) {
        int evValue = prefs.getExposureForPriorityModes();
        setEvStep(evValue);

        double error = (currentTargetBrightness - brightness);
        double shiftTv = Math.sinh(error / currentBrightnessDevFactor) * SPORT_SHIFT;
        Tv = Tv - 2 * shiftTv;
        iso_l = iso_l + shiftTv;

        // Keeps the shutter between 1e9/2^6 and 1e9/2^14 ns.
        Tv = Math.min(Math.max(SPORT_TV_LOW, Tv), SPORT_TV_HIGH);
        iso_l = Math.min(Math.max(SPORT_ISO_L_LOW, iso_l), SPORT_ISO_L_HIGH);

        int iso = (int) Math.pow(2, iso_l);
        // Shutter in nanoseconds; at Tv 9 it is 1e9 / 512 = 1,953,125 ns.
        long shutter = (long) (SHUTTER_BASE * Math.pow(2, -Tv));

        return new Pair<>(iso, shutter);
    }

    /**
     * Shutter-priority step shares Tv with sport mode. The result is snapped to 1/8 stop: Tv 9.3
     * gives round(74.4) = 74, then 74 / 8 = 9.25, so the shutter is 1e9 * 2^-9.25 ns.
     */
    private long computeDesiredShutter(double brightness) {
        int evValue = prefs.getExposureForPriorityModes();
        setEvStep(evValue);

        double error = (currentTargetBrightness - brightness);
        double shiftTv = Math.sinh(error / currentBrightnessDevFactor) * SHUTTER_TV_SHIFT;
        // A brighter-than-target frame gives a negative error, which raises Tv and shortens the
        // exposure.
        Tv = Tv - shiftTv;

        Tv = Math.min(Math.max(SHUTTER_TV_LOW, Tv), SHUTTER_TV_HIGH);
        return (long) (SHUTTER_BASE * Math.pow(2, -(Math.round(Tv * SHUTTER_FACTOR) / SHUTTER_FACTOR)));
    }

    /**
     * As with changeShutter, the request is rebuilt only on a change, while the UI is always
     * updated.
     */
    @Override
    public void changeIso(int iso) {
        if (mCurrentCaptureSettings.getIso() != iso) {
            mCurrentCaptureSettings.setIso(iso);
            mParameterUpdatedStream.onNext(this);
        }

        cameraCallback.onIsoChanged(iso);
    }

    @Override
    public int getCurrentIso() {
        return mCurrentCaptureSettings.getIso();
    }

    /**
     * ISO step on the shared exponent, snapped to 1/16 stop. The starting iso_l of 7.6439 gives
     * round(122.30) = 122, then 122 / 16 = 7.625 and 2^7.625 ≈ 197.4, truncated to ISO 197.
     */
    private int computeDesiredIso(double brightness) {
        int evValue = prefs.getExposureForPriorityModes();
        setEvStep(evValue);

        iso_l += Math.sinh((currentTargetBrightness - brightness) / currentBrightnessDevFactor) * ISO_SHIFT;
        // Min(max(...)) keeps iso_l within [5.6439, 10.6439], about ISO 50 to 1600.
        iso_l = Math.min(Math.max(ISO_L_LOW, iso_l), ISO_L_HIGH);

        int iso = (int) Math.pow(2, Math.round(iso_l * ISO_FACTOR) / ISO_FACTOR);
        return (iso < ISO_MIN) ? ISO_MIN : iso;
    }

    /**
     * Because the list is built at most once per controller, an empty saved list stays empty and
     * every request falls back to 1920x1080.
     */
    private Size getCurrentResolutionSupport(Size newRes) {
        if (prefs.getResolutionSupportList() == null || prefs.getResolutionSupportList().isEmpty()) {
            setResSupportedList();
        }
        if (!prefs.getResolutionSupportList().contains(newRes)) {
            return new Size(DEFAULT_RES_WIDTH, DEFAULT_RES_HEIGHT);
        }
        return newRes;
    }

    /**
     * Modes 19 and 20 always record at the smallest supported size; other modes use the chosen
     * resolution if supported.
     */
    private Size getResolutionByVideoMode() {
        if (isEditedVideoType()) {
            // boomerang and loop can only go on minimum resolution
            return getMinSupportedRes();
        } else {
            return getCurrentResolutionSupport(VideoUtils.getResSizeFromId(prefs.getCurrentResolutionID()));
        }
    }

    private void setResSupportedList() {
        if (!resSupportListCreated) {
            resSupportListCreated = true;
            ArrayList<Size> resSupportedList = CameraStrategy.chooseVideoSize(mCameraParams.cameraCharacteristics);
            prefs.saveResSupportedList(resSupportedList);
        }
    }

    private Size getMinSupportedRes() {
        setResSupportedList();
        return prefs.getMinSupportedRes();
    }

    /**
     * Replaces the preview size picked by getCameraParams with one matching the aspect ratio. The
     * views get width and height swapped, so a 1920x1080 camera size gives a 1080x1920 view. The
     * saving surface gets the largest matching size.
     */
    private void setTextureAspectRatio(Size aspectRatio) {
        Size cameraPreviewResolution = splitARForPreviewAndSaving(aspectRatio, true);
        mCameraParams.previewSize = cameraPreviewResolution;
        mTextureView.setAspectRatio(new Size(cameraPreviewResolution.getHeight(), cameraPreviewResolution.getWidth()));

        Size bitmapSaveResolution = splitARForPreviewAndSaving(aspectRatio, false);
        renderBitmapSurface.setAspectRatio(new Size(bitmapSaveResolution.getHeight(), bitmapSaveResolution.getWidth()));
    }

    /**
     * With no matching camera size, the first supported size is used for both preview and saving.
     */
    private Size splitARForPreviewAndSaving(Size aspectRatio, boolean isForPreview) {
        if (aspectRatio == null) {
            aspectRatio = new Size(DEFAULT_ASPECT_RATIO_WIDTH, DEFAULT_ASPECT_RATIO_HEIGHT);
        }

        List<Size> filterResults = getMatchingPreviewAspectRatioSizes(aspectRatio, supportSizeList);

        if (filterResults.size() == 0) {
            return supportSizeList[0];
        } else {
            return choosePhoneSpecificViewSize(aspectRatio, isForPreview, filterResults);
        }
    }

    /**
     * The preview height is the smaller screen side and the width follows the ratio. On a
     * 1080-wide screen with 16:9, that is 16 * 1080 / 9 = 1920, so 1920x1080.
     */
    private Size choosePhoneSpecificViewSize(Size aspectRatio, boolean isForPreview, List<Size> filterResults) {
        if (!isForPreview) { // this is applied for saving size
            // Pick the largest of those
            return Collections.max(filterResults, new CompareSizesByArea());
        } else { // this is applied for preview size
            int maxValue = Math.min(MAX_PREVIEW_WIDTH_AS_HEIGHT, MAX_PREVIEW_HEIGHT_AS_WIDTH);
            int scaledValue = (aspectRatio.getWidth() * maxValue) / aspectRatio.getHeight();

            return new Size(scaledValue, maxValue);
        }
    }

    /**
     * Uses integer arithmetic: with 16:9, 1920x1080 matches because 1080 * 16 / 9 = 1920, while
     * 1440x1080 does not. blockingGet is fine here because fromArray emits synchronously.
     */
    private List<Size> getMatchingPreviewAspectRatioSizes(Size aspectRatio, Size[] supportSizeList) {
        return Observable.fromArray(supportSizeList)
                .filter(size -> size.getWidth() == size.getHeight() * aspectRatio.getWidth() / aspectRatio.getHeight())
                .toList().blockingGet();
    }

    /**
     * Orders sizes by pixel count, so Collections.max returns the largest-area size.
     */
    private class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    /**
     * Passes image-format changes only outside the tutorial, and the check is made on each
     * emission.
     */
    private Predicate<Integer> getNotInTutorialFilter() {
        // isFirstEmit is never read: the predicate only blocks image-format changes while in the
        // tutorial.
        return new Predicate<Integer>() {
            boolean isFirstEmit = true;

            @Override
            public boolean test(Integer value) {
                if (isTutorial) {
                    isFirstEmit = false;
                    return false;
                } else {
                    isFirstEmit = false;
                    return true;
                }
            }
        };
    }

    /**
     * The surface is made visible only while saving the filtered image, then hidden again.
     */
    private void applyFilter(File file) {
        renderBitmapSurface.setVisibility(View.VISIBLE);
        renderBitmapSurface.saveFilteredImage(file);
        renderBitmapSurface.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getCurrentFilterId() {
        return prefs.getCurrentSavedFilter();
    }

    /**
     * Pixel devices in video mode skip the tap-to-focus and focus-only pipelines.
     */
    private boolean isPixelInVideoMode() {
        return isVideoMode(prefs.getCurrentCameraMode()) && isPixel;
    }

    /**
     * In the tutorial every mode counts as a photo mode.
     */
    private boolean isVideoMode(Integer cameraMode) {
        return !isTutorial && cameraMode != null && (cameraMode == 7 ||
                cameraMode == 21 ||
                cameraMode == 19 ||
                cameraMode == 20);
    }

    /**
     * Modes 19 and 20 are the ones whose recordings go to the boomerang and loop editors.
     */
    private boolean isEditedVideoType() {
        return prefs.getCurrentCameraMode() == 19 ||
                prefs.getCurrentCameraMode() == 20;
    }

    /**
     * Modes 4 and 7 are where focus mode 2 means manual focus in the fixed-focus checks.
     */
    private boolean isModeWithManualFocus() {
        return prefs.getCurrentMode() == 4
                || prefs.getCurrentMode() == 7;
    }

    /**
     * In the tutorial every mode takes the auto path.
     */
    private boolean isManualMode(Integer cameraMode) {
        return !isTutorial && cameraMode != null && (cameraMode == 4 ||
                cameraMode == 2 ||
                cameraMode == 3 ||
                cameraMode == 15 ||
                cameraMode == 5 ||
                cameraMode == 11);

    }

    @Override
    public void switchCamera() {
        mOnSwitchCameraClick.onNext(this);
    }

    /**
     * Objects.equals keeps a missing LENS_FACING from throwing; it then reads as not front-facing.
     */
    @Override
    public boolean isFrontFacing() {
        return Objects.equals(getLensFacingPhotoType(), CameraMetadata.LENS_FACING_FRONT);
    }

    private Observable<Boolean> frontLensDirectionObservable;
    private Emitter<Boolean> frontLensDirectionEmitter;

    @Override
    public Observable<Boolean> getFrontLensDirectionObservable() {
        return frontLensDirectionObservable;
    }

    /**
     * If CameraStrategy gives no other camera, the current one is reopened. The new facing is
     * pushed after subscribe so observers see the camera just set up.
     */
    private void switchCameraInternal() {
        MyLog.debugLog(TAG, "\tswitchCameraInternal");
        try {

            unSubscribe();

            String cameraId = CameraStrategy.switchCamera(mCameraManager, mCameraParams.cameraId);
            if (cameraId != null) mCameraParams = getCameraParams(cameraId);

            setTextureAspectRatio(mCameraParams.aspectRatio);

            mCameraInfo = new Camera2Info(mCameraParams.cameraCharacteristics, mCameraParams.previewSize,
                    prefs);

            subscribe();

            frontLensDirectionEmitter.onNext(isFrontFacing());

        } catch (CameraAccessException e) {
            onError(e);
        }
    }

    private Integer getLensFacingPhotoType() {
        return mCameraParams.cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
    }

    /**
     * A reset is requested before reporting, so any error also tears down and rebuilds the
     * session. Access and open failures get their own callbacks, and a toast is shown only if the
     * generic callback throws.
     */
    private void onError(Throwable throwable) {
        resetCameraSubject.onNext(true);
        logError(throwable);

        if (throwable instanceof CameraAccessException) {
            cameraCallback.onCameraAccessException();
        } else if (throwable instanceof OpenCameraException) {
            cameraCallback.onCameraOpenException(((OpenCameraException) throwable).getReason());
        } else {
            try {
                cameraCallback.onException(throwable);
            } catch (Exception e) {
                Toast.makeText(context, R.string.errorToast, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Every error goes to the crash reporter, including those otherwise ignored.
     */
    private void logError(Throwable throwable) {
        Crashlytics.getInstance().core.logException(throwable);
    }

    /**
     * Besides building the parameters, this refreshes supportSizeList, reports the available
     * apertures and saves 1:1 support. The tutorial prefers 16:9 when supported. The first
     * supported size is only the initial preview size; setTextureAspectRatio replaces it.
     */
    private CameraParams getCameraParams(String cameraId) throws CameraAccessException {
        CameraCharacteristics cameraCharacteristics = mCameraManager.getCameraCharacteristics(cameraId);

        supportSizeList = CameraStrategy.getPreviewSize(cameraCharacteristics);

        float[] apertures = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
        cameraCallback.onApertureChanged(convertFloatPrimitiveArrayToFloatObjectArray(apertures));

        prefs.setSupport1X1(CameraStrategy.doesSupportAspectRatio(cameraCharacteristics, ASPECT_RATIO_1X1));

        Size aspectRatio = isTutorial && CameraStrategy.doesSupportAspectRatio(cameraCharacteristics, ASPECT_RATIO_16X9) ? ASPECT_RATIO_16X9 : mCurrentCaptureSettings.getAspectRatio();
        return new CameraParams(cameraId, cameraCharacteristics, supportSizeList[0], aspectRatio);
    }

    /**
     * A camera without aperture data is reported as a single aperture of 0.
     */
    private Float[] convertFloatPrimitiveArrayToFloatObjectArray(float[] primitives) {
        if (primitives == null) {
            return new Float[]{0f};
        }

        Float[] result = new Float[primitives.length];
        for (int i = 0; i < primitives.length; i++) {
            result[i] = primitives[i];
        }

        return result;
    }

    @Override
    public Camera2Info getCameraInfo() {
        return mCameraInfo;
    }

    @Override
    public AndroidLifecycle getLifecycle() {
        return mLifecycleImpl;
    }

    /**
     * Lifecycle hooks the host forwards. onCreate picks the camera and wires the texture events,
     * onResume subscribes, onPause triggers the pause teardown, and onDestroy frees RenderScript.
     */
    private final AndroidLifecycle mLifecycleImpl = new AndroidLifecycle() {

        private static final String SIS_CAMERA_ID = "SIS_CAMERA_ID";

        // A camera id saved in the bundle takes priority over choosing one by mode, so the same
        // camera returns after recreation. With no camera at all it reports an exception and stops
        // before wiring the texture events.
        @Override
        public void onCreate(Bundle savedState) {
            MyLog.debugLog(TAG, "\tonCreate");
            String cameraId = null;
            if (savedState != null) {
                cameraId = savedState.getString(SIS_CAMERA_ID);
            }
            try {
                CameraParams cameraParams = null;

                if (cameraId == null) {
                    MyLog.debugLog(TAG, "\tchoosing relevant camera by mode");
                    cameraId = CameraStrategy.getCameraByCameraMode(mCameraManager, mCurrentCaptureSettings.getCameraMode());
                }

                if (cameraId == null) {
                    cameraCallback.onException(new IllegalStateException("Can't find any camera"));
                    return;
                } else {
                    cameraParams = getCameraParams(cameraId);
                }

                mCameraParams = cameraParams;

                setTextureAspectRatio(mCameraParams.aspectRatio);

                mCameraInfo = new Camera2Info(mCameraParams.cameraCharacteristics, mCameraParams.previewSize, prefs);

                prefs.initBasicModes(true);

            } catch (CameraAccessException e) {
                onError(e);
            }

            // This subscription is not in mCompositeDisposable, so texture events keep flowing
            // across sessions.
            mTextureView.getSurfaceTextureAvailableListener()
                    .doOnNext(surfaceTexture -> mOnSurfaceTextureAvailable.onNext(surfaceTexture))
                    .doOnError(throwable -> onError(throwable))
                    .subscribe(surfaceTexture -> {
                    }, throwable -> {
                    });

            // Layout changes re-emit the texture, which lets a pipeline subscribed after the
            // texture first appeared still start.
            mTextureView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                MyLog.debugLog(TAG, "\tonLayoutChange");

                SurfaceTexture texture = mTextureView.getSurfaceTexture();

                if (mTextureView.isAvailable() && texture != null) {
                    MyLog.debugLog(TAG, "\tmTextureView.isAvailable()");
                    mOnSurfaceTextureAvailable.onNext(mTextureView.getSurfaceTexture());
                }
            });
        }

        @Override
        public void onStart() {
            MyLog.debugLog(TAG, "\tonStart");
        }

        @Override
        public void onResume() {
            MyLog.debugLog(TAG, "\tonResume");
            // Subscribe comes first so the texture emission below has a pipeline to start. An
            // already available texture may not fire the listener again.
            subscribe();

            if (mTextureView.isAvailable()) {
                MyLog.debugLog(TAG, "\tmTextureView.isAvailable()");
                mOnSurfaceTextureAvailable.onNext(mTextureView.getSurfaceTexture());
            }
        }

        @Override
        public void onPause() {
            MyLog.debugLog(TAG, "\tonPause");
            mOnPauseSubject.onNext(this);
        }

        @Override
        public void onStop() {
            MyLog.debugLog(TAG, "\tonStop");
        }

        @Override
        public void onDestroy() {
            // After unSubscribe has cleared the pipelines no one listens to the subject, so
            // RenderScript is destroyed here directly; otherwise the handler in subscribe does it.
            if (!mOnDestroySubject.hasObservers()) {
                destroyHistogramRenderScript();
            }
            mOnDestroySubject.onNext(this);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Lets onCreate reopen the same camera after recreation.
            outState.putString(SIS_CAMERA_ID, mCameraParams.cameraId);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }
    };

    /**
     * Per-camera state: the id and characteristics are fixed, while previewSize and aspectRatio
     * are replaced as the aspect ratio is applied.
     */
    private class CameraParams {

        private final String cameraId;
        private final CameraCharacteristics cameraCharacteristics;
        private Size previewSize;
        private Size aspectRatio;

        private CameraParams(String cameraId, CameraCharacteristics cameraCharacteristics, Size previewSize, Size aspectRatio) {
            this.cameraId = cameraId;
            this.cameraCharacteristics = cameraCharacteristics;
            this.previewSize = previewSize;
            this.aspectRatio = aspectRatio;
        }
    }
}
