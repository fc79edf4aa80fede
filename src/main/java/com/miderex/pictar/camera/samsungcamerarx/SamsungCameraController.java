/*
 * Drives a Samsung SDK camera for preview, still capture and video recording through RxJava chains
 * that subscribe() builds each time a session starts. A surface-texture event opens the device.
 * The opened device gets a capture session, and every repeating-request result flows into one
 * shared subject. Shutter, taps, settings changes, pause and camera switch are each a chain
 * combined with those results. Chains that change session outputs close the device and session,
 * wait for ON_CLOSED, then call resetPreview or switchCameraInternal, which clear all
 * subscriptions and run subscribe() again. Preview frames also feed a RenderScript histogram that
 * draws on-screen bars and, in some modes, drives an automatic shutter and ISO loop.
 */
package com.miderex.pictar.camera.samsungcamerarx;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import com.crashlytics.android.Crashlytics;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.camera.AndroidLifecycle;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.CameraCallback;
import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.camera.CurrentCaptureSettings;
import com.miderex.pictar.camera.RegionConverter;
import com.miderex.pictar.camera.SaveVideoImageService;
import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.camera.samsungcamerarx.CameraRxWrapper.CaptureSessionData;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.ISoundRecorder;
import com.miderex.pictar.utils.MixPanel;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.PhoneOrientationManager;
import com.miderex.pictar.utils.ScreenOrientation;
import com.miderex.pictar.utils.VideoUtils;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.camera.SCamera;
import com.samsung.android.sdk.camera.SCameraCaptureSession;
import com.samsung.android.sdk.camera.SCameraCharacteristics;
import com.samsung.android.sdk.camera.SCameraDevice;
import com.samsung.android.sdk.camera.SCameraManager;
import com.samsung.android.sdk.camera.SCameraMetadata;
import com.samsung.android.sdk.camera.SCaptureRequest;
import com.samsung.android.sdk.camera.SCaptureResult;
import com.samsung.android.sdk.camera.SDngCreator;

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

@Singleton
public class SamsungCameraController implements CameraControllerAPI {
    private static final String TAG = SamsungCameraController.class.getName();
    /**
     * Readable names for the boolean arguments of setup3Auto. START as the first argument selects
     * automatic white balance; STOP selects the stored manual white balance mode.
     */
    private static final boolean START = true;
    private static final boolean STOP = false;
    /**
     * Encoder bit rate in bits per second, used by both attempts in setUpMediaRecorder.
     */
    private static final int MEDIA_RECORDER_BIT_RATE = 3000000;

    /**
     * Used by splitARForPreviewAndSaving when the camera parameters carry a null aspect ratio.
     */
    private static final Size DEFAULT_ASPECT_RATIO = new Size(9, 16);
    /**
     * Milliseconds after a focus tap before resetFocus fires through handler and lets continuous
     * focus modes apply again.
     */
    public static final int DEFAULT_RESET_FOCUS_TIME = 10000;
    private static final float ZOOM_STEP = 0.5f;
    /**
     * Static and mutable, so it is shared by every instance. initMinimumZoom sets it to 1.0 or 1.2
     * from the selected lens. getPrevZoom and the camera-mode chain use it as the zoom floor and
     * reset value.
     */
    private static float minZoom = 1.0f;
    private static final Size ASPECT_RATIO_1X1 = new Size(1, 1);
    private static final Size ASPECT_RATIO_16X9 = new Size(16, 9);

    /**
     * Fallback video size and frame rate. They are used when the requested values are not in the
     * saved supported lists, or when the first MediaRecorder prepare fails; 30 is also the
     * starting frame rate.
     */
    private static final int DEFAULT_RES_WIDTH = 1920;
    private static final int DEFAULT_RES_HEIGHT = 1080;
    private static final int DEFAULT_FPS = 30;
    /**
     * Read once when the class loads, from the system display metrics. choosePhoneSpecificViewSize
     * uses the smaller of the two as the preview height.
     */
    private static final int MAX_PREVIEW_WIDTH_AS_HEIGHT = Resources.getSystem().getDisplayMetrics().widthPixels;
    private static final int MAX_PREVIEW_HEIGHT_AS_WIDTH = Resources.getSystem().getDisplayMetrics().heightPixels;
    private static final int DEFAULT_ASPECT_RATIO_WIDTH = 9;
    private static final int DEFAULT_ASPECT_RATIO_HEIGHT = 16;
    /**
     * Milliseconds between starting the video recorder and starting the separate sound recording.
     */
    private static final int SOUND_RECORDING_DELAY = 200;


    private AutoFitTextureView mTextureView;
    private CameraParams mCameraParams;
    private SCameraManager mCameraManager;
    private Surface mSurface;

    @Inject
    LocalData prefs;

    private File mFile;
    @Inject
    Context context;
    private ImageReader mImageReader;
    @Inject
    PhoneOrientationManager phoneOrientationManager;
    private ScreenOrientation screenOrientation;
    private SCamera mSCamera;
    @Inject
    ISoundRecorder soundRecorder;

    private MediaRecorder videoRecorder;
    private String videoTempFile;
    private String soundTempFile;

    private CurrentCaptureSettings mCurrentCaptureSettings;
    private CameraCallback cameraCallback;
    /**
     * Gate for the full-frame histogram. It is cleared when a frame is taken and set again 200 ms
     * after that frame's histogram is computed, which limits how often the bars are recalculated.
     */
    private boolean histogramReadyForNextImage;

    private RenderScript histogramRenderScript;
    private ScriptIntrinsicHistogram scriptHistogram;
    private Allocation histOutputAllocation;
    private SamsungCameraInfo mCameraInfo;

    private static final int IMAGE_NUM_OF_GRAY_LEVELS = 256;
    /**
     * Gate for brightness metering. It starts open, closes when a frame is taken, and reopens
     * METERING_INTERVAL ms after that frame's brightness value is emitted, so at most one frame is
     * metered per interval.
     */
    private boolean histogramReadyForBrightnessCalc = true;
    /**
     * 256 gray levels divided into 16 bars gives 16 levels summed per bar in
     * reduceHistogramToTarget.
     */
    private static final int NUM_OF_HIST_BARS = 16;   //2^4


    /**
     * Exposure value on a log2 scale: shutter time is 2^-Tv seconds, so 9 gives 1/512 s. It
     * persists across frames, and each brightness measurement nudges it a little instead of
     * jumping to a final value.
     */
    private double Tv = 9;
    /**
     * Shutter times are snapped to eighths of a stop, e.g. Tv 8.874 becomes round(70.99)/8 =
     * 8.875.
     */
    private static final double SHUTTER_FACTOR = 8.;    //8 steps in 1 stop
    /**
     * Divisor of the brightness error inside sinh. A larger value makes corrections gentler.
     * setEvStep moves it along with the target brightness.
     */
    private float currentBrightnessDevFactor = BRIGHTNESS_DEV_FACTOR;
    private static final double ISO_L_HIGH = 10.6439;
    private static final double ISO_L_LOW = 5.6439;
    /**
     * Mean gray level (0..255) that the automatic shutter and ISO loops steer toward. setEvStep
     * shifts it from 140 by 15 per EV step.
     */
    private int currentTargetBrightness = TARGET_BRIGHTNESS;
    private static final int EV_STEP = 15;
    /**
     * Equals 4.0, so each EV step of 15 gray levels raises currentBrightnessDevFactor by 3.75.
     */
    private static final float EV_STEP_FLOAT = 100 / 25f;
    /**
     * log2 of ISO. It is shared by computeDesiredIso and computeDesiredShutterForSport, so moving
     * between those modes continues from the last value instead of restarting.
     */
    private double iso_l = ISO_L_HIGH - 3;
    /**
     * ISO is snapped to sixteenths of a stop: iso_l is multiplied by 16, rounded, then divided by
     * 16 before 2^x is taken.
     */
    private static final double ISO_FACTOR = 16.;   //16 steps in 1 stop
    /**
     * Multipliers applied to the sinh of the brightness error. They set how far ISO (0.0625),
     * shutter (0.1) and sport mode (0.03125) move per metered frame.
     */
    private static final double ISO_SHIFT = 0.0625;
    private static final double SHUTTER_TV_SHIFT = 0.1;
    /**
     * Sport mode keeps Tv in 6..14, i.e. 1/64 s to 1/16384 s. It keeps iso_l in 5.6439..9.6439,
     * roughly ISO 50..800.
     */
    private static final int SPORT_TV_LOW = 6;
    private static final int SPORT_TV_HIGH = 14;
    private static final double SPORT_ISO_L_HIGH = 9.6439;
    private static final double SPORT_ISO_L_LOW = 5.6439;
    private static final double SPORT_SHIFT = 0.03125;
    private static final int SHUTTER_TV_LOW = 4;
    private static final int SHUTTER_TV_HIGH = 14;
    /**
     * Nanoseconds per second; exposure times are sent to the camera in nanoseconds.
     */
    private static final int SHUTTER_BASE = 1000000000;    //for full sec.
    private static final int METERING_INTERVAL = 150;    //ms metering interval
    private static final int BRIGHTNESS_DEV_FACTOR = 38;
    private static final int TARGET_BRIGHTNESS = 140;
    /**
     * Floor for computeDesiredIso. Rounding the lowest iso_l to sixteenths can give 49, which this
     * lifts back to 50.
     */
    private static final int ISO_MIN = 50;

    /**
     * Frames per second given to the recorder and to the AE target fps range. It starts at 30 and
     * changes only through changeVideoFps.
     */
    private Integer currentFpsIdPosition = DEFAULT_FPS;
    private Size videoRecorderResolution = new Size(DEFAULT_RES_WIDTH, DEFAULT_RES_HEIGHT);

    /**
     * Holds every subscription of the current session. subscribe() clears it first, and
     * unSubscribe() clears it, which tears down all chains at once.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private Observable<Boolean> frontLensDirectionObservable;
    private Emitter<Boolean> frontLensDirectionEmitter;

    /**
     * These subjects turn lifecycle and UI events into streams for subscribe(). They keep no
     * value, so an event sent while no chain listens is lost; this is why onResume pushes the
     * current texture again after subscribing.
     */
    private final PublishSubject<Object> mOnPauseSubject = PublishSubject.create();
    private final PublishSubject<Object> mOnDestroySubject = PublishSubject.create();
    private final PublishSubject<Object> onShutterClick = PublishSubject.create();
    /**
     * The switch-camera chain combines this with the session data. It then closes the device and
     * session, waits for the session's ON_CLOSED, closes the image reader and runs
     * switchCameraInternal, all once per subscription.
     */
    private final PublishSubject<Object> mOnSwitchCameraClick = PublishSubject.create();
    /**
     * Any true value triggers a one-shot restart: the device and session are closed, the session's
     * ON_CLOSED is awaited, the reader is closed and resetPreview runs. onError emits here, so
     * every reported error also restarts the camera.
     */
    private final PublishSubject<Boolean> resetCameraSubject = PublishSubject.create();
    private final PublishSubject<SurfaceTexture> mOnSurfaceTextureAvailable = PublishSubject.create();
    /**
     * Every emission rebuilds the repeating request on the first configured session of the current
     * subscription, unless sessionClosed is set. Setting changes reach the camera only through
     * this path.
     */
    private final PublishSubject<Object> mParameterUpdatedStream = PublishSubject.create();
    private final PublishSubject<Boolean> mCameraDeviceClosed = PublishSubject.create();
    /**
     * Receives every capture result of every repeating request issued by resetRepeatingRequest.
     * The field outlives subscribe() calls; the flatMap that reads it is rebuilt each time.
     */
    private final PublishSubject<CaptureSessionData> mCaptureSessionDataStream = PublishSubject.create();
    private final ConvergeWaiter mAutoFocusConvergeWaiter;
    private final PublishSubject<Object> mResetVideoStream = PublishSubject.create();
    private final ConvergeWaiter mAutoExposureConvergeWaiter;
    /**
     * Set to true as soon as a chain starts closing the session, and back to false when the next
     * configured session delivers data. Restart chains filter on it, and switchCamera waits for it
     * to clear.
     */
    private boolean sessionClosed;
    private RegionConverter regionConverter = RegionConverter.getInstance();
    /**
     * Set by the stabilization-mode stream (any value but 2 enables it). chooseStabilizationMode
     * reads it when a video request is built.
     */
    private boolean openStabilization = false;
    /**
     * Make sure the fps ranges and video sizes are saved to prefs only once per controller
     * lifetime.
     */
    private boolean fpsSupportListCreated = false;
    private boolean resSupportListCreated = false;
    /**
     * Used by the post-production timers: the minimum-time timer ends recording only if the
     * shutter is not being held, and records that the minimum time passed.
     */
    private boolean mIsShutterLongPressed;
    private boolean mIsRecordingMinTimePassed;
    /**
     * Kept apart from mCompositeDisposable, so unSubscribe does not cancel the recording timers.
     * resetPostVideosVariableValues is what clears them.
     */
    private CompositeDisposable mTimerComposibleDisposable = new CompositeDisposable();
    /**
     * Tap streams start empty, so the tap chains emit nothing until a setter supplies a real
     * stream and triggers a restart.
     */
    private Observable<Point> focusAndExposurePointObservable = Observable.empty();
    private Observable<Point> exposurePointObservable = Observable.empty();
    private Observable<Point> focusPointObservable = Observable.empty();
    /**
     * When true, setup3Auto sets CONTROL_AE_LOCK, skips the AE region, and continuous AF applies
     * only for a continuous (-1) focus point.
     */
    private boolean lockFocusExposure = false;
    /**
     * Passed to CameraRxWrapper.openCamera, so device state callbacks run on the main looper.
     */
    private Handler cameraHandler = new Handler(Looper.getMainLooper());
    private Surface previewHistInputSurface;
    private Allocation previewHistInputAllocation;
    private boolean isRecordingVideo = false;
    private PublishSubject<Boolean> recordVideoObservable = PublishSubject.create();
    /**
     * True while a tap's 10 s reset timer is pending. While true, both enterContinuous checks
     * fail, so the tapped AF region is kept.
     */
    private boolean isFocusTimerEnabled;
    /**
     * Bound to the looper of the thread that constructs the controller. It posts the delayed
     * resetFocus.
     */
    private Handler handler = new Handler();
    @Inject
    MixPanel mixpanelAPI;
    @Inject
    VideoModeEffects videoModeEffects;
    /**
     * True on any Samsung device at API 26 or higher. In that case, video modes use the photo
     * session outputs and preview builder instead of the recorder surface.
     */
    private boolean isSamsung8;
    /**
     * Set in getCameraParams. Entry 0 is the initial preview size, and the fallback when no size
     * matches the requested aspect ratio.
     */
    private Size[] supportSizeList;
    private boolean isTutorial = false;
    /**
     * Passes the first item, then rejects every item for 400 ms. A timer on an Rx scheduler
     * reopens it. Example: configured sessions at 0 ms and 300 ms yield only the first; one at 500
     * ms passes again.
     */
    private Predicate<Object> sharedDebounce = new Predicate<Object>() {
        private boolean recentlyCalled = false;

        @Override
        public boolean test(Object o) {
            if (recentlyCalled) {
                return false;
            } else {
                recentlyCalled = true;
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .doOnNext(l -> recentlyCalled = false)
                        .subscribe(l -> {
                        }, e -> {
                        });
                // recentlyCalled was just set to true, so this first call passes.
                return recentlyCalled;
            }
        }
    };
    private AutoFitTextureView renderBitmapSurface;

    /**
     * Only the converge waiters are built here. Injected fields stay null until init() runs the
     * injector.
     */
    public SamsungCameraController() {
        mAutoFocusConvergeWaiter = ConvergeWaiter.Factory.createAutoFocusConvergeWaiter();
        mAutoExposureConvergeWaiter = ConvergeWaiter.Factory.createAutoExposureConvergeWaiter();
    }


    final private AndroidLifecycle mLifecycleImpl = new AndroidLifecycle() {
        private static final String SIS_CAMERA_ID = "SIS_CAMERA_ID";

        @Override
        public void onCreate(Bundle savedInstanceState) {
            MyLog.debugLog(TAG, "\tonCreate");
            // The camera id saved by onSaveInstanceState wins over the mode-based choice, so a
            // recreated screen reopens the same camera.
            String lastSessionCameraId = null;
            if (savedInstanceState != null) {
                lastSessionCameraId = savedInstanceState.getString(SIS_CAMERA_ID);
            }
            try {
                String cameraId = lastSessionCameraId;
                if (cameraId == null) {
                    MyLog.debugLog(TAG, "\tchoosing relevant camera by mode");
                    cameraId = CameraStrategy.getCameraByCameraMode(mCameraManager, mCurrentCaptureSettings.getCameraMode());
                }
                // Order matters: getCameraParams fills supportSizeList, and setTextureAspectRatio
                // reads it and overwrites previewSize. SamsungCameraInfo must then see the final
                // preview size.
                if (cameraId != null) {
                    mCameraParams = getCameraParams(cameraId);
                    setTextureAspectRatio(mCameraParams.aspectRatio);
                    mCameraInfo = new SamsungCameraInfo(mCameraParams.cameraCharacteristics, mCameraParams.previewSize, prefs);
                    prefs.initBasicModes(true);
                } else {
                    // Returning here skips the texture listeners below, so no session can ever
                    // start for this screen.
                    cameraCallback.onException(new IllegalStateException("Can't find any camera"));
                    return;
                }
            } catch (CameraAccessException e) {
                onError(e);
            }
            // Forwards each texture-available event. The chain in subscribe takes only the first
            // one per subscription.
            mTextureView.getSurfaceTextureAvailableListener()
                    .doOnNext(mOnSurfaceTextureAvailable::onNext)
                    .doOnError(e -> onError(e))
                    .subscribe(surfaceTexture -> {
                    }, e -> {
                    });

            // A layout change with a ready texture pushes it again, which lets a subscription that
            // missed the first event still start.
            mTextureView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                MyLog.debugLog(TAG, "\tonLayoutChange");
                SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
                if (mTextureView.isAvailable() && (surfaceTexture != null)) {
                    MyLog.debugLog(TAG, "\tmTextureView.isAvailable()");
                    mOnSurfaceTextureAvailable.onNext(mTextureView.getSurfaceTexture());
                }
            });
        }

        @Override
        public void onDestroy() {
            // While chains are subscribed, their mOnDestroySubject observer destroys the
            // RenderScript objects. After unSubscribe there is no observer, so it is done directly
            // here; either way it happens once.
            if (!mOnDestroySubject.hasObservers()) {
                destroyHistogramRenderScript();
            }
            mOnDestroySubject.onNext(this);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Requires mCameraParams, which onCreate sets only when a camera id was found.
            outState.putString(SIS_CAMERA_ID, mCameraParams.cameraId);

        }

        @Override
        public void onStart() {
            MyLog.debugLog(TAG, "\tonStart");
        }

        @Override
        public void onResume() {
            MyLog.debugLog(TAG, "\tonResume");
            // Chains are built first, then the current texture is pushed, because
            // mOnSurfaceTextureAvailable does not replay earlier events.
            subscribe();
            if (mTextureView.isAvailable()) {
                MyLog.debugLog(TAG, "\tmTextureView.isAvailable()");
                mOnSurfaceTextureAvailable.onNext(mTextureView.getSurfaceTexture());
            }
        }

        @Override
        public void onPause() {
            MyLog.debugLog(TAG, "\tonPause");
            // The pause chain sets sessionClosed and stops any recording, then closes the device
            // and waits for the session's ON_CLOSED. It then closes the session, waits for the
            // device's ON_CLOSED, closes the image reader and unsubscribes; onResume builds
            // everything again.
            mOnPauseSubject.onNext(this);
        }

        @Override
        public void onStop() {
            MyLog.debugLog(TAG, "\tonStop");
            // Removes only the file currently named by videoTempFile.
            deleteVideoFiles();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }
    };

    @Override
    public Observable<Boolean> getCameraDeviceClosedObservable() {
        // share() lets several observers use one subscription to the subject.
        return mCameraDeviceClosed.share();
    }

    @Override
    public CameraControllerAPI init(
            Context context,
            CameraCallback cameraCallback,
            String saveDirPath,
            AutoFitTextureView textureView,
            AutoFitTextureView bitmapSurface,
            int orientation, boolean isTutorial) {

        renderBitmapSurface = bitmapSurface;
        // Must run before anything below, because prefs, phoneOrientationManager, soundRecorder
        // and the other injected fields are null until then.
        PictarApplication.getAppComponent().inject(this);

        isSamsung8 = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                Build.MANUFACTURER.equalsIgnoreCase("samsung");

        this.cameraCallback = cameraCallback;
        this.isTutorial = isTutorial;
        mFile = new File(saveDirPath);
        // Runs after mFile is set. It removes leftover .tmp and empty files from the save folder.
        deleteTempOrEmptyFiles();

        mTextureView = textureView;
        // Seeds the orientation and then tracks every change. Still-capture JPEG orientation and
        // saving read screenOrientation at capture time.
        screenOrientation = phoneOrientationManager.getCurrentOrientation();
        phoneOrientationManager.getOrientationObservable()
                .doOnNext(screenOrientation -> this.screenOrientation = screenOrientation)
                .subscribe(orientation1 -> {
                }, e -> {
                });

        // The RenderScript context must exist before subscribe, because setupHistogramScript
        // allocates against it.
        initHistogramRenderScript(context);
        initSCamera(context);
        mCameraManager = mSCamera.getSCameraManager();

        mCurrentCaptureSettings = new CurrentCaptureSettings();
        setCurrentPreferences();

        // Each new subscriber replaces the stored emitter, so only the latest subscriber receives
        // lens-direction changes from switchCameraInternal.
        frontLensDirectionObservable = Observable.create(frontCameraStatusEmitter -> frontLensDirectionEmitter = frontCameraStatusEmitter);


        return this;
    }

    /**
     * On SsdkUnsupportedException the error is reported (which also emits a camera reset) and
     * logged by type. mSCamera stays assigned, so init still calls getSCameraManager on it.
     */
    private void initSCamera(Context context) {
        mSCamera = new SCamera();

        try {
            mSCamera.initialize(context);
        } catch (SsdkUnsupportedException e) {
            onError(e);

            // Error handling when SsdkUnsupportedException is occurred
            if (e.getType() == SsdkUnsupportedException.VENDOR_NOT_SUPPORTED) {
                Log.e(TAG, "VENDOR_NOT_SUPPORTED exception: " + e.getMessage());
                e.printStackTrace();
            } else if (e.getType() == SsdkUnsupportedException.DEVICE_NOT_SUPPORTED) {
                Log.e(TAG, "DEVICE_NOT_SUPPORTED exception: " + e.getMessage());
                e.printStackTrace();
            } else {
                Log.e(TAG, "Other Exception: " + e.getMessage());
                Log.e(TAG, "Exception type number: " + e.getType());
                e.printStackTrace();
            }

        }
    }


    private void deleteTempOrEmptyFiles() {
        // listFiles returns null when the path is not a readable directory, which the guard below
        // handles.
        File[] files = mFile.listFiles((dir, name) -> checkTempOrEmptyFile(dir, name));
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    private void setCurrentPreferences() {
        mCurrentCaptureSettings.setCameraMode(prefs.getCurrentCameraMode());
        mCurrentCaptureSettings.setAspectRatio(prefs.getCurrentAspectRatio());
    }

    @Override
    public void reset() {
        // Null before init. Resets zoom to 1 and EV to 0, then pushes a parameter update so the
        // running preview picks both up.
        if (mCurrentCaptureSettings != null) {
            mCurrentCaptureSettings.setZoom(1);
            mCurrentCaptureSettings.setExposureCompensation(0);
            mParameterUpdatedStream.onNext(this);
        }
    }

    private class CompareSizesByArea implements Comparator<Size> {

        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }

    }

    @Override
    public void subscribe() {
        // Clearing first makes repeated calls, as from resetPreview, replace the chains rather
        // than duplicate them.
        mCompositeDisposable.clear();
        // The reader must exist before the session is created, because its surface is one of the
        // photo-mode outputs.
        initImageReader();
        //Now we have initialized camera id and size, it's time to start a new camera session
        Observable<Pair<CameraRxWrapper.DeviceStateEvents, SCameraDevice>> deviceOpenUnderlyingCameraStates = mOnSurfaceTextureAvailable
                .firstElement()
                .doAfterSuccess(surfaceTexture -> {
                    // Runs once per subscription on the first texture. It allocates new histogram
                    // buffers and builds the preview and histogram surfaces, all sized to
                    // mCameraParams.previewSize.
                    setupHistogramScript();
                    setupHistogramCalculation();
                    setupSurfaces(surfaceTexture);
                })
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(surfaceTexture -> {
                    Observable<Pair<CameraRxWrapper.DeviceStateEvents, SCameraDevice>> deviceOpenObservable = null;
                    try {
                        // The device is opened on the main thread with cameraHandler. share() lets
                        // the ON_OPENED and ON_CLOSED filters below use one open.
                        deviceOpenObservable = CameraRxWrapper.openCamera(
                                mCameraParams.cameraId,
                                mCameraManager,
                                cameraHandler);
                    } catch (Exception e) {
                        onError(e);
                    }
                    return deviceOpenObservable;

                })
                .share();

        //Use the DeviceStateEvents observable to create 2 Observables : one to notify only ON_OPENED, the other - to notify ON_CLOSED
        Observable<SCameraDevice> deviceOnOpenedUnderlyingCameraStates = deviceOpenUnderlyingCameraStates
                .filter(deviceOpenedEventWithDevice -> deviceOpenedEventWithDevice.first == CameraRxWrapper.DeviceStateEvents.ON_OPENED)
                .map(deviceOpenedEventWithDevice -> deviceOpenedEventWithDevice.second)
                .share()
        ;

        // Emits the device when it reports ON_CLOSED. The pause chain waits on it before releasing
        // the image reader.
        Observable<SCameraDevice> deviceOnClosedUnderlyingCameraStates = deviceOpenUnderlyingCameraStates
                .filter(deviceOpenedEventWithDevice -> deviceOpenedEventWithDevice.first == CameraRxWrapper.DeviceStateEvents.ON_CLOSED)
                .map(deviceOpenedEventWithDevice -> deviceOpenedEventWithDevice.second)
                .share()
        ;
        //At this point we know the new device is open

        //Create the session with the newly created device, the surface of the preview and the one from the ImageReader
        Observable<Pair<CameraRxWrapper.CaptureSessionStateEvents, SCameraCaptureSession>> sessionStatesObservables = deviceOnOpenedUnderlyingCameraStates
                .flatMap(device -> {
                    Observable<Pair<CameraRxWrapper.CaptureSessionStateEvents, SCameraCaptureSession>> observable = null;
                    try {
                        List<Surface> outputSurfaces = null;
                        // Video outputs are the recorder surface plus preview, with no histogram
                        // or still surface. Otherwise the outputs are preview, histogram input and
                        // image reader; resetRepeatingRequest must choose the same branch so its
                        // targets belong to the session.
                        if (isVideoMode(prefs.getCurrentCameraMode()) && !isSamsung8) {
                            initVideoRecorder();
                            if (videoRecorder.getSurface() != null) {
                                outputSurfaces = Arrays.asList(
                                        videoRecorder.getSurface(),
                                        mSurface);
                            }

                        } else {
                            outputSurfaces = Arrays.asList(
                                    mSurface,
                                    previewHistInputSurface,
                                    mImageReader.getSurface());
                        }
                        // If the recorder surface is null, no session is created for this device.
                        if (outputSurfaces != null)
                            observable = CameraRxWrapper.createCaptureSession(
                                    device,
                                    outputSurfaces);
                    } catch (Exception e) {
                        onError(e);
                    }
                    return observable;

                })
                .doOnError(Throwable::printStackTrace)
                .share();


        //Use the CaptureSessionStates observable to create 2 Observables : one to notify only ON_CONFIGURED, the other - to notify ON_CLOSED
        Observable<SCameraCaptureSession> sessionOnConfiguredStates = sessionStatesObservables
                .filter(sessionStateObservable -> sessionStateObservable.first.equals(CameraRxWrapper.CaptureSessionStateEvents.ON_CONFIGURED))
                .map(sessionStateObservable -> sessionStateObservable.second)
                .share();

        // Emits a session once it reports ON_CLOSED. Restart chains flatMap into this so the next
        // step waits for the close.
        Observable<SCameraCaptureSession> sessionClosedStates = sessionStatesObservables
                .filter(sessionStateObservable -> sessionStateObservable.first.equals(CameraRxWrapper.CaptureSessionStateEvents.ON_CLOSED))
                .map(sessionStateObservable -> sessionStateObservable.second)
                .share();

        //And then create the CaptureSessionData observable from the configured sessions
        Observable<CaptureSessionData> captureSessionDatas = sessionOnConfiguredStates
                .filter(sharedDebounce)
                .flatMap(session -> {
                    MyLog.debugLog(TAG, "\tstartPreview");

                    // Returns the shared result subject, so captureSessionDatas becomes the stream
                    // of every repeating-request result. Later resetRepeatingRequest calls keep
                    // feeding the same stream.
                    return resetRepeatingRequest(session, mCaptureSessionDataStream);
                })
                .doOnNext(data -> sessionClosed = false)
                .share()
        ;

        // Decided at subscribe time. A camera-mode change goes through a restart, so this chain is
        // rebuilt whenever the mode changes.
        if (isVideoMode(mCurrentCaptureSettings.getCameraMode()) == false) {
            // Each image-available event from the reader, once the preview is running, is saved on
            // the io scheduler. The first session result feeds the DNG metadata.
            mCompositeDisposable.add(Observable.combineLatest(
                    ImageSaverRxWrapper.createOnImageAvailableObservable(mImageReader),
                    captureSessionDatas.firstElement().toObservable(),//pair to enforce camera preview is already running, so the images will match the camera settings
                    (sCameraImageReader, captureSessionData) -> captureSessionData)
                    .observeOn(Schedulers.io())
                    .filter(captureSessionData -> mImageReader != null)
                    .flatMap(captureSessionData -> imageSaveWrapper(captureSessionData))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(file -> {
                        // Filter mode 1 or current mode 8 sends the file through the bitmap
                        // surface filter; other files are announced to the media scanner.
                        if (prefs.getCurrentFilterMode() == 1 || prefs.getCurrentMode() == 8) {
                            applyFilter(file);
                        } else {
                            broadcastNewFile(file);
                        }
                    })
                    .doOnError(e -> onError(e))
                    .subscribe(
                            file -> {
                            },
                            this::logError));
        }

        // While subscribed, the destroy event is handled here rather than directly in onDestroy.
        mCompositeDisposable.add(mOnDestroySubject
                .subscribe(
                        o -> destroyHistogramRenderScript(),
                        e -> onError(e))
        );

        // combineLatest with the first session result emits once per shutter click after the
        // preview starts. Clicks in video modes are handled by the next chain, except in the
        // tutorial.
        mCompositeDisposable.add(Observable.
                combineLatest(captureSessionDatas
                                .firstElement().toObservable(),//pair to enforce camera preview is already running, so the images will match the camera settings
                        onShutterClick,
                        (captureSessionData, ignored) -> captureSessionData)
                .filter(captureSessionData -> !isVideoMode(prefs.getCurrentCameraMode()) || isTutorial)
                .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "\ton shutter click - picture mode"))
                .flatMap(sessionData -> {
                    // Flash modes 0 and 3 capture immediately. Other flash modes first wait for
                    // auto exposure to converge, so the flash decision is settled.
                    if (prefs.getCurrentFlashMode() == 0 || prefs.getCurrentFlashMode() == 3) {
                        return Observable.just(sessionData);
                    } else {
                        return waitForAe(sessionData);
                    }
                })
                .flatMap(sessionData -> {
                    Observable<CaptureSessionData> captureStillPicture = null;
                    try {
                        captureStillPicture = captureStillPicture(sessionData.session);
                    } catch (Exception e) {
                        onError(e);
                    }
                    return captureStillPicture;
                })

                .doOnSubscribe(mCompositeDisposable::add)
                .doOnNext(aVoid -> cameraCallback.onPhotoTaken())
                .doOnError(e -> onError(e))
                .subscribe(
                        aVoid -> {
                        },
                        this::logError));


        // throttleFirst drops extra clicks within 2 s, so a quick double tap cannot start and stop
        // a recording at once.
        mCompositeDisposable.add(Observable.
                combineLatest(captureSessionDatas
                                .firstElement().toObservable(),//pair to enforce camera preview is already running, so the images will match the camera settings
                        onShutterClick,
                        (captureSessionData, ignored) -> captureSessionData)
                .filter(captureSessionData -> !isTutorial)
                .filter(captureSessionData -> isVideoMode(prefs.getCurrentCameraMode()))
                .throttleFirst(2, TimeUnit.SECONDS)
                .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "\ton shutter click - video mode"))
                .doOnNext(aVoid -> {
                    // isRecordingVideo picks the action: a click while recording stops the
                    // recording, any other click starts one.
                    if (isRecordingVideo) {
                        stopRecordingVideo();
                        mixpanelAPI.getMixPanelAPI().track("Video Captured");
                    } else {
                        startVideoRecording();
                        mixpanelAPI.getMixPanelAPI().timeEvent("Video Captured");

                    }
                })
                .subscribe(
                        aVoid -> {
                        },
                        e -> onError(e)));

        // ISO is not reported in modes 3, 15, 4 and 5, and shutter not in modes 2, 4, 5 and 11. In
        // the modes where the brightness loop sets these values, changeIso and changeShutter call
        // the same callbacks themselves. distinctUntilChanged reports only actual changes.
        mCompositeDisposable.addAll(
                captureSessionDatas
                        .filter(captureSessionData -> (captureSessionData.result.get(SCaptureResult.SENSOR_SENSITIVITY) != null) && (prefs.getCurrentMode() != 3) && (prefs.getCurrentMode() != 15) && (prefs.getCurrentMode() != 4) && (prefs.getCurrentMode() != 5))
                        .distinctUntilChanged(captureStatePair -> captureStatePair.result.get(SCaptureResult.SENSOR_SENSITIVITY))
                        .subscribe(
                                captureStatePair -> cameraCallback.onIsoChanged(captureStatePair.result.get(SCaptureResult.SENSOR_SENSITIVITY)),
                                this::logError),
                captureSessionDatas
                        .filter(captureSessionData -> (captureSessionData.result.get(SCaptureResult.SENSOR_EXPOSURE_TIME) != null) && (prefs.getCurrentMode() != 2) && (prefs.getCurrentMode() != 4) && (prefs.getCurrentMode() != 5) && (prefs.getCurrentMode() != 11))
                        .distinctUntilChanged(captureStatePair ->
                                captureStatePair.result.get(SCaptureResult.SENSOR_EXPOSURE_TIME)
                        )
                        .subscribe(
                                captureStatePair -> {
                                    cameraCallback.onShutterSpeedChanged(captureStatePair.result.get(SCaptureResult.SENSOR_EXPOSURE_TIME));
                                },
                                e -> onError(e)),
                captureSessionDatas
                        .filter(captureSessionData -> captureSessionData.result.get(SCaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION) != null)
                        .distinctUntilChanged(captureStatePair -> captureStatePair.result.get(SCaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION))
                        .subscribe(
                                captureStatePair ->
                                        MyLog.debugLog(TAG, "subscribe: CONTROL_AE_EXPOSURE_COMPENSATION " +
                                                captureStatePair.result.get(SCaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION)),
                                this::logError)
        );

            // Face results are forwarded only when detection is on and the result carries a face
            // array, and only when that array differs from the previous one.
            mCompositeDisposable.add(captureSessionDatas//face detection
                .filter(captureSessionData -> (captureSessionData.result.get(SCaptureResult.STATISTICS_FACE_DETECT_MODE) != null))
                .filter(captureSessionData -> captureSessionData.result.get(SCaptureResult.STATISTICS_FACE_DETECT_MODE) != CameraMetadata.STATISTICS_FACE_DETECT_MODE_OFF)
                .filter(captureSessionData -> captureSessionData.result.get(SCaptureResult.STATISTICS_FACES) != null)
                .distinctUntilChanged(captureStatePair -> captureStatePair.result.get(SCaptureResult.STATISTICS_FACES))
                .subscribe(
                        captureStatePair -> cameraCallback.onFaceDetectionChanged(captureStatePair.result.get(SCaptureResult.STATISTICS_FACES)),
                        this::logError));

        //When ImageFormat changed - images are not thrown anymore until preview session is being restarted
        Predicate<Integer> notInTutorial = getNotInTutorialFilter();
        // Restart pattern shared by the format, aspect, resolution, mode and reset chains:
        // firstElement makes it one-shot. The device and session are closed, the session's
        // ON_CLOSED is awaited, then the reader is closed. resetPreview resubscribes, which
        // re-arms the chain; the tutorial filter blocks format changes there.
        mCompositeDisposable.add(Observable.combineLatest(
                captureSessionDatas,
                prefs.getImageFormatModeObservable()
                        .filter(notInTutorial),
                (captureSessionData, integer) -> captureSessionData).firstElement()
                .toObservable()
                .filter(captureSessionData -> sessionClosed == false)
                .doOnNext(captureSessionData -> sessionClosed = true)
                .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                .doOnNext(captureSessionData -> captureSessionData.session.close())
                .flatMap(captureSessionData -> sessionClosedStates)
                .doOnNext(session1 -> closeImageReader())
                .subscribe(
                        session -> resetPreview(),
                        e -> onError(e))
        );

        //reset caused by switch camera
        mCompositeDisposable.add(
                Observable.combineLatest(captureSessionDatas,
                        mOnSwitchCameraClick,
                        (captureSessionData, ignored) -> captureSessionData)
                        .firstElement()
                        .toObservable()
                        .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "\ton switch camera click"))
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                        .doOnNext(captureSessionData -> captureSessionData.session.close())
                        .flatMap(captureSessionData -> sessionClosedStates)
                        .doOnNext(session -> closeImageReader())
                        .subscribe(
                                session -> switchCameraInternal(),
                                e -> onError(e)));

        //AspectRatio changes has been performed, need to restart the session for image reader format to change
        mCompositeDisposable.add(
                Observable.combineLatest(
                        captureSessionDatas,
                        prefs.getAspectRatioObservable()
                                .skip(1),
                        (captureSessionData, integer) -> {
                            // skip(1) above drops the first value the observable emits, so only a
                            // later change restarts the session with the new aspect ratio.
                            mCurrentCaptureSettings.setAspectRatio(integer);
                            return captureSessionData;
                        }).
                        firstElement().toObservable()
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                        .doOnNext(captureSessionData -> captureSessionData.session.close())
                        .flatMap(captureSessionData -> sessionClosedStates)
                        .doOnNext(session -> closeImageReader())
                        .subscribe(
                                session -> resetPreview(),
                                e -> onError(e)));

        mCompositeDisposable.add(
                Observable.combineLatest(
                        captureSessionDatas,
                        prefs.getResolutionObservable()
                                .skip(1),
                        (captureSessionData, integer) -> {
                            // The new video size is computed here, before the restart, so the
                            // recorder set up on the next subscribe uses it.
                            videoRecorderResolution = getResolutionByVideoMode();
                            MyLog.debugLog(TAG, "subscribe: width: " + videoRecorderResolution.getWidth());
                            return captureSessionData;
                        }).
                        firstElement().toObservable()
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                        .doOnNext(captureSessionData -> captureSessionData.session.close())
                        .flatMap(captureSessionData -> sessionClosedStates)
                        .doOnNext(session -> closeImageReader())
                        .subscribe(
                                session -> resetPreview(),
                                e -> onError(e)));

        //video stabilization mode changed
        mCompositeDisposable.add(prefs.getVideoStabilizationModeObservable()
                .doOnNext(integer -> MyLog.debugLog(TAG, "white balance mode changed"))
                .doOnNext(integer -> openStabilization = getIsVideoStabilization(integer))
                .doOnNext(whiteBalanceMode -> mParameterUpdatedStream.onNext(this))
                .subscribe(
                        whiteBalanceMode -> {
                        },
                        e -> onError(e)));

        //when app is paused : close camera device
        mCompositeDisposable.add(
                Observable.combineLatest(
                        captureSessionDatas,
                        mOnPauseSubject,
                        (sessionData, o) -> sessionData)
                        .firstElement()
                        .toObservable()
                        .doOnNext(sessionData -> MyLog.debugLog(TAG, "\ton pause"))
                        .doOnNext(sessionData -> sessionClosed = true)
                        .doOnNext(aVoid -> stopRecordingVideoIfStarted())
                        .doOnNext(sessionData -> sessionData.session.getDevice().close())
                        .flatMap(aVoid -> sessionClosedStates)
                        .doOnNext(SCameraCaptureSession::close)
                        .flatMap(aVoid -> deviceOnClosedUnderlyingCameraStates)
                        .doOnNext(device -> closeImageReader())
                        .subscribe(
                                cameraDevice -> unSubscribe(),
                                e -> onError(e)));

        //update capture session when any parameter change is triggered
        mCompositeDisposable.add(Observable.combineLatest(
                captureSessionDatas.firstElement().toObservable(),//pair to enforce mParameterUpdatedStream won't be handled before the preview session starts
                mParameterUpdatedStream,
                (captureSessionData, ignored) -> captureSessionData
        )
                .filter(captureSessionData -> sessionClosed == false)
                .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "\ton parameter change"))
                .flatMap(captureSessionData -> resetRepeatingRequest(captureSessionData.session, mCaptureSessionDataStream))
                .subscribe(captureSessionData -> {
                }, e -> onError(e)));
        //white balance change
        mCompositeDisposable.add(prefs.getWhiteBalanceObservable()
                .doOnNext(integer -> MyLog.debugLog(TAG, "white balance mode changed"))
                .doOnNext(whiteBalanceMode -> mCurrentCaptureSettings.setWhiteBalanceMode(whiteBalanceMode))
                .doOnNext(whiteBalanceMode -> mParameterUpdatedStream.onNext(this))
                .subscribe(
                        whiteBalanceMode -> {
                        },
                        e -> onError(e)));

        // Maps the fps choice to a supported value (falling back to 30). The parameter update then
        // applies it to the next video request.
        mCompositeDisposable.add(prefs.getCurrentFpsObservable()
                .doOnNext(fps -> changeVideoFps(fps))
                .doOnNext(flashMode -> mParameterUpdatedStream.onNext(this))
                .subscribe(
                        flashMode -> {
                        },
                        e -> onError(e)));

        // Flash mode is read by setFlashMode and setupManual* when the next request is built.
        mCompositeDisposable.add(prefs.getFlashModeObservable()
                .doOnNext(integer -> MyLog.debugLog(TAG, "flash mode changed: " + integer))
                .doOnNext(flashMode -> mCurrentCaptureSettings.setFlashMode(flashMode))
                .doOnNext(flashMode -> mParameterUpdatedStream.onNext(this))
                .subscribe(
                        flashMode -> {
                        },
                        e -> onError(e)));

        // Face detection is enabled only for mode value 1. The assignment after this chain also
        // enables it when the current mode's default face mode is 1.
        mCompositeDisposable.add(prefs.getFaceDetectionModeObservable()
                .doOnNext(integer -> MyLog.debugLog(TAG, "face mode changed: " + integer))
                .doOnNext(faceDetectionMode -> mCurrentCaptureSettings.setFaceDetectionEnabled(faceDetectionMode == 1))
                .doOnNext(flashMode -> mParameterUpdatedStream.onNext(this))
                .subscribe(
                        flashMode -> {
                        },
                        e -> onError(e)));

        //update the face detection mode information (needs to be when init camera create)
        mCurrentCaptureSettings.setFaceDetectionEnabled(
                prefs.getCurrentFaceDetectionMode() == 1
                        || (prefs.getModeSettings(prefs.getCurrentMode()).getDefaultFaceDetectionMode() != null &&
                        prefs.getModeSettings(prefs.getCurrentMode()).getDefaultFaceDetectionMode() == 1));

        //Camera mode change: update to new CaptureSession
        mCompositeDisposable.add(Observable.combineLatest(
                captureSessionDatas,
                prefs.getCameraModeObservable(),
                (captureSessionData, mode) -> {
                    // Switching mode resets EV to 0 and zoom to minZoom, and stores the mode's
                    // base mode as the camera mode that isManualMode and the builders test.
                    mCurrentCaptureSettings.setExposureCompensation(0);
                    mCurrentCaptureSettings.setZoom(minZoom);
                    mCurrentCaptureSettings.setCameraMode(prefs.getModeSettings(mode).getBaseMode());
                    return captureSessionData;
                }
        )
                .firstElement()
                .toObservable()
                .filter(captureSessionData -> sessionClosed == false)
                .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "\ton camera mode change to: " + mCurrentCaptureSettings.getCameraMode()))
                .doOnNext(captureSessionData -> sessionClosed = true)
                .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                .doOnNext(captureSessionData -> captureSessionData.session.close())
                .flatMap(captureSessionData -> sessionClosedStates)
                .doOnNext(session -> closeImageReader())
                .subscribe(
                        session -> resetPreview(),
                        e -> onError(e)));


        //reset caused by the reset camera signal
        mCompositeDisposable.add(Observable.combineLatest(captureSessionDatas.firstElement()
                                .toObservable(),  //pair to enforce resetCameraSubject won't be handled before the preview session starts
                        resetCameraSubject.filter(ignored -> ignored),
                        (captureSessionData, ignored) -> captureSessionData)
                .firstElement()
                .toObservable()
                .filter(captureSessionData -> sessionClosed == false)
                .doOnNext(captureSessionData -> sessionClosed = true)
                .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                .doOnNext(captureSessionData -> captureSessionData.session.close())
                .flatMap(captureSessionData -> sessionClosedStates)
                .doOnNext(session -> closeImageReader())
                .subscribe(
                        session -> resetPreview(),
                        e -> onError(e))
        );

        // Unlike the other restarts, this one closes only the device and calls resetPreview
        // without waiting for a session close event.
        mCompositeDisposable.add(
                Observable.combineLatest(captureSessionDatas.firstElement()
                                .toObservable(),  //pair to enforce mResetVideoStream won't be handled before the preview session starts
                        mResetVideoStream,
                        (captureSessionData, ignored) -> captureSessionData)
                        .firstElement()
                        .toObservable()
                        .filter(captureSessionData -> sessionClosed == false)
                        .doOnNext(captureSessionData -> MyLog.debugLog(TAG, "video reset"))
                        .doOnNext(captureSessionData -> sessionClosed = true)
                        .doOnNext(captureSessionData -> captureSessionData.session.getDevice().close())
                        .doOnNext(session -> closeImageReader())
                        .subscribe(
                                captureSessionData -> {
                                    // Restarts with the current camera id and settings.
                                    resetPreview();},
                                e -> onError(e)));

        //Focus circle tap and exposure circle tap
        if (!isVideoMode(prefs.getCurrentCameraMode())) {
            // Tap chains exist only in photo modes. Each tap stores its point, then restarts the
            // 10 s reset timer (or cancels it when locked). It waits for focus and exposure to
            // converge, signals start and finish to the UI, and reissues the repeating request
            // with the new regions.
            mCompositeDisposable.add(
                    Observable.combineLatest(
                            captureSessionDatas.firstElement()
                                    .toObservable(),  //pair to enforce taps won't be handled before the preview session starts
                            focusAndExposurePointObservable,
                            (sessionData, point) -> {
                                mCurrentCaptureSettings.setExposurePoint(point);
                                mCurrentCaptureSettings.setFocusPoint(point);
                                return sessionData;
                            }
                    )
                            .filter(captureSessionData -> sessionClosed == false)
                            .doOnNext(sessionData -> MyLog.debugLog(TAG, "\ton focus and exposure circle tap"))
                            .doOnNext(aVoid -> setFocusDelay())
                            .doOnNext(sessionData -> cameraCallback.onFocusStarted())
                            .flatMap(sessionData -> waitForAf(sessionData))
                            .flatMap(sessionData -> waitForAe(sessionData))
                            .doOnNext(sessionData -> cameraCallback.onFocusFinished())
                            .flatMap(sessionData -> resetRepeatingRequest(sessionData.session, mCaptureSessionDataStream))
                            .subscribe(sessionData -> {
                            }, e -> onError(e)));

            // Focus-only tap: same flow without the exposure wait, and the exposure point is left
            // as it was.
            mCompositeDisposable.add(
                    Observable.combineLatest(
                            captureSessionDatas.firstElement()
                                    .toObservable(),  //pair to enforce taps won't be handled before the preview session starts
                            focusPointObservable,
                            (sessionData, point) -> {
                                mCurrentCaptureSettings.setFocusPoint(point);
                                return sessionData;
                            }
                    )
                            .filter(captureSessionData -> sessionClosed == false)
                            .doOnNext(sessionData -> MyLog.debugLog(TAG, "\ton focus circle tap"))
                            .doOnNext(aVoid -> setFocusDelay())
                            .doOnNext(sessionData -> cameraCallback.onFocusStarted())
                            .flatMap(sessionData -> waitForAf(sessionData))
                            .doOnNext(sessionData -> cameraCallback.onFocusFinished())
                            .flatMap(sessionData -> resetRepeatingRequest(sessionData.session, mCaptureSessionDataStream))
                            .subscribe(sessionData -> {
                            }, e -> onError(e)));


            // Exposure-only tap: no focus timer or UI callbacks, just AE convergence and a new
            // repeating request.
            mCompositeDisposable.add(
                    Observable.combineLatest(
                            captureSessionDatas.firstElement()
                                    .toObservable(),  //pair to enforce taps won't be handled before the preview session starts
                            exposurePointObservable,
                            (sessionData, point) -> {
                                mCurrentCaptureSettings.setExposurePoint(point);
                                return sessionData;
                            }
                    )
                            .filter(captureSessionData -> sessionClosed == false)
                            .doOnNext(sessionData -> MyLog.debugLog(TAG, "\ton exposure circle tap"))
                            .flatMap(sessionData -> waitForAe(sessionData))
                            .flatMap(sessionData -> resetRepeatingRequest(sessionData.session, mCaptureSessionDataStream))
                            .subscribe(sessionData -> {
                            }, e -> onError(e)));
        }


    }

    @Override
    public void unSubscribe() {
        // Leaves the device and session alone; callers such as the pause chain close them first.
        mCompositeDisposable.clear();
    }

    /**
     * Asks the media scanner to index the saved file, and records in prefs that a picture was
     * saved.
     */
    private void broadcastNewFile(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
        context.sendBroadcast(intent);
        prefs.setIsSavedPicture(1);
    }

    /**
     * acquireLatestImage takes the newest buffered image. The reader holds at most one, so it must
     * be consumed before the next still can be delivered. SDngCreator carries characteristics and
     * result for RAW output.
     */
    private Observable<File> imageSaveWrapper(CaptureSessionData captureSessionData) {
        return ImageSaverRxWrapper.save(
                mImageReader.acquireLatestImage(),
                mFile,
                screenOrientation,
                mImageReader.getImageFormat(),
                new SDngCreator(mCameraParams.cameraCharacteristics, captureSessionData.result))
                .toObservable();

    }

    private void setupSurfaces(SurfaceTexture surfaceTexture) {
        // The texture's buffer size must be set before the Surface is created so the preview
        // output matches previewSize. The histogram surface comes from an allocation sized the
        // same way.
        surfaceTexture.setDefaultBufferSize(mCameraParams.previewSize.getWidth(), mCameraParams.previewSize.getHeight());
        mSurface = new Surface(surfaceTexture);
        previewHistInputSurface = previewHistInputAllocation.getSurface();
    }

    private void resetPreview() {
        MyLog.debugLog(TAG, "\tresetPreview");
        try {
            // Chains are cleared before params are rebuilt, so no old chain acts on the new
            // params. subscribe() then creates a new image reader and session.
            unSubscribe();
            mCameraManager = mSCamera.getSCameraManager();
            mCameraParams = getCameraParams(mCameraParams.cameraId);
            setTextureAspectRatio(mCameraParams.aspectRatio);
            mCameraInfo = new SamsungCameraInfo(mCameraParams.cameraCharacteristics, mCameraParams.previewSize, prefs);
            subscribe();
        } catch (CameraAccessException e) {
            onError(e);
        }
    }

    private void initImageReader() {

        MyLog.debugLog(TAG, "\tinitImageReader");
        // Still size comes from CameraStrategy and may differ from the preview size. RAW_SENSOR is
        // chosen only for format mode 2 outside the tutorial; everything else is JPEG.
        Size imageSize = CameraStrategy.getStillImageSize(mCameraParams.cameraCharacteristics, mCameraParams.previewSize, prefs.getCurrentImageFormatMode(), prefs);
        int format = prefs.getCurrentImageFormatMode() == 2 && !isTutorial ? ImageFormat.RAW_SENSOR : ImageFormat.JPEG;
        mImageReader = ImageReader.newInstance(imageSize.getWidth(), imageSize.getHeight(), format, 1);

    }

    private void closeImageReader() {
        MyLog.debugLog(TAG, "\tcloseImageReader");
        // Nulling the field lets the save chain's null filter skip images that arrive after
        // closing.
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }

    /**
     * Stops the current repeating request, builds a new one from the current settings, and starts
     * it with a callback that posts each result to subject. Errors are reported, not thrown, so
     * the caller always gets the subject back.
     */
    private PublishSubject<CaptureSessionData> resetRepeatingRequest(SCameraCaptureSession session, PublishSubject<CaptureSessionData> subject) {

        try {
            session.stopRepeating();
            SCaptureRequest.Builder builder;
            // Must match the output choice in subscribe. Requests may target only surfaces that
            // were given to the session.
            if (isVideoMode(prefs.getCurrentCameraMode()) && !isSamsung8) {
                List<Surface> outputList = Arrays.asList(videoRecorder.getSurface(), mSurface);

                builder = createVideoBuilder(session, outputList);
            } else {
                List<Surface> outputList = Arrays.asList(mSurface, previewHistInputSurface);
                builder = createPreviewBuilder(session, outputList);

            }

            session.setRepeatingRequest(builder.build(), CameraRxWrapper.createPreviewCallback(subject), null);

        } catch (Exception e) {
            onError(e);
        }
        return subject;

    }

    private Observable<CaptureSessionData> waitForAe(CaptureSessionData sessionData) {
        // The builder targets only the preview surface, so converge waiting produces no still
        // images. Building runs at subscription time on the subscribing thread.
        return Observable.fromCallable(() -> createPreviewBuilder(sessionData.session, Collections.singletonList(mSurface)))
                .flatMap(previewBuilder -> mAutoExposureConvergeWaiter.waitForConverge(sessionData, previewBuilder).toObservable());
    }

    private Observable<CaptureSessionData> waitForAf(CaptureSessionData sessionData) {
        return Observable.fromCallable(() -> createPreviewBuilder(sessionData.session, Collections.singletonList(mSurface)))
                .flatMap(previewBuilder -> mAutoFocusConvergeWaiter.waitForConverge(sessionData, previewBuilder).toObservable());
    }

    private Observable<CaptureSessionData> captureStillPicture(SCameraCaptureSession session) {

        MyLog.debugLog(TAG, "\tcaptureStillPicture");
        return Observable.fromCallable(() -> {
            SCaptureRequest.Builder captureStillPictureBuilder;
            // Manual modes capture with the stored ISO and shutter; other modes capture with auto
            // exposure, focus and white balance.
            if (isManualMode(mCurrentCaptureSettings.getCameraMode())) {
                captureStillPictureBuilder = createStillPictureBuilderManual(session.getDevice());
            } else {
                captureStillPictureBuilder = createStillPictureBuilderAuto(session.getDevice(), session);

            }
            return captureStillPictureBuilder;
        })
                .flatMap(captureStillPictureBuilder ->
                        CameraRxWrapper.fromCapture(session, captureStillPictureBuilder.build()))
                .doOnError(e -> onError(e));

    }

    private SCaptureRequest.Builder createStillPictureBuilderManual(SCameraDevice device) throws CameraAccessException {
        // A preview template with the still surface as the only target, JPEG quality 100 and an
        // idle precapture trigger. Orientation is set only when the lens facing is known.
        SCaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

        builder.set(SCaptureRequest.JPEG_QUALITY,
                (byte) 100);
        builder.set(SCaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                SCameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
        builder.addTarget(mImageReader.getSurface());
        setupManualPicture(builder);
        Integer lensFacingPhotoType = getLensFacingPhotoType();
        if (lensFacingPhotoType != null) {
            int jpegOrientation = CameraOrientationHelper.getJpegOrientation(screenOrientation.getAngle(), lensFacingPhotoType);
            builder.set(SCaptureRequest.JPEG_ORIENTATION, jpegOrientation);

        }
        return builder;
    }

    private SCaptureRequest.Builder createStillPictureBuilderAuto(SCameraDevice device, SCameraCaptureSession session) throws CameraAccessException {
        // Auto path: still-capture intent, auto white balance (first START), and JPEG quality 100.
        SCaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        builder.set(SCaptureRequest.CONTROL_CAPTURE_INTENT,
                CameraMetadata.CONTROL_CAPTURE_INTENT_STILL_CAPTURE);
        builder.set(SCaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                SCameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
        builder.addTarget(mImageReader.getSurface());
        setup3Auto(builder, session, START, START);
        Integer lensFacingPhotoType = getLensFacingPhotoType();
        if (lensFacingPhotoType != null) {
            int jpegOrientation = CameraOrientationHelper.getJpegOrientation(screenOrientation.getAngle(), lensFacingPhotoType);
            builder.set(SCaptureRequest.JPEG_ORIENTATION, jpegOrientation);//sets the orientation in the Exif data
        }
        builder.set(SCaptureRequest.JPEG_QUALITY, (byte) 100);
        return builder;
    }

    /**
     * Targets every given surface, applies the fps range and stabilization, and uses the stored
     * white balance mode (first STOP).
     */
    private SCaptureRequest.Builder createVideoBuilder(SCameraCaptureSession session, List<Surface> surfaces) throws CameraAccessException {
        SCaptureRequest.Builder videoRepeatingRequestBuilder
                = session.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
        for (Surface surface : surfaces) {
            videoRepeatingRequestBuilder.addTarget(surface);
        }
        setVideoFps(videoRepeatingRequestBuilder);
        chooseStabilizationMode(videoRepeatingRequestBuilder);
        setup3Auto(videoRepeatingRequestBuilder, session, STOP, STOP);
        return videoRepeatingRequestBuilder;
    }

    private SCaptureRequest.Builder createPreviewBuilder(SCameraCaptureSession session, List<Surface> surfaces) throws CameraAccessException, InterruptedException {
        SCaptureRequest.Builder previewRequestBuilder;
        // If the first request fails, it waits 2 s and tries once more. A second failure
        // propagates to the caller, and the sleep blocks the calling thread.
        try {
            previewRequestBuilder = session.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        } catch (Exception e) {
            Thread.sleep(2000);
            previewRequestBuilder = session.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

        }
        for (Surface surface : surfaces) {
            previewRequestBuilder.addTarget(surface);
        }
        if (isManualMode(mCurrentCaptureSettings.getCameraMode())) {
            setupManualPreview(previewRequestBuilder, session);
        } else {
            setup3Auto(previewRequestBuilder, session, START, STOP);
        }
        return previewRequestBuilder;
    }

    /**
     * The RAW warning is only a toast; the capture proceeds with whatever format the reader was
     * created with.
     */
    private void setupManualPicture(SCaptureRequest.Builder builder) {
        boolean isRawCapableDevice = contains(mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES), SCameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW);

        if ((isRawCapableDevice == false) && prefs.getCurrentImageFormatMode() == 2) {
            Toast.makeText(context, "RAW file capture is not supported on this device.", Toast.LENGTH_SHORT).show();
        }
        builder.set(SCaptureRequest.CONTROL_AE_MODE,
                SCameraMetadata.CONTROL_AE_MODE_OFF);
        setAutoOrManualFocus(builder);
        // Flash values 2, 3 and 0 map to single, torch and off. Any other value leaves FLASH_MODE
        // at the template default.
        if (mCurrentCaptureSettings.getFlashMode().equals(2)) {
            builder.set(SCaptureRequest.FLASH_MODE, SCameraMetadata.FLASH_MODE_SINGLE);
        } else if (mCurrentCaptureSettings.getFlashMode().equals(3)) {
            builder.set(SCaptureRequest.FLASH_MODE, SCameraMetadata.FLASH_MODE_TORCH);
        } else if (mCurrentCaptureSettings.getFlashMode().equals(0)) {
            builder.set(SCaptureRequest.FLASH_MODE, SCameraMetadata.FLASH_MODE_OFF);
        }
        int iso = mCurrentCaptureSettings.getIso();
        long shutterSpeed = mCurrentCaptureSettings.getShutterSpeed();
        builder.set(SCaptureRequest.SENSOR_SENSITIVITY,
                iso);
        builder.set(SCaptureRequest.SENSOR_EXPOSURE_TIME,
                shutterSpeed);
        setManualWhiteBalance(builder);

        setZoom(builder);
    }


    private void setupManualPreview(SCaptureRequest.Builder builder, SCameraCaptureSession session) {
        Float minimumLens = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        // Precedence makes this (no minimum distance || zero minimum distance || (manual-focus
        // mode && focus mode 2)) ? 1 : 0. A lens reporting 0 or null is treated as fixed focus and
        // goes to manual focus.
        Integer focusDist = minimumLens == null
                || minimumLens == 0
                || isModeWithManualFocus()
                && prefs.getCurrentFocusMode() == 2 ? 1 : 0;

        setZoom(builder);
        builder.set(SCaptureRequest.CONTROL_AE_MODE,
                SCameraMetadata.CONTROL_AE_MODE_OFF);
        int iso = mCurrentCaptureSettings.getIso();
        long shutterSpeed = mCurrentCaptureSettings.getShutterSpeed();
        builder.set(SCaptureRequest.SENSOR_SENSITIVITY,
                iso);
        builder.set(SCaptureRequest.SENSOR_EXPOSURE_TIME,
                shutterSpeed);
        if (mCurrentCaptureSettings.getExposureCompensation() != null) {
            builder.set(SCaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION,
                    mCurrentCaptureSettings.getExposureCompensation());
        }


        if (focusDist == 0) {
            int[] afModeValues = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            // Continuous AF applies only when the lens supports it and the focus point is the -1
            // continuous marker. Otherwise AF is AUTO, with a region from the tapped point when
            // one exists.
            if (contains(afModeValues, SCameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE) && isContinuousFocus()) {
                resetAFRegions(builder, session);
                builder.set(SCaptureRequest.CONTROL_AF_MODE, SCameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            } else {
                builder.set(SCaptureRequest.CONTROL_AF_MODE, SCameraMetadata.CONTROL_AF_MODE_AUTO);
                if (mCurrentCaptureSettings.getFocusPoint() != null) {
                    MeteringRectangle[] touchRegion = convertScreenPointToSensorRegion(mCurrentCaptureSettings.getFocusPoint());
                    builder.set(SCaptureRequest.CONTROL_AF_REGIONS, touchRegion);
                }
            }


        } else {
            setManualFocus(builder);
        }
        if (mCurrentCaptureSettings.getFlashMode().equals(2)) {
            builder.set(SCaptureRequest.FLASH_MODE, SCameraMetadata.FLASH_MODE_SINGLE);
        } else if (mCurrentCaptureSettings.getFlashMode().equals(3)) {
            builder.set(SCaptureRequest.FLASH_MODE, SCameraMetadata.FLASH_MODE_TORCH);
        } else if (mCurrentCaptureSettings.getFlashMode().equals(0)) {
            builder.set(SCaptureRequest.FLASH_MODE, SCameraMetadata.FLASH_MODE_OFF);

        }
        setManualWhiteBalance(builder);

        // Only camera modes 5 and 11 set the face-detect mode in the manual preview; other manual
        // modes keep the template default.
        if (mCurrentCaptureSettings.getCameraMode() == 5 ||
                mCurrentCaptureSettings.getCameraMode() == 11) {
            if (mCurrentCaptureSettings.isFaceDetectionEnabled()) {
                builder.set(SCaptureRequest.STATISTICS_FACE_DETECT_MODE,
                        CameraMetadata.STATISTICS_FACE_DETECT_MODE_FULL);
            } else {
                builder.set(SCaptureRequest.STATISTICS_FACE_DETECT_MODE,
                        CameraMetadata.STATISTICS_FACE_DETECT_MODE_OFF);
            }
        }
    }


    /**
     * Builds the auto-mode part of a request: zoom crop, focus, flash through the AE mode, the
     * exposure region from a tap, EV, white balance, AE lock and face detection. The fourth
     * argument is not read.
     */
    private void setup3Auto(SCaptureRequest.Builder builder, SCameraCaptureSession session, boolean useAutoWhiteBalance, boolean isStillCapture) {
        builder.set(SCaptureRequest.CONTROL_MODE,
                SCameraMetadata.CONTROL_MODE_AUTO);
        Float minimumLens = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        setZoom(builder);

        Integer defaultFocusMode = prefs.getModeSettings(prefs.getCurrentMode()).getDefaultFocusMode();
        // Manual focus (1) when the lens has no usable minimum distance, when a manual-focus mode
        // has focus mode 2, or when the mode's default focus mode is 2. The tutorial always keeps
        // autofocus.
        Integer focusDist = ((minimumLens == null || minimumLens == 0 ||
                (isModeWithManualFocus() && prefs.getCurrentFocusMode() == 2) ||
                (defaultFocusMode != null && defaultFocusMode == 2)) && !isTutorial) ? 1 : 0;

        if (focusDist == 0) {
            int[] afModes = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            // Continuous-video AF for video modes and continuous-picture AF for photo modes, each
            // only if the lens lists it. Otherwise AF is AUTO with a region from the tapped point.
            if (enterContinuousVideoMode()) {
                if (contains(afModes, SCameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
                    builder.set(SCaptureRequest.CONTROL_AF_MODE, SCameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                }

            } else if (enterContinuousPhotoMode()) {

                Integer oldMode = builder.get(SCaptureRequest.CONTROL_AF_MODE);
                if (contains(afModes, SCameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                    resetAFRegions(builder, session);
                    builder.set(SCaptureRequest.CONTROL_AF_MODE, SCameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                }

            } else {
                builder.set(SCaptureRequest.CONTROL_AF_MODE,
                        SCameraMetadata.CONTROL_AF_MODE_AUTO);
                if (mCurrentCaptureSettings.getExposurePoint() != null) {
                    MeteringRectangle[] touchRegion = convertScreenPointToSensorRegion(mCurrentCaptureSettings.getFocusPoint());
                    builder.set(SCaptureRequest.CONTROL_AF_REGIONS, touchRegion);
                }
            }
        } else {
            setManualFocus(builder);
        }
        setFlashMode(builder);

        // The tapped AE region is applied only for a real tap point (not the -1 marker) and while
        // AE is unlocked.
        if (mCurrentCaptureSettings.getExposurePoint() != null
                && lockFocusExposure == false
                && !isContinuousExposure()) {
            builder.set(SCaptureRequest.METERING_MODE, 2);


            MeteringRectangle[] touchRegion = convertScreenPointToSensorRegion(mCurrentCaptureSettings.getExposurePoint());
            builder.set(SCaptureRequest.CONTROL_AE_REGIONS,
                    touchRegion);
        }


        if (mCurrentCaptureSettings.getExposureCompensation() != null) {
            builder.set(SCaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION,
                    mCurrentCaptureSettings.getExposureCompensation());
        }

        if (useAutoWhiteBalance) {
            setAutoWhiteBalance(builder, SCameraMetadata.CONTROL_AWB_MODE_AUTO);
        } else {
            setManualWhiteBalance(builder);
        }

        // Locking AE keeps exposure fixed across the next repeating requests until
        // unlockFocusExposure and a parameter update.
        builder.set(SCaptureRequest.CONTROL_AE_LOCK, lockFocusExposure);

        if (mCurrentCaptureSettings.isFaceDetectionEnabled()) {
            builder.set(SCaptureRequest.STATISTICS_FACE_DETECT_MODE,
                    CameraMetadata.STATISTICS_FACE_DETECT_MODE_FULL);
        } else {
            builder.set(SCaptureRequest.STATISTICS_FACE_DETECT_MODE,
                    CameraMetadata.STATISTICS_FACE_DETECT_MODE_OFF);
        }
    }


    private boolean enterContinuousVideoMode() {
        // Requires a video mode, autofocus available in the mode, no pending tap timer, and either
        // no lock or a continuous focus point.
        return !isTutorial && isVideoMode(prefs.getCurrentMode()) && prefs.isAutoFocusAvailableInMode() && (lockFocusExposure == false || isContinuousFocus()) && !isFocusTimerEnabled;
    }

    private boolean enterContinuousPhotoMode() {
        // Precedence is isTutorial || (...), so the tutorial always gets continuous-picture AF,
        // whatever the lock or timer.
        return isTutorial || !isVideoMode(prefs.getCurrentMode()) && prefs.isAutoFocusAvailableInMode() && (lockFocusExposure == false || isContinuousFocus()) && !isFocusTimerEnabled;
    }


    /**
     * Used only for manual still capture. It prefers continuous-picture AF when supported, with no
     * tap or lock checks, and otherwise uses AUTO; fixed-focus or manual-focus cases get the
     * stored distance.
     */
    private void setAutoOrManualFocus(SCaptureRequest.Builder builder) {
        Float minimumLens = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        final Integer focusDist = minimumLens == null || minimumLens == 0
                || isModeWithManualFocus()
                && prefs.getCurrentFocusMode() == 2 ? 1 : 0;
        if (focusDist == 0) {
            int[] afModes = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            if (contains(afModes, SCameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
                builder.set(SCaptureRequest.CONTROL_AF_MODE, SCameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            } else {
                builder.set(SCaptureRequest.CONTROL_AF_MODE, SCameraMetadata.CONTROL_AF_MODE_AUTO);
            }
        } else {
            setManualFocus(builder);
        }
    }

    /**
     * Flash goes through the AE mode: 2 always flash, 1 auto flash, 0 plain AE, each only if
     * listed. 3 adds the torch under plain AE. An unsupported or unknown value falls back to plain
     * AE without flash.
     */
    private void setFlashMode(SCaptureRequest.Builder builder) {
        int[] aeModes = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (mCurrentCaptureSettings.getFlashMode().equals(2)
                && contains(aeModes, SCameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH)) {
            builder.set(SCaptureRequest.CONTROL_AE_MODE,
                    SCameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH);

        } else if (mCurrentCaptureSettings.getFlashMode().equals(1)
                && contains(aeModes, SCameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH)) {
            builder.set(SCaptureRequest.CONTROL_AE_MODE,
                    SCameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
        } else if (mCurrentCaptureSettings.getFlashMode().equals(0)
                && contains(aeModes, SCameraMetadata.CONTROL_AE_MODE_ON)){
            builder.set(SCaptureRequest.CONTROL_AE_MODE,
                    SCameraMetadata.CONTROL_AE_MODE_ON);
        } else if (mCurrentCaptureSettings.getFlashMode().equals(3)) {
            builder.set(SCaptureRequest.CONTROL_AE_MODE,
                    SCameraMetadata.CONTROL_AE_MODE_ON);
            builder.set(SCaptureRequest.FLASH_MODE,
                    SCameraMetadata.FLASH_MODE_TORCH);
        }else {
            builder.set(SCaptureRequest.CONTROL_AE_MODE,
                    SCameraMetadata.CONTROL_AE_MODE_ON);
        }
    }

    private void setManualWhiteBalance(SCaptureRequest.Builder builder) {
        // Values 1 to 6 select AWB modes, each applied only if the camera lists it. Any other
        // value leaves CONTROL_AWB_MODE at the template default.
        switch (mCurrentCaptureSettings.getWhiteBalanceMode()) {
            case 1:
                setAutoWhiteBalance(builder, SCameraMetadata.CONTROL_AWB_MODE_AUTO);
                break;
            case 2:
                setAutoWhiteBalance(builder, SCameraMetadata.CONTROL_AWB_MODE_SHADE);
                break;
            case 3:
                setAutoWhiteBalance(builder, SCameraMetadata.CONTROL_AWB_MODE_DAYLIGHT);
                break;
            case 4:
                setAutoWhiteBalance(builder, SCameraMetadata.CONTROL_AWB_MODE_INCANDESCENT);
                break;
            case 5:
                setAutoWhiteBalance(builder, SCameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
                break;
            case 6:
                setAutoWhiteBalance(builder, SCameraMetadata.CONTROL_AWB_MODE_FLUORESCENT);
                break;
            default:
                break;
        }
    }

    /**
     * Crops the active array around its center by the zoom factor. Example: a 4000x3000 array at
     * zoom 2 gives a 2000x1500 crop with 1000 and 750 trimmed per side: Rect(1000, 750, 3000,
     * 2250). Zoom 1 keeps the full array; no crop is set if the size is unknown.
     */
    private void setZoom(SCaptureRequest.Builder builder) {
        Rect rect = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (rect != null) {
            float newZoomedWidth = (float) rect.width() / mCurrentCaptureSettings.getZoom();
            float newZoomedHeight = (float) rect.height() / mCurrentCaptureSettings.getZoom();

            float deltaWidth = rect.width() - newZoomedWidth;
            float deltaHeight = rect.height() - newZoomedHeight;

            float leftDelta = deltaWidth / 2;
            float topDelta = deltaHeight / 2;
            float rightDelta = rect.width() - deltaWidth / 2;
            float bottomDelta = rect.height() - deltaHeight / 2;

            Rect finalCropRegion = new Rect((int) leftDelta, (int) topDelta, (int) rightDelta, (int) bottomDelta);
            builder.set(SCaptureRequest.SCALER_CROP_REGION, finalCropRegion);
        }

    }

    private void setManualFocus(SCaptureRequest.Builder builder) {
        builder.set(SCaptureRequest.CONTROL_AF_MODE, SCameraMetadata.CONTROL_AF_MODE_OFF);
        // Turns autofocus off and sends the stored distance, which changeManualFocusValue derives
        // from the lens's minimum focus distance.
        builder.set(SCaptureRequest.LENS_FOCUS_DISTANCE, mCurrentCaptureSettings.getManualFocusValue());
    }

    private void setAutoWhiteBalance(SCaptureRequest.Builder builder, int mode) {
        int[] whiteBalanceValues = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
        // An unlisted mode leaves the builder untouched, so a request never names an unsupported
        // AWB mode.
        if (contains(whiteBalanceValues, mode)) {
            builder.set(SCaptureRequest.CONTROL_AWB_MODE, mode);
        }
    }

    /**
     * Sends one capture that cancels any running AF trigger with AF off, clearing the old tap
     * region before the caller switches the same builder to continuous AF.
     */
    private void resetAFRegions(SCaptureRequest.Builder builder, SCameraCaptureSession session) {

        builder.set(SCaptureRequest.CONTROL_AF_TRIGGER,
                SCameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
        builder.set(SCaptureRequest.CONTROL_AF_MODE,
                SCameraMetadata.CONTROL_AF_MODE_OFF);

        try {
            session.capture(builder.build(), null, null);
        } catch (CameraAccessException | IllegalStateException e) {
            onError(e);
        }

    }

    /**
     * Prefers optical stabilization: if listed, it is switched on with digital stabilization off,
     * or switched off, and the method returns. Only without OIS is digital stabilization
     * considered. If neither is listed, nothing is set.
     */
    private void chooseStabilizationMode(SCaptureRequest.Builder builder) {
        int[] availableOpticalStabilization = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        if (availableOpticalStabilization != null) {
            for (int mode : availableOpticalStabilization) {
                if (mode == SCameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON) {
                    if (openStabilization) {
                        builder.set(SCaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                                SCameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON);
                        builder.set(SCaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                                SCameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_OFF);

                    } else {
                        builder.set(SCaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                                SCameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_OFF);
                    }
                    return;
                }
            }
        }
        int[] availableVideoStabilization = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        if (availableVideoStabilization != null) {
            for (int mode : availableVideoStabilization) {
                if (mode == SCameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON) {
                    if (openStabilization) {
                        builder.set(SCaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                                SCameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON);
                        builder.set(SCaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                                SCameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_OFF);

                    } else {
                        builder.set(SCaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                                SCameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Maps a screen point to a metering rectangle on the active array using the full display size.
     * If the array size is unknown, the result holds a single null element.
     */
    private MeteringRectangle[] convertScreenPointToSensorRegion(Point screenPoint) {
        Rect sensorSize = mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        MeteringRectangle touchRegion = sensorSize != null ? regionConverter.convertScreenPointToSensorRegion(screenPoint,
                sensorSize.height(),
                sensorSize.width(),
                Resources.getSystem().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics().heightPixels) : null;

        return new MeteringRectangle[]{touchRegion};
    }

    /**
     * A null list counts as not containing the mode, so callers need no separate null check.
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

    @Override
    public void takePhoto() {
        // One event serves both modes: the photo chain captures a still and the video chain
        // toggles recording.
        onShutterClick.onNext(this);
    }

    private void initVideoRecorder() {
        MyLog.debugLog(TAG, "\tinitVideoRecorder");

        // Any previous recorder is released first, since each session creation builds a new
        // recorder.
        if (videoRecorder != null) {
            videoRecorder.release();
        }
        videoRecorder = new MediaRecorder();
        videoRecorder.setOnErrorListener((mediaRecorder, i, i1) -> MyLog.debugLog(TAG, "Recording error - what: " + i + ", extra: " + i1));

        videoRecorder.setOnInfoListener((mediaRecorder, i, i1) -> MyLog.debugLog(TAG, "Recording info - what: " + i + ", extra: " + i1));

        setResSupportedList();

        // Thrown when the texture is not ready. The session chain in subscribe catches it and
        // reports it through onError, which also schedules a restart.
        if (!mTextureView.isAvailable()) {
            throw new UnsupportedOperationException("cant start video, texture view is not available");
        } else {
            try {
                setUpMediaRecorder();

                SurfaceTexture texture = mTextureView.getSurfaceTexture();
                if (texture == null)
                    throw new UnsupportedOperationException("surface texture is null");
                texture.setDefaultBufferSize(mCameraParams.previewSize.getWidth(), mCameraParams.previewSize.getHeight());

            } catch (IOException e) {
                onError(e);
            }

        }
    }

    /**
     * First tries the chosen fps and resolution. If setup or prepare fails, it resets and retries
     * with 30 fps and 1920x1080. A failure in the retry propagates to initVideoRecorder.
     */
    private void setUpMediaRecorder() throws IOException {

        try {
            videoRecorder.reset();
            videoRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            videoRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            videoTempFile = ImageSaverRxWrapper.getVideoFilePath(mFile, true).getPath();
            videoRecorder.setOutputFile(videoTempFile);
            videoRecorder.setVideoEncodingBitRate(MEDIA_RECORDER_BIT_RATE);
            videoRecorder.setVideoFrameRate(currentFpsIdPosition);
            videoRecorderResolution = getResolutionByVideoMode();
            videoRecorder.setVideoSize(videoRecorderResolution.getWidth(), videoRecorderResolution.getHeight());
            videoRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            videoRecorder.prepare();


        } catch (IllegalStateException| IOException e) {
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
    public void setShutterLongPressed(boolean isShutterLongPressed) {
        mIsShutterLongPressed = isShutterLongPressed;
    }

    @Override
    public boolean getShutterLongPressed() {
        return mIsShutterLongPressed;
    }

    @Override
    public boolean getIsRecordingVideo() {
        return isRecordingVideo;
    }

    private void startVideoRecording() {
        // State and the true event are set at once, but the recorder starts 500 ms later on a
        // timer thread. If starting fails, the state is rolled back and false is emitted.
        isRecordingVideo = true;
        MyLog.debugLog(TAG, "run: started video record");
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .doOnNext(aLong -> videoRecorder.start())
                .doOnNext(aLong -> startSoundRecording())
                .doOnSubscribe(mCompositeDisposable::add)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                }, e -> {
                    isRecordingVideo = false;
                    recordVideoObservable.onNext(false);
                    onError(e);
                });
        recordVideoObservable.onNext(true);
        // Post-production modes get automatic stop timers.
        if (prefs.isPostProductionVideoMode()) {
            startPostVideoTimers();
        }
    }

    private void startSoundRecording() {
        // Sound starts SOUND_RECORDING_DELAY ms after the video recorder, into a fresh file whose
        // path is kept for the later merge or cleanup.
        Observable.timer(SOUND_RECORDING_DELAY, TimeUnit.MILLISECONDS).doOnNext(l -> {
            try {

                File f = ImageSaverRxWrapper.getSoundFilePath(mFile);
                f.createNewFile();
                soundTempFile = f.getPath();
                soundRecorder.startFileAudioRecord(soundTempFile);

            } catch (FileNotFoundException e) {
                onError(e);
            }
        }).subscribe(l -> {
        }, e -> {
        });
    }

    /**
     * Modes 19 and 20 pass the temp paths to the boomerang editor. Modes 7 and 21 hand the files
     * to the save service. Other modes do nothing with the recording.
     */
    private void continueVideoCreationFlow(File videoFile, File wavFile) {
        switch (prefs.getCurrentCameraMode()) {
            case 19:
            case 20:
                videoModeEffects
                        .executeBoomerangEditing(videoTempFile,
                                soundTempFile,
                                mFile,
                                screenOrientation);
                break;
            case 7:
            case 21:
                openVideoService(videoFile, wavFile);
                break;
        }
    }

    private void openVideoService(File videoFile, File wavFile) {
        // The service gets the save folder and both recorded files as serializable extras.
        Intent serviceIntent = new Intent(context, SaveVideoImageService.class);
        Bundle extras = new Bundle();
        extras.putSerializable("file", mFile);
        extras.putSerializable("wavFile", wavFile);
        extras.putSerializable("videoFile", videoFile);
        serviceIntent.putExtras(extras);
        serviceIntent.setAction("Start save video");
        context.startService(serviceIntent);
    }

    private void changeVideoFps(Integer fpsSetting) {
        // Example: an id mapping to 60 fps gives 60 if the saved supported list contains it, else
        // 30.
        currentFpsIdPosition = getCurrentFpsSupport(VideoUtils.getFpsValueFromFpsId(fpsSetting));
    }

    private void setVideoFps(SCaptureRequest.Builder builder) {
        // The supported ranges are saved only the first time; later cameras in the same controller
        // reuse that list.
        if (!fpsSupportListCreated) {
            fpsSupportListCreated = true;
            Range[] videoFpsRange = (mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES));
            prefs.saveFpsSupportedList(videoFpsRange);
        }

        builder.set(SCaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, VideoUtils.getFpsRangeFromInt(currentFpsIdPosition));
    }

    private Integer getCurrentFpsSupport(int fps) {
        // Needs the list that setVideoFps saves. An fps missing from it falls back to DEFAULT_FPS.
        if (prefs.getFpsSupportedList().contains(fps)) {
            return fps;
        } else {
            return DEFAULT_FPS;
        }
    }


    private boolean getIsVideoStabilization(Integer videoStabilisation) {
        // Every setting except 2 enables stabilization.
        return videoStabilisation != 2;
    }

    private void stopRecordingVideo() {
        MyLog.debugLog(TAG, "stopRecordingVideo: stopping video");
        // Runs synchronously on the calling thread. On a failed stop it returns early. Otherwise
        // it emits false, hands both files on, clears the paths so onStop will not delete them,
        // and restarts the camera for the next recording.
        Completable
                .fromRunnable(() -> {
                    if (isEditedVideoType()) {
                        resetPostVideosVariableValues();
                    }
                    if (tryStopVideo()) return;
                    recordVideoObservable.onNext(false);

                    continueVideoCreationFlow(new File(videoTempFile), new File(soundTempFile));
                    videoTempFile = null;
                    soundTempFile = null;
                    resetCameraSubject.onNext(true);
                })
                .subscribe(() -> {
                }, e -> {

                });
    }

    private boolean tryStopVideo() {
        try {
            // The flag is cleared before stopping, so even a failed stop leaves the controller out
            // of recording state.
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

    /**
     * Timers are cleared first, so the other timer cannot call stop again.
     */
    private void endRecording() {
        resetPostVideosVariableValues();
        stopRecordingVideo();
    }

    private void deleteSoundFiles() {
        if (soundTempFile != null && !soundTempFile.isEmpty()) {
            new File(soundTempFile).delete();
        }
    }

    private void deleteVideoFiles() {
        if (videoTempFile != null && !videoTempFile.isEmpty()) {
            new File(videoTempFile).delete();
        }
    }

    /**
     * Matches .tmp files of any case and files of at most one byte, which marks captures that were
     * never filled.
     */
    private boolean checkTempOrEmptyFile(File dir, String name) {
        return name.toLowerCase().endsWith(".tmp") || new File(dir, name).length() <= 1;
    }


    /**
     * Max timer ends recording unconditionally. The min timer marks the minimum as reached and
     * ends recording only if the shutter is not held. Example in mode 20: min 3.5 s, max 4.5 s.
     */
    private void startPostVideoTimers() {
        mTimerComposibleDisposable.add(//max time
                Observable.timer(getPostVideosMaxRecordingTime(), TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aLong -> MyLog.debugLog(TAG, "VideoModeEffects endRecording: maxrecordingtime"))
                        .doOnNext(aLong -> endRecording())
                        .doOnError(e -> MyLog.debugLog(TAG, "timer failed: " + e))
                        .subscribe(aLong -> {
                        }, e -> {
                        }));

        mTimerComposibleDisposable.add(//min time
                Observable.timer(getPostVideosMinRecordingTime(), TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aLong -> mIsRecordingMinTimePassed = true)
                        .filter(aLong -> !mIsShutterLongPressed)
                        .doOnNext(aLong -> MyLog.debugLog(TAG, "VideoModeEffects endRecording: minrecordingtime"))
                        .doOnNext(aLong -> endRecording())
                        .doOnError(e -> MyLog.debugLog(TAG, "timer failed: " + e))
                        .subscribe(aLong -> {
                        }, e -> {
                        })
        );
    }

    private int getPostVideosMaxRecordingTime() {
        // 4.5 s for mode 20, 3.5 s for every other mode.
        return prefs.getCurrentMode() != 20
                ? 3500
                : 4500;
    }

    private int getPostVideosMinRecordingTime() {
        // 3.5 s for mode 20, 2 s for every other mode.
        return prefs.getCurrentMode() != 20
                ? 2000
                : 3500;
    }

    private void resetPostVideosVariableValues() {
        mIsRecordingMinTimePassed = false;
        mIsShutterLongPressed = false;
        mTimerComposibleDisposable.clear();

    }


    /**
     * combineLatest captured the old stream when subscribe ran, so a restart is needed for the new
     * stream to be wired in. The same holds for the two setters below.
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

    @Override
    public void lockFocusExposure() {
        MyLog.debugLog(TAG, "lockFocusExposure");
        // Takes effect only with the next request built, e.g. after a tap or parameter update.
        lockFocusExposure = true;
    }

    @Override
    public void unlockFocusExposure() {
        MyLog.debugLog(TAG, "unlockFocusExposure");
        lockFocusExposure = false;
    }

    @Override
    public void changeManualFocusValue(int percent) { //manual focusing
        // Example: a lens with minimum focus distance 10 and percent 50 stores 5; percent 0 stores
        // 0. The units are those of the lens characteristic.
        float maxFocalDistance = mCameraInfo.getMinLensFocusDistance();
        mCurrentCaptureSettings.setManualFocusValue(maxFocalDistance * percent / 100);
        mParameterUpdatedStream.onNext(this);
    }


    private boolean isContinuousFocus() {
        // A point with x or y equal to -1 is the marker for continuous focus.
        return mCurrentCaptureSettings.getFocusPoint() != null && (mCurrentCaptureSettings.getFocusPoint().x == -1 || mCurrentCaptureSettings.getFocusPoint().y == -1);
    }

    private void setFocusDelay() {
        // Unlocked taps start the 10 s reset timer and block continuous AF until it fires. Locked
        // taps cancel the timer so the locked focus stays.
        if (lockFocusExposure == false) {
            isFocusTimerEnabled = true;
            addFocusDelayCallback();
        } else {
            isFocusTimerEnabled = false;
            removeFocusDelayCallback();
        }
    }

    private void addFocusDelayCallback() {
        removeFocusDelayCallback();
        handler.postDelayed(this::resetFocus, DEFAULT_RESET_FOCUS_TIME);
    }

    private void removeFocusDelayCallback() {
        // A null token removes every callback and message on handler, not only resetFocus.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void resetFocus() {
        // Clears the tap timer state so the continuous AF checks pass again, then rebuilds the
        // request.
        removeFocusDelayCallback();
        isFocusTimerEnabled = false;
        mParameterUpdatedStream.onNext(this);
        MyLog.debugLog(TAG, "resetFocus: ");
    }

    @Override//ev compensation value
    public void changeExposureCompensation(int progressValue) {
        mCurrentCaptureSettings.setExposureCompensation(progressValue);
        mParameterUpdatedStream.onNext(this);
    }

    @Override
    public int getCurrentExposureCompensation() {
        Integer exposureCompensation = mCurrentCaptureSettings.getExposureCompensation();
        if (exposureCompensation == null) {
            return 0;
        } else {
            return exposureCompensation;
        }
    }

    private void setEvStep(int evStepID) {
        // Example: step 1 gives target 155 and factor 38 + 3.75 = 41.75; step -2 gives target 110
        // and factor 30.5.
        int targetBrightnessModifier = evStepID * EV_STEP;
        currentTargetBrightness = TARGET_BRIGHTNESS + targetBrightnessModifier;
        float brightnessDevFactorModifier = targetBrightnessModifier / EV_STEP_FLOAT;
        currentBrightnessDevFactor = brightnessDevFactorModifier +
                BRIGHTNESS_DEV_FACTOR;
    }

    private boolean isContinuousExposure() {
        return mCurrentCaptureSettings.getExposurePoint() != null && (mCurrentCaptureSettings.getExposurePoint().x == -1 || mCurrentCaptureSettings.getExposurePoint().y == -1);
    }

    private void setupHistogramScript() {
        // New allocations are made for the current preview size on every subscribe, and the
        // histogram output is bound to the fresh output allocation.
        setupHistogramAllocations();
        try {
            scriptHistogram.setOutput(histOutputAllocation);
        } catch (Exception e) {
            MyLog.debugLog(TAG, "scriptHistogram.setOutput(histOutputAllocation error: + " + e);
            Crashlytics.log("scriptHistogram.setOutput(histOutputAllocation error: + " + e);
        }
    }

    private void setupHistogramAllocations() {
        // Set up the allocation for the input, sized as the preview
        Type.Builder inTypeUcharRs = new Type.Builder(histogramRenderScript, Element.YUV(histogramRenderScript));
        // The input is a YUV_420_888 allocation sized to the preview and flagged USAGE_IO_INPUT,
        // so its surface can be a camera output. The output holds 256 int bins.
        inTypeUcharRs.setX(mCameraParams.previewSize.getWidth()).setY(mCameraParams.previewSize.getHeight()).setYuvFormat(ImageFormat.YUV_420_888);
        previewHistInputAllocation = Allocation.createTyped(histogramRenderScript, inTypeUcharRs.create(), Allocation.USAGE_IO_INPUT | Allocation.USAGE_SCRIPT);

        // Set up the Output
        histOutputAllocation = Allocation.createSized(histogramRenderScript, Element.I32(histogramRenderScript), IMAGE_NUM_OF_GRAY_LEVELS, 1);

    }

    // histogram render script, script and allocations
    private void destroyHistogramRenderScript() {
        // Destroys the context, script and allocations. Called from onDestroy directly or from the
        // destroy chain, not both.
        histogramRenderScript.destroy();
        scriptHistogram.destroy();
        destroyHistogramAllocations();
    }

    // histogram allocations
    private void destroyHistogramAllocations() {
        if (previewHistInputAllocation!=null) {
            previewHistInputAllocation.destroy();
        }
        if (histOutputAllocation!=null) {
            histOutputAllocation.destroy();
        }
    }

    private void setupHistogramCalculation() {
        PublishSubject<Allocation> histogramInputFast = PublishSubject.create();
        // Each new camera buffer pushes the allocation into a subject. ioReceive latches the
        // latest frame before any script runs, and share() gives both consumers one ioReceive per
        // buffer.
        previewHistInputAllocation.setOnBufferAvailableListener(histogramInputFast::onNext);
        Observable<Allocation> histogramInput = histogramInputFast
                .subscribeOn(Schedulers.io())
                .doOnNext(Allocation::ioReceive)
                .share();

        initHistogramForFullFrame(histogramInput);
        initHistogramForBrightnessCalculation(histogramInput);

    }

    // histogram render script and script
    private void initHistogramRenderScript(Context ctxt) {
        // Create a RenderScript context and the histogram script
        histogramRenderScript = RenderScript.create(ctxt);
        // Uses a 4-byte element type; the script runs over whatever frame allocation is passed to
        // forEach.
        scriptHistogram = ScriptIntrinsicHistogram.create(histogramRenderScript, Element.U8_4(histogramRenderScript));

    }

    private void initHistogramForBrightnessCalculation(Observable<Allocation> histogramInput) {
        Observable<Double> brightnessObservable = getBrightnessObservable(histogramInput).share();
        // Reopens the metering gate METERING_INTERVAL ms after each brightness value, on a new
        // thread.
        brightnessObservable
                .doOnNext(aDouble -> Observable.just(1).observeOn(Schedulers.newThread())
                        .delay(METERING_INTERVAL, TimeUnit.MILLISECONDS)
                        .doOnNext(aLong -> histogramReadyForBrightnessCalc = true)
                        .subscribe(aLong -> {
                        }, e -> {
                        }))
                .doOnError(e -> onError(e))
                .subscribe(
                        aLong -> {
                        },
                        e -> {
                        }
                );
        // Routes brightness by the mode current at emission: 2 and 11 adjust shutter, 3 and 15
        // adjust ISO, and 5 adjusts both. Other modes drop the value. Only modes 2, 11, 3 and 15
        // pause while focus is locked.
        brightnessObservable
                .groupBy(val -> prefs.getCurrentMode())
                .flatMap(groupedBrightness -> {
                    switch (groupedBrightness.getKey()) {
                        case 2:
                        case 11:
                            return groupedBrightness
                                    .observeOn(Schedulers.computation())
                                    .map(this::computeDesiredShutter)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .filter(aLong -> prefs.isFocusLocked() == false)
                                    .doOnNext(this::changeShutter)
                                    .doOnError(e -> onError(e));
                        case 3:
                        case 15:
                            return groupedBrightness
                                    .observeOn(Schedulers.computation())
                                    .map(this::computeDesiredIso)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .filter(aLong -> prefs.isFocusLocked() == false)
                                    .doOnNext(this::changeIso)
                                    .doOnError(e -> onError(e));
                        case 5:
                            return groupedBrightness
                                    .observeOn(Schedulers.computation())
                                    .map(this::computeDesiredShutterForSport)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(pair -> changeIso(pair.first))
                                    .doOnNext(pair -> changeShutter(pair.second))
                                    .doOnError(e -> onError(e));

                        default:
                            return Observable.empty();

                    }
                })
                .subscribe(
                        aLong -> {
                        },
                        e -> {
                        }
                );
    }


    private Observable<Double> getBrightnessObservable(Observable<Allocation> histogramInput) {
        // Adds its subscription to mCompositeDisposable so unSubscribe stops metering. The gate
        // skips frames while a measurement is in progress.
        return histogramInput
                .doOnSubscribe(d -> mCompositeDisposable.add(d))
                .filter(aLong -> histogramReadyForBrightnessCalc)
                .doOnNext(aLong -> histogramReadyForBrightnessCalc = false)
                .observeOn(Schedulers.computation())
                .doOnError(e -> histogramReadyForBrightnessCalc = true)
                .map(this::runHistogramScriptOnExposurePoint)
                .map(this::calcBrightness);
    }

    private void initHistogramForFullFrame(Observable<Allocation> histogramInput) {
        // Runs only when histogram mode is 1 and the gate is open. Each histogram is reduced to 16
        // bars, scaled to 0..100 and delivered on the main thread.
        histogramInput
                .doOnSubscribe(d -> mCompositeDisposable.add(d))
                .filter(aLong -> histogramReadyForNextImage)
                .filter(aLong -> prefs.getCurrentHistogramMode() == 1)

                .doOnNext(aLong -> histogramReadyForNextImage = false)
                .observeOn(Schedulers.computation())
                .doOnError(e -> histogramReadyForNextImage = true)
                .map(allocation -> runHistogramScript(allocation, null))
                .flatMap(histogramData -> {//delay histogram outputs to reduce CPU usage
                    // Reopens the gate 200 ms later instead of at once, which limits histogram CPU
                    // use.
                    Observable.just(1).observeOn(Schedulers.newThread()).delay(200, TimeUnit.MILLISECONDS)
                            .doOnNext(aLong -> histogramReadyForNextImage = true)
                            .subscribe(aLong -> {
                            }, e -> {
                            });
                    return Observable.just(histogramData);
                })
                .map(this::reduceHistogramToTarget)
                .map(this::normalizeHistogramValues)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(cameraCallback::onHistogramChanged)
                .doOnError(e -> onError(e))
                .subscribe(
                        data -> {

                        },
                        e -> {
                        }
                );
    }

    /**
     * Weighted mean gray level. Example: 100 pixels at level 100 and 100 at level 200 give 30000 /
     * 200 = 150. An all-zero histogram gives 0/0, which is NaN in float division.
     */
    private double calcBrightness(int[] histogramResult) {
        long numerator = 0;
        long denominator = 0;
        for (int binStrength = 0; binStrength < histogramResult.length; binStrength++) {
            numerator += histogramResult[binStrength] * binStrength;
            denominator += histogramResult[binStrength];
        }
        return (float) numerator / denominator;
    }

    /**
     * Scales bars in place so the tallest is 100. Example: max 5000 turns 1250 into 25. Zero bars
     * are skipped, so an all-zero input never divides by zero.
     */
    private int[] normalizeHistogramValues(int[] data) {
        int max = 0;
        for (int currentGrayInt : data) {
            if (currentGrayInt > max) {
                max = currentGrayInt;
            }
        }
        for (int i = 0; i < data.length; i++) {
            if (data[i] > 0) {
                data[i] = (int) ((data[i] / (float) max) * 100);
            }
        }
        return data;
    }

    private int[] runHistogramScriptOnExposurePoint(Allocation allocation) {
        // The launch region is built from the focus point's preview rectangle; the histogram call
        // below is made with null launch options.
        Script.LaunchOptions launchRegion = new Script.LaunchOptions();
        MeteringRectangle touchRegion = convertToPreviewPoint(mCurrentCaptureSettings.getFocusPoint());

        launchRegion.setX(touchRegion.getX(), touchRegion.getX() + touchRegion.getWidth());
        launchRegion.setY(touchRegion.getY(), touchRegion.getY() + touchRegion.getHeight());

        return runHistogramScript(allocation, null);

    }

    private int[] runHistogramScript(Allocation allocation, Script.LaunchOptions launchRegion) {
        // The script writes its bins into histOutputAllocation, so concurrent calls would share
        // that output; the metering and full-frame paths are each gated to one frame at a time.
        scriptHistogram.forEach(allocation, launchRegion);

        int[] histogramResult = new int[IMAGE_NUM_OF_GRAY_LEVELS];
        histOutputAllocation.copyTo(histogramResult);
        return histogramResult;
    }

    private int[] reduceHistogramToTarget(int[] histogramResult) {
        int[] result = new int[NUM_OF_HIST_BARS];
        // 256 / 16 = 16, so bar 0 sums levels 0..15 and bar 15 sums levels 240..255.
        int conversionFactor = histogramResult.length / (NUM_OF_HIST_BARS);
        for (int outputGroup = 0; outputGroup < NUM_OF_HIST_BARS; outputGroup++) {
            int currentGroupSum = 0;
            for (int inputingroup = 0; inputingroup < conversionFactor; inputingroup++) {
                currentGroupSum += histogramResult[outputGroup * conversionFactor + inputingroup];
            }
            result[outputGroup] = currentGroupSum;
        }
        return result;
    }


    private MeteringRectangle convertToPreviewPoint(Point sensorPoint) {

        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int sensorWidth = mCameraParams.previewSize.getWidth();
        int sensorHeight = mCameraParams.previewSize.getHeight();

        // continuous focus: measure at the screen center
        if ((sensorPoint.x == -1) || (sensorPoint.y == -1)) {
            // A -1 marker meters at the screen center: on a 1080x2220 display the point is (540,
            // 1110).
            int sensorHistHeight = screenHeight/2;
            int sensorHistWidth = screenWidth/2;

            Point centerPoint = new Point(sensorHistWidth, sensorHistHeight);
            return regionConverter.convertScreenPointToSensorRegion(centerPoint,
                    sensorWidth,
                    sensorHeight,
                    screenWidth, screenHeight);
        }else {
            return regionConverter.convertScreenPointToSensorRegion(sensorPoint,
                    sensorWidth,
                    sensorHeight,
                    screenWidth, screenHeight);
        }
    }

    @Override
    public void changeZoom(float newZoom) {
        // Values above the camera info's maximum are ignored and nothing is updated.
        if (newZoom <= getCameraInfo().getMaxZoom()) {
            mCurrentCaptureSettings.setZoom(newZoom);
            mParameterUpdatedStream.onNext(this);
        }
    }

    @Override
    public float getCurrentZoom() {
        return mCurrentCaptureSettings.getZoom();
    }

    @Override
    public float getNextZoom() {
        // Example: zoom speed 2 gives a step of 1.0, so 1.0 becomes 2.0. At or above the prefs
        // maximum the current zoom is returned unchanged.
        float currentZoom = getCurrentZoom();
        if (currentZoom < prefs.getMaxZoomFromCamera()) {
            return currentZoom + calcZoomStep();
        }
        return currentZoom;
    }

    private float calcZoomStep() {
        return ZOOM_STEP * prefs.getCurrentZoomSpeed();
    }

    @Override
    public float getPrevZoom() {
        float currentZoom = getCurrentZoom();
        // Steps down only while above minZoom.
        if (currentZoom > minZoom) {
            return currentZoom - calcZoomStep();
        }
        return currentZoom;
    }

    @Override
    public float getZoomValueOnEnableLens() {
        float zoom = getCurrentZoom();
        // Exact float comparisons: 1 becomes 1.2, and only the float value 1.2f returns to 1, so
        // other zoom values pass through untouched.
        if (zoom == 1) {
            zoom += 0.2;
        }
        return zoom;
    }

    @Override
    public float getZoomValueOnDisableLens() {
        float zoom = getCurrentZoom();
        if (zoom == 1.2f) {
            zoom -= 0.2;
        }
        return zoom;
    }

    @Override
    public void initMinimumZoom() {
        prefs.getSelectedLensObservable()
                .doOnNext(lens -> {
                    // Lens 0 sets the floor to 1.0 and lenses 1 to 3 set 1.2; any other value
                    // leaves it as it was.
                    switch (lens) {
                        case 0:
                            minZoom = 1.0f;
                            break;
                        case 1:
                        case 2:
                        case 3:
                            minZoom = 1.2f;
                    }
                })
                .subscribe(lens -> {
                }, e -> {
                });
    }

    @Override
    public float getMinimumZoom() {
        return minZoom;
    }

    @Override
    public void changeShutter(long shutterSetting) {
        // Only a changed value triggers a new request, but the callback always fires, so the UI
        // reflects automatic values.
        if (mCurrentCaptureSettings.getShutterSpeed() != shutterSetting) {
            mCurrentCaptureSettings.setShutterSpeed(shutterSetting);
            mParameterUpdatedStream.onNext(this);
        }
        cameraCallback.onShutterSpeedChanged(shutterSetting);

    }

    @Override
    public long getCurrentShutterSpeed() {
        return mCurrentCaptureSettings.getShutterSpeed();
    }


    private Pair<Integer, Long> computeDesiredShutterForSport(double brightness) {
        setEvStep(prefs.getExposureForPriorityModes());
        // Dark scenes give a positive delta: Tv drops by twice the delta (longer shutter) while
        // iso_l rises by one delta. Unlike the other two loops, neither value is snapped to steps.
        // Example at target brightness: no change, Tv 9 gives 1/512 s.
        double delta_Tv_l = (Math.sinh((currentTargetBrightness - brightness) / currentBrightnessDevFactor) * SPORT_SHIFT);

        double newTv = Tv - (2 * delta_Tv_l);
        double newIso = iso_l + delta_Tv_l;

        Tv = Math.min(Math.max(SPORT_TV_LOW, newTv), SPORT_TV_HIGH);
        iso_l = Math.min(Math.max(SPORT_ISO_L_LOW, newIso), SPORT_ISO_L_HIGH);
        int desiredIso = (int) Math.pow(2, iso_l);
        long desiredTv = (long) (Math.pow(2, -Tv) * SHUTTER_BASE);
        return new Pair<>(desiredIso, desiredTv);
    }

    private long computeDesiredShutter(double brightness) {
        setEvStep(prefs.getExposureForPriorityModes());
        // Example: brightness 100 against target 140 with factor 38 gives sinh(1.053) ≈ 1.262, so
        // Tv drops by 0.126 from 9 to 8.874. After snapping to 8.875 the result is about 2.13 ms,
        // longer than 1/512 s, because the scene was dark.
        Tv = Tv - (Math.sinh((currentTargetBrightness - brightness) / currentBrightnessDevFactor) * SHUTTER_TV_SHIFT);
        // Clamps Tv to 4..14, which is 1/16 s to 1/16384 s.
        Tv = Math.min(Math.max(SHUTTER_TV_LOW, Tv), SHUTTER_TV_HIGH);
        // Snapping to eighths keeps small brightness jitter from changing the exposure on every
        // frame.
        double tvStepsFraction = Math.round(Tv * SHUTTER_FACTOR) / SHUTTER_FACTOR;
        return (long) (Math.pow(2, -tvStepsFraction) * SHUTTER_BASE);
    }

    @Override
    public void changeIso(int isoSetting) {
        // Same pattern as changeShutter: a new request only on change, the UI callback every time.
        if (mCurrentCaptureSettings.getIso() != isoSetting) {
            mCurrentCaptureSettings.setIso(isoSetting);
            mParameterUpdatedStream.onNext(this);
        }
        cameraCallback.onIsoChanged(isoSetting);
    }

    @Override
    public int getCurrentIso() {
        return mCurrentCaptureSettings.getIso();
    }


    private int computeDesiredIso(double brightness) {
        setEvStep(prefs.getExposureForPriorityModes());
        // Example: brightness 100 against target 140 gives 1.262 × 0.0625 ≈ 0.079, so iso_l goes
        // from 7.6439 to 7.7228. Snapping gives round(123.56)/16 = 7.75, i.e. ISO 215.
        iso_l = iso_l + (Math.sinh((currentTargetBrightness - brightness) / currentBrightnessDevFactor) * ISO_SHIFT);
        // Clamps iso_l to 5.6439..10.6439, which is ISO 50..1600 (2^0.6439 ≈ 1.5625). The starting
        // value ISO_L_HIGH - 3 = 7.6439 gives ISO 200.
        iso_l = Math.min(Math.max(ISO_L_LOW, iso_l), ISO_L_HIGH);
        int desiredIso = (int) Math.pow(2, Math.round(iso_l * ISO_FACTOR) / ISO_FACTOR);
        if (desiredIso < ISO_MIN) {
            desiredIso = ISO_MIN;
        }
        return desiredIso;
    }


    private Size getCurrentResolutionSupport(Size resolution) {
        // Builds the saved list on first use; a size not in it falls back to 1920x1080.
        if (prefs.getResolutionSupportList() == null || prefs.getResolutionSupportList().isEmpty()) {
            setResSupportedList();
        }

        if (prefs.getResolutionSupportList().contains(resolution)) {
            return resolution;
        } else {
            return new Size(DEFAULT_RES_WIDTH, DEFAULT_RES_HEIGHT);
        }
    }

    private Size getResolutionByVideoMode() {

        // Modes 19 and 20 always record at the smallest supported size; other modes use the chosen
        // resolution id, validated against the list.
        if (isEditedVideoType()) {
            return getMinSupportedRes();
        } else {
            return getCurrentResolutionSupport(VideoUtils.getResSizeFromId(prefs.getCurrentResolutionID()));
        }
    }

    private void setResSupportedList() {
        // Saved once per controller lifetime, from the characteristics of the camera active at
        // that moment.
        if (!resSupportListCreated) {
            resSupportListCreated = true;
            ArrayList<Size> s = CameraStrategy.chooseVideoSize(mCameraParams.cameraCharacteristics);

            prefs.saveResSupportedList(s);
        }
    }


    private Size getMinSupportedRes() {
        setResSupportedList();
        return prefs.getMinSupportedRes();
    }

    /**
     * Sets the texture view aspect ratio.
     */
    private void setTextureAspectRatio(Size aspectRatio) {
        // The preview size replaces mCameraParams.previewSize. Width and height are swapped for
        // the views: a 1920x1080 size gives view ratios of 1080x1920. The bitmap surface uses the
        // largest size of the same ratio.
        Size previewSize = splitARForPreviewAndSaving(aspectRatio, true);
        mCameraParams.previewSize = previewSize;
        mTextureView.setAspectRatio(new Size(previewSize.getHeight(), previewSize.getWidth()));
        Size actualSize = splitARForPreviewAndSaving(aspectRatio, false);
        renderBitmapSurface.setAspectRatio(new Size(actualSize.getHeight(),actualSize.getWidth()));
    }

    private Size splitARForPreviewAndSaving(Size aspectRatio, boolean forPreview) {
        if (aspectRatio == null)
            aspectRatio = DEFAULT_ASPECT_RATIO;
        // When no supported size matches, entry 0 of the list is used for both preview and saving.
        List<Size> similarAspectRatio = getMatchingPreviewAspectRatioSizes(aspectRatio, supportSizeList);//preview size

        if (similarAspectRatio.size() == 0) {
            aspectRatio = supportSizeList[0];
            return aspectRatio;
        } else {
            return choosePhoneSpecificViewSize(aspectRatio, forPreview, similarAspectRatio);
        }
    }

    private Size choosePhoneSpecificViewSize(Size aspectRatio, boolean forPreview, List<Size> similarAspectRatio) {
        Size actualPreviewSize;
        if (!forPreview) {
            // For saving, the largest matching size by area is used. For preview, the height is
            // the smaller display side and the width follows the ratio, e.g. 16x9 with 1080 gives
            // 16*1080/9 = 1920, so 1920x1080.
            actualPreviewSize = Collections.max(similarAspectRatio, new CompareSizesByArea());
        } else {
            int maxVal = Math.min(MAX_PREVIEW_WIDTH_AS_HEIGHT, MAX_PREVIEW_HEIGHT_AS_WIDTH);
            actualPreviewSize = new Size(aspectRatio.getWidth() * maxVal / aspectRatio.getHeight(), maxVal);
        }
        return actualPreviewSize;
    }

    private List<Size> getMatchingPreviewAspectRatioSizes(Size aspectRatio, Size[] supportSizeList) {
        // Integer arithmetic: 1920x1080 matches 16x9 since 1080*16/9 = 1920, while 1440x1080 does
        // not. The list is collected synchronously.
        return Observable.fromArray(supportSizeList)
                .filter(size -> size.getWidth() == size.getHeight() * aspectRatio.getWidth() / aspectRatio.getHeight())
                .toList()
                .blockingGet();
    }

    private Predicate<Integer> getNotInTutorialFilter() {
        // Rejects every value while isTutorial is true at the moment of the test, and accepts
        // every value otherwise.
        return new Predicate<Integer>() {
            boolean isFirstEmit = true;

            @Override
            public boolean test(Integer integer) {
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

    private void applyFilter(File file) {

        // The surface is shown only while the filtered image is saved, then hidden again.
        renderBitmapSurface.setVisibility(View.VISIBLE);
        renderBitmapSurface.saveFilteredImage(file);
        renderBitmapSurface.setVisibility(View.INVISIBLE);
    }


    @Override
    public int getCurrentFilterId() {
        return prefs.getCurrentSavedFilter();
    }

    private boolean isVideoMode(Integer cameraMode) {
        // Video modes are 7, 19, 20 and 21. The tutorial never counts as video, and null is not
        // video.
        return !isTutorial && (cameraMode != null && (cameraMode == 7
                || cameraMode == 21
                || cameraMode == 19
                || cameraMode == 20));
    }


    private boolean isEditedVideoType() {
        // Unlike isVideoMode, this ignores the tutorial flag.
        return prefs.getCurrentCameraMode() == 19
                || prefs.getCurrentCameraMode() == 20;
    }

    private boolean isModeWithManualFocus() {
        // Reads the current mode rather than the camera mode stored in mCurrentCaptureSettings.
        return (prefs.getCurrentMode() == 4 || prefs.getCurrentMode() == 7);
    }

    private boolean isManualMode(Integer cameraMode) {
        // Modes 2, 3, 4, 5, 11 and 15 build requests with manual ISO and shutter; the tutorial and
        // null always use the auto path.
        return (!isTutorial && (cameraMode != null && (cameraMode == 4
                || cameraMode == 2
                || cameraMode == 3
                || cameraMode == 15
                || cameraMode == 5
                || cameraMode == 11)));
    }


    @Override
    public void switchCamera() {
        // Waits on a new thread until no session close is in progress, then emits the switch event
        // on the main thread, where the switch chain picks it up.
        mCompositeDisposable.add(getSessionReopenWaitObservable()
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper()))
                .subscribe(closed -> mOnSwitchCameraClick.onNext(this),
                        e -> {
                        }));
    }

    @Override
    public boolean isFrontFacing() {
        // False when the lens facing is unknown (null).
        return Objects.equals(getLensFacingPhotoType(), CameraMetadata.LENS_FACING_FRONT);
    }

    @Override
    public Observable<Boolean> getFrontLensDirectionObservable() {
        return frontLensDirectionObservable;
    }


    private void switchCameraInternal() {
        MyLog.debugLog(TAG, "\tswitchCameraInternal");
        try {
            unSubscribe();
            mCameraManager = mSCamera.getSCameraManager();
            // If no other camera is found, the current params are kept, but the view ratios and
            // session are still rebuilt.
            String cameraId = CameraStrategy.switchCamera(mCameraManager, mCameraParams.cameraId);
            if (cameraId != null)
                mCameraParams = getCameraParams(cameraId);
            setTextureAspectRatio(mCameraParams.aspectRatio);
            mCameraInfo = new SamsungCameraInfo(mCameraParams.cameraCharacteristics, mCameraParams.previewSize, prefs);
            subscribe();
            // Requires a subscriber to frontLensDirectionObservable, since that is the only place
            // the emitter is set.
            frontLensDirectionEmitter.onNext(isFrontFacing());
        } catch (CameraAccessException e) {
            onError(e);
        }

    }

    private Integer getLensFacingPhotoType() {
        return mCameraParams.cameraCharacteristics.get(SCameraCharacteristics.LENS_FACING);
    }


    private Observable<Boolean> getSessionReopenWaitObservable() {
        // Loops on sessionClosed without sleeping until a new session reports data, then emits
        // true.
        return Observable
                .fromCallable(() -> {
                    while (sessionClosed) {
                        MyLog.debugLog(TAG, "getSessionReopenWaitObservable: session closed = " + sessionClosed);
                    }
                    return true;
                }).subscribeOn(Schedulers.newThread());
    }


    private void onError(Throwable throwable) {
        // Every error first schedules a full restart through resetCameraSubject, then is logged,
        // then is passed to the callback by type. If the callback itself throws, a toast is shown.
        resetCameraSubject.onNext(true);
        logError(throwable);
        if (throwable instanceof CameraAccessException) {
            cameraCallback.onCameraAccessException();

        } else if (throwable instanceof OpenCameraException) {
            OpenCameraException e = ((OpenCameraException) throwable);
            cameraCallback.onCameraOpenException(e.getReason());

        } else {
            try {
                cameraCallback.onException(throwable);
            } catch (Exception e) {
                Toast.makeText(context, R.string.errorToast, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void logError(Throwable throwable) {
        // Sends a non-fatal report to Crashlytics; nothing is shown to the user.
        Crashlytics.getInstance().core.logException(throwable);
    }


    //called on create, on preview reset and on camera switch
    private CameraParams getCameraParams(String cameraId) throws CameraAccessException {
        // Also fills supportSizeList, which setTextureAspectRatio needs next. It pushes the
        // apertures to the UI and stores 1:1 support in prefs. In the tutorial, 16:9 replaces the
        // stored ratio when the camera supports it.
        SCameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);
        supportSizeList = CameraStrategy.getPreviewSize(characteristics);
        float[] availableApertures = characteristics.get(SCameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);

        //update info for Slider
        cameraCallback.onApertureChanged(convertFloatPrimitiveArrayToFloatObjectArray(availableApertures));
        prefs.setSupport1X1(CameraStrategy.doesSupportAspectRatio(characteristics, ASPECT_RATIO_1X1));

        Size currentAspectRatio = (isTutorial && CameraStrategy.doesSupportAspectRatio(characteristics, ASPECT_RATIO_16X9)) ? ASPECT_RATIO_16X9 : mCurrentCaptureSettings.getAspectRatio();

        return new CameraParams(cameraId, characteristics, supportSizeList[0], currentAspectRatio);
    }

    private Float[] convertFloatPrimitiveArrayToFloatObjectArray(float[] availableApertures) {
        // A camera with no aperture list is reported as a single 0.
        if (availableApertures == null) {
            return new Float[]{0f};
        } else {
            Float[] previewAperutres = new Float[availableApertures.length];
            for (int i = 0; i < availableApertures.length; i++) {
                previewAperutres[i] = availableApertures[i];
            }
            return previewAperutres;
        }

    }

    /**
     * Camera id and characteristics are fixed per camera. previewSize starts as the first
     * supported size and is overwritten by setTextureAspectRatio; aspectRatio is the ratio
     * requested for this camera.
     */
    private class CameraParams {
        private final String cameraId;
        private final SCameraCharacteristics cameraCharacteristics;
        private Size previewSize;
        private Size aspectRatio;

        private CameraParams(String cameraId, SCameraCharacteristics cameraCharacteristics, Size previewSize, Size aspectRatio) {
            this.cameraId = cameraId;
            this.cameraCharacteristics = cameraCharacteristics;
            this.previewSize = previewSize;
            this.aspectRatio = aspectRatio;
        }
    }


    @Override
    public SamsungCameraInfo getCameraInfo() {
        return mCameraInfo;
    }

    @Override
    public AndroidLifecycle getLifecycle() {
        return mLifecycleImpl;
    }
}
