/*
 * Keeps the camera app's settings in the default shared preferences through RxSharedPreferences.
 * Each setting is a Preference bound to one key and one default in the constructor, read and
 * written by thin getters and setters, and some are also exposed as streams, a few of them cached
 * and shared. initBasicModes turns the stored button allocation table into per-mode settings:
 * physical button actions come from the left and right rows, and side-scroll items come from the
 * current menu selection. These are saved into one serialized mode map, which later menu, profile
 * and allocation changes rewrite. reset() clears the file but carries a small set of values over,
 * then rebuilds the modes, resets the camera controller and writes the integer defaults, in that
 * order.
 */
package com.miderex.pictar.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Range;
import android.util.Size;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.ButtonAction;
import com.miderex.pictar.actions.buttons.ChangeExposureButtonAction;
import com.miderex.pictar.actions.buttons.ChangeFlashButtonAction;
import com.miderex.pictar.actions.buttons.ChangeIsoButtonAction;
import com.miderex.pictar.actions.buttons.ChangeModeButtonAction;
import com.miderex.pictar.actions.buttons.ChangeShutterButtonAction;
import com.miderex.pictar.actions.buttons.ExposureButtonPressedAction;
import com.miderex.pictar.actions.buttons.FocusLockButtonAction;
import com.miderex.pictar.actions.buttons.NextPrevExposureButtonAction;
import com.miderex.pictar.actions.buttons.NextPrevFilterPreviewButtonAction;
import com.miderex.pictar.actions.buttons.NextPrevFilterValueButtonAction;
import com.miderex.pictar.actions.buttons.NextPrevFlashButtonAction;
import com.miderex.pictar.actions.buttons.NextPrevIsoButtonAction;
import com.miderex.pictar.actions.buttons.NextPrevModeButtonAction;
import com.miderex.pictar.actions.buttons.NextPrevShutterButtonAction;
import com.miderex.pictar.actions.buttons.NextPrevZoomButtonAction;
import com.miderex.pictar.actions.buttons.SwapCameraButtonAction;
import com.miderex.pictar.actions.buttons.TakePictureButtonAction;
import com.miderex.pictar.actions.buttons.ViewFinderButtonAction;
import com.miderex.pictar.actions.buttons.ZoomSpeedButtonAction;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.camera.CameraInfo;
import com.miderex.pictar.filters.CreatingFilterFactory;
import com.miderex.pictar.filters.FilterViewItem;
import com.miderex.pictar.model.ModeSettingsMapHolder;
import com.miderex.pictar.model.ModeSettingsModel;
import com.miderex.pictar.model.PhysicalButtonActionsMapHolder;
import com.miderex.pictar.model.ProfilesModesMapHolder;
import com.miderex.pictar.model.SideScrollItem;
import com.miderex.pictar.model.SideScrollItemsHolder;
import com.miderex.pictar.model.SliderActionsMapHolder;
import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.VideoUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

/**
 * Manage local storage of values
 */
@Singleton
public class Preferences implements LocalData {


    //Static values needed for the initial UI of modes
    final private static int DEFAULT_WIDTH = 0;
    /**
     * DEFAULT_WIDTH and DEFAULT_HEIGHT back the ratio width and height preferences, so
     * getRatioWidth and getRatioHeight return 0 until saveRatioWidth and saveRatioHeight store a
     * real size, and again after a reset.
     */
    final private static int DEFAULT_HEIGHT = 0;
    final private static Integer DEFAULT_ZOOM_SPEED = 3;
    /**
     * The FPS position default reuses the zoom speed default, so currentFpsIdPosition and
     * zoomSpeed both read 3 on a fresh install and after reset() writes defaults back.
     */
    final private static Integer DEFAULT_FPS = DEFAULT_ZOOM_SPEED;
    /**
     * Column of the auto mode inside each row of the button allocation table; the column constants
     * of the other modes follow further down.
     */
    final private static int AUTO_BUTTON_ALLOCATION_INDEX = 0;
    /**
     * Upper end of the flash mode cycle: getNextFlashMode and getPrevFlashMode wrap within IDs 1
     * to 4, so the cycle has exactly four steps.
     */
    final private static int MAX_FLASH_MODE_ID = 4;
    final public static int NEXT = 1;
    final public static int PREV = -1;
    /**
     * Values kept in the saved-picture preference; its constructor default of 0 equals
     * PIC_NOT_SAVED, so a fresh or reset install reads as "not saved".
     */
    public final static int PIC_NOT_SAVED = 0;
    public final static int PIC_IS_SAVED = 1;

    //Slider index
    private static final int RIGHT_SCROLL_BUTTON_INDEX = 1;
    private static final int LEFT_SCROLL_BUTTON_INDEX = 0;
    private static final int SIDE_SCROLL_BUTTON_INDEX = 2;

    /**
     * Default of the max-focus preference, which getMaxZoomFromCamera returns until
     * setMaxZoomFromCamera stores a value from the camera.
     */
    private final static float DEFAULT_MAX_FOCUS=6;

    /**
     * Zero marks "no drawable" in side-scroll items and "nothing selected" for the selected
     * hardware, lens and external light preferences.
     */
    private static final int NO_RESOURCE = 0;
    /**
     * A stored position of -1 means none was chosen yet. setIsoScroll and setShutterSpeedScroll
     * replace it with the middle of the camera's list, and convertShutterPositionToValue reads the
     * middle entry instead.
     */
    private static final int DEFAULT_ISO_POSITION = -1;
    private static final int DEFAULT_SHUTTER_POSITION = -1;
    /**
     * Both volume defaults are 50 but they back different keys: DEFAULT_VOLUME_PREFS seeds
     * userVolume and DEFAULT_VOLUME seeds volumePreference.
     */
    private static final int DEFAULT_VOLUME_PREFS = 50;
    private static final int DEFAULT_EC_PRIORITY = 0;
    private static final int DEFAULT_VOLUME = 50;
    private static final int DEFAULT_LENS_MODE = 1;
    private static final int DEFAULT_LAST_VERSION = 0;
    /**
     * An empty filter-state string means nothing was saved; getFiltersStateArray turns it into 14
     * unset (-1, -1) pairs instead of parsing it.
     */
    private static final String DEFAULT_STATE = "";
    /**
     * Defaults of the two view-finder margin preferences, returned by getViewFinderMarginX and
     * getViewFinderMarginY until a margin is stored.
     */
    private static final float DEFAULT_VIEW_FINDER_MARGIN_X = (float) 0.3;
    private static final float DEFAULT_VIEW_FINDER_MARGIN_Y = (float) 0.1;
    /**
     * Same -1 "not chosen yet" sentinel for the exposure position; setExposureScroll replaces it
     * with the index of the middle exposure item.
     */
    private static final int EXPOSURE_COMPENSATION_DEFAULT_VALUE = -1;
    /**
     * Description texts placed on the ISO, exposure and shutter side-scroll items next to each
     * item's value.
     */
    private static final String ISO_DESCRIPTION = "ISO";
    private static final String EXPOSURE_DESCRIPTION = "EV";
    private static final String SHUTTER_DESCRIPTION = "SHUTTER";


    //Button allocation indexes of the modes
    final private static int SPORT_BUTTON_ALLOCATION_INDEX = 1;
    final private static int SELFIE_BUTTON_ALLOCATION_INDEX = 2;
    final private static int MANUAL_BUTTON_ALLOCATION_INDEX = 3;
    final private static int ISO_BUTTON_ALLOCATION_INDEX = 4;
    final private static int SHUTTER_BUTTON_ALLOCATION_INDEX = 5;
    final private static int MACRO_BUTTON_ALLOCATION_INDEX = 6;
    final private static int VIDEO_PRO_BUTTON_ALLOCATION_INDEX = 7;
    final private static int FILTERS_BUTTON_ALLOCATION_INDEX = 8;
    final private static int INTELLIGENT_AUTO_BUTTON_ALLOCATION_INDEX = 9;
    final private static int BABY_BUTTON_ALLOCATION_INDEX = 10;
    final private static int PARTY_BUTTON_ALLOCATION_INDEX = 11;
    final private static int SNOW_BUTTON_ALLOCATION_INDEX = 12;
    final private static int BEACH_BUTTON_ALLOCATION_INDEX = 13;
    final private static int TAN_BUTTON_ALLOCATION_INDEX = 14;
    final private static int FOOD_BUTTON_ALLOCATION_INDEX = 15;
    final private static int LANDSCAPE_BUTTON_ALLOCATION_INDEX = 16;
    final private static int RETRO_BUTTON_ALLOCATION_INDEX = 17;
    final private static int OUTLINE_BUTTON_ALLOCATION_INDEX = 18;
    final private static int BOOMERANG_BUTTON_ALLOCATION_INDEX = 19;
    final private static int LOOP_BUTTON_ALLOCATION_INDEX = 20;
    final private static int VIDEO_BUTTON_ALLOCATION_INDEX = 21;

    //Preference keys
    private static final String ACTIVATION_SCREEN_SEEN_EXTERNAL_LIGHT = "activation screen seen external light";
    private static final String ACTIVATION_SCREEN_SEEN_LENS_TELEPHOTO = "activation screen seen lens telephoto";
    private static final String ACTIVATION_SCREEN_SEEN_LENS_WIDE_ANGLE = "activation screen seen lens wide angle";
    private static final String ACTIVATION_SCREEN_SEEN_LENS_WIDE_MACRO = "activation screen seen lens wide macro";
    private static final String ACTIVATION_SCREEN_SEEN_PICTAR = "activation screen seen pictar";
    private static final String ACTIVATION_SCREEN_SEEN_PICTAR_PRO = "activation screen seen pictar pro";
    private static final String ACTIVATION_SCREEN_SEEN_SELFIE = "activation screen seen selfie";
    private static final String BARCODE_SCAN_CODE = "barcode code";
    private static final String BARCODE_SCAN_DONE = "barcode done";
    private static final String BUTTON_ALLOCATION_MAP = "Button allocation map";
    private static final String CAMERA_ASPECT_RATIO_MODE = "camera aspect ratio mode";
    private static final String CAMERA_MODE = "camera mode";
    private static final String CAMERA_SAVED_PICTURE = "camera saved picture";
    private static final String COLOR_CORRECTION_VALUE = "color correction value";
    private static final String CURRENT_FPS = "current fps";
    private static final String DASHBOARD_TUTORIAL_WATCHED = "dashboard tutorial watched";
    private static final String EC_PRIORITY = "ec priority";
    private static final String EXPOSURE_COMPENSATION_POSITION = "exposure compensation position";
    private static final String EXTERNAL_LIGHT_BARCODE_SUBMITTED = "external light barcode submitted";
    private static final String FACE_DETECTION_ENABLED_BY_MODE = "face detection enabled by mode";
    private static final String FACE_DETECTION_MODE = "face detection mode";
    private static final String FILTERS_STATE = "filters state";
    private static final String FILTER_MODE = "filter mode";
    private static final String FILTER_MODE_ENABLED_IN_SETTINGS = "filter mode enabled in settings";
    private static final String FLASH_MODE = "flash mode";
    private static final String FOCUS_LOCK = "video focus lock";
    private static final String FOCUS_MODE = "focus mode";
    private static final String FPS_LIST = "fps range list";
    private static final String GEO_TAGGING_MODE = "geo tagging mode";
    private static final String GRID_ENABLED_BY_MODE = "grid enabled by mode";
    private static final String GRID_MODE = "grid mode";
    private static final String HDR_MODE = "hdr mode";
    private static final String HISTOGRAM_MODE = "histogram mode";
    private static final String HORIZON_ENABLED_BY_MODE = "horizon enabled by mode";
    private static final String HORIZON_MODE = "horizon mode";
    private static final String IMAGE_FORMAT_MODE = "image format mode";
    private static final String ISO_MODE_SUPPORTED = "iso mode supported";
    private static final String ISO_POSITION = "iso position";
    private static final String IS_1_X1_SUPPORTED = "is 1X1 supported";
    private static final String IS_FANCY_DEVICE = "is fancy device";
    private static final String IS_FANCY_FIRST_CHECK = "is fancy first check";
    private static final String IS_FIRST_TIME = "is first time";
    private static final String IS_IN_GALLERY = "is in gallery";
    private static final String IS_LOGIN = "is login";
    private static final String IS_RAW_SUPPORTED = "is raw supported";
    private static final String IS_REGULAR_DEVICE = "is regular device";
    private static final String IS_WB_OPEN = "is wb open";
    private static final String IS_ZOOM_BLOCKED = "is zoom not block";
    private static final String LAST_VERSION_CODE = "last version code";
    private static final String LENS_MODE = "lens mode";
    private static final String MAX_FOCUS = "max focus";
    private static final String MENU_SELECTION = "menu selection";
    private static final String MODE_SETTINGS = "mode settings";
    private static final String ORIGINAL_ASPECT_RATIO = "default mode aspect ratio";
    private static final String PROFILES_MODES_MAP = "profile modes map";
    private static final String PROFILE_MODE = "profile mode";
    private static final String RATIO_HEIGHT = "ratio height";
    private static final String RATIO_WIDTH = "ratio width";
    private static final String RESET_EC = "reset ec";
    private static final String RES_LIST_CHANGED = "resolution list changed";
    private static final String RES_SUPPORT_LIST = "res support list";
    private static final String SATURATION_BAR_VALUE = "saturation bar value";
    private static final String SAVED_FILTER = "saved filter";
    private static final String SAVED_FIRST_SLIDER = "saved first slider";
    private static final String SAVED_SECOND_SLIDER = "saved second slider";
    private static final String SELECTED_CAMERA_FRONT = "selected camera front";
    private static final String SELECTED_EXTERNAL_LIGHT = "selected external light";
    private static final String SELECTED_HARDWARE = "selected hardware";
    private static final String SELECTED_LENS = "selected lens";
    private static final String SEPIA_BAR_VALUE = "sepia bar value";
    private static final String SHUTTER_MODE_SUPPORTED = "shutter mode supported";
    private static final String SHUTTER_POSITION = "shutter position";
    private static final String TAKE_PHOTO_FROM_UI = "from ui";
    private static final String TIMER_MODE = "timer mode";
    private static final String TUTORIAL_DONE = "tutorial done";
    private static final String USER_ID = "user id";
    private static final String USER_VOLUME = "user_guide volume";
    private static final String VIDEO_RESOLUTION = "video resolution";
    private static final String VIDEO_STABILIZATION_MODE = "video stabilization mode";
    private static final String VIEW_FINDER_MARGIN_X = "view finder x";
    private static final String VIEW_FINDER_MARGIN_Y = "view finder y";
    private static final String VOLUME = "volume";
    private static final String VOLUME_MODE = "volume mode";
    private static final String WHITE_BALANCE_MODE = "white balance mode";
    private static final String WHITE_BALANCE_VALUE = "white balance value";
    private static final String ZOOM_SPEED = "zoom speed";
    private static final String ZOOM_SPEED_VISIBILITY = "zoom speed visibility";

    /**
     * Integer preferences that reset() writes back to their defaults as its last step; an integer
     * preference that is not added to this list keeps whatever value the rest of the reset leaves
     * in it.
     */
    private List<Preference<Integer>> integerPreferencesList = new ArrayList<>();

    //Rx
    private PublishSubject<Boolean> videoFocusLockedObservable = PublishSubject.create();
    private PublishSubject<Integer> fpsNotSupportedObservable = PublishSubject.create();
    private PublishSubject<Size> resNotSupportedObservable = PublishSubject.create();
    private PublishSubject<Boolean> workShopActionObservable = PublishSubject.create();
    private PublishSubject<Boolean> tutorialActionObservable = PublishSubject.create();
    private PublishSubject<Boolean> userGuideActionObservable = PublishSubject.create();
    private PublishSubject<Boolean> resetActionObservable = PublishSubject.create();
    private PublishSubject<Integer> profileObservable = PublishSubject.create();


    //End Rx
    private PublishSubject<Pair<Integer, Integer>> physicalButtonsChangedPublishSubject = PublishSubject.create();
    /**
     * Holds the subscription made in onStart; onStop disposes it, and onStart then replaces it
     * with a new composite.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    //Rx Observables
    private Observable<Integer> cameraModeObservable;
    private Observable<Integer> cameraResolutionObservable;
    private Observable<Integer> filterModeObservable;
    private Observable<Integer> savedFilterObservable;
    private Observable<Integer> faceDetectionActiveObservable;
    private Observable<Integer> cameraAspectRatioObservable;
    private Observable<Integer> pictureSavedObservable;
    private Observable<Integer> zoomSpeedModeObservable;
    private Observable<Integer> focusModeObservable;
    private Observable<Integer> stabilizationModeObservable;
    private Observable<Integer> imageFormatModeObservable;
    private Preference<Integer> geoTaggingMode;
    /**
     * Supported FPS ranges and resolutions live only in memory and are not persisted: they are
     * null after each process start until saveFpsSupportedList and saveResSupportedList store
     * them.
     */
    private Range<Integer>[] fpsSupportList;
    private ArrayList<Size> resSupportList;

    //*************************** Preferences objects ***********************************
    private final Preference<Integer> cameraResolution;
    private final Preference<Integer> cameraAspectRatio;
    private final Preference<Boolean> focusIsLocked;
    private final Preference<Integer> cameraSavedPicture;
    private final Preference<Integer> cameraMode;
    private final Preference<Integer> lastMode;
    private final Preference<Integer> gridMode;
    private final Preference<Integer> histogramMode;
    private final Preference<Integer> horizonMode;
    private final Preference<Integer> faceDetectionMode;
    private final Preference<Integer> imageFormatMode;
    private final Preference<Integer> videoStabilizationMode;
    private final Preference<Integer> hdrMode;
    /**
     * Public, so outside code can read or write the focus mode directly and bypass
     * setCurrentFocusMode.
     */
    public final Preference<Integer> focusMode;
    private final Preference<Float> maxFocus;
    private final Preference<Integer> filterMode;
    private final Preference<Integer> savedFilter;
    private final Preference<Integer> savedFirstSlider;
    private final Preference<Integer> savedSecondSlider;
    private final Preference<Integer> timerMode;
    private final Preference<Integer> whiteBalanceMode;
    private final Preference<Integer> flashModePreference;
    private Preference<Integer> userVolume;
    /**
     * Mode settings, button allocation and the profile map are whole objects serialized through
     * their converters into one key each, so every change rewrites the complete object.
     */
    private Preference<ModeSettingsMapHolder> modeSettingsMapHolderPreference;
    private Preference<ButtonAllocationMapHolder> buttonAllocationPreference;
    private Preference<Integer> lensMode;
    private Preference<String> filtersState;
    private Preference<Integer> volumePreference;
    private Preference<Integer> shutterPositionPreference;
    private Preference<Integer> isoPositionPreference;
    private Preference<Integer> zoomSpeed;
    private Preference<Integer> currentFpsIdPosition;
    private Preference<Boolean> isFirstTime;
    private Preference<Boolean> tutorialDone;
    private final Preference<Integer> mRatioWidth;
    private final Preference<Integer> exposureCompensationPriority;
    private final Preference<Integer> mRatioHeight;
    private final Preference<Integer> lastVersionCode;
    private final Preference<Boolean> is1X1Supported;
    private final Preference<Boolean> isWBOpen;
    private final Preference<Boolean> isFancyDevice;
    private final Preference<Boolean> isRegularDevice;
    private final Preference<Float> viewFinderMarginX;
    private final Preference<Float> viewFinderMarginY;
    private final Preference<Boolean> isFancyDeviceFirstCheck;
    private final Preference<Boolean> isRawSupported;
    private final Preference<Boolean> isZoomBlock;
    private final Preference<Boolean> resetExposureCompensation;
    private final Preference<Boolean> isInGallery;
    private Preference<Integer> exposureCompensationPositionPreference;
    private Preference<Boolean> isoModeSupported;
    private Preference<Boolean> shutterModeSupported;
    private Preference<Boolean> zoomSpeedVisibility;
    private final Preference<Boolean> isBarcodeDone;
    private final Preference<String> barcodeCode;
    private final Preference<Boolean> activationScreenSeenPictar;
    private final Preference<Boolean> activationScreenSeenPictarPro;
    private final Preference<Boolean> activationScreenSeenSelfie;
    private final Preference<Boolean> activationScreenSeenLensWideAngle;
    private final Preference<Boolean> activationScreenSeenLensTelephoto;
    private final Preference<Boolean> activationScreenSeenLensWideMacro;
    private final Preference<Boolean> activationScreenSeenLensExternalLight;
    private final Preference<Integer> selectedHardware;
    private final Preference<Integer> selectedLens;
    private final Preference<Integer> selectedExternalLight;
    private final Preference<Boolean> isFilterModeEnabledInSettings;
    private final Preference<Boolean> isDashboardTutorialWatched;
    private final Preference<Integer> whiteBalanceValue;
    private final Preference<Boolean> externalLightBarcodeSubmitted;
    private final Preference<Integer> profileMode;
    private final Preference<ProfilesModesMapHolder> profilesModesMapPreference;
    private final Preference<Integer> colorCorrectionValue;
    private final Preference<Integer> saturationBarValue;
    private final Preference<Integer> originalAspectRatio;
    private final Preference<Boolean> isHorizonEnabledByMode;
    private final Preference<Boolean> isFaceDetectionEnabledByMode;
    private final Preference<Boolean> isGridEnabledByMode;
    private final Preference<String> currentMenuSelection;
    private final Preference<Integer> sepiaBarValue;
    private final Preference<Boolean> selectedCameraFront;
    private Preference<Integer> volumeMode;
    private final Preference<Boolean> isTakePhotoFromUI;
    private final Preference<String> UserID;
    private final Preference<Boolean> isLogin;


    /**
     * Single wrapper over the default preference file; every Preference field is created from it
     * in the constructor.
     */
    private final RxSharedPreferences rxPreferences;


    /**
     * Filled by the inject(this) call in the constructor; used by isNewVersion and by
     * resetSharedPreferences, which clears the same default file the wrapper reads.
     */
    @Inject
    Context appContext;
    /**
     * Source of the camera info behind the ISO, shutter and exposure conversions and scrolls;
     * reset() also calls its reset().
     */
    @Inject
    CameraControllerAPI cameraControllerAPI;

    @Inject
    public Preferences(Context context) {


        // Injection runs first so appContext and cameraControllerAPI are set before any method
        // needs them; the Preference fields below use the context argument only.
        PictarApplication.getAppComponent().inject(this);

        // Wraps the default shared preferences of the given context, the file that
        // resetSharedPreferences later empties through appContext.
        rxPreferences = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));

        //Camera modes
        cameraAspectRatio = rxPreferences.getInteger(CAMERA_ASPECT_RATIO_MODE, 2);
        cameraResolution = rxPreferences.getInteger(VIDEO_RESOLUTION, 3);
        focusIsLocked = rxPreferences.getBoolean(FOCUS_LOCK, false);
        cameraSavedPicture = rxPreferences.getInteger(CAMERA_SAVED_PICTURE, 0);
        cameraMode = rxPreferences.getInteger(CAMERA_MODE, 1);
        lastMode = rxPreferences.getInteger(CAMERA_MODE, 1);
        faceDetectionMode = rxPreferences.getInteger(FACE_DETECTION_MODE, 2);
        filterMode = rxPreferences.getInteger(FILTER_MODE, 2);
        savedFilter = rxPreferences.getInteger(SAVED_FILTER, 0);
        savedFirstSlider = rxPreferences.getInteger(SAVED_FIRST_SLIDER, 2);
        savedSecondSlider = rxPreferences.getInteger(SAVED_SECOND_SLIDER, 2);
        flashModePreference = rxPreferences.getInteger(FLASH_MODE, 1);
        focusMode = rxPreferences.getInteger(FOCUS_MODE, 1);
        maxFocus=rxPreferences.getFloat(MAX_FOCUS,DEFAULT_MAX_FOCUS);
        gridMode = rxPreferences.getInteger(GRID_MODE, 2);
        hdrMode = rxPreferences.getInteger(HDR_MODE, 2);
        histogramMode = rxPreferences.getInteger(HISTOGRAM_MODE, 2);
        horizonMode = rxPreferences.getInteger(HORIZON_MODE, 2);
        imageFormatMode = rxPreferences.getInteger(IMAGE_FORMAT_MODE, 1);
        videoStabilizationMode = rxPreferences.getInteger(VIDEO_STABILIZATION_MODE, 2);
        timerMode = rxPreferences.getInteger(TIMER_MODE, 1);
        whiteBalanceMode = rxPreferences.getInteger(WHITE_BALANCE_MODE, 1);
        geoTaggingMode = rxPreferences.getInteger(GEO_TAGGING_MODE, 2);
        userVolume = rxPreferences.getInteger(USER_VOLUME, DEFAULT_VOLUME_PREFS);
        // The default mode map is empty, so getModeSettings returns null for any mode until
        // initBasicModes has stored it.
        modeSettingsMapHolderPreference = rxPreferences.getObject(MODE_SETTINGS, new ModeSettingsMapHolder(new HashMap<Integer, ModeSettingsModel>()), ModeSettingsMapHolder.CONVERTER);
        // Default allocation comes from the holder's companion; resetButtonAllocation writes that
        // same value back.
        buttonAllocationPreference = rxPreferences.getObject(BUTTON_ALLOCATION_MAP, ButtonAllocationMapHolder.Companion.getDEFAULT_VALUE(), ButtonAllocationMapHolder.Companion.getCONVERTER());
        lensMode = rxPreferences.getInteger(LENS_MODE, DEFAULT_LENS_MODE);
        filtersState = rxPreferences.getString(FILTERS_STATE, DEFAULT_STATE);
        volumePreference = rxPreferences.getInteger(VOLUME, DEFAULT_VOLUME);
        shutterPositionPreference = rxPreferences.getInteger(SHUTTER_POSITION, DEFAULT_SHUTTER_POSITION);
        isoPositionPreference = rxPreferences.getInteger(ISO_POSITION, DEFAULT_ISO_POSITION);
        zoomSpeed = rxPreferences.getInteger(ZOOM_SPEED, DEFAULT_ZOOM_SPEED);
        currentFpsIdPosition = rxPreferences.getInteger(CURRENT_FPS, DEFAULT_FPS);
        isFirstTime = rxPreferences.getBoolean(IS_FIRST_TIME, true);
        tutorialDone = rxPreferences.getBoolean(TUTORIAL_DONE, false);
        mRatioWidth = rxPreferences.getInteger(RATIO_WIDTH, DEFAULT_WIDTH);
        exposureCompensationPriority = rxPreferences.getInteger(EC_PRIORITY, DEFAULT_EC_PRIORITY);
        mRatioHeight = rxPreferences.getInteger(RATIO_HEIGHT, DEFAULT_HEIGHT);
        lastVersionCode = rxPreferences.getInteger(LAST_VERSION_CODE, DEFAULT_LAST_VERSION);
        is1X1Supported = rxPreferences.getBoolean(IS_1_X1_SUPPORTED, false);
        isWBOpen = rxPreferences.getBoolean(IS_WB_OPEN, false);
        isFancyDevice = rxPreferences.getBoolean(IS_FANCY_DEVICE, false);
        isRegularDevice = rxPreferences.getBoolean(IS_REGULAR_DEVICE, false);
        viewFinderMarginX = rxPreferences.getFloat(VIEW_FINDER_MARGIN_X, DEFAULT_VIEW_FINDER_MARGIN_X);
        viewFinderMarginY = rxPreferences.getFloat(VIEW_FINDER_MARGIN_Y, DEFAULT_VIEW_FINDER_MARGIN_Y);
        isFancyDeviceFirstCheck = rxPreferences.getBoolean(IS_FANCY_FIRST_CHECK, true);
        isRawSupported = rxPreferences.getBoolean(IS_RAW_SUPPORTED, false);
        isZoomBlock = rxPreferences.getBoolean(IS_ZOOM_BLOCKED, false);
        resetExposureCompensation = rxPreferences.getBoolean(RESET_EC, false);
        isInGallery = rxPreferences.getBoolean(IS_IN_GALLERY, false);
        exposureCompensationPositionPreference = rxPreferences.getInteger(EXPOSURE_COMPENSATION_POSITION, EXPOSURE_COMPENSATION_DEFAULT_VALUE);
        isoModeSupported = rxPreferences.getBoolean(ISO_MODE_SUPPORTED, false);
        shutterModeSupported = rxPreferences.getBoolean(SHUTTER_MODE_SUPPORTED, false);
        zoomSpeedVisibility = rxPreferences.getBoolean(ZOOM_SPEED_VISIBILITY, false);
        isBarcodeDone = rxPreferences.getBoolean(BARCODE_SCAN_DONE, false);
        barcodeCode = rxPreferences.getString(BARCODE_SCAN_CODE, "");
        activationScreenSeenPictar = rxPreferences.getBoolean(ACTIVATION_SCREEN_SEEN_PICTAR, false);
        activationScreenSeenPictarPro = rxPreferences.getBoolean(ACTIVATION_SCREEN_SEEN_PICTAR_PRO, false);
        activationScreenSeenSelfie = rxPreferences.getBoolean(ACTIVATION_SCREEN_SEEN_SELFIE, false);
        activationScreenSeenLensWideAngle = rxPreferences.getBoolean(ACTIVATION_SCREEN_SEEN_LENS_WIDE_ANGLE, false);
        activationScreenSeenLensTelephoto = rxPreferences.getBoolean(ACTIVATION_SCREEN_SEEN_LENS_TELEPHOTO, false);
        activationScreenSeenLensWideMacro = rxPreferences.getBoolean(ACTIVATION_SCREEN_SEEN_LENS_WIDE_MACRO, false);
        activationScreenSeenLensExternalLight = rxPreferences.getBoolean(ACTIVATION_SCREEN_SEEN_EXTERNAL_LIGHT, false);
        selectedHardware = rxPreferences.getInteger(SELECTED_HARDWARE,NO_RESOURCE);
        selectedLens = rxPreferences.getInteger(SELECTED_LENS,NO_RESOURCE);
        selectedExternalLight = rxPreferences.getInteger(SELECTED_EXTERNAL_LIGHT,NO_RESOURCE);
        isFilterModeEnabledInSettings = rxPreferences.getBoolean(FILTER_MODE_ENABLED_IN_SETTINGS, false);
        isDashboardTutorialWatched = rxPreferences.getBoolean(DASHBOARD_TUTORIAL_WATCHED, false);
        whiteBalanceValue = rxPreferences.getInteger(WHITE_BALANCE_VALUE, 50);
        externalLightBarcodeSubmitted = rxPreferences.getBoolean(EXTERNAL_LIGHT_BARCODE_SUBMITTED, false);
        profileMode = rxPreferences.getInteger(PROFILE_MODE, 0);
        profilesModesMapPreference = rxPreferences.getObject(PROFILES_MODES_MAP, ProfilesModesMapHolder.Companion.getDEFAULT_VALUE(), ProfilesModesMapHolder.Companion.getCONVERTER());
        colorCorrectionValue = rxPreferences.getInteger(COLOR_CORRECTION_VALUE, 50);
        saturationBarValue = rxPreferences.getInteger(SATURATION_BAR_VALUE, 10);
        // The default here is the aspect ratio read at construction time. Until
        // setOriginalAspectRatio stores a value, getOriginalAspectRatio keeps returning that
        // snapshot, even after the aspect ratio changes or the file is cleared.
        originalAspectRatio = rxPreferences.getInteger(ORIGINAL_ASPECT_RATIO, cameraAspectRatio.get());
        isHorizonEnabledByMode = rxPreferences.getBoolean(HORIZON_ENABLED_BY_MODE, false);
        isFaceDetectionEnabledByMode = rxPreferences.getBoolean(FACE_DETECTION_ENABLED_BY_MODE, false);
        isGridEnabledByMode = rxPreferences.getBoolean(GRID_ENABLED_BY_MODE, false);
        currentMenuSelection = rxPreferences.getString(MENU_SELECTION, "mode scroll");
        sepiaBarValue = rxPreferences.getInteger(SEPIA_BAR_VALUE, 10);
        selectedCameraFront = rxPreferences.getBoolean(SELECTED_CAMERA_FRONT, true);
        volumeMode = rxPreferences.getInteger(VOLUME_MODE, 1);
        isTakePhotoFromUI = rxPreferences.getBoolean(TAKE_PHOTO_FROM_UI, false);

        // The list order is the order in which reset() writes the defaults; all of these writes
        // happen after the profile has been reapplied and the modes rebuilt.
        integerPreferencesList.addAll(Arrays.asList(cameraAspectRatio,cameraResolution,zoomSpeed,currentFpsIdPosition,cameraSavedPicture,cameraMode,lastMode
                ,faceDetectionMode,filterMode,flashModePreference,focusMode,gridMode,hdrMode,histogramMode,horizonMode,imageFormatMode,timerMode,whiteBalanceMode
        ,geoTaggingMode,userVolume,lensMode,volumePreference,shutterPositionPreference,isoPositionPreference,mRatioWidth,mRatioHeight,
                exposureCompensationPositionPreference,exposureCompensationPriority));

        // Login state is left out of the reset snapshot: after reset() the user ID is removed and
        // reads as the empty default, and resetSharedPreferences writes false to the login flag.
        UserID = rxPreferences.getString(USER_ID, "");
        isLogin = rxPreferences.getBoolean(IS_LOGIN, false);

    }

    /**
     * Copies each field of the model into its preference through setMode, which skips absent and
     * unchanged values. Example: a model with camera mode 9 over a stored 1 writes 9, while a
     * flash mode of -1 leaves the stored flash mode alone.
     */
    @Override
    public void saveUserSettings(UserSettingsModel userSettingsModel) {
        setMode(userSettingsModel.getCameraAspectRatio(), cameraAspectRatio);
        setMode(userSettingsModel.getCameraResolution(), cameraResolution);
        setMode(userSettingsModel.getZoomSpeed(), zoomSpeed);
        setMode(userSettingsModel.getCurrentFps(), currentFpsIdPosition);
        setMode(userSettingsModel.getCameraMode(), cameraMode);
        setMode(userSettingsModel.getFaceDetectionMode(), faceDetectionMode);
        setMode(userSettingsModel.getFilterMode(), filterMode);
        setMode(userSettingsModel.getSavedFilter(), savedFilter);
        setMode(userSettingsModel.getSavedFirstSlider(), savedFirstSlider);
        setMode(userSettingsModel.getSavedSecondSlider(), savedSecondSlider);
        setMode(userSettingsModel.getFlashMode(), flashModePreference);
        setMode(userSettingsModel.getFocusMode(), focusMode);
        setMode(userSettingsModel.getGridMode(), gridMode);
        setMode(userSettingsModel.getHdrMode(), hdrMode);
        setMode(userSettingsModel.getHistogramMode(), histogramMode);
        setMode(userSettingsModel.getHorizonMode(), horizonMode);
        setMode(userSettingsModel.getImageFormatMode(), imageFormatMode);
        setMode(userSettingsModel.getTimerMode(), timerMode);
        setMode(userSettingsModel.getWhiteBalanceMode(), whiteBalanceMode);
        setMode(userSettingsModel.getGeoTaggingMode(), geoTaggingMode);
        setMode(userSettingsModel.getUserVolume(), userVolume);

    }

    /**
     * Returns null when nothing was stored for modeID, such as before initBasicModes runs or for
     * an ID that no init method builds.
     */
    @Override
    public ModeSettingsModel getModeSettings(int modeID) {
        return modeSettingsMapHolderPreference.get().getModeSettings().get(modeID);
    }

    /**
     * Read-modify-write on the whole map: the model is keyed by its custom mode number, which
     * replaces any earlier entry under that number, and the full map is then written back.
     */
    @Override
    public void saveModeSettings(ModeSettingsModel modeSettingsModel) {
        ModeSettingsMapHolder modeSettingsMapHolder = modeSettingsMapHolderPreference.get();
        modeSettingsMapHolder.getModeSettings().put(modeSettingsModel.getCustomModeNumber(), modeSettingsModel);
        setModeSettingMapHolderPreference(modeSettingsMapHolder);

    }

    /**
     * Rebuilds every mode on a first run, a changed version code or an allocation change. Because
     * of short-circuiting, isNewVersion runs only when isFirstTime is false, so a first run does
     * not store the version code. Example: after reset() the flag is true, the modes are rebuilt
     * and the version key stays missing; the next call reads 0 against the installed code and
     * rebuilds once more, unless that code is 0.
     */
    @Override
    public void initBasicModes(boolean allocationChanges) {
        if (isFirstTime.get() || isNewVersion() || allocationChanges) {
            // Cleared before the rebuild, so later calls rebuild only for a new version code or an
            // explicit allocation change.
            isFirstTime.set(false);
            // Three rows (left, right, side), each indexed by a mode's column; every init method
            // below reads its own column from all three rows.
            List<List<String>> initialAllocationList = buttonAllocationPreference.get()
                    .getButtonAllocationMapping()
                    .getItems();

            // Every init saves through setDefaultMode and saveModeSettings, replacing any earlier
            // entry for that mode, so user changes stored in those mode settings are lost on each
            // rebuild.
            initAutoMode(initialAllocationList);
            initSportMode(initialAllocationList);
            initSelfieMode(initialAllocationList);
            initManualMode(initialAllocationList);
            initIsoMode(initialAllocationList);
            initShutterMode(initialAllocationList);
            initMacroMode(initialAllocationList);
            initVideoProMode(initialAllocationList);
            initFiltersMode(initialAllocationList);
            initIntelligentAutoMode(initialAllocationList);
            initBabyMode(initialAllocationList);
            initPartyMode(initialAllocationList);
            initSnowMode(initialAllocationList);
            initBeachMode(initialAllocationList);
            initTanMode(initialAllocationList);
            initFoodMode(initialAllocationList);
            initLandscapeMode(initialAllocationList);
            initRetroMode(initialAllocationList);
            initOutlineMode(initialAllocationList);
            initBoomerangMode(initialAllocationList);
            initLoopMode(initialAllocationList);
            initVideoMode(initialAllocationList);

        }
    }

    /**
     * Writes the default allocation only; the stored mode settings keep their old button actions
     * until initBasicModes(true) rebuilds them.
     */
    @Override
    public void resetButtonAllocation() {
        buttonAllocationPreference.set(ButtonAllocationMapHolder.Companion.getDEFAULT_VALUE());
    }

    /**
     * Builds mode 8 from the filters column, then reads it back and sets its default filter mode
     * to 1 before saving it again.
     */
    private void initFiltersMode(List<List<String>> initialAllocationList) {
        setDefaultMode(8,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(FILTERS_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(FILTERS_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(FILTERS_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel filterMode = getModeSettings(8);
        filterMode.setDefaultFilterMode(1);
        saveModeSettings(filterMode);

    }

    /**
     * Runs four steps in order: empty the file while keeping a few values, rebuild the modes (the
     * removed first-run flag reads true again, so initBasicModes(false) still rebuilds), reset the
     * camera controller, and write integer defaults. The loop runs last, so its defaults override
     * integer values set earlier in the reset, such as the camera mode chosen by setProfile, which
     * ends at the default 1.
     */
    @Override
    public void reset() {
        resetSharedPreferences();
        initBasicModes(false);
        this.cameraControllerAPI.reset();
        // Raw type: every member of the list is a Preference<Integer>, so casting defaultValue()
        // to Integer holds; each write stores the default under its key again.
        for(Preference preference : integerPreferencesList){
            preference.set((Integer)preference.defaultValue());
        }
    }

    /**
     * Writes both margins back to the defaults given in the constructor.
     */
    private void resetViewFinderLocation(){
        viewFinderMarginX.set(viewFinderMarginX.defaultValue());
        viewFinderMarginY.set(viewFinderMarginY.defaultValue());
    }

    /**
     * Every value that must survive the wipe is read here, before the keys are removed; after the
     * removal below get() would return only defaults.
     */
    private void resetSharedPreferences() {


        boolean tutorialDone = this.tutorialDone.get();
        boolean isBarcodeDone = this.isBarcodeDone.get();
        String barcode = this.barcodeCode.get();
        int selectedHardware = this.selectedHardware.get();
        int selectedLens = this.selectedLens.get();
        int selectedExternalLight = this.selectedExternalLight.get();

        boolean activationScreenSeenPictar = this.activationScreenSeenPictar.get();
        boolean activationScreenSeenPictarPro = this.activationScreenSeenPictarPro.get();
        boolean activationScreenSeenSelfie = this.activationScreenSeenSelfie.get();
        boolean activationScreenSeenLensWideAngle = this.activationScreenSeenLensWideAngle.get();
        boolean activationScreenSeenLensTelephoto = this.activationScreenSeenLensTelephoto.get();
        boolean activationScreenSeenLensWideMacro = this.activationScreenSeenLensWideMacro.get();
        boolean activationScreenSeenLensExternalLight = this.activationScreenSeenLensExternalLight.get();
        boolean isDashboardTutorialWatched = this.isDashboardTutorialWatched.get();
        boolean externalLightBarcodeSubmitted = this.externalLightBarcodeSubmitted.get();
        int profileMode= this.profileMode.get();


        // Removes every key in the default shared preferences file, including the mode settings,
        // the button allocation and the profile map. Values read after this line return their
        // defaults until they are set again. The keys are removed one by one: clear() tells the
        // listeners of a null key from Android 11 on, which the Rx key stream cannot carry.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : sharedPreferences.getAll().keySet()) {
            editor.remove(key);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the restores below already see the emptied file.
        editor.apply();

        // Writes the snapshot back; the login flag is set to false rather than restored, and the
        // user ID is not restored at all.
        this.tutorialDone.set(tutorialDone);
        this.isBarcodeDone.set(isBarcodeDone);
        this.barcodeCode.set(barcode);
        this.isLogin.set(false);

        this.selectedHardware.set(selectedHardware);
        this.selectedLens.set(selectedLens);
        this.selectedExternalLight.set(selectedExternalLight);

        this.activationScreenSeenPictar.set(activationScreenSeenPictar);
        this.activationScreenSeenPictarPro.set(activationScreenSeenPictarPro);
        this.activationScreenSeenSelfie.set(activationScreenSeenSelfie);
        this.activationScreenSeenLensWideAngle.set(activationScreenSeenLensWideAngle);
        this.activationScreenSeenLensTelephoto.set(activationScreenSeenLensTelephoto);
        this.activationScreenSeenLensWideMacro.set(activationScreenSeenLensWideMacro);
        this.activationScreenSeenLensExternalLight.set(activationScreenSeenLensExternalLight);
        this.isDashboardTutorialWatched.set(isDashboardTutorialWatched);
        this.externalLightBarcodeSubmitted.set(externalLightBarcodeSubmitted);
        // Uses setProfile rather than a plain write, so restoring the profile also resets the
        // button allocation, rebuilds the mode slider on the mode map (its key was just removed),
        // saves the profile's start mode and emits on profileObservable.
        this.setProfile(profileMode);
    }

    /**
     * Any subscriber of the camera mode stream is notified on a changed value; no check that the
     * mode exists in the map.
     */
    @Override
    public void saveMode(int mode) {
        cameraMode.set(mode);
    }

    @Override
    public int getCurrentMode() {
        return cameraMode.get();
    }

    /**
     * Wraps to 1 when the current mode equals the number of stored mode entries, otherwise adds
     * one. Example with 5 entries: 5 gives 1 and 3 gives 4; mode 0 is never reached by stepping
     * forward.
     */
    @Override
    public int getNextMode() {
        int currentMode = cameraMode.get();
        if (currentMode == modeSettingsMapHolderPreference.get().getModeSettings().size()) {
            return 1;
        }
        return ++currentMode;
    }

    /**
     * Mirror of getNextMode: mode 1 wraps to the entry count, anything else steps down by one.
     * Example with 5 entries: 1 gives 5 and 4 gives 3.
     */
    @Override
    public int getPrevMode() {
        int currentMode = cameraMode.get();
        int numOfModes = modeSettingsMapHolderPreference.get().getModeSettings().size();

        if (currentMode == 1) {
            return numOfModes;
        }
        return --currentMode;
    }

    @Override
    public void saveFlashMode(int flashMode) {
        flashModePreference.set(flashMode);
    }

    @Override
    public int getCurrentFlashMode() {
        return flashModePreference.get();
    }

    /**
     * Cycles through flash IDs 1 to 4: 2 gives 3 and 4 wraps to 1; the stored value is not
     * changed, callers save the result with saveFlashMode.
     */
    @Override
    public int getNextFlashMode() {
        int currentMode = flashModePreference.get();
        if (currentMode == MAX_FLASH_MODE_ID) {
            return 1;
        }
        return ++currentMode;
    }

    /**
     * Reverse cycle: 1 wraps to 4, 3 gives 2; like getNextFlashMode it only computes the value.
     */
    @Override
    public int getPrevFlashMode() {
        int currentMode = flashModePreference.get();
        if (currentMode == 1) {
            return MAX_FLASH_MODE_ID;
        }
        return --currentMode;
    }

    /**
     * Not cached: every call returns a new preference stream that starts with the stored flash
     * mode.
     */
    @Override
    public Observable<Integer> getFlashModeObservable() {
        return flashModePreference.asObservable();
    }

    /**
     * Created once and shared, so all subscribers use one upstream subscription. share() replays
     * nothing: a subscriber that joins while another is connected gets later changes only, not the
     * current mode; after all subscribers leave, the next one reconnects and receives the stored
     * value first.
     */
    @Override
    public Observable<Integer> getCameraModeObservable() {
        if (cameraModeObservable == null) {
            cameraModeObservable = cameraMode.asObservable().share();
        }
        return cameraModeObservable;
    }

    /**
     * Same lazy, shared pattern as getCameraModeObservable, so late subscribers also miss the
     * current image format while the stream is connected.
     */
    @Override
    public Observable<Integer> getImageFormatModeObservable() {
        if (imageFormatModeObservable == null) {
            imageFormatModeObservable = imageFormatMode.asObservable().share();
        }
        return imageFormatModeObservable;
    }


    /**
     * Shared stream of the stabilization mode, cached on first call like the camera mode stream.
     */
    @Override
    public Observable<Integer> getVideoStabilizationModeObservable() {
        if (stabilizationModeObservable == null) {
            stabilizationModeObservable = videoStabilizationMode.asObservable().share();
        }
        return stabilizationModeObservable;
    }

    /**
     * Shared, cached stream of the face detection mode; the field name differs but it tracks
     * faceDetectionMode.
     */
    @Override
    public Observable<Integer> getFaceDetectionModeObservable() {
        if (faceDetectionActiveObservable == null) {
            faceDetectionActiveObservable = faceDetectionMode.asObservable().share();
        }
        return faceDetectionActiveObservable;
    }

    @Override
    public int getCurrentWhiteBalanceMode() {
        return whiteBalanceMode.get();
    }

    @Override
    public int getCurrentTimerMode() {
        return timerMode.get();
    }

    /**
     * Writes the timer mode; getSelectedTimerObservable subscribers receive it.
     */
    @Override
    public void setCurrentTimerMode(int timerMode) {
        this.timerMode.set(timerMode);
    }

    @Override
    public int getCurrentGridMode() {
        return gridMode.get();
    }

    @Override
    public void setCurrentGridMode(int gridMode) {
        this.gridMode.set(gridMode);/// save to shared Preferences
    }

    @Override
    public int getCurrentHistogramMode() {
        return histogramMode.get();
    }

    @Override
    public void setCurrentHistogramMode(int histogramMode) {
        this.histogramMode.set(histogramMode);/// save to shared Preferences
    }
    @Override
    public int getCurrentHorizonMode() {
        return horizonMode.get();
    }

    @Override
    public void setCurrentHorizonMode(int horizonMode) {
        this.horizonMode.set(horizonMode);/// save to shared Preferences
    }

    @Override
    public int getCurrentHDRMode() {
        return hdrMode.get();
    }

    @Override
    public int getCurrentImageFormatMode() {
        return imageFormatMode.get();
    }

    @Override
    public int getStabilizationMode() {
        return videoStabilizationMode.get();
    }

    @Override
    public void setStabilizationMode(int stabilizationMode) {
        this.videoStabilizationMode.set(stabilizationMode);
    }

    @Override
    public int getCurrentFocusMode() {
        return focusMode.get();
    }

    @Override
    public void setCurrentFocusMode(int focusMode) {
        this.focusMode.set(focusMode);
    }

    @Override
    public int getCurrentFilterMode() {
        return filterMode.get();
    }

    @Override
    public void setCurrentFilterMode(int filterMode) {
        this.filterMode.set(filterMode);
    }

    @Override
    public int getCurrentFaceDetectionMode() {
        return faceDetectionMode.get();
    }

    @Override
    public void setCurrentFaceDetectionMode(int faceDetectionMode) {
        this.faceDetectionMode.set(faceDetectionMode);
    }

    @Override
    public int getLastCameraMode() {
        return lastMode.get();
    }

    @Override
    public int getCurrentCameraMode() {
        return cameraMode.get();
    }

    @Override
    public int getCurrentSavedFilter() {
        return savedFilter.get();
    }

    @Override
    public int getCurrentLensMode() {
        return lensMode.get();
    }

    @Override
    public int getCurrentVolume() {
        return volumePreference.get();
    }

    @Override
    public void setCurrentVolume(int volume) {
        volumePreference.set(volume);
    }

    @Override
    public int getCurrentGeoTagging() {
        return geoTaggingMode.get();
    }

    @Override
    public void setCurrentGeoTagging(int geoTagging) {
        this.geoTaggingMode.set(geoTagging);
    }

    @Override
    public int getCurrentAspectRatio() {
        return cameraAspectRatio.get();
    }

    /**
     * Returns PIC_NOT_SAVED or PIC_IS_SAVED as written through setIsSavedPicture; reads 0 until
     * something is saved.
     */
    @Override
    public int getIsSavedPicture() {
        return cameraSavedPicture.get();
    }

    @Override
    public void setIsSavedPicture(int isSavedPicture) {
        cameraSavedPicture.set(isSavedPicture);
    }

    /**
     * Uncached: each call gives a fresh stream starting with the stored grid mode, unlike the
     * shared streams.
     */
    @Override
    public Observable<Integer> getGridModeObservable() {
        return gridMode.asObservable();
    }

    /**
     * Shared and cached, so a late subscriber misses the current aspect ratio while the stream is
     * already connected.
     */
    @Override
    public Observable<Integer> getAspectRatioObservable() {
        if (cameraAspectRatioObservable == null) {
            cameraAspectRatioObservable = cameraAspectRatio.asObservable().share();
        }
        return cameraAspectRatioObservable;
    }

    /**
     * Shared, cached stream of the video resolution ID, also written by setCurrentResolutionID and
     * saveUserSettings.
     */
    @Override
    public Observable<Integer> getResolutionObservable() {
        if (cameraResolutionObservable == null) {
            cameraResolutionObservable = cameraResolution.asObservable().share();
        }
        return cameraResolutionObservable;
    }

    /**
     * Shared stream of the saved-picture flag, emitting PIC_NOT_SAVED or PIC_IS_SAVED values as
     * they are written.
     */
    @Override
    public Observable<Integer> getPictureSavedObservable() {
        if (pictureSavedObservable == null) {
            pictureSavedObservable = cameraSavedPicture.asObservable().share();
        }

        return pictureSavedObservable;
    }

    @Override
    public Observable<Integer> getFilterModeObservable() {
        if (filterModeObservable == null) {
            filterModeObservable = filterMode.asObservable().share();
        }
        return filterModeObservable;
    }

    @Override
    public Observable<Integer> getSavedFilterObservable() {
        if (savedFilterObservable == null) {
            savedFilterObservable = savedFilter.asObservable().share();
        }
        return savedFilterObservable;
    }

    /**
     * Uncached stream of the white balance mode, starting with its stored value.
     */
    @Override
    public Observable<Integer> getWhiteBalanceObservable() {
        return whiteBalanceMode.asObservable();
    }

    /**
     * May return -1 when no position was chosen yet; convertShutterPositionToValue treats that as
     * the middle of the list.
     */
    @Override
    public int getCurrentShutterPosition() {
        return shutterPositionPreference.get();
    }

    @Override
    public int getCurrentISOPosition() {
        return isoPositionPreference.get();
    }

    @Override
    public int getCurrentExposurePosition() {
        return exposureCompensationPositionPreference.get();
    }


    /**
     * This method returns the index of the ISO in the ISO Values list
     *
     * @param iso : ISO value returned from the camera
     * @return position of the ISO value in the ISO list
     */
    @Override
    public int convertIsoToPosition(int iso) {
        CameraInfo cameraInfo = this.cameraControllerAPI.getCameraInfo();
        // indexOf returns -1 when the ISO is not in the list. Example: list [100, 200, 400] and
        // ISO 200 give 1; without camera info the result is 0.
        return cameraInfo != null ? cameraInfo.getIsoList().indexOf(iso) : 0;
    }

    /**
     * Shifts the value by the range's upper bound so it indexes the exposure scroll built by
     * setExposureScroll. Example with upper bound 2: exposure -2 gives 0, 0 gives 2 and 2 gives 4.
     * The result is not range-checked, and without camera info the result is 0.
     */
    @Override
    public int convertExposureToPosition(int exposure) {
        CameraInfo cameraInfo = this.cameraControllerAPI.getCameraInfo();
        return cameraInfo != null ? exposure + cameraInfo.getExposureCompensationRange().getUpper() : 0;
    }

    /**
     * This method returns the index of the Shutter value in the Shutter Values list
     *
     * @param shutterSpeed : ShutterSpeed value returned from the camera
     * @return position of the ShutterSpeed value in the Shutter list
     */
    @Override
    public int convertShutterToPosition(long shutterSpeed) {
        CameraInfo cameraInfo = this.cameraControllerAPI.getCameraInfo();
        // The long argument is boxed to Long for indexOf, which returns -1 when that speed is not
        // in the list; 0 is returned without camera info.
        return cameraInfo != null ? cameraInfo.getShutterSpeedList().indexOf(shutterSpeed) : 0;
    }

    /**
     * Reads the stored shutter position and turns it into a speed from the camera's list; needs a
     * position inside the list, as a larger one makes get() throw.
     */
    @Override
    public long convertShutterPositionToValue() {
        CameraInfo cameraInfo = this.cameraControllerAPI.getCameraInfo();
        int position = getCurrentShutterPosition();
        if(cameraInfo != null){
            List<Long> list = cameraInfo.getShutterSpeedList();
            // The -1 sentinel falls back to the middle entry: 11 speeds give index 5, 10 speeds
            // give index 5 as well.
            position = position == DEFAULT_SHUTTER_POSITION ? list.size() / 2 : position;
            return list.get(position);
        }

        // Fixed fallback speed returned only while no camera info is available.
        return 6250000L;
    }

    @Override
    public void saveShutterPosition(int position) {
        shutterPositionPreference.set(position);
    }
    @Override
    public void setCurrentImageFormatMode(int currentImageFormat) {
        imageFormatMode.set(currentImageFormat);
    }

    @Override
    public void saveIsoPosition(int position) {
        isoPositionPreference.set(position);
    }

    @Override
    public void saveExposurePosition(int position) {
        exposureCompensationPositionPreference.set(position);
    }

    @Override
    public void setWhiteBalanceMode(int whiteBalance) {
        whiteBalanceMode.set(whiteBalance);
    }

    @Override
    public void setCameraAspectRatio(int aspectRatio) {
        cameraAspectRatio.set(aspectRatio);
    }

    @Override
    public void setSavedFilter(int savedFilter) {
        this.savedFilter.set(savedFilter);
    }

    /**
     * Public entry that forwards to the private setter; the height stays 0 until first saved.
     */
    @Override
    public void saveRatioHeight(int height) {
        setRatioHeight(height);
    }

    @Override
    public int getRatioHeight() {
        return mRatioHeight.get();
    }

    private void setRatioHeight(int height) {
        mRatioHeight.set(height);
    }
    @Override
    public void saveRatioWidth(int width) {
        setRatioWidth(width);
    }
    @Override
    public int getRatioWidth() {
        return mRatioWidth.get();
    }

    @Override
    public boolean isTutorialDone() {
        return tutorialDone.get();
    }

    @Override
    public boolean isTakePhotoFromUI() {
        return isTakePhotoFromUI.get();
    }

    @Override
    public void setTakePhotoFromUI(boolean didTakePhotoFromUI) {
        isTakePhotoFromUI.set(didTakePhotoFromUI);
    }

    @Override
    public void setTutorialDone(boolean tutorialDone) {
        this.tutorialDone.set(true);
    }

    @Override
    public boolean isBarcodeDone() {
        return isBarcodeDone.get();
    }

    @Override
    public void setBarcodeDone(boolean barcodeDone) {
        this.isBarcodeDone.set(true);
    }

    @Override
    public String getBarcode() {
        return barcodeCode.get();
    }

    @Override
    public void setBarcode(String barcodeCode) {
        this.barcodeCode.set(barcodeCode);
    }

    @Override
    public  String getUserId(){
        return UserID.get();
    }

    @Override
    public  void setUserId(String userId){
        this.UserID.set(userId);
    }

    @Override
    public  boolean isLogin(){
        return isLogin.get();
    }

    @Override
    public  void setIsLogin(boolean login){
        this.isLogin.set(login);
    }




    /**
     * A disposed composite disposes anything added to it afterwards, which is why onStart must
     * create a new one before listenToModeChange subscribes again; clear() after dispose has
     * nothing left to remove.
     */
    @Override
    public void onStop() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }

    }

    /**
     * A fresh composite on each start, then the camera mode subscription is added to it.
     */
    @Override
    public void onStart() {
        compositeDisposable = new CompositeDisposable();
        listenToModeChange();
    }

    /**
     * Display form of the stored allocation rows, read from the current holder or from the default
     * one when none is stored.
     */
    @Override
    public List<List<String>> getCurrentButtonAllocationDisplayItems() {
        return buttonAllocationPreference.get().getButtonAllocationMapping().getDisplayItems();
    }

    @Override
    public void swapButtonAllocation(int from, int to) {
        // Swapped on a copy: with nothing stored the preference hands out the shared default,
        // which a swap must not change (a later reset would restore the swapped columns).
        Preference.Converter<ButtonAllocationMapHolder> converter = ButtonAllocationMapHolder.Companion.getCONVERTER();
        ButtonAllocationMapHolder buttonAllocationMapHolder = converter.deserialize(converter.serialize(buttonAllocationPreference.get()));
        buttonAllocationMapHolder.getButtonAllocationMapping().swap(from, to);
        buttonAllocationPreference.set(buttonAllocationMapHolder);
        // With the swapped allocation stored, every mode is rebuilt from the new columns,
        // replacing the stored settings of all modes.
        initBasicModes(true);
    }

    @Override
    public boolean isoModeSupported() {
        return isoModeSupported.get();
    }

    @Override
    public boolean shutterModeSupported() {
        return shutterModeSupported.get();
    }

    @Override
    public void setIsoModeSupported(boolean isIsoModeSupported) {
        isoModeSupported.set(isIsoModeSupported);
    }

    @Override
    public void setShutterModeSupported(boolean isShutterModeSupported) {
        shutterModeSupported.set(isShutterModeSupported);
    }

    @Override
    public void setSupport1X1(boolean support1X1) {
        is1X1Supported.set(support1X1);
    }

    @Override
    public boolean is1X1Supported() {
        return is1X1Supported.get();
    }

    /**
     * The list is stored as one Gson JSON string under the filter-state key; getFiltersStateArray
     * parses it back.
     */
    @Override
    public void saveFilters(ArrayList<Pair<Integer, Integer>> filtersStateArray) {
        Gson gson = new Gson();
        String json = gson.toJson(filtersStateArray);
        filtersState.set(json);
    }

    /**
     * A stored JSON string is parsed back into pairs; an empty one produces the default list below
     * instead.
     */
    @Override
    public ArrayList<Pair<Integer, Integer>> getFiltersStateArray() {
        Gson gson = new Gson();
        String json = filtersState.get();
        ArrayList<Pair<Integer, Integer>> array;
        if (!json.equals("")) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds Pair objects
            // instead of plain maps.
            Type type = new TypeToken<ArrayList<Pair<Integer, Integer>>>() {
            }.getType();
            return gson.<ArrayList<Pair<Integer, Integer>>>fromJson(json, type);
        } else {
            array = new ArrayList<>();
            // Fourteen entries, one per filter ID 0 to 13 listed by getFiltersList, each marked
            // unset with (-1, -1).
            for (int i = 0; i < 14; ++i) {
                array.add(new Pair<>(-1, -1));
            }
            return array;
        }
    }

    @Override
    public void setSupportRawFormat(boolean isRawSupported) {
        this.isRawSupported.set(isRawSupported);
    }

    @Override
    public void setIsZoomBlocked(boolean isBlocked) {
        isZoomBlock.set(isBlocked);
    }

    @Override
    public void setIsInGallery(boolean isInGallery) {
        this.isInGallery.set(isInGallery);
    }

    @Override
    public boolean isRawFormatSupported() {
        return isRawSupported.get();
    }

    @Override
    public boolean isZoomBlocked() {
        return isZoomBlock.get();
    }

    @Override
    public boolean getIsInGallery() {
        return isInGallery.get();
    }
    /**
     * Exposure value used by the priority modes, kept separately from the exposure scroll
     * position; reset() writes its default 0 back.
     */
    @Override
    public void setExposureForPriorityModes(int value) {
        exposureCompensationPriority.set(value);
    }
    @Override
    public int getExposureForPriorityModes() {
        return exposureCompensationPriority.get();
    }

    @Override
    public void resetExposureCompensationSlider(boolean isReset) {
        resetExposureCompensation.set(isReset);
    }

    /**
     * Builds a new list on every call; the second argument of each entry is its ID, 0 to 13,
     * matching the 14 default filter-state pairs.
     */
    @Override
    public List<FilterViewItem> getFiltersList() {
        CreatingFilterFactory creatingFilterFactory = new CreatingFilterFactory();
        creatingFilterFactory.addNewFilterToList(R.string.swirl, 0, R.drawable.swirl_filter);
        creatingFilterFactory.addNewFilterToList(R.string.posterize, 1, R.drawable.posterize_filter);
        creatingFilterFactory.addNewFilterToList(R.string.bw_hard_edge, 2, R.drawable.b_w_hard_edge);
        creatingFilterFactory.addNewFilterToList(R.string.xray, 3, R.drawable.x_ray);
        creatingFilterFactory.addNewFilterToList(R.string.sepia, 4, R.drawable.sepia);
        creatingFilterFactory.addNewFilterToList(R.string.BW, 5, R.drawable.black_and_white);
        creatingFilterFactory.addNewFilterToList(R.string.hue, 6, R.drawable.hue_filter);
        creatingFilterFactory.addNewFilterToList(R.string.haze, 7, R.drawable.haze);
        creatingFilterFactory.addNewFilterToList(R.string.color_correction, 8, R.drawable.rgb_filter);
        creatingFilterFactory.addNewFilterToList(R.string.levels, 9, R.drawable.levels);
        creatingFilterFactory.addNewFilterToList(R.string.exposure, 10, R.drawable.exposure_filter);
        creatingFilterFactory.addNewFilterToList(R.string.contrast, 11, R.drawable.contrast);
        creatingFilterFactory.addNewFilterToList(R.string.saturation, 12, R.drawable.saturation);
        creatingFilterFactory.addNewFilterToList(R.string.vignette, 13, R.drawable.vignette_filter);
        return creatingFilterFactory.getFiltersList();
    }

    /**
     * Returns the value stored under the max-focus key; 6 until a camera value is set.
     */
    @Override
    public Float getMaxZoomFromCamera() {
        return maxFocus.get();
    }

    @Override
    public void setMaxZoomFromCamera(Float max) {
        maxFocus.set(max);
    }

    @Override
    public boolean isWhiteBalance() {
        return isWBOpen.get();
    }

    @Override
    public void setWhiteBalanceOn(boolean wb) {
        isWBOpen.set(wb);
    }
    @Override
    public boolean isFancy() {
        return isFancyDevice.get();
    }

    @Override
    public void setIsFancy(boolean isFancy) {
        isFancyDevice.set(isFancy);
    }

    @Override
    public boolean isFirstCheckCase() {
        return isFancyDeviceFirstCheck.get();
    }

    @Override
    public void setIsFancyFirstCheck(boolean firstCheck) {
        isFancyDeviceFirstCheck.set(firstCheck);
    }

    @Override
    public int getCurrentZoomSpeed() {
        return zoomSpeed.get();
    }

    @Override
    public int getCurrentFpsIdPosition() {
        return currentFpsIdPosition.get();
    }


    /**
     * Both bounds must match. Example: a query of [30, 30] against [15, 30] and [30, 30] returns
     * true. On a miss, or while the list is null or empty, the upper bound is emitted on
     * fpsNotSupportedObservable before false is returned.
     */
    @Override
    public boolean isFpsSupported(Range<Integer> fps) {
        if (fpsSupportList != null && fpsSupportList.length > 0) {
            for (Range<Integer> aFpsSupportList : fpsSupportList) {
                if (fps.getUpper().equals(aFpsSupportList.getUpper()) && fps.getLower().equals(aFpsSupportList.getLower())) {
                    return true;
                }
            }
        }
        fpsNotSupportedObservable.onNext(fps.getUpper());
        return false;
    }

    /**
     * Width and height must both match. A miss, or a null or empty list, emits the requested size
     * on resNotSupportedObservable before returning false.
     */
    @Override
    public boolean isResolutionSupported(Size res) {
        if (resSupportList != null && resSupportList.size() > 0) {
            for (Size resSupport : resSupportList) {
                if (resSupport.getWidth() == res.getWidth() && resSupport.getHeight() == res.getHeight()) {
                    return true;
                }
            }
        }
        resNotSupportedObservable.onNext(res);
        return false;
    }

    @Override
    public boolean isFocusLocked() {
        return focusIsLocked.get();
    }

    /**
     * Video modes are IDs 7, 19, 20 and 21, the modes built by initVideoProMode,
     * initBoomerangMode, initLoopMode and initVideoMode.
     */
    @Override
    public boolean isVideoMode(){
        return (cameraMode.get() == 7) ||
                (cameraMode.get() == 21) || (cameraMode.get() == 19) ||(cameraMode.get() == 20);
    }

    /**
     * Boomerang (19) and loop (20) only, a subset of isVideoMode.
     */
    @Override
    public boolean isPostProductionVideoMode(){
        return (cameraMode.get() == 19) ||(cameraMode.get() == 20);
    }


    @Override
    public void setFocusIsLocked(boolean isLocked) {
        this.focusIsLocked.set(isLocked);
    }

    /**
     * Uncached stream of the focus lock flag, starting with its stored value.
     */
    @Override
    public Observable<Boolean> getFocusLockObservable() {
        return focusIsLocked.asObservable();
    }

    /**
     * The four action subjects below are handed out as is; senders and receivers both come from
     * outside this class.
     */
    @Override
    public PublishSubject<Boolean> getWorkShopActionObservable() {
        return workShopActionObservable;
    }

    @Override
    public PublishSubject<Boolean> getTutorialActionObservable() {
        return tutorialActionObservable;
    }

    @Override
    public PublishSubject<Boolean> getUserGuideActionObservable() {
        return userGuideActionObservable;
    }

    @Override
    public PublishSubject<Boolean> getResetActionObservable() {
        return resetActionObservable;
    }

    @Override
    public boolean isActivationScreenSeenPictar() {
        return activationScreenSeenPictar.get();
    }

    /**
     * The activation setters take no argument and only ever store true; reset() carries these
     * flags over.
     */
    @Override
    public void setActivationScreenSeenPictar() {
        this.activationScreenSeenPictar.set(true);
    }

    @Override
    public boolean isActivationScreenSeenPictarPro() {
        return activationScreenSeenPictarPro.get();
    }

    @Override
    public void setActivationScreenSeenPictarPro() {
        this.activationScreenSeenPictarPro.set(true);
    }

    @Override
    public boolean isActivationScreenSeenSelfie() {
        return activationScreenSeenSelfie.get();
    }

    @Override
    public void setActivationScreenSeenSelfie() {
        this.activationScreenSeenSelfie.set(true);
    }

    @Override
    public boolean isActivationScreenSeenLensWideAngle() {
        return activationScreenSeenLensWideAngle.get();
    }

    @Override
    public void setActivationScreenSeenLensWideAngle() {
        this.activationScreenSeenLensWideAngle.set(true);
    }

    @Override
    public boolean isActivationScreenSeenLensTelephoto() {
        return activationScreenSeenLensTelephoto.get();
    }

    @Override
    public void setActivationScreenSeenLensTelephoto() {
        this.activationScreenSeenLensTelephoto.set(true);
    }

    @Override
    public boolean isActivationScreenSeenLensWideMacro() {
        return activationScreenSeenLensWideMacro.get();
    }

    @Override
    public void setActivationScreenSeenLensWideMacro() {
        this.activationScreenSeenLensWideMacro.set(true);
    }

    @Override
    public boolean isActivationScreenSeenLensExternalLight() {
        return activationScreenSeenLensExternalLight.get();
    }

    @Override
    public void setActivationScreenSeenLensExternalLight() {
        this.activationScreenSeenLensExternalLight.set(true);
    }

    @Override
    public int getSelectedHardware() {
        return selectedHardware.get();
    }

    @Override
    public void setSelectedHardware(int selectedHardware) {
        this.selectedHardware.set(selectedHardware);
    }

    @Override
    public int getSelectedLens() {
        return selectedLens.get();
    }

    @Override
    public void setSelectedLens(int selectedLens) {
        this.selectedLens.set(selectedLens);
    }

    @Override
    public int getSelectedExternalLight() {
        return selectedExternalLight.get();
    }

    @Override
    public void setSelectedExternalLight(int selectedExternalLight) {
        this.selectedExternalLight.set(selectedExternalLight);
    }

    /**
     * Uncached streams of the selected hardware, lens and external light, each starting with its
     * stored value.
     */
    @Override
    public Observable<Integer> getSelectedHardwareObservable(){
        return selectedHardware.asObservable();
    }

    @Override
    public Observable<Integer> getSelectedLensObservable(){
        return selectedLens.asObservable();
    }

    @Override
    public Observable<Integer> getSelectedExternalLightObservable(){
        return selectedExternalLight.asObservable();
    }

    @Override
    public Observable<Integer> getSelectedTimerObservable(){
        return timerMode.asObservable();
    }


    /**
     * Only 1 stores true; every other value, including 0 and 2, stores false.
     */
    @Override
    public void setFilterModeEnabledInSettings(int value) {
        isFilterModeEnabledInSettings.set(value == 1);
    }

    @Override
    public boolean wasFilterModeEnabledInSettings() {
        return isFilterModeEnabledInSettings.get();
    }

    @Override
    public PublishSubject<Integer> getFpsNotSupportedObservable() {
        return fpsNotSupportedObservable;
    }

    @Override
    public PublishSubject<Size> getResNotSupportedObservable() {
        return resNotSupportedObservable;
    }

    /**
     * Shared and cached like getCameraModeObservable, so late subscribers miss the current focus
     * mode while connected.
     */
    @Override
    public Observable<Integer> getFocusModeObservable() {
        if (focusModeObservable == null) {
            focusModeObservable = focusMode.asObservable().share();
        }
        return focusModeObservable;
    }

    @Override
    public void setCurrentResolutionID(int resID) {
        cameraResolution.set(resID);
    }

    @Override
    public int getCurrentResolutionID() {
        return cameraResolution.get();
    }

    @Override
    public void setCurrentFpsIdPosition(int fps) {
        this.currentFpsIdPosition.set(fps);
    }

    @Override
    public void setCurrentZoomSpeed(int zoomSpeed) {
        this.zoomSpeed.set(zoomSpeed);
    }

    @Override
    public boolean getZoomSpeedBarIsOpen() {
        return zoomSpeedVisibility.get();
    }

    @Override
    public void setZoomSpeedBarIsOpen(boolean zoomBarOpen) {
        zoomSpeedVisibility.set(zoomBarOpen);
    }

    @Override
    public boolean isRegular(){
        return isRegularDevice.get();
    }

    @Override
    public void setIsRegular(boolean isRegular){
        isRegularDevice.set(isRegular);
    }

    /**
     * Shared, cached stream of the zoom speed.
     */
    @Override
    public Observable<Integer> getZoomSpeedSettingObservable() {
        if (zoomSpeedModeObservable == null) {
            zoomSpeedModeObservable = zoomSpeed.asObservable().share();
        }
        return zoomSpeedModeObservable;
    }

    @Override
    public Observable<Integer> getCurrentFpsObservable() {
        return currentFpsIdPosition.asObservable();
    }

    @Override
    public float getViewFinderMarginX() {
        return viewFinderMarginX.get();
    }

    @Override
    public void setViewFinderMarginX(float marginX) {
        viewFinderMarginX.set(marginX);
    }

    @Override
    public float getViewFinderMarginY() {
        return viewFinderMarginY.get();
    }

    @Override
    public void setViewFinderMarginY(float marginY) {
        viewFinderMarginY.set(marginY);
    }

    @Override
    public PublishSubject<Pair<Integer, Integer>> getPhysicalButtonsChangedPublishSubject() {
        return physicalButtonsChangedPublishSubject;
    }

    /**
     * Stored by reference and only in memory; isFpsSupported and getFpsSupportedList read this
     * array.
     */
    @Override
    public void saveFpsSupportedList(Range<Integer>[] fpsList) {
        this.fpsSupportList = fpsList;
    }

    /**
     * Stored by reference and only in memory; isResolutionSupported, getResolutionSupportList and
     * getMinSupportedRes read it.
     */
    @Override
    public void saveResSupportedList(ArrayList<Size> resList) {
        this.resSupportList = resList;
    }


    /**
     * Converts the in-memory ranges through VideoUtils each call; nothing is cached.
     */
    @Override
    public ArrayList<Integer> getFpsSupportedList() {
        return VideoUtils.convertToRangeUpper(VideoUtils.convertRangeToLists(fpsSupportList));
    }

    @Override
    public ArrayList<Size> getResolutionSupportList() {
        return resSupportList;
    }

    /**
     * Compares widths only and keeps the first of equal widths. Example: widths 1920, 640, 1280
     * give the 640 entry. Needs a non-empty list saved first, since get(0) fails otherwise.
     */
    @Override
    public Size getMinSupportedRes() {
        Size minSize = resSupportList.get(0);
        for (Size size : resSupportList) {
            if (size.getWidth() < minSize.getWidth())
                minSize = size;
        }

        return minSize;
    }


    /**
     * Subscribes to the shared camera mode stream and adds the subscription to the composite, so
     * it lasts from onStart until onStop.
     */
    private void listenToModeChange() {
        compositeDisposable.add(getCameraModeObservable()
                .subscribe(mode -> {

                }, throwable -> {

                }));
    }

    private void setRatioWidth(int width) {
        mRatioWidth.set(width);
    }


    /**
     * Skips the write when the value equals the stored one, so no change is stored and no stream
     * is notified for unchanged fields.
     */
    private void setMode(int mode, Preference<Integer> presetPreference) {
        //-1 means no mode was given
        if (mode != -1 && mode != presetPreference.get()) {
            presetPreference.set(mode);
        }
    }

    /**
     * Compares the installed version code with the stored one and always stores the installed
     * code, so only the first call after an update returns true. Example: stored 12, installed 13
     * gives true and stores 13; the next call gives false.
     */
    private boolean isNewVersion() {
        boolean first = false;
        int versionCode = 0;
        try {
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package cannot be found, the code stays 0 and the result is forced to true.
            first = true;
        }

        boolean isDiffVersion = lastVersionCode.get() != versionCode || first;

        lastVersionCode.set(versionCode);
        return isDiffVersion;
    }

    @Override
    public int getLastVersionCode() {
        return lastVersionCode.get();
    }

    /**
     * Builds one mode from scratch: the left and right strings pick dual-direction actions, and
     * the side-scroll items come from the current menu selection through getMenuSelection.
     */
    private void setDefaultMode(int modeID, String buttonAllocationLeft, String buttonAllocationRight, String buttonAllocationSlider) {
        HashMap<Integer, ButtonAction> buttonActionHashMap = new HashMap<>();
        SideScrollItemsHolder sideScrollItemsHolder = new SideScrollItemsHolder(new ArrayList<>(), null);


        setButtonActions(buttonAllocationLeft, buttonActionHashMap, ButtonId.INSTANCE.getLEFT_IDS());
        setButtonActions(buttonAllocationRight, buttonActionHashMap, ButtonId.INSTANCE.getRIGHT_IDS());
        setSideScroll(getMenuSelection(), sideScrollItemsHolder);

        // Fixed buttons are added after the allocation-driven ones, so any key they share with the
        // left or right IDs ends up holding the fixed action.
        setFocusLockButton(buttonActionHashMap);
        setMainButton(buttonActionHashMap);
        setZoomScrollButton(buttonActionHashMap);
        setSwapCameraButton(buttonActionHashMap);
        setZoomSpeedButton(buttonActionHashMap);
        setExposurePressButton(buttonActionHashMap);
        setViewFinderButton(buttonActionHashMap);

        // Saved through saveModeSettings under the model's custom mode number, replacing any
        // earlier settings for that mode.
        ModeSettingsModel defaultModeSettings = new ModeSettingsModel(modeID,
                modeID,
                false,
                new PhysicalButtonActionsMapHolder(buttonActionHashMap),
                new SliderActionsMapHolder(sideScrollItemsHolder));

        saveModeSettings(defaultModeSettings);

    }

    /**
     * Adds the exposure press action on key 13 only when isFancy() is true.
     */
    private void setExposurePressButton(HashMap<Integer, ButtonAction> buttonActionHashMap) {
        if (isFancy()) {
            buttonActionHashMap.put(13, new ExposureButtonPressedAction());
        }
    }

    /**
     * Adds view-finder actions on keys 14 and 15, with arguments 1 and 2, only when isFancy() is
     * true.
     */
    private void setViewFinderButton(HashMap<Integer, ButtonAction> buttonActionHashMap) {
        if (isFancy()) {
            buttonActionHashMap.put(14, new ViewFinderButtonAction(1));
            buttonActionHashMap.put(15, new ViewFinderButtonAction(2));
        }
    }

    /**
     * Key 7 gets the zoom speed action only when isFancy() is true; in that case
     * setSwapCameraButton uses key 12, so the two never share a key.
     */
    private void setZoomSpeedButton(HashMap<Integer, ButtonAction> buttonActionHashMap) {
        if (isFancy()) {
            buttonActionHashMap.put(7, new ZoomSpeedButtonAction());
        }
    }


    /**
     * Matches the allocation string exactly; a null or unknown string adds nothing, leaving that
     * side without a dual-direction action. Example: "iso button" puts ISO step actions on both
     * directions of the given button.
     */
    private void setButtonActions(String string, HashMap<Integer, ButtonAction> buttonActionHashMap, ButtonId.DualDirectionButton buttonId) {
        if (Objects.equals(string, "mode button")) {
            setModesScrollButton(buttonActionHashMap, buttonId);
        } else if (Objects.equals(string, "exposure button")) {
            setExposureScrollButton(buttonActionHashMap, buttonId);
        } else if (Objects.equals(string, "iso button")) {
            setIsoScrollButton(buttonActionHashMap, buttonId);
        } else if (Objects.equals(string, "shutter button")) {
            setShutterSpeedButton(buttonActionHashMap, buttonId);
        } else if (Objects.equals(string, "flash button")) {
            setFlashButton(buttonActionHashMap, buttonId);
        } else if (Objects.equals(string, "preview button")) {
            setFiltersPreviewSelectionButton(buttonActionHashMap, buttonId);
        } else if (Objects.equals(string, "value button")) {
            setFiltersValueSelectionButton(buttonActionHashMap, buttonId);
        }
    }

    /**
     * Same pattern as the other dual-direction helpers: clockwise gets argument 2 and
     * counterclockwise gets argument 1.
     */
    private void setFiltersValueSelectionButton(HashMap<Integer, ButtonAction> buttonActionHashMap, ButtonId.DualDirectionButton buttonId) {
        buttonActionHashMap.put(buttonId.getClockwise(), new NextPrevFilterValueButtonAction(2));
        buttonActionHashMap.put(buttonId.getCounterClockwise(), new NextPrevFilterValueButtonAction(1));
    }

    private void setFiltersPreviewSelectionButton(HashMap<Integer, ButtonAction> buttonActionHashMap, ButtonId.DualDirectionButton buttonId) {
         buttonActionHashMap.put(buttonId.getClockwise(), new NextPrevFilterPreviewButtonAction(2));
         buttonActionHashMap.put(buttonId.getCounterClockwise(), new NextPrevFilterPreviewButtonAction(1));
    }


    /**
     * Every selection not matched here, including "mode scroll", "value scroll" and null, builds
     * the mode scroll.
     */
    private void setSideScroll(String string, SideScrollItemsHolder sideScrollItemsHolder) {
        if (Objects.equals(string, "flash scroll")) {
            setFlashScroll(sideScrollItemsHolder);
        } else if (Objects.equals(string, "video falsh scroll")) {
            setVideoFlashScroll(sideScrollItemsHolder);
        } else if (Objects.equals(string, "iso scroll")) {
            setIsoScroll(sideScrollItemsHolder);
        } else if (Objects.equals(string, "shutter scroll")) {
            setShutterSpeedScroll(sideScrollItemsHolder);
        } else if (Objects.equals(string, "exposure scroll")) {
            setExposureScroll(sideScrollItemsHolder);
        } else {
            setModeScroll(sideScrollItemsHolder);
        }
    }

    private void setEmptyScroll(SideScrollItemsHolder sideScrollItemsHolder) {
        sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(NO_RESOURCE, NO_RESOURCE, null, null, false, () -> {
        }));
        sideScrollItemsHolder.setPicker(() -> 0);
    }

    /**
     * Only two items, flash actions 0 and 3, with the video flash picker choosing among them.
     */
    private void setVideoFlashScroll(SideScrollItemsHolder sideScrollItemsHolder) {
        sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.flash_mode_off_icon_rotated,
                R.drawable.unflash_blue_small_rotated,
                null,
                null,
                false,
                new ChangeFlashButtonAction(0)));
        sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.flash_torch_rotated,
                R.drawable.sun_flash_blue_small_rotated,
                null,
                null,
                false,
                new ChangeFlashButtonAction(3)));
        sideScrollItemsHolder.setPicker(new VideoFlashModePicker());
    }

    /**
     * Focus lock actions on fixed keys 6 and 11, with arguments 1 and 2, for every mode.
     */
    private void setFocusLockButton(HashMap<Integer, ButtonAction> buttonActionHashMap) {
        buttonActionHashMap.put(6, new FocusLockButtonAction(1));
        buttonActionHashMap.put(11, new FocusLockButtonAction(2));
    }

    /**
     * Take-picture actions on fixed keys 1 and 10, with arguments 1 and 2.
     */
    private void setMainButton(HashMap<Integer, ButtonAction> buttonActionHashMap) {
        buttonActionHashMap.put(1, new TakePictureButtonAction(1));
        buttonActionHashMap.put(10, new TakePictureButtonAction(2));
    }

    /**
     * Zoom step actions on fixed keys 4 and 5, with arguments 2 and 1.
     */
    private void setZoomScrollButton(HashMap<Integer, ButtonAction> buttonActionHashMap) {
        buttonActionHashMap.put(4, new NextPrevZoomButtonAction(2));
        buttonActionHashMap.put(5, new NextPrevZoomButtonAction(1));
    }

    /**
     * Swap camera goes to key 12 when isFancy() is true and to key 7 otherwise; the branch taken
     * is logged.
     */
    private void setSwapCameraButton(HashMap<Integer, ButtonAction> buttonActionHashMap) {
        if (isFancy()) {
            buttonActionHashMap.put(12, new SwapCameraButtonAction());
            MyLog.debugLog("Preference","setSwapCameraButton: fancy");
        } else {
            buttonActionHashMap.put(7, new SwapCameraButtonAction());
            MyLog.debugLog("Preference","setSwapCameraButton: reg");
        }
    }

    private void setModesScrollButton(HashMap<Integer, ButtonAction> buttonActionHashMap, ButtonId.DualDirectionButton buttonId) {
        buttonActionHashMap.put(buttonId.getClockwise(), new NextPrevModeButtonAction(2));
        buttonActionHashMap.put(buttonId.getCounterClockwise(), new NextPrevModeButtonAction(1));
    }

    private void setExposureScrollButton(HashMap<Integer, ButtonAction> buttonActionHashMap, ButtonId.DualDirectionButton buttonId) {
        buttonActionHashMap.put(buttonId.getClockwise(), new NextPrevExposureButtonAction(2));
        buttonActionHashMap.put(buttonId.getCounterClockwise(), new NextPrevExposureButtonAction(1));
    }

    private void setIsoScrollButton(HashMap<Integer, ButtonAction> buttonActionHashMap, ButtonId.DualDirectionButton buttonId) {
        buttonActionHashMap.put(buttonId.getClockwise(), new NextPrevIsoButtonAction(2));
        buttonActionHashMap.put(buttonId.getCounterClockwise(), new NextPrevIsoButtonAction(1));
    }

    private void setShutterSpeedButton(HashMap<Integer, ButtonAction> buttonActionHashMap, ButtonId.DualDirectionButton buttonId) {
        buttonActionHashMap.put(buttonId.getClockwise(), new NextPrevShutterButtonAction(2));
        buttonActionHashMap.put(buttonId.getCounterClockwise(), new NextPrevShutterButtonAction(1));
    }

    private void setFlashButton(HashMap<Integer, ButtonAction> buttonActionHashMap, ButtonId.DualDirectionButton buttonId) {
        buttonActionHashMap.put(buttonId.getClockwise(), new NextPrevFlashButtonAction(2));
        buttonActionHashMap.put(buttonId.getCounterClockwise(), new NextPrevFlashButtonAction(1));
    }


    /**
     * Four items with flash actions 0 to 3 in order, picked by the flash mode picker.
     */
    private void setFlashScroll(SideScrollItemsHolder sideScrollItemsHolder) {
        sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.flash_mode_off_icon_rotated,
                R.drawable.unflash_blue_small_rotated,
                null,
                null,
                false,
                new ChangeFlashButtonAction(0)));
        sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.flash_auto_rotated,
                R.drawable.auto_flash_blue_small_rotated,
                null,
                null,
                false,
                new ChangeFlashButtonAction(1)));
        sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.flash_on_rotated,
                R.drawable.flash_blue_small_rotated,
                null,
                null,
                false,
                new ChangeFlashButtonAction(2)));
        sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.flash_torch_rotated,
                R.drawable.sun_flash_blue_small_rotated,
                null,
                null,
                false,
                new ChangeFlashButtonAction(3)));
        sideScrollItemsHolder.setPicker(new FlashModePicker());
    }


    /**
     * One item per camera ISO, labelled with the value as a long. The default position is the list
     * middle, such as 4 for nine values, or 1 without camera info and with no items. The
     * preference is written only while it holds -1, so building a scroll can change stored state.
     */
    private void setIsoScroll(SideScrollItemsHolder sideScrollItemsHolder) {
        int defaultIsoPosition = 1;
        CameraInfo cameraInfo = this.cameraControllerAPI.getCameraInfo();

        if (cameraInfo != null) {
            List<Integer> list = cameraInfo.getIsoList();
            defaultIsoPosition = list.size() / 2;

            for (Integer iso : list) {
                sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(NO_RESOURCE,
                        NO_RESOURCE,
                        ISO_DESCRIPTION,
                        String.valueOf((long) iso),
                        false,
                        new ChangeIsoButtonAction(iso)));
            }
        }
        if (isoPositionPreference.get() == DEFAULT_ISO_POSITION) {
            isoPositionPreference.set(defaultIsoPosition);
        }

        sideScrollItemsHolder.setPicker(new IsoPositionPicker());
    }


    /**
     * Same steps as setIsoScroll for shutter speeds: one item per speed, middle as default (such
     * as 5 for eleven speeds), and a write only over the -1 sentinel.
     */
    private void setShutterSpeedScroll(SideScrollItemsHolder shutterSideItemHolder) {
        int defaultShutterPosition = 1;
        CameraInfo cameraInfo = this.cameraControllerAPI.getCameraInfo();

        if (cameraInfo != null) {
            List<Long> list = cameraInfo.getShutterSpeedList();
            defaultShutterPosition = list.size() / 2;

            for (Long shutterSpeedValue : list) {
                shutterSideItemHolder.getScrollItems().add(new SideScrollItem(NO_RESOURCE,
                        NO_RESOURCE,
                        SHUTTER_DESCRIPTION,
                        String.valueOf(shutterSpeedValue),
                        false,
                        new ChangeShutterButtonAction(shutterSpeedValue)));
            }
        }
        if (shutterPositionPreference.get() == DEFAULT_SHUTTER_POSITION) {
            shutterPositionPreference.set(defaultShutterPosition);
        }
        shutterSideItemHolder.setPicker(new ShutterPositionPicker());
    }


    /**
     * Items run from minus to plus the range's upper bound, with labels of step times index.
     * Example: upper 2 gives five items for -2 to 2, and the default position 5 / 2 = 2 is the
     * zero item. Without camera info, no items are added, the preference is untouched and no
     * picker is set.
     */
    private void setExposureScroll(SideScrollItemsHolder shutterSideItemHolder) {
        int defaultExposurePosition;
        CameraInfo cameraInfo = this.cameraControllerAPI.getCameraInfo();

        if (cameraInfo != null) {

            for(Integer i = -cameraInfo.getExposureCompensationRange().getUpper(); i <=cameraInfo.getExposureCompensationRange().getUpper() ;++i){
                shutterSideItemHolder.getScrollItems().add(new SideScrollItem(NO_RESOURCE,
                        NO_RESOURCE, EXPOSURE_DESCRIPTION,
                        String.valueOf(cameraInfo.getExposureCompensationStep()*i),
                        false,
                        new ChangeExposureButtonAction(i)));
            }

            defaultExposurePosition = shutterSideItemHolder.getScrollItems().size() / 2;
            if (exposureCompensationPositionPreference.get() == EXPOSURE_COMPENSATION_DEFAULT_VALUE) {
                exposureCompensationPositionPreference.set(defaultExposurePosition);
            }
            shutterSideItemHolder.setPicker(new ExposurePositionPicker());
        }


    }


    /**
     * One item per mode in the current profile's list, in list order; IDs without a case here are
     * skipped. Modes 1 and 9 share icons, as do 7 and 21.
     */
    private void setModeScroll(SideScrollItemsHolder sideScrollItemsHolder) {
        for (Integer profile : getProfileModeMap()) {
            switch (profile) {
                case 0:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.selfie_mode_icon_rotated,
                            R.drawable.selfie_mode_blue_icon_rotated,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(0)));
                    break;

                case 1:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.a_copy_2,
                            R.drawable.a_copy,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(1)));
                    break;
                case 2:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.iso_off_copy,
                            R.drawable.iso_on_copy,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(2)));
                    break;
                case 3:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.s_off_copy,
                            R.drawable.s_on_copy,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(3)));
                    break;

                case 4:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.fill_1_copy_2,
                            R.drawable.fill_1_copy_3,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(4)));

                    break;
                case 5:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.v_w_sportcopy_copy_2,
                            R.drawable.v_w_sportcopy_copy_3,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(5)));
                    break;
                case 6:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.v_w_macro_bluecopy_copy_2,
                            R.drawable.v_w_macro_bluecopy_copy_3,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(6)));
                    break;
                case 7:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.v_w_videocopy_copy_3,
                            R.drawable.v_w_videocopy_copy_2,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(7)));
                    break;
                case 21:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.v_w_videocopy_copy_3,
                            R.drawable.v_w_videocopy_copy_2,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(21)));
                    break;
                case 8:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.v_w_filtercopy_copy_2,
                            R.drawable.v_w_filtercopy_copy_3,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(8)));
                    break;
                case 9:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.a_copy_2,
                            R.drawable.a_copy,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(9)));
                    break;
                case 10:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.pacifer_rotated,
                            R.drawable.pacifer_blue_rotated,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(10)));

                    break;
                case 11:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.party_rotated,
                            R.drawable.party_blue_rotated,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(11)));
                    break;
                case 12:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.snow_rotated,
                            R.drawable.snow_blue_rotated,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(12)));
                    break;
                case 13:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.beach_rotated,
                            R.drawable.beach_blue_rotated,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(13)));
                    break;
                case 14:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.tan_rotated,
                            R.drawable.tan_blue_rotated,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(14)));
                    break;
                case 15:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.food,
                            R.drawable.foodblue,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(15)));
                    break;

                case 16:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.lanscape,
                            R.drawable.lanscape_blue,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(16)));
                    break;
                case 17:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.retro,
                            R.drawable.rero_blue,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(17)));
                    break;

                case 18:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.w_blue_copy,
                            R.drawable.w_blue,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(18)));
                    break;

                case 19:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.boomerangicon_copy,
                            R.drawable.boomerangiconblue,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(19)));
                    break;

                case 20:
                    sideScrollItemsHolder.getScrollItems().add(new SideScrollItem(R.drawable.loopicon,
                            R.drawable.loopiconblue,
                            null,
                            null,
                            false,
                            new ChangeModeButtonAction(20)));
                    break;

            }
        }

        sideScrollItemsHolder.setPicker(new ModePicker());

    }

    /**
     * Sport mode is ID 5, built from allocation column 1 with no extra defaults.
     */
    private void initSportMode(List<List<String>> initialAllocationList) {
        setDefaultMode(5,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(SPORT_BUTTON_ALLOCATION_INDEX), // Left Scroll allocations
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(SPORT_BUTTON_ALLOCATION_INDEX), // Right scroll allocations
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(SPORT_BUTTON_ALLOCATION_INDEX)); //Side scroll allocations


    }

    /**
     * Macro mode is ID 6 from column 6, with focus mode 2, grid mode 2 and white balance 1 as
     * defaults.
     */
    private void initMacroMode(List<List<String>> initialAllocationList) {
        setDefaultMode(6,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(MACRO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(MACRO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(MACRO_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel macroMode = getModeSettings(6);
        macroMode.setDefaultFocusMode(2);
        macroMode.setDefaultGridMode(2);
        macroMode.setDefaultWhiteBalanceMode(1);
        saveModeSettings(macroMode);
    }


    /**
     * Video pro mode is ID 7 from column 7, one of the IDs isVideoMode treats as video.
     */
    private void initVideoProMode(List<List<String>> initialAllocationList) {
        setDefaultMode(7,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(VIDEO_PRO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(VIDEO_PRO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(VIDEO_PRO_BUTTON_ALLOCATION_INDEX));
    }

    /**
     * Selfie mode is ID 0, built from column 2.
     */
    private void initSelfieMode(List<List<String>> initialAllocationList) {
        setDefaultMode(0,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(SELFIE_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(SELFIE_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(SELFIE_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(0);
        currentSettings.setDefaultGridMode(2);
        currentSettings.setDefaultFocusMode(1);
        currentSettings.setDefaultImageFormatMode(1);
        currentSettings.setDefaultWhiteBalanceMode(1);
        saveModeSettings(currentSettings);

    }

    /**
     * ISO mode is ID 2, built from column 4.
     */
    private void initIsoMode(List<List<String>> initialAllocationList) {
        setDefaultMode(2,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(ISO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(ISO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(ISO_BUTTON_ALLOCATION_INDEX));
    }

    /**
     * Shutter mode is ID 3, built from column 5.
     */
    private void initShutterMode(List<List<String>> initialAllocationList) {
        setDefaultMode(3,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(SHUTTER_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(SHUTTER_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(SHUTTER_BUTTON_ALLOCATION_INDEX));
    }

    /**
     * Manual mode is ID 4, built from column 3.
     */
    private void initManualMode(List<List<String>> initialAllocationList) {
        setDefaultMode(4,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(MANUAL_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(MANUAL_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(MANUAL_BUTTON_ALLOCATION_INDEX));
    }

    /**
     * Auto mode is ID 1 from column 0, the mode setProfile picks for profile 0.
     */
    private void initAutoMode(List<List<String>> initialAllocationList) {
        setDefaultMode(1,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(AUTO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(AUTO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(AUTO_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(1);
        currentSettings.setDefaultFocusMode(1);
        currentSettings.setDefaultGridMode(2);
        currentSettings.setDefaultWhiteBalanceMode(1);
        saveModeSettings(currentSettings);
    }

    /**
     * Mode 9 from column 9, the mode setProfile picks for profiles 1 to 3; it adds face detection
     * 1 to the auto defaults.
     */
    private void initIntelligentAutoMode(List<List<String>> initialAllocationList) {
        setDefaultMode(9,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(INTELLIGENT_AUTO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(INTELLIGENT_AUTO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(INTELLIGENT_AUTO_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(9);
        currentSettings.setDefaultFocusMode(1);
        currentSettings.setDefaultGridMode(2);
        currentSettings.setDefaultWhiteBalanceMode(1);
        currentSettings.setDefaultFaceDetectionMode(1);
        saveModeSettings(currentSettings);
    }

    /**
     * Mode 10 from column 10, with face detection 1 and filter mode 1 among its defaults.
     */
    private void initBabyMode(List<List<String>> initialAllocationList) {
        setDefaultMode(10,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(BABY_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(BABY_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(BABY_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(10);
        currentSettings.setDefaultFocusMode(1);
        currentSettings.setDefaultGridMode(2);
        currentSettings.setDefaultWhiteBalanceMode(1);
        currentSettings.setDefaultFaceDetectionMode(1);
        currentSettings.setDefaultFilterMode(1);
        saveModeSettings(currentSettings);
    }

    /**
     * Mode 11 from column 11; only face detection and filter mode get defaults.
     */
    private void initPartyMode(List<List<String>> initialAllocationList) {
        setDefaultMode(11,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(PARTY_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(PARTY_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(PARTY_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(11);

        currentSettings.setDefaultFaceDetectionMode(1);
        currentSettings.setDefaultFilterMode(1);

        saveModeSettings(currentSettings);
    }

    /**
     * Mode 12 with aspect ratio 2, the same value setDefaultAspectRatio chooses for modes 12, 13
     * and 16.
     */
    private void initSnowMode(List<List<String>> initialAllocationList) {
        setDefaultMode(12,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(SNOW_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(SNOW_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(SNOW_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(12);
        currentSettings.setDefaultFocusMode(1);
        currentSettings.setDefaultGridMode(1);
        currentSettings.setDefaultWhiteBalanceMode(1);
        currentSettings.setDefaultHorizonMode(1);
        currentSettings.setDefaultAspectRatioMode(2);

        saveModeSettings(currentSettings);
    }

    /**
     * Mode 13 has the same defaults as mode 12 plus filter mode 1.
     */
    private void initBeachMode(List<List<String>> initialAllocationList) {
        setDefaultMode(13,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(BEACH_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(BEACH_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(BEACH_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(13);
        currentSettings.setDefaultFocusMode(1);
        currentSettings.setDefaultGridMode(1);
        currentSettings.setDefaultWhiteBalanceMode(1);
        currentSettings.setDefaultHorizonMode(1);
        currentSettings.setDefaultAspectRatioMode(2);
        currentSettings.setDefaultFilterMode(1);

        saveModeSettings(currentSettings);
    }

    /**
     * Mode 14 from column 14, with filter mode 1 among its defaults.
     */
    private void initTanMode(List<List<String>> initialAllocationList) {
        setDefaultMode(14,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(TAN_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(TAN_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(TAN_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(14);
        currentSettings.setDefaultFocusMode(1);
        currentSettings.setDefaultGridMode(2);
        currentSettings.setDefaultWhiteBalanceMode(1);
        currentSettings.setDefaultFilterMode(1);
        saveModeSettings(currentSettings);
    }

    /**
     * Mode 15 from column 15, with no extra defaults.
     */
    private void initFoodMode(List<List<String>> initialAllocationList) {
        setDefaultMode(15,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(FOOD_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(FOOD_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(FOOD_BUTTON_ALLOCATION_INDEX));
    }

    /**
     * Mode 16 with horizon 1 and aspect ratio 2, like mode 12.
     */
    private void initLandscapeMode(List<List<String>> initialAllocationList) {
        setDefaultMode(16,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(LANDSCAPE_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(LANDSCAPE_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(LANDSCAPE_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(16);
        currentSettings.setDefaultFocusMode(1);
        currentSettings.setDefaultGridMode(1);
        currentSettings.setDefaultWhiteBalanceMode(1);
        currentSettings.setDefaultHorizonMode(1);
        currentSettings.setDefaultAspectRatioMode(2);

        saveModeSettings(currentSettings);
    }

    /**
     * Mode 17 is built from column 17.
     */
    private void initRetroMode(List<List<String>> initialAllocationList) {
        setDefaultMode(17,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(RETRO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(RETRO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(RETRO_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(1);
        currentSettings.setDefaultFocusMode(1);
        currentSettings.setDefaultGridMode(2);
        currentSettings.setDefaultWhiteBalanceMode(1);
        saveModeSettings(currentSettings);
    }

    /**
     * Mode 18 is built from column 18.
     */
    private void initOutlineMode(List<List<String>> initialAllocationList) {
        setDefaultMode(18,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(OUTLINE_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(OUTLINE_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(OUTLINE_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(1);
        currentSettings.setDefaultFocusMode(1);
        currentSettings.setDefaultGridMode(2);
        currentSettings.setDefaultWhiteBalanceMode(1);
        saveModeSettings(currentSettings);
    }

    /**
     * Boomerang mode is ID 19 from column 19, treated as video and post-production video.
     */
    private void initBoomerangMode(List<List<String>> initialAllocationList) {
        setDefaultMode(19,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(BOOMERANG_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(BOOMERANG_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(BOOMERANG_BUTTON_ALLOCATION_INDEX));
    }

    /**
     * Loop mode is ID 20 from column 20, treated as video and post-production video.
     */
    private void initLoopMode(List<List<String>> initialAllocationList) {
        setDefaultMode(20,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(LOOP_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(LOOP_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(LOOP_BUTTON_ALLOCATION_INDEX));
    }

    /**
     * Video mode is ID 21 from column 21, with focus mode 1 and grid mode 2.
     */
    private void initVideoMode(List<List<String>> initialAllocationList) {
        setDefaultMode(21,
                initialAllocationList.get(LEFT_SCROLL_BUTTON_INDEX).get(VIDEO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(RIGHT_SCROLL_BUTTON_INDEX).get(VIDEO_BUTTON_ALLOCATION_INDEX),
                initialAllocationList.get(SIDE_SCROLL_BUTTON_INDEX).get(VIDEO_BUTTON_ALLOCATION_INDEX));
        ModeSettingsModel currentSettings = getModeSettings(21);
        currentSettings.setDefaultFocusMode(1);
        currentSettings.setDefaultGridMode(2);
        saveModeSettings(currentSettings);
    }


    private boolean showModeForProfile(List<Integer> modes, int mode) {
        return modes.contains(mode);
    }

    @Override
    public void setDashboardTutorialWatched(boolean isDashboardTutorialWatched) {
        this.isDashboardTutorialWatched.set(isDashboardTutorialWatched);
    }

    @Override
    public boolean isDashboardTutorialWatched() {
        return isDashboardTutorialWatched.get();
    }


    @Override
    public void setWhiteBalanceValue(int whiteBalanceValue) {
        this.whiteBalanceValue.set(whiteBalanceValue);
    }

    @Override
    public int getWhiteBalanceValue() {
        return whiteBalanceValue.get();
    }

    @Override
    public void setExternalLightBarcodeSubmitted() {
        externalLightBarcodeSubmitted.set(true);
    }

    @Override
    public boolean getExternalLightBarcodeSubmitted() {
        return externalLightBarcodeSubmitted.get();
    }

    /**
     * The map's item lists are indexed by profile number, so a profile without a list makes get()
     * throw; the list order is the mode scroll order.
     */
    @Override
    public List<Integer> getProfileModeMap() {
        return profilesModesMapPreference.get().getProfileModesMapping().getItems().get(getProfile());
    }

    public void setTakePhotoFromUi(boolean isTakePhotoFromUI) {
        this.isTakePhotoFromUI.set(isTakePhotoFromUI);
    }


    /**
     * The profile is stored first because updateModeSliderOnProfileChange reads it through
     * getProfileModeMap. The allocation returns to its default, every mode gets the new mode
     * scroll, and profile 0 selects mode 1 while profiles 1 to 3 select mode 9; other values leave
     * the mode as is.
     */
    @Override
    public void setProfile(int profileMode) {
        this.profileMode.set(profileMode);
        this.resetButtonAllocation();
        updateModeSliderOnProfileChange();

        switch (profileMode) {
            case 0:
                saveMode(1);
                break;
            case 1:
                saveMode(9);
                break;
            case 2:
            case 3:
                saveMode(9);
                break;
        }

        // Emitted last, so subscribers see the profile, allocation, slider and mode already
        // updated.
        profileObservable.onNext(profileMode);
    }

    @Override
    public int getProfile() {
        return profileMode.get();
    }

    @Override
    public PublishSubject<Integer> getProfileObservable() {
        return profileObservable;
    }

    @Override
    public void setColorCorrectionValue(int value) {
        colorCorrectionValue.set(value);
    }

    @Override
    public int getColorCorrectionValue() {
        return colorCorrectionValue.get();
    }

    @Override
    public void setSaturationBarValue(int value) {
        saturationBarValue.set(value);
    }

    @Override
    public int getSaturationBarValue() {
        return saturationBarValue.get();

    }

    @Override
    public void setSepiaBarValue(int value) {
        sepiaBarValue.set(value);
    }

    @Override
    public int getSepiaBarValue() {
        return sepiaBarValue.get();

    }

    @Override
    public int getOriginalAspectRatio() {
        return originalAspectRatio.get();
    }

    @Override
    public void setOriginalAspectRatio(int mode) {
        originalAspectRatio.set(mode);
    }

    /**
     * Modes 12, 13 and 16 get aspect ratio 2 and every other mode gets 1; the original aspect
     * ratio is set to 1 on both branches.
     */
    @Override
    public void setDefaultAspectRatio() {
        int currentMode = getCurrentMode();
        if (currentMode == 12 || currentMode == 13 || currentMode == 16) {
            setCameraAspectRatio(2);
            setOriginalAspectRatio(1);
        } else {
            setCameraAspectRatio(1);
            setOriginalAspectRatio(1);
        }

    }

    @Override
    public void setHorizonEnabledByMode(boolean horizonEnabledByMode) {
        isHorizonEnabledByMode.set(horizonEnabledByMode);
    }

    @Override
    public boolean getIsHorizonEnabledByMode() {
        return isHorizonEnabledByMode.get();
    }

    @Override
    public void setFaceDetectionEnabledByMode(boolean faceDetectionEnabledByMode) {
        isFaceDetectionEnabledByMode.set(faceDetectionEnabledByMode);
    }

    @Override
    public boolean getIsFaceDetectionEnabledByMode() {
        return isFaceDetectionEnabledByMode.get();
    }

    @Override
    public void setGridEnabledByMode(boolean gridEnabledByMode) {
        isGridEnabledByMode.set(gridEnabledByMode);
    }

    @Override
    public boolean getIsGridEnabledByMode() {
        return isGridEnabledByMode.get();
    }

    @Override
    public String getMenuSelection() {
        return currentMenuSelection.get();
    }

    @Override
    public void setMenuSelection(String selection) {
        currentMenuSelection.set(selection);
    }

    @Override
    public int getVolumeMode() {
        return volumeMode.get();
    }

    @Override
    public void setVolumeMode(int volumeMode) {
        this.volumeMode.set(volumeMode);
    }

    /**
     * Modes 10, 11, 13, 14, 15 and 17.
     */
    @Override
    public boolean isModeWithCustomFilter() {
        return (cameraMode.get() == 10 || cameraMode.get() == 11 || cameraMode.get() == 14 || cameraMode.get() == 13 || cameraMode.get() == 15 ||
                cameraMode.get() == 17);
    }

    /**
     * Examples: "iso scroll" rebuilds the side scroll of every mode and remaps the right button;
     * "mode scroll" rebuilds the side scroll only; "value scroll" remaps the right button only;
     * "flash scroll" changes nothing.
     */
    @Override
    public void setSliderActionsOnMenuChange() {
        String currentMenuSelection = getMenuSelection();

        if (isMenuSelectionScroller()) {
            SideScrollItemsHolder sideScrollItemsHolder = new SideScrollItemsHolder(new ArrayList<>(), null);
            setSideScroll(getMenuSelection(), sideScrollItemsHolder);
            updateModeSettingMapHolderPreference(sideScrollItemsHolder);

        }

        if ((isMenuSelectionScroller() || isMenuSelectionSlider()) && !currentMenuSelection.equals("mode scroll")) {
            updateRightPhysicalButton();
        }

    }

    /**
     * Rebuilds the mode scroll for every stored mode, whatever the current menu selection is.
     */
    private void updateModeSliderOnProfileChange() {
        SideScrollItemsHolder sideScrollItemsHolder = new SideScrollItemsHolder(new ArrayList<>(), null);
        setModeScroll(sideScrollItemsHolder);
        updateModeSettingMapHolderPreference(sideScrollItemsHolder);
    }

    /**
     * One items holder is shared by all modes: each mode's slider actions are replaced with a
     * holder around the same items, and the whole map is then written back.
     */
    private void updateModeSettingMapHolderPreference(SideScrollItemsHolder sideScrollItemsHolder) {
        ModeSettingsMapHolder modeSettingsMapHolder = modeSettingsMapHolderPreference.get();
        for (ModeSettingsModel modeSettingsModel : modeSettingsMapHolder.getModeSettings().values()
                ) {
            modeSettingsModel.setSliderActions(new SliderActionsMapHolder(sideScrollItemsHolder));
        }
        setModeSettingMapHolderPreference(modeSettingsMapHolder);
    }

    private void setModeSettingMapHolderPreference(ModeSettingsMapHolder modeSettingsMapHolder) {
        modeSettingsMapHolderPreference.set(modeSettingsMapHolder);
    }

    /**
     * True for modes 0, 1, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18 and the video modes; false for 2,
     * 3, 4, 5, 6 and 15.
     */
    @Override
    public boolean isAutoFocusAvailableInMode() {
        int currentCameraMode = getCurrentMode();
        return currentCameraMode == 0 || currentCameraMode == 1 || currentCameraMode == 8 ||
                currentCameraMode == 9 || currentCameraMode == 10 || currentCameraMode == 11 ||
                currentCameraMode == 12 || currentCameraMode == 13 || currentCameraMode == 14 ||currentCameraMode == 16 ||
                currentCameraMode == 17 || currentCameraMode == 18 || isVideoMode();
    }


    /**
     * Changes only the current mode's right-button actions, editing its map in place before the
     * whole holder is written back; if the current mode has no entry, the holder is written back
     * unchanged.
     */
    private void updateRightPhysicalButton() {
        ModeSettingsMapHolder modeSettingsMapHolder = modeSettingsMapHolderPreference.get();
        ModeSettingsModel modeSettingsModel = modeSettingsMapHolder.getModeSettings().get(getCurrentMode());

        if (modeSettingsModel != null) {
            HashMap<Integer, ButtonAction> buttonActionHashMap = modeSettingsModel.getPhysicalButtonsActions().getActionMap();
            removeItemFromButtonActions(buttonActionHashMap, ButtonId.INSTANCE.getRIGHT_IDS());
            setButtonActions(getMenuSelectionPurpose(), buttonActionHashMap, ButtonId.INSTANCE.getRIGHT_IDS());
        }
        setModeSettingMapHolderPreference(modeSettingsMapHolder);

    }

    /**
     * Both directions are removed first, so actions from the previous menu selection cannot stay
     * on the right button.
     */
    private void removeItemFromButtonActions(HashMap<Integer, ButtonAction> buttonActionHashMap, ButtonId.DualDirectionButton rightIds) {
        buttonActionHashMap.remove(rightIds.getClockwise());
        buttonActionHashMap.remove(rightIds.getCounterClockwise());
    }


    /**
     * Maps the menu selection to a button string in two steps. Examples: "iso scroll" gives "iso
     * button", "value scroll" gives "value button", and "exposure scroll" as well as any unmatched
     * selection give "exposure button".
     */
    private String getMenuSelectionPurpose() {
        int retVal;
        String selection = getMenuSelection();

        switch (selection) {
            case "exposure scroll":
                retVal = 0;
                break;
            case "iso scroll":
                retVal = 2;
                break;
            case "shutter scroll":
                retVal = 3;
                break;
            case "value scroll":
                retVal = 4;
                break;
            default:
                retVal = -1;
        }


        switch (retVal) {
            case 2:
                return "iso button";
            case 3:
                return "shutter button";

            case 4:
                return "value button";

            default:
                return "exposure button";

        }

    }

    /**
     * Selections that rebuild the side scroll in setSliderActionsOnMenuChange; "value scroll" and
     * "flash scroll" are not among them.
     */
    private boolean isMenuSelectionScroller() {
        String currentMenuSelection = getMenuSelection();
        return currentMenuSelection.equals("exposure scroll") ||
                currentMenuSelection.equals("iso scroll") ||
                currentMenuSelection.equals("mode scroll") ||
                currentMenuSelection.equals("shutter scroll");

    }

    /**
     * Only "value scroll" counts as a slider, which remaps the right button without rebuilding the
     * side scroll.
     */
    private boolean isMenuSelectionSlider() {
        String currentMenuSelection = getMenuSelection();
        return currentMenuSelection.equals("value scroll");

    }


    public void setlogin(boolean isLogin) {
    }

}
