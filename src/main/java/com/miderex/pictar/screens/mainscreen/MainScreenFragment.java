package com.miderex.pictar.screens.mainscreen;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.params.Face;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.ButtonAction;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.filters.FilterListAdapter;
import com.miderex.pictar.filters.FilterRecycleTouchListener;
import com.miderex.pictar.filters.FilterViewItem;
import com.miderex.pictar.hippocode.views.BaseCustomImageView;
import com.miderex.pictar.hippocode.views.BaseVerticalCustomTextView;
import com.miderex.pictar.hippocode.views.BatteryPercentageCustomTextView;
import com.miderex.pictar.hippocode.views.CustomFaceIndicatorView;
import com.miderex.pictar.hippocode.views.CustomGridView;
import com.miderex.pictar.hippocode.views.ExposureCompensationCustomSlider;
import com.miderex.pictar.hippocode.views.ExtendedCustomFocusBar;
import com.miderex.pictar.hippocode.views.FiltersLayoutCustomView;
import com.miderex.pictar.hippocode.views.LensXIconCustomView;
import com.miderex.pictar.hippocode.views.ReactiveCustomHistogram;
import com.miderex.pictar.hippocode.views.ShutterButtonCustomView;
import com.miderex.pictar.hippocode.views.TimerButtonCustomView;
import com.miderex.pictar.hippocode.views.UnavailableTextView;
import com.miderex.pictar.hippocode.views.UnavailableView;
import com.miderex.pictar.hippocode.views.VideoRedDotCustomView;
import com.miderex.pictar.hippocode.views.VideoTimerCustomView;
import com.miderex.pictar.hippocode.views.WhiteBalanceIconCustomView;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.chooser.device.DeviceChooserFragment;
import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserFragment;
import com.miderex.pictar.screens.chooser.lens.LensChooserFragment;
import com.miderex.pictar.screens.chooser.timer.TimerChooserFragment;
import com.miderex.pictar.screens.mainscreen.customviews.CustomTimer;
import com.miderex.pictar.screens.mainscreen.customviews.CustomZoomSpeedBar;
import com.miderex.pictar.screens.mainscreen.customviews.cursor.TouchViewOverlay;
import com.miderex.pictar.screens.mainscreen.injection.MainScreenModule;
import com.miderex.pictar.screens.mainscreen.utils.MainScreenAnimationUtils;
import com.miderex.pictar.screens.settings.SettingsFragment;
import com.miderex.pictar.sidescroll.ScrollListener;
import com.miderex.pictar.sidescroll.SideScrollImpl;
import com.miderex.pictar.sidescroll.SideScrollLayoutManager;
import com.miderex.pictar.sound.PhysicalButton;
import com.miderex.pictar.utils.DeviceInfoUtils;
import com.miderex.pictar.utils.FragmentExitEvent;
import com.miderex.pictar.utils.FragmentNotifyEvent;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.ScreenOrientation;
import com.miderex.pictar.view.HorizonLineView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainScreenFragment extends BasicFragment implements MainScreenContract.View, SensorEventListener {
    private static final String TIMER_START = "00:00";
    private static final String TAG = "MainScreenFragment";
    public static final int MODE_VIEW_FINDER_MARGIN = 15;
    public static final int NO_MARGIN = 0;
    private static final long FRAGMENT_CLOSE_TIME_MILLIS = 100;
    private SensorManager mSensorManager;
    public static final int SELECT_IMAGE = 101;
    public static final String EMPTY_TXT = "";
    public static final int WHITE_FLASH_DURATION = 300;
    // Screen location
    public static final int INSIDE_SCREEN_LEFT_Y = -3;
    public static final int INSIDE_SCREEN_LEFT_X = -3;
    public static final int INSIDE_SCREEN_RIGHT_X = 0;
    public static final int INSIDE_SCREEN_RIGHT_Y = 0;
    public static final int OUTSIDE_SCREEN_LEFT_X = 0;
    public static final int OUTSIDE_SCREEN_LEFT_Y = 0;
    public static final int OUTSIDE_SCREEN_RIGHT_X = 3;
    public static final int OUTSIDE_SCREEN_RIGHT_Y = 3;
    public static final String CONTENT_MEDIA_INTERNAL_IMAGES_MEDIA = "content://media/internal/images/media";
    public static final String HUAWEI_P30 = "HUAWEI VOG-L29";
    public static final String HUAWEI_P30_GALLERY_PACKAGE = "com.android.gallery3d";
    public static final String X_AXIS = "X_AXIS";
    public static final String Y_AXIS = "Y_AXIS";
    public static final int SECONDS_IN_MINUTES = 60;
    public static final int SECONDS_IN_MILLI = 1000;
    public static final int DURATION_MILLIS = 500;

    public ConstraintSet constraintSetPortrait;
    public static final int FIRST_SEEK_BAR_ID = 1;
    public static final int SECOND_SEEK_BAR_ID = 2;

    public boolean disableFragment = false;
    @BindView(R.id.side_scroll_settings)
    public RecyclerView sideScroll;
    @BindView(R.id.side_scroll_selection_description)
    TextView sideScrollSelectionDescription;
    @BindView(R.id.side_scroll_selection_value)
    TextView sideScrollSelectionValue;
    @BindView(R.id.wb_iv)
    WhiteBalanceIconCustomView whiteBalanceIv;
    @BindView(R.id.iso)
    BaseVerticalCustomTextView iso_tv;
    @BindView(R.id.shutter)
    BaseVerticalCustomTextView shutter_tv;
    @BindView(R.id.battery_percentage)
    BatteryPercentageCustomTextView batteryPercentage;
    @BindView(R.id.battery_iv)
    ImageView batteryPercentageIv;
    @BindView(R.id.aperture)
    BaseVerticalCustomTextView aperture_tv;
    @BindView(R.id.exposure)
    BaseVerticalCustomTextView exposure_tv;
    @BindView(R.id.guidelineX)
    Guideline guidelineX;
    @BindView(R.id.guidelineY)
    Guideline guidelineY;
    @BindView(R.id.timer_iv)
    BaseCustomImageView timerIv;
    @BindView(R.id.pro_iv)
    BaseCustomImageView proIv;
    @BindView(R.id.wide_iv)
    BaseCustomImageView wideIv;
    @BindView(R.id.el_iv)
    BaseCustomImageView elIv;
    @BindView(R.id.selfie_iv)
    BaseCustomImageView selfieIv;
    @BindView(R.id.horizon_indicator)
    HorizonLineView horizonLineView;
    @BindView(R.id.exposure_lock_img)
    ImageView exposureLock;
    @BindView(R.id.settings)
    ImageView settings;
    @BindView(R.id.settings_left)
    ImageView settingsCopy;
    @BindView(R.id.mode_iv)
    BaseCustomImageView modeIv;
    @BindView(R.id.main_small_view_finder)
    View smallViewFinder;
    @BindView(R.id.wb)
    TextView wb;
    @BindView(R.id.RAW)
    TextView raw;
    @BindView(R.id.unavailable_background)
    UnavailableView unavailableBackground;
    @BindView(R.id.unavailable_text)
    UnavailableTextView unavailableText;
    @BindView(R.id.camera_shake)
    ImageView cameraShakeImgV;
    @BindView(R.id.filter_custom_view)
    FiltersLayoutCustomView filtersCustomView;
    @BindView(R.id.seekBar_First_Param)
    SeekBar filterFirstSlider;
    @BindView(R.id.seekBar_Second_Param)
    SeekBar filterSecondSlider;
    @BindView(R.id.filters_recycler_view)
    RecyclerView filtersRecycleView;

    @Inject
    public MainScreenContract.UserActionsListener presenter;

    @Inject
    EventBus eventBus;

    @BindView(R.id.zoom_scale)
    TextView zoomScaleTv;
    @BindView(R.id.custom_zoom_speed_bar)
    CustomZoomSpeedBar zoomSpeedBar;
    @BindView(R.id.custom_focus_bar)
    ExtendedCustomFocusBar focusBar;
    @BindView(R.id.histogram_view)
    ReactiveCustomHistogram histogramView;
    @BindView(R.id.focus_circle)
    TouchViewOverlay focusCircle;
    @BindView(R.id.gallery)
    ImageView galleryImageView;
    @BindView(R.id.exposure_compensation)
    ExposureCompensationCustomSlider exposureCompensationSlider;
    @BindView(R.id.take_photo_iv)
    ShutterButtonCustomView shutterIv;
    @BindView(R.id.timer)
    TimerButtonCustomView timer;
    @BindView(R.id.timer_layout)
    CustomTimer customTimer;
    @BindView(R.id.lens_x_iv)
    LensXIconCustomView lensxIV;
    @BindView(R.id.grid)
    CustomGridView gridLayout;
    @BindView(R.id.screen_layout)
    ConstraintLayout screenLayout;
    @BindView(R.id.video_timer)
    VideoTimerCustomView videoTimer;
    @BindView(R.id.face_indicator)
    CustomFaceIndicatorView faceIndicator;
    @BindView(R.id.HDR)
    ImageView HDR;
    @BindView(R.id.video_editing_progress_bar)
    ProgressBar videoEditingProgressBar;
    @BindView(R.id.video_editing_progress_bar_background)
    ImageView videoEditingBackgroundIv;
    @BindView(R.id.video_red_dot)
    VideoRedDotCustomView videoRedDot;
    @BindView(R.id.white_flash)
    View whiteFlash;
    @BindView(R.id.battery_layout)
    ConstraintLayout batteryLayout;

    public FilterListAdapter filterListAdapter;
    private int lastPosition = -1;
    private float lastAngle;
    private MainScreenAnimationUtils mainScreenAnimationUtils;
    private BroadcastReceiver receiver;
    private PublishSubject<Object> animationEnd = PublishSubject.create();
    private Disposable clearWakeLockObservable, recTimerObservable, permissionDisposable;
    private MainScreenSideScrollAdapter adapter;
    private ScreenOrientation screenOrientation;
    private boolean viewFinderOn = false;
    private boolean alreadyTookIsoMargin = false;
    private int marginDP;
    private Sensor mAccelerometer;
    private boolean activateSecondSliderListener = false;
    private View fragmentView;
    private SideScrollImpl<MainScreenScrollItem,
            MainScreenScrollViewHolder,
            MainScreenSideScrollAdapter> sideScrollImpl;
    private MainActivity activity;

    // Fragment shared preferences data
    @Override
    public void onDataReceived(HashMap<Integer, Integer> keyArray,
                               int currentMode,
                               int cameraQuality,
                               int videoQuality) {
        updateMainView(currentMode, videoQuality, keyArray, false);
        Context context = getContext();
        if (context != null) {
            batteryPercentage.setText(getString(R.string.battery_percentage,
                    DeviceInfoUtils.getBatteryPercentage(context)));
            // -1 marks a charging device for the presenter instead of a percentage. The text above
            // still shows the real percentage.
            int batteryPercentage = DeviceInfoUtils.getBatteryChargingStatus(context) ? -1 :
                    DeviceInfoUtils.getBatteryPercentage(context);
            presenter.monitorBatteryState(batteryPercentage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PictarApplication.getAppComponent().plus(new MainScreenModule(this)).inject(this);
        eventBus.register(this);
        presenter.resetFilterMode();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Attaches the presenter once per fragment instance. checkAttachment in onCreateView uses
        // the same guard, so whichever runs first wins.
        if (!isAttached) {
            presenter.attach(focusCircle, filterListAdapter);
            isAttached = true;
        }
        // The receiver and sensor are registered in onResume and released in onPause. Each visible
        // period holds exactly one registration.
        registerPowerConnectionReceiver();
        registerSensorEventListener(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterPowerConnectionReceiver();
        registerSensorEventListener(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        if (permissionDisposable != null) {
            permissionDisposable.dispose();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity)context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_main_screen_portrait,
                container, false);
        ButterKnife.bind(this, fragmentView);
        constraintSetPortrait = new ConstraintSet();
        // Class that makes the animation when closing other fragments
        mainScreenAnimationUtils = new MainScreenAnimationUtils(this,
                animationEnd);
        exposureCompensationSlider.setVisibility(View.VISIBLE);
        focusCircle.setPrefs(presenter.getPrefs());
        getScreenSize();
        presenter.initFiltersState();
        initFilterList();
        checkAttachment();
        initSideScroll();
        initView();
        initViewOrientationChange();
        initSensorEventListener();
        fragmentView.findViewById(R.id.snap).setOnClickListener(v -> {
            presenter.manualClick();
        });
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    private void initView() {
        presenter.getData();
        exposureCompensationSlider.setExposure(presenter.getCurrentExposureCompensation());
        initFocusBar();
        initZoomSpeedBar();
        focusCircle.attachZoomTV(zoomScaleTv);
        // The set is first loaded from the layout just inflated (loading it from the resource would
        // inflate a hidden second copy of every view, whose bars also answer the grip wheel and
        // store their own values). Later code re-clones it from the live layout before editing.
        constraintSetPortrait.clone(screenLayout);

        // The overlay swallows every touch, so no tap reaches the focus circle until setAvailable
        // hides it.
        setUnavailable(); // unavailable overlay shown while the camera loads
        unavailableBackground.setOnTouchListener((v, event) ->
                //consume all the on touch events so it wont get to the focus circle
                true);

        adaptGridToRatio();
        setFocusBoundaries();
        // Mode 8 always shows the filter layout, whatever the filter mode says.
        showFiltersLayout(presenter.checkFilterMode() == 1 ||
                presenter.getCurrentMode() == 8);
        initUpperIsoShutterFVisibility();
        presenter.resetExposureSlider();
        presenter.resetIsoValue();
    }

    @Subscribe
    public void onFragmentOpened(FragmentNotifyEvent fragmentNotifyEvent) {
        disableViewsOnOpeningScreen();
    }

    @Override
    public Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            return fragmentManager.findFragmentById(R.id.container);
        }
        return null;
    }

    @Subscribe
    public void onFragmentExit(FragmentExitEvent fragmentExit) {
        // Order matters: the fragment is re-enabled before animateViews, so the views slide back
        // in rather than out.
        mainScreenHideShow(false);
        animateViews();
        setUiElementsVisibility(false);
        switch (fragmentExit.getFragmentName()) {
            // These cases are matched against the names the closing fragments report. A name not
            // listed here falls to default and only refreshes the side scroller.
            case "Settings":
                setSideScrollItemsByCurrentMode(true);
                presenter.subscribeToPhysicalButtons();
                presenter.modeScrollerClosed(fragmentExit.getFragmentName(), true, false);
                presenter.getModeStateMachine().setIsOverlayScreenOpen(false);
                // The view finder position and focus bounds are reloaded after Settings closes,
                // since they may have changed there.
                setCameraPreviewLocation();
                setFocusBoundaries();
                break;
            case "Chooser screen":
                presenter.subscribeToPhysicalButtons();
                presenter.getModeStateMachine().setIsOverlayScreenOpen(false);
                break;
            case "Profile screen":
                presenter.subscribeToPhysicalButtons();
                presenter.modeScrollerClosed(fragmentExit.getFragmentName(), false, false);
                presenter.getModeStateMachine().setIsOverlayScreenOpen(false);
                break;
            case "SPLASH":
                settings.setVisibility(View.VISIBLE);
                break;
            case "FlashProperty slider":
                presenter.modeScrollerClosed(fragmentExit.getFragmentName(), true, false);
                break;
            case "Modes slider":
                setSideScrollItemsByCurrentMode(false);
                presenter.modeScrollerClosed(fragmentExit.getFragmentName(), true, true);
                break;
            default:
                setSideScrollItemsByCurrentMode(false);
                break;
        }

    }

    private void checkAttachment() {
        if (!isAttached) {
            presenter.attach(focusCircle, filterListAdapter);
            isAttached = true;
        }
    }

    @Override
    public void changeModeInStateMachine(Integer integer) {
        presenter.getModeStateMachine().setCurrentMode(integer);
    }

    @Override
    public void addFragment(AddFragmentEvent addFragmentEvent) {
        activity.addFragment(addFragmentEvent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setISO(Integer integer) {
        if (iso_tv.getVisibility() == View.VISIBLE) {
            iso_tv.setText(getString(R.string.iso, integer));
        }
    }

    @Override
    public void setShutter(Long integer) {
        presenter.calcShutterInSeconds(integer);
    }

    @Override
    public void setAperture(float integer) {
        aperture_tv.setText(getString(R.string.aperture, integer));
    }

    @Override
    public void setExposureText(String integer) {
        exposure_tv.setText(getString(R.string.exposure_text, integer));
    }

    /**
     * The function get the current data to initiate the main view - shared pref
     * Used in presenter
     *
     * @param currentMode    - to initiate the current mode
     * @param cameraQuality  - to initiate the camera quality
     * @param keyArray       - set the key array - what icons are open
     * @param isFullGotScale - start the full get scale function
     */
    @Override
    public void updateMainView(int currentMode, int cameraQuality, HashMap<Integer, Integer> keyArray, boolean isFullGotScale) {
        modeIv.setImageDrawable(getResources().getDrawable(currentMode, null));
        checkVideoMode(true);
        setKeySet(keyArray);
        setUiElementsVisibility(isFullGotScale);
    }


    private void setUiElementsVisibility(boolean isFullGotScale) {
        presenter.setUiElements(screenLayout, constraintSetPortrait, isFullGotScale);
        presenter.showFocusAndExposureLock();
    }

    /**
     * showUpperIsoText sets the visibility of isoText
     *
     * @param isVisible - Determines if isoText is visible or invisible
     */
    @Override
    public void showUpperIsoText(boolean isVisible) {
        setVisibilityToConstraintSet(iso_tv.getId(), isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * showUpperShutterText sets the visibility of ShutterText
     *
     * @param isVisible - Determines if shutterText is visible or invisible
     */
    @Override
    public void showUpperShutterText(boolean isVisible) {
        setVisibilityToConstraintSet(shutter_tv.getId(),
                isVisible ? View.VISIBLE : View.INVISIBLE);
        presenter.checkIfShowUpperShutterText(isVisible);
    }

    /**
     * showUpperFText sets the visibility of FText
     *
     * @param isVisible - Determines if FText is visible or invisible
     */
    @Override
    public void showUpperFText(boolean isVisible) {
        setVisibilityToConstraintSet(aperture_tv.getId(),
                isVisible ? View.VISIBLE : View.INVISIBLE);
        presenter.checkIfShowUpperFText(isVisible);
    }

    /**
     * showECSlider set the visibility of ECSlider
     */
    @Override
    public void showECSlider() {
        exposureCompensationSlider.setExposureVisibility(View.VISIBLE);
    }

    /**
     * hideECSlider set the visibility of ECSlider
     */
    @Override
    public void hideECSlider() {
        exposureCompensationSlider.setExposureVisibility(View.GONE);
    }

    /**
     * showIsoTV - set the visibility of isoText
     */
    @Override
    public void showIsoTV() {
        iso_tv.setVisibility(View.VISIBLE);
        setVisibilityToConstraintSet(iso_tv.getId(), View.VISIBLE);
    }

    /**
     * hideIsoTV - set the visibility of isoText
     */
    @Override
    public void hideIsoTV() {
        iso_tv.setVisibility(View.INVISIBLE);
        setVisibilityToConstraintSet(iso_tv.getId(), View.INVISIBLE);
    }

    /**
     * showFocusCircle -set the visibility of focusCircle
     */
    @Override
    public void showFocusCircle() {
        setVisibilityToConstraintSet(focusCircle.getId(), View.VISIBLE);
        focusCircle.showCursor();

    }

    /**
     * hideFocusCircle -set the visibility of focusCircle
     */
    @Override
    public void hideFocusCircle() {
        setVisibilityToConstraintSet(focusCircle.getId(), View.INVISIBLE);
    }

    /**
     * showApertureTV - set the visibility of apertureText
     */
    @Override
    public void showApertureTV() {
        aperture_tv.setVisibility(View.VISIBLE);
        setVisibilityToConstraintSet(aperture_tv.getId(), View.VISIBLE);
    }

    /**
     * hideApertureTV - set the visibility of apertureText
     */
    @Override
    public void hideApertureTV() {
        aperture_tv.setVisibility(View.INVISIBLE);
        setVisibilityToConstraintSet(aperture_tv.getId(), View.INVISIBLE);
    }

    /**
     * showShutterTV - set the visibility of shutterText
     */
    @Override
    public void showShutterTV() {
        shutter_tv.setVisibility(View.VISIBLE);
        setVisibilityToConstraintSet(shutter_tv.getId(), View.VISIBLE);
    }

    /**
     * hideShutterTV - set the visibility of shutterText
     */
    @Override
    public void hideShutterTV() {
        shutter_tv.setVisibility(View.INVISIBLE);
        setVisibilityToConstraintSet(shutter_tv.getId(), View.INVISIBLE);
    }

    /**
     * setMaxFocus - set focusBar max focus
     *
     * @param maxFocus - focusBar max focus
     */
    @Override
    public void setMaxFocus(int maxFocus) {
        focusBar.setMaxFocus(maxFocus);
    }

    /**
     * showFocusBar - set the visibility of showFocusBar
     */
    @Override
    public void showFocusBar() {
        focusBar.setFocusVisibility(View.VISIBLE);
    }

    /**
     * hideFocusBar - set the visibility of showFocusBar
     */
    @Override
    public void hideFocusBar() {
        focusBar.setFocusVisibility(View.GONE);
    }

    /**
     * set the ShutterTV text NOMINATOR with String format
     *
     * @param nominator - nominator sent to format to String
     */
    @Override
    public void setShutterTVNominator(int nominator) {
        shutter_tv.setText(getString(R.string.shutter_int,
                nominator));
    }

    /**
     * Gets the ISO Visibility
     *
     * @return View.Visibility constant
     */
    @Override
    public int getIsoVisibility() {
        return iso_tv.getVisibility();
    }

    /**
     * Gets the Shutter Visibility
     *
     * @return View.Visibility constant
     */
    @Override
    public int getShutterVisibility() {
        return shutter_tv.getVisibility();
    }


    /**
     * set the ShutterTV text DENOMINATOR with String format
     *
     * @param denominator - denominator sent to format to String
     */
    @Override
    public void setShutterTVDenominator(int denominator) {
        shutter_tv.setText(getString(R.string.shutter,
                denominator));
    }

    /**
     * get the shutter string with the relevant format
     */
    @Override
    public String getShutterString(double value) {
        // Above 1 second the whole seconds are shown. Otherwise the reciprocal is shown as a
        // fraction denominator, so 0.004 gives 250. Both are truncated.
        if (value > 1) {
            return getString(R.string.shutter_int_no_s,
                    ((int) value));
        } else {
            return getString(R.string.shutter_no_s,
                    ((int) (1 / value)));
        }
    }

    /**
     * Slides the main screen views in or out of the screen
     * according to whether the fragment is disabled
     */
    @Override
    public void animateViews() {
        // Nothing slides while the view finder window is on, because its layout already hides or
        // moves these views.
        if (!viewFinderOn) {
            MyLog.debugLog("animation testing", "animateViews: ");
            if (presenter.isIsoShutterUpperTextVisible()) {
                mainScreenAnimationUtils.startAnimationForView(iso_tv, Y_AXIS,
                        INSIDE_SCREEN_RIGHT_Y,
                        OUTSIDE_SCREEN_RIGHT_Y, disableFragment);
                mainScreenAnimationUtils.startAnimationForView(shutter_tv, Y_AXIS,
                        INSIDE_SCREEN_RIGHT_Y,
                        OUTSIDE_SCREEN_RIGHT_Y, disableFragment);
            }
            if (presenter.isFUpperTextVisible()) {
                mainScreenAnimationUtils.startAnimationForView(aperture_tv, Y_AXIS,
                        INSIDE_SCREEN_RIGHT_Y,
                        OUTSIDE_SCREEN_RIGHT_Y, disableFragment);
            }
            mainScreenAnimationUtils.startAnimationForView(exposure_tv, Y_AXIS,
                    INSIDE_SCREEN_RIGHT_Y,
                    OUTSIDE_SCREEN_RIGHT_Y, disableFragment);
            mainScreenAnimationUtils.startAnimationForView(modeIv, Y_AXIS,
                    INSIDE_SCREEN_RIGHT_Y,
                    OUTSIDE_SCREEN_RIGHT_Y, disableFragment);
            // Views passed !disableFragment slide in the opposite direction to the rest. They
            // appear while the fragment is disabled and hide when it is enabled.
            mainScreenAnimationUtils.startAnimationForView(horizonLineView, Y_AXIS,
                    INSIDE_SCREEN_LEFT_Y,
                    OUTSIDE_SCREEN_LEFT_Y, !disableFragment);
            mainScreenAnimationUtils.startAnimationForView(cameraShakeImgV, Y_AXIS,
                    INSIDE_SCREEN_LEFT_Y,
                    OUTSIDE_SCREEN_LEFT_Y, disableFragment);
            if (presenter.getPrefs().getCurrentHistogramMode() == 1) {
                mainScreenAnimationUtils.startAnimationForView(histogramView, Y_AXIS,
                        INSIDE_SCREEN_LEFT_Y,
                        OUTSIDE_SCREEN_LEFT_Y, !disableFragment);
            }
            mainScreenAnimationUtils.startAnimationForView(galleryImageView, Y_AXIS,
                    INSIDE_SCREEN_LEFT_Y,
                    OUTSIDE_SCREEN_LEFT_Y, !disableFragment);
            // HDR, wb and raw slide on the X axis, yet they are given the left Y offsets (-3 and
            // 0). The left-side X offsets hold the same values.
            mainScreenAnimationUtils.startAnimationForView(HDR, X_AXIS,
                    INSIDE_SCREEN_LEFT_Y,
                    OUTSIDE_SCREEN_LEFT_Y, disableFragment);
            // The timer uses the right X offsets, 0 and 3, which equal the right Y offsets.
            mainScreenAnimationUtils.startAnimationForView(timer, Y_AXIS,
                    INSIDE_SCREEN_RIGHT_X,
                    OUTSIDE_SCREEN_RIGHT_X, disableFragment);
            if (exposureLock.getVisibility() == View.VISIBLE) {
                mainScreenAnimationUtils.startAnimationForView(exposureLock, Y_AXIS, INSIDE_SCREEN_LEFT_Y,
                        OUTSIDE_SCREEN_LEFT_Y, !disableFragment);
            }
            if (presenter.isWhiteBalanceOn()) {
                mainScreenAnimationUtils.startAnimationForView(wb, X_AXIS,
                        INSIDE_SCREEN_LEFT_Y,
                        OUTSIDE_SCREEN_LEFT_Y, disableFragment);
                mainScreenAnimationUtils.startAnimationForView(whiteBalanceIv, Y_AXIS,
                        INSIDE_SCREEN_RIGHT_Y,
                        OUTSIDE_SCREEN_RIGHT_Y, disableFragment);
            }
            if (presenter.isRawFormat()) {
                mainScreenAnimationUtils.startAnimationForView(raw, X_AXIS,
                        INSIDE_SCREEN_LEFT_Y,
                        OUTSIDE_SCREEN_LEFT_Y, disableFragment);
            }
            // Only the settings button currently in use is animated. Which one depends on whether
            // the sub menu is open.
            if (presenter.getModeStateMachine().getIsSubMenuOpen()) {
                mainScreenAnimationUtils.startAnimationForView(settingsCopy, Y_AXIS,
                        INSIDE_SCREEN_RIGHT_Y,
                        OUTSIDE_SCREEN_RIGHT_Y, disableFragment);
            } else {
                mainScreenAnimationUtils.startAnimationForView(settings, Y_AXIS,
                        INSIDE_SCREEN_RIGHT_Y,
                        OUTSIDE_SCREEN_RIGHT_Y, disableFragment);
            }
            mainScreenAnimationUtils.startAnimationForView(videoTimer, Y_AXIS,
                    INSIDE_SCREEN_RIGHT_Y,
                    OUTSIDE_SCREEN_RIGHT_Y, disableFragment);
            mainScreenAnimationUtils.startAnimationForView(zoomScaleTv, Y_AXIS,
                    INSIDE_SCREEN_RIGHT_Y,
                    OUTSIDE_SCREEN_RIGHT_Y, disableFragment);
            mainScreenAnimationUtils.startAnimationForView(batteryLayout, Y_AXIS,
                    INSIDE_SCREEN_RIGHT_Y,
                    OUTSIDE_SCREEN_RIGHT_Y, disableFragment);
        }
    }

    /**
     * setUnavailable - shows the unavailable layout
     */
    @Override
    public void setUnavailable() {
        unavailableBackground.setVisibility(View.VISIBLE);
        unavailableText.setVisibility(View.VISIBLE);
    }

    /**
     * setAvailable - removes all unavailable layout
     */
    @Override
    public void setAvailable() {
        unavailableBackground.setVisibility(View.GONE);
        unavailableText.setVisibility(View.GONE);
    }

    /**
     * saveIsoTopMargin - marks the ISO top margin as taken
     */
    @Override
    public void saveIsoTopMargin(Boolean whatever) {
        // The flag only moves from false to true and is never reset in this class.
        if (whatever && !alreadyTookIsoMargin) {
            alreadyTookIsoMargin = true;
        }

    }

    /**
     * isMainScreenHidden - returns while the main screen is hidden
     */
    @Override
    public boolean isMainScreenHidden() {
        return disableFragment;
    }

    /**
     * Method to set the correct views according to the keys and values
     *
     * @param keyArray the current view set and values
     */
    private void setKeySet(HashMap<Integer, Integer> keyArray) {
        for (Integer key : keyArray.keySet()) {
            switch (key) {
                case R.id.HDR:
                    // For most keys the value 2 means off. For the timer and white balance keys, 1
                    // means off. HDR only swaps to a transparent drawable when off, so its slot in
                    // the layout stays.
                    if (keyArray.get(key) == 2) {
                        HDR.setImageDrawable(getResources().getDrawable(
                                R.drawable.transparent_drawable, null));
                    } else {
                        HDR.setVisibility(View.VISIBLE);
                        HDR.setImageDrawable(getResources().getDrawable(
                                R.drawable.hdr_icon, null));
                    }
                    break;
                case R.id.timer:
                    if (keyArray.get(key) == 1) {
                        // The timer keeps its slot when off by showing a transparent drawable
                        // instead of changing visibility.
                        timer.setImageDrawable(getResources().getDrawable(
                                R.drawable.transparent_drawable, null));
                    } else {
                        timer.setVisibility(View.VISIBLE);
                        setVisibilityToConstraintSet(R.id.timer, View.VISIBLE);
                        timer.setImageDrawable(getResources().getDrawable(
                                presenter.getTimerDrawable(keyArray.get(key)),
                                null));
                    }
                    break;
                case R.id.histogram_view:
                    if (keyArray.get(key) == 2) {
                        histogramView.setVisibilityInSuper(View.GONE);
                    } else {
                        histogramView.setVisibilityInSuper(View.VISIBLE);
                    }
                    break;
                case R.id.grid:
                    if (keyArray.get(key) == 2) {
                        showGrid(false);
                    } else {
                        showGrid(true);
                    }
                    break;
                case R.id.horizon_indicator:
                    if (keyArray.get(key) == 2) {
                        horizonLineView.visibilityHorizonLine(View.GONE);
                    } else {
                        horizonLineView.visibilityHorizonLine(View.VISIBLE);
                    }
                    break;
                case R.id.face_indicator:
                    if (keyArray.get(key) == 2) {
                        faceIndicator.setVisibilityInSuper(View.GONE);
                    } else {
                        faceIndicator.setVisibilityInSuper(View.VISIBLE);
                    }
                    break;
                case R.id.wb:
                case R.id.wb_iv:
                    if (keyArray.get(key) == 1) {
                        presenter.setWhiteBalanceOn(false);
                    } else {
                        presenter.setWhiteBalanceOn(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * initFVisibility - initiate the visibility of iso shutter and F
     * text on the main screen
     */
    private void initUpperIsoShutterFVisibility() {
        presenter.checkIfShowUpperIsoText(presenter.isIsoShutterUpperTextVisible());
        presenter.checkIfShowUpperShutterText(presenter.isIsoShutterUpperTextVisible());
        presenter.checkIfShowUpperFText(presenter.isFUpperTextVisible());
    }

    /**
     * getScreenSize reads the display metrics and computes the view finder margin in pixels
     */
    private void getScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
        }
        // Converts the 15 dp view finder margin to pixels. At density 2.0 it gives 30. The metrics
        // read above are not used for this.
        float viewFinderDP = (MODE_VIEW_FINDER_MARGIN * getResources().getDisplayMetrics().density);
        marginDP = (int) viewFinderDP;
    }

    /**
     * mainScreenHideShow - hides or shows the main screen focus cursor
     * and marks the fragment as disabled or enabled
     *
     * @param hide to know if action is hide or show
     */
    @Override
    public void mainScreenHideShow(boolean hide) {
        if (hide) {
            // disableFragment is read by animateViews to pick the slide direction and by
            // onOrientationChanged to skip rotating. It must be set before animateViews runs.
            disableFragment = true;
            setVisibilityToConstraintSet(focusCircle.getId(), View.INVISIBLE);
            focusCircle.hideCursor();
        } else {
            // The show path changes the set without applying it. The focus circle becomes visible
            // on the next applyTo of the shared set, while the hide path applies at once through
            // setVisibilityToConstraintSet.
            constraintSetPortrait.setVisibility(focusCircle.getId(), View.VISIBLE);
            focusCircle.showCursor();
            disableFragment = false;
            // Both settings buttons are made clickable again only here. Nothing in this class
            // turns that off, so this resets any state set elsewhere.
            settings.setClickable(true);
            settingsCopy.setClickable(true);
        }
    }

    /**
     * disableViewsOnOpeningScreen function disables the following views on opening screen:
     * <p>
     * -Main ui
     * mainScreenHideShow() to inform the camera that on view is disabled
     * changes
     * -Animates the disabling
     * -Remove the listener on volume changes and on power button
     */
    private void disableViewsOnOpeningScreen() {
        // Hiding must come before animateViews so the views slide out. Physical buttons are
        // unsubscribed so they do not act on the main screen while another screen is open.
        mainScreenHideShow(true);
        animateViews();
        presenter.unsubscribeFromPhysicalButtons();
        presenter.getModeStateMachine().setIsOverlayScreenOpen(true);
    }

    // Upper-cases the first letter of every word
    private static String capitalize(String s) {
        // Null and empty strings are returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        StringBuilder builder = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : chars) {
            // Only letters are upper-cased, and only the first one after whitespace or at the
            // start. Digits and punctuation pass through without using up the capitalize flag. For
            // example "a1 b-c" gives "A1 B-c".
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Used in the on CreteView
     * Initiate the filter list listener -
     */
    private void initFilterListListener() {
        filtersRecycleView.addOnItemTouchListener(new FilterRecycleTouchListener(getActivity(),
                filtersRecycleView, new FilterRecycleTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the position already stored in lastPosition does nothing. lastPosition
                // starts at -1, so the first tap on any item always changes the filter.
                if (lastPosition != position) {
                    presenter.changeFilter(position, filterListAdapter.getFilterList(), false);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }


    /**
     * Used in the initFilterList function
     */
    private void initFilterControlSeekBar() {
        setFirstFilterSeekBarListener();
        setSecondFilterSeekBarListener();
    }

    /**
     * Get the current filter list
     */
    @Override
    public List<FilterViewItem> getFilterList() {
        return filterListAdapter.getFilterList();
    }

    @Override
    public void incrementFirstSliderValue() {
        int progress = filterFirstSlider.getProgress();
        if (progress < filterFirstSlider.getMax()) {
            filterFirstSlider.setProgress(progress + 1);
        }
    }

    /**
     * call from presenter
     * decrements the first slider
     */
    @Override
    public void decrementFirstSliderValue() {
        int progress = filterFirstSlider.getProgress();
        if (progress > 0) {
            filterFirstSlider.setProgress(progress - 1);
        }
    }

    /**
     * Used in presenter
     * Initiate the filter list
     *
     * @param filterViewItems
     */
    @Override
    public void addFiltersToList(List<FilterViewItem> filterViewItems) {
        filterListAdapter.setFilterList(filterViewItems);
        filterListAdapter.notifyDataSetChanged();
    }

    /**
     * Used in presenter
     * set the filter visibility according to view ID
     * @param visibility
     * @param viewId
     */
    @Override
    public void setFilterVisibility(int visibility, int viewId) {
        if (viewId == R.id.filter_custom_view) {
            filtersCustomView.setFilterVisibility(visibility,
                    constraintSetPortrait,
                    screenLayout);
        } else if (viewId == R.id.seekBar_Second_Param) {
            // The constraint set and the view are both updated. The next applyTo of the shared set
            // would otherwise restore the old visibility.
            constraintSetPortrait.setVisibility(filterSecondSlider.getId(), visibility);
            constraintSetPortrait.applyTo(screenLayout);
            filterSecondSlider.setVisibility(visibility);
        } else if (viewId == R.id.seekBar_First_Param) {
            // The first slider is never hidden. "GONE" pins it to its maximum and disables it, so
            // the filter runs at full strength.
            if (visibility == View.GONE) {
                filterFirstSlider.setProgress(filterFirstSlider.getMax());
                filterFirstSlider.setEnabled(false);
            } else {
                filterFirstSlider.setEnabled(true);
            }
        }
    }

    @Override
    public Pair<Integer, Integer> getFiltersMaxValues() {
        return new Pair<>(filterFirstSlider.getMax(), filterSecondSlider.getMax());
    }

    /**
     * getCustomViewVisibility - return the filter custom view
     * visibility
     */
    @Override
    public int getCustomViewVisibility() {
        return filtersCustomView.getVisibility();
    }

    /**
     * Used in presenter
     *
     * @param position
     */
    @Override
    public void updateFilterItem(int position) {
        filterListAdapter.notifyItemChanged(position);
    }


    /**
     * Used in presenter
     *
     * @param position
     */
    @Override
    public void checkFilter(int position) {
        presenter.setCurrentFilter(position, filterListAdapter.getFilterList());
        presenter.showFilterSeekBars();
        presenter.updateFilters();
        filtersRecycleView.scrollToPosition(position);
    }

    /**
     * Used for initializing the first or second slider according to the value.
     *
     * @param value      Will be -1 if only the saved value should be set, otherwise the slider max.
     * @param savedValue The value of the slider to be initialized.
     * @param sliderId   The ID of the slider that we want to init.
     */
    @Override
    public void setSliderParams(int value, int savedValue, int sliderId) {
        // -1 means keep the current max and restore only the progress. Any other value becomes the
        // new max before the progress is set, so a saved value above the old max is not clipped.
        if (value == -1) {
            if (sliderId == FIRST_SEEK_BAR_ID) {
                filterFirstSlider.setProgress(savedValue);
            } else if (sliderId == SECOND_SEEK_BAR_ID) {
                filterSecondSlider.setProgress(savedValue);
            }
        } else {
            if (sliderId == FIRST_SEEK_BAR_ID) {
                filterFirstSlider.setMax(value);
                filterFirstSlider.setProgress(savedValue);
            } else if (sliderId == SECOND_SEEK_BAR_ID) {
                filterSecondSlider.setMax(value);
                filterSecondSlider.setProgress(savedValue);
            }
        }
    }

    /**
     * Method to set the visibility of the filter list and sliders
     *
     * @param isVisible boolean, if should be visible or not
     */
    @Override
    public void showFiltersLayout(boolean isVisible) {
        if (isVisible) {
            setFilterVisibility(View.VISIBLE, R.id.filter_custom_view);
        } else {
            setFilterVisibility(View.GONE, R.id.filter_custom_view);
        }
    }

    /**
     * method to force open the layout
     */
    @Override
    public void forceOpenLayout() {
        filtersCustomView.setTranslation(constraintSetPortrait, 0);
    }

    /**
     * initFilterList
     */
   private void initFilterList() {
        filterListAdapter = new FilterListAdapter();
        filterListAdapter.setOrientation(ScreenOrientation.PORTRAIT);
        presenter.initFilterList();
        // Predictive item animations are turned on so that DefaultItemAnimator can animate list
        // changes.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };
        filtersRecycleView.setLayoutManager(layoutManager);
        filtersRecycleView.setAdapter(filterListAdapter);
        filtersRecycleView.setItemAnimator(new DefaultItemAnimator());
        initFilterListListener();
        initFilterLayoutDragOut();
        initFilterControlSeekBar();
        if (presenter.isFilterModeEnabled()) {
            // -2 is the startup restore value, as opposed to -1 used when the layout is closed.
            presenter.resetToSavedFilter(-2);
        }
    }

    /**
     * initFilterLayoutDragOut set the filter drag up layout listener
     */
    private void initFilterLayoutDragOut() {
        DragUpLayoutListener listener = new DragUpLayoutListener() {
            @Override
            public void stickLayoutToFingerMoving(float distanceY) {
                // The layout does not follow the finger in mode 8. That mode also forces the
                // filter layout open in initView.
                if (presenter.getCurrentMode() != 8) {
                    applyStickFingerToConstraints(distanceY);
                }
            }

            @Override
            public void closeAndOpenFully(float distanceY, boolean isToClose) {
                android.util.Pair pair
                        = filtersCustomView.closeOpenFully(distanceY, constraintSetPortrait, presenter);
                // closeOpenFully returns an android.util.Pair holding a Boolean telling whether
                // the layout closed, and the resulting ConstraintSet. The casts depend on that
                // order.
                boolean isClosed = (Boolean) pair.first;
                ConstraintSet constraintSet = (ConstraintSet) pair.second;
                //If we are currently in filter mode, we disable it
                if (isClosed && presenter.isFilterOn()) {
                    presenter.openCloseFilters(true);
                }

                // A close gesture restores the saved filter with -1. initFilterList uses -2 at
                // startup.
                if (isToClose) {
                    presenter.resetToSavedFilter(-1);
                }
                // The returned set is applied first, then closeOpenFully runs again on the shared
                // set and that result is applied too. The layout ends up matching the shared set.
                applyCloseOpenToConstraints(distanceY, constraintSet);
            }

            @Override
            public boolean checkStartTouching(float distanceY) {
                return filtersCustomView.checkStart(distanceY);
            }
        };
        focusCircle.setDragUpListener(listener);
    }

    /**
     * setFirstFilterSeekBarListener - set the first
     * filter seek bar listener
     *
     */
    private void setFirstFilterSeekBarListener() {
        filterFirstSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Unlike the second slider, every change to the first one is applied, including
                // programmatic ones like the reset to max when it is hidden.
                presenter.setFilterFirstParamFloat(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the released position is persisted, as slider 1, matching
                // FIRST_SEEK_BAR_ID.
                presenter.setSavedSlider(1, seekBar.getProgress());
            }
        });

    }

    /**
     * setSecondFilterSeekBarListener set the second filter seek bar listener
     *
     */
    private void setSecondFilterSeekBarListener() {
        filterSecondSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic progress changes reach the presenter only while
                // activateSecondSliderListener is set. That flag is raised by
                // setWhiteBalanceSeekbarParams and cleared when the user releases the slider.
                // Plain setProgress calls, such as restoring a saved value, do not re-apply the
                // filter.
                if (fromUser || activateSecondSliderListener) {
                    presenter.setFilterSecondParamFloat(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                presenter.setSavedSlider(2, seekBar.getProgress());
                // The value is applied again on release because the listener flag is cleared right
                // after. It is saved as slider 2, matching SECOND_SEEK_BAR_ID.
                presenter.setFilterSecondParamFloat(seekBar.getProgress());
                activateSecondSliderListener = false;
            }
        });

    }


    /**
     * Reads the saved X and Y guideline percentages for the viewFinder
     * and moves the preview location accordingly
     */
    private void setCameraPreviewLocation() {
        float xMargin = presenter.getPrefsViewFinderMarginX();
        float yMargin = presenter.getPrefsViewFinderMarginY();
        changePreviewLocationX(xMargin);
        changePreviewLocationY(yMargin);
    }

    /**
     * changePreviewLocationX change the preview location of X
     * @param xMargin X axis margin
     */
    private void changePreviewLocationX(float xMargin) {
        ConstraintLayout.LayoutParams paramsX = (ConstraintLayout.LayoutParams) guidelineX.getLayoutParams();
        paramsX.guidePercent = xMargin;
        guidelineX.setLayoutParams(paramsX);
    }

    /**
     * changePreviewLocationY change the preview location of Y
     * @param yMargin Y axis margin
     */
    private void changePreviewLocationY(float yMargin){
        ConstraintLayout.LayoutParams paramsY = (ConstraintLayout.LayoutParams) guidelineY.getLayoutParams();
        paramsY.guidePercent = yMargin;
        guidelineY.setLayoutParams(paramsY);
    }

    /**
     * Initiates the side scroller
     */
    private void initSideScroll() {
        sideScrollImpl = new SideScrollImpl<>();
        adapter = new MainScreenSideScrollAdapter();
        sideScrollImpl.init(sideScroll, adapter, new SideScrollLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false, 0));
        sideScrollImpl.setOnScrollListener(new ScrollListener() {
            @Override
            public void onScroll(int position, boolean fromUser) {
                // Negative positions come from the scroll helper when nothing is selected and are
                // not passed on.
                if (position >= 0) {
                    presenter.handleSideScrollSelection(position, fromUser, adapter.getItems());
                }
            }
        });
        setSideScrollItemsByCurrentMode(false);
    }

    /**
     * setExposureCompensationSliderVisibility set the exposure
     * compensation visibility
     */
    @Override
    public void setExposureCompensationSliderVisibility(int visibility) {
        exposureCompensationSlider.setExposureVisibility(visibility);
    }

    /**
     * setExposure - set the exposure
     */
    @Override
    public void setExposure(int exposure) {
        exposureCompensationSlider.setExposure(exposure);
    }

    /**
     * scrollSideAdapterChooseItem - scrolls to an item when user choose it
     * according to value
     *
     * @param isoValue chosen item
     */
    @Override
    public void scrollSideAdapterChooseItem(Integer isoValue) {
        // Selecting while RecyclerView is computing a layout is not allowed, so the request is
        // dropped rather than deferred. A value not present in the adapter (-1) is ignored as
        // well.
        if (!sideScroll.isComputingLayout()) {
            int positionByValue = adapter.getItemPositionByValue(isoValue.intValue());
            if (positionByValue != -1) {
                sideScrollImpl.setSelected(positionByValue);
            }
        }
    }

    /**
     * scrollSideAdapterChooseItem - scrolls to an item when user choose it
     * according to value
     *
     * @param shutterValue chosen item
     */
    @Override
    public void scrollSideAdapterChooseItem(Long shutterValue) {
        if (!sideScroll.isComputingLayout()) {
            int positionByValue = adapter.getItemPositionByValue(shutterValue.longValue());
            if (positionByValue != -1) {
                sideScrollImpl.setSelected(positionByValue);
            }
        }
    }

    /**
     * scrollExposureSideAdapterChooseItem - scrolls to an item when user choose it
     * according to value
     * @param exposureValue
     */
    @Override
    public void scrollExposureSideAdapterChooseItem(Integer exposureValue) {
        if (!sideScroll.isComputingLayout()) {
            int positionByValue = adapter.getExposureItemPositionByValue(exposureValue);
            if (positionByValue != -1) {
                sideScrollImpl.setSelected(positionByValue);
            }
        }
    }

    /**
     * Method receives the data for the initialization of the side scroller
     *
     * @param delay followed by delay or without
     */
    @Override
    public void setSideScrollItemsByCurrentMode(boolean delay) {
        List<MainScreenScrollItem> data = presenter.getNewSideScrollData();
        // An empty list leaves the scroller and the current selection untouched and runs no
        // action.
        if (!data.isEmpty()) {
            int selectedPosition = presenter.getSideScrollPosition();
            if (delay) {
                scrollToPositionAndDoActionWithDelay(data, selectedPosition);
            } else {
                scrollToPositionAndDoAction(data, selectedPosition);
            }
        }
    }

    /**
     * onExposureChange - to know if to increase or decrease exposure
     *
     * @param increaseOrDecrease - increase or decrease
     */
    @Override
    public void onExposureChange(Integer increaseOrDecrease) {
        if (increaseOrDecrease == 1) {
            moreCompensation();
        } else {
            lessCompensation();
        }
    }

    /**
     * showOrHideSideScroll - set the visibility of sideScroller
     *
     * @param isVisible - to know if sideScrollView is visible or gone
     */
    @Override
    public void showOrHideSideScroll(boolean isVisible) {
        setVisibilityToConstraintSet(sideScroll.getId(), isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Used in presenter
     *
     * @param viewTypeToSet - description or value
     * @param stringToSet   - string to set
     */
    @Override
    public void setGivenTextOnGivenSideScrollView(String viewTypeToSet,
                                                  String stringToSet) {

        switch (viewTypeToSet) {
            case "Description":
                // "EC" is replaced by a string resource. Every other description is shown as
                // given.
                if (stringToSet.equals("EC")) {
                    sideScrollSelectionDescription.setText(getString(R.string.ec));
                } else {
                    sideScrollSelectionDescription.setText(stringToSet);
                }
                break;

            case "Value":
                sideScrollSelectionValue.setText(stringToSet);
                break;
            default:
                break;
        }

    }

    @Override
    public void showSideScrollDescriptionAndValue(boolean isVisible) {
        setVisibilityToConstraintSet(sideScrollSelectionDescription.getId(),
                isVisible ? View.VISIBLE : View.INVISIBLE);
        setVisibilityToConstraintSet(sideScrollSelectionValue.getId(),
                !isVisible ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * onScrollItemClickEvent is called on when the user clicks an item on the side scroller
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollItemClickEvent(MakeButtonActionEvent event) {
        event.getAction().doAction();
    }

    /**
     * exposure max range to the exposureCompensationSlider
     * @param value is the max value
     */
    @Override
    public void setMaxExposure(int value) {
        exposureCompensationSlider.setExposureMaxRange(value);
    }

    /**
     * Sets the side scroller items at the given position and runs that item's action
     */
    private void scrollToPositionAndDoAction(List<MainScreenScrollItem> data, int positionToScroll) {
        FragmentActivity activity = getActivity();
        if (activity != null){
            Context context = getContext();
            if (context != null){
                // setItems is posted to the UI thread, but the initial action below runs
                // immediately on the calling thread. The action can therefore run before the
                // scroller shows the new items.
                activity.runOnUiThread(() -> sideScrollImpl.setItems(data,
                        positionToScroll, (int) context.getResources().getDimension(R.dimen.side_scroll_margin)));
            }
        }
        // The action is taken from the clamped position. An out-of-range selection still runs an
        // action: position -3 in a list of 5 becomes 0, and position 7 becomes 4. The caller
        // guarantees the list is not empty, since an empty list would make this index -1.
        getInitialAction(positionToScroll, data).doAction();
    }

    /**
     * initAction - init the action in the specific position
     *
     * @param position - of the element
     * @param items    - list to extract it and the action from
     */
    private ButtonAction getInitialAction(int position, List<MainScreenScrollItem> items) {
        return items.get(bindPosition(items.size(), position)).getAction();
    }

    /**
     * Clamps the position into the list range
     */
    private int bindPosition(int listSize, int position) {
        // Clamps into 0..listSize-1. For listSize 0 this returns -1, so callers must check for an
        // empty list first, as setSideScrollItemsByCurrentMode does.
        if (position < 0) {
            return 0;
        } else if (position >= listSize) {
            return listSize - 1;
        } else
            return position;
    }

    /*
     *Exposure compensation with seekbar
     *
     */

    /**
     * moreCompensation - sets the slider to the current exposure compensation
     */
    public void moreCompensation() {
        int exposureCompensation = presenter.getCurrentExposureCompensation();
        exposureCompensationSlider.setExposure(exposureCompensation);
    }

    /**
     * lessCompensation - sets the slider to the current exposure compensation
     *
     */
    private void lessCompensation() {
        int exposureCompensation = presenter.getCurrentExposureCompensation();
        exposureCompensationSlider.setExposure(exposureCompensation);

    }


    /**
     * Receives the data for the initialization of the side scroller and executes
     *
     * @param data          the list of values for the scroller
     * @param positionToGo  the position to scroll
     */
    private void scrollToPositionAndDoActionWithDelay(List<MainScreenScrollItem> data,
                                                      int positionToGo) {
        // The 100 ms delay is timed on the io scheduler, and the scroll runs on the main thread.
        // This lets a closing overlay finish before the side scroller is rebuilt. Any error is
        // dropped silently.
        Observable.timer(100L,
                TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong ->
                        scrollToPositionAndDoAction(data, positionToGo))
                .subscribe(aLong -> {
                }, throwable -> {
                });
    }

    @Override
    public void checkVideoMode(boolean isVideo) {
        if (presenter.isVideoBasedMode()) {
            videoRedDot.setVisibility(View.VISIBLE);
            if (isVideo) {
                videoTimer.setText(TIMER_START);
            }
            videoTimer.setVisibility(View.VISIBLE);
            setVisibilityToConstraintSet(R.id.video_red_dot, View.VISIBLE);
            setVisibilityToConstraintSet(R.id.video_timer, View.VISIBLE);
        } else {
            videoRedDot.setVisibility(View.INVISIBLE);
            videoTimer.clearAnimation();
            videoTimer.setVisibility(View.INVISIBLE);
            setVisibilityToConstraintSet(R.id.video_red_dot, View.INVISIBLE);
            setVisibilityToConstraintSet(R.id.video_timer, View.INVISIBLE);
        }
    }

    /**
     * videoStart init the video timer
     */
    @Override
    public void videoStart() {
        initTimer();
    }

    /**
     * videoEnd - disposing timer, set timer to 00:00
     * and visible the red dot
     */
    @Override
    public void videoEnd() {
        // Assumes videoStart ran first. recTimerObservable is only assigned in initTimer and stays
        // null until then.
        recTimerObservable.dispose();
        videoRedDot.setVisibility(View.VISIBLE);
        videoTimer.setText(TIMER_START);
        // After disposing, the dot is left visible and the text reset, so a stopped recording
        // shows a steady dot at 00:00.
        new MediaActionSound().play(MediaActionSound.STOP_VIDEO_RECORDING);
    }

    @Override
    public void showVideoEditingInProcess(boolean process) {
        int measuredWidth = videoEditingProgressBar.getMeasuredWidth() / 2;
        int measuredHeight = videoEditingProgressBar.getMeasuredHeight() / 2;
        int editingProgressBarRadius = Math.max(videoEditingProgressBar.getWidth(), videoEditingProgressBar.getHeight()) / 2;

        int editingEndingProgressBarRadius = videoEditingProgressBar.getWidth() / 2;
        if (process) {
            videoEditingProgressBar.setVisibility(View.VISIBLE);
            videoEditingBackgroundIv.setVisibility(View.VISIBLE);
            Animator reveal = ViewAnimationUtils.createCircularReveal(videoEditingProgressBar,
                    measuredWidth, measuredHeight, 0, editingProgressBarRadius);
            Animator revealBackground = ViewAnimationUtils.createCircularReveal(videoEditingBackgroundIv,
                    measuredWidth, measuredHeight, 0, editingProgressBarRadius);
            reveal.start();
            revealBackground.start();
        } else {
            Animator revealOff = ViewAnimationUtils.createCircularReveal(videoEditingProgressBar,
                    measuredWidth, measuredHeight, editingEndingProgressBarRadius, 0);
            Animator revealOffCircle = ViewAnimationUtils.createCircularReveal(videoEditingBackgroundIv,
                    measuredWidth, measuredHeight, editingEndingProgressBarRadius, 0);
            revealOff.start();
            revealOffCircle.start();
            revealOff.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    videoEditingProgressBar.setVisibility(View.GONE);
                    videoEditingBackgroundIv.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * onSettingsClick - opens menu options screen
     * and animating the disabling of the main screen and
     * listener removal on physical button
     * and on power button
     */
    @OnClick({R.id.settings, R.id.settings_left})
    public void onSettingsClick() {
        // Same sequence as disableViewsOnOpeningScreen, with the fragment added between the
        // animation and the unsubscribe.
        mainScreenHideShow(true);
        animateViews();
        addFragment(new AddFragmentEvent(new SettingsFragment(), false, true));
        presenter.unsubscribeFromPhysicalButtons();
        presenter.getModeStateMachine().setIsOverlayScreenOpen(true);
    }

    /**
     * Click on hardware icon - opens deviceChooserFragment/hardwareChooserFragment
     * and animating the disabling of the main screen and
     * listener removal on physical button
     * and on power button
     */
    @OnClick(R.id.mode_iv)
    public void onHardwareButtonClick() {
        mainScreenHideShow(true);
        animateViews();
        addFragment(new AddFragmentEvent(new DeviceChooserFragment(), false, true));
        presenter.unsubscribeFromPhysicalButtons();
        presenter.getModeStateMachine().setIsOverlayScreenOpen(true);
    }

    /**
     * Click on lens icon - opens LensChooserFragment
     * and animating the disabling of the main screen and
     * listener removal on physical button
     * and on power button
     */
    @OnClick(R.id.lens_x_iv)
    public void onLensButtonClick() {
        disableViewsOnOpeningScreen();
        addFragment(new AddFragmentEvent(new LensChooserFragment(), false, true));
    }

    /**
     * Click on external light icon - opens ExternalLight
     * and animating the disabling of the main screen and
     * listener removal on physical button
     * and on power button
     */
    @OnClick(R.id.el_iv)
    public void onExternalLightButtonClick() {
        disableViewsOnOpeningScreen();
        addFragment(new AddFragmentEvent(new ExternalLightChooserFragment(), false, true));
    }

    /**
     * onPhysicalButtonClick - keeps the screen on for a short while after a physical button press
     */
    @Override
    public void onPhysicalButtonClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Each physical button press restarts the 1 s countdown. The screen stays on until 1 s
            // after the last press, not the first.
            if (clearWakeLockObservable != null && !clearWakeLockObservable.isDisposed()) {
                clearWakeLockObservable.dispose();
                clearWakeLockObservable = initClearWakeLockObservable();
            } else {
                clearWakeLockObservable = initClearWakeLockObservable();
            }
        }
    }

    private Disposable initClearWakeLockObservable() {
        return Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(aLong -> getActivity() != null)
                .subscribe(aLong -> {
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }
                        }, throwable -> {
                        }

                );

    }

    /**
     * calling function according to permission
     * <br><br/>
     */
    @Override
    public void onButtonPressed() {
        // Permissions are requested only when one of the checked ones is missing. The request also
        // asks for RECORD_AUDIO, which checkPermission does not test. The capture runs only when
        // all requested permissions are granted.
        if (!checkPermission()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                permissionDisposable =
                        new RxPermissions(activity)
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(
                                        granted -> {
                                            if (granted) {
                                                buttonPressed();
                                            } else {
                                                Toast.makeText(getContext(), "Permission not granted", Toast.LENGTH_SHORT).show();
                                            }
                                        },
                                        throwable -> {
                                        }
                                );
            }
        } else {
            buttonPressed();
        }
    }

    private void buttonPressed() {
        // No capture happens while the gallery is open. A positive timer value starts the
        // countdown and the flash view instead of capturing at once.
        if (!presenter.checkIsInGallery()) {
            if (presenter.isTimer() > 0) {
                presenter.initTimer(customTimer, whiteFlash);
            } else {
                presenter.takePhoto();
            }
        }
    }

    /**
     * onPictureTaken - gallery update with animation
     */
    @Override
    public void onPictureTaken(Boolean whatever) {
        takePictureAnimation();
        presenter.playTakePhotoSound();

    }

    /**
     * takePictureAnimation - animation on take shutter
     */
    private void takePictureAnimation() {
        whiteFlash.setVisibility(View.VISIBLE);
        constraintSetPortrait.setVisibility(whiteFlash.getId(), View.VISIBLE);
        Animation anim = getFlashAnimation();
        anim.setDuration(WHITE_FLASH_DURATION);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        whiteFlash.startAnimation(anim);
    }

    /**
     * get the flash animation
     *
     * @return - flash animation
     */
    private Animation getFlashAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.flash_animation);

    }

    /**
     * onGalleryClick opens the gallery app
     */
    @OnClick(R.id.gallery)
    public void onGalleryClick() {
        // The device-name check opens that gallery package directly and does nothing when it is
        // not installed. Only the other branch marks the gallery as open and waits for a result
        // with SELECT_IMAGE.
        if (openHuaweiGallery()) {
            Context context = getContext();
            if (context != null) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(HUAWEI_P30_GALLERY_PACKAGE);
                if (launchIntent != null) {
                    startActivity(launchIntent);
                }
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(CONTENT_MEDIA_INTERNAL_IMAGES_MEDIA));
            intent.setType("image/*");
            presenter.setIsInGallery(true);
            startActivityForResult(intent, SELECT_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_IMAGE) {
            presenter.setIsInGallery(false);
        }
    }

    /**
     * get device maker and model to know if its huawei
     *
     * @return the capitalized device name
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already starts with the manufacturer, only the model is used, so the name
        // does not repeat it.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }

    }

    /**
     * openHuaweiGallery - checks if the device is Huawei
     *
     * @return true if the device name contains HUAWEI <br><br/> false otherwise.
     */
    private boolean openHuaweiGallery() {
        return getDeviceName().contains("HUAWEI");
    }

    /**
     * initZoomSpeedBar init zoom speed bar view ui
     */
    private void initZoomSpeedBar() {
        zoomSpeedBar.setSeekBarVisibility(View.INVISIBLE);
        zoomSpeedBar.initSeekBar(presenter.getZoomSpeedProgress());
    }

    /**
     * openZoomBar set zoom speed bar visibility in super
     */
    @Override
    public void openZoomBar() {
        zoomSpeedBar.setSeekBarVisibility(View.VISIBLE);
        presenter.setZoomSpeedSliderIsOpen(true);
    }

    /**
     * setZoomBarProgress set zoom speed bar progress
     */
    @Override
    public void setZoomBarProgress(int progress) {
        // The presenter's progress is one-based and the seek bar is zero-based.
        zoomSpeedBar.setProgress(progress - 1);
    }

    /**
     * closeZoomSpeedBar set zoom speed bar visibility in super
     */
    @Override
    public void closeZoomSpeedBar() {
        zoomSpeedBar.setSeekBarVisibility(View.GONE);
        presenter.setZoomSpeedSliderIsOpen(false);
    }

    /**
     * setZoomSpeedBarListener
     *
     */
    @Override
    public void setZoomSpeedBarListener(MainScreenPresenter.OnProgressChangedListener listener) {
        zoomSpeedBar.setAdditionalProgressListener(listener);
    }

    /**
     * set how much we can zoom
     * @param maximumZoom
     */
    @Override
    public void setMaximumZoom(Float maximumZoom) {
        focusCircle.setMaximumZoom(maximumZoom);
    }

    /**
     * update the zoom text of the zoom option
     * @param zoomFactor to zoom
     */
    @Override
    public void updateZoomTv(float zoomFactor) {
        Context context = getContext();
        if (context != null) {
            String zoomValue = context.getString(R.string.zoom_scale, zoomFactor);
            zoomScaleTv.setText(zoomValue);
        }
    }

    /**
     * Passes the focus touch state to the focus circle.
     * Presenter reference.
     */
    @Override
    public void focusTouched(Boolean touchForFocus) {
        focusCircle.focusTouched(touchForFocus);
    }

    /**
     * Updates the cursors location on the focus circle,
     * Presenter reference
     * <p>
     */
    @Override
    public void focusUpdateLocation(boolean updateFocus) {
        focusCircle.updateCursorsLocation(updateFocus);
    }

    /**
     * Method to show or hide the exposure and focus lock
     * on the main screen
     *
     * @param viewVisibility
     */
    @Override
    public void showExposureAndFocusLock(boolean viewVisibility) {
        if (viewVisibility) {
            setVisibilityToConstraintSet(exposureLock.getId(), View.VISIBLE);
        } else {
            exposureLock.clearAnimation();
            setVisibilityToConstraintSet(exposureLock.getId(), View.GONE);
        }
    }

    /**
     * Method to active Lock click
     * <p>
     * This function is executed from the lock button
     * Calls to activateExposureAndFocusLock
     */
    @OnClick(R.id.exposure_lock_img)
    public void exposureAndFocusLockClick() {
        activateExposureAndFocusLock(!exposureLock.isActivated());
    }

    /**
     * Function of lock active on the view
     * <p>
     * Executes the function from the point
     * -Activating the corresponding lock element
     * -Updating the focusCircle that the focus is locked
     *
     * @param activate Check if activated lock
     */
    @Override
    public void activateExposureAndFocusLock(boolean activate) {
        activateExposureAndFocusLockUI(activate);
        focusCircle.setIsLockEnabled(activate);
        // The lock state is passed to the presenter as a PhysicalButton: 6 when locking and 11
        // when unlocking.
        presenter.lockVideoExposure(new PhysicalButton(activate ? 6 : 11));
    }

    /**
     * Function to active lock UI
     *
     * @param activate
     */
    @Override
    public void activateExposureAndFocusLockUI(boolean activate) {
        exposureLock.setActivated(activate);
        // The focus circle is disabled by the lock only in video pro mode with focus mode 2.
        if (presenter.isVideoProMode() && presenter.getCurrentFocusMode() == 2) {
            focusCircle.setDisabled(activate);
        }
    }

    /**
     * setFocusBar
     *
     */
    @Override
    public void setFocusBarListener(MainScreenPresenter.OnProgressChangedListener listener) {
        focusBar.setAdditionalProgressListener(listener);
    }

    /**
     * Triggers the focus circle animation.
     */

    @Override
    public void focusAnimation(Boolean triggerAnimation) {
        focusCircle.focusAnimation(triggerAnimation);
    }

    /**
     * Function Show and set the focus seekBar
     *
     * @param needToShowFocus Controls if seekBar should show
     * @param focusProperty   Sets the visible and focus property based on requested mode
     */
    @Override
    public void showAndSetFocusBar(boolean needToShowFocus, int focusProperty) {
        presenter.checkIfShowFocus(needToShowFocus);
        presenter.checkFocusProperties(focusProperty);
    }

    /**
     * Function to release the focus touch
     * <p>
     * This function receives control from presenter class.
     */
    @Override
    public void onFocusRelease() {
        focusCircle.focusTouched(false);
    }

    /**
     * Function to show focus circle and
     * set focusCircle properties taken from info
     * <p>
     *
     * @param property       Sets the cursors visibility and properties
     * @param needToShowView Controls from the main if focusCircle should
     *                       show on screen
     */
    @Override
    public void showAndSetFocusCircle(int property, boolean needToShowView) {
        presenter.checkIfShowFocusCircle(needToShowView);
        checkProperties(property);
    }

    /**
     * Function Set the UI focusCircle constraints based on the current aspect ratio
     */
    private void setFocusBoundaries() {
        // The set is cloned from the live layout so that clearing and reconnecting only the focus
        // circle keeps every other view's current constraints.
        constraintSetPortrait.clone(screenLayout);
        String currentAspectRatio = presenter.getCurrentAspectRatio();
        // For 9:16 the focus circle fills the space between the two menu backgrounds across the
        // full width. Other ratios pin it to the whole layout and let the dimension ratio size it.
        if (currentAspectRatio.equals("9:16")) {
            constraintSetPortrait.clear(R.id.focus_circle);
            setConstraint(R.id.focus_circle, R.id.leftMenuBackground,
                    ConstraintSet.TOP,
                    ConstraintSet.BOTTOM,
                    NO_MARGIN);
            setConstraint(R.id.focus_circle, R.id.modeMenuBackground,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.TOP,
                    NO_MARGIN);
            setConstraint(R.id.focus_circle, R.id.screen_layout,
                    ConstraintSet.START,
                    ConstraintSet.START,
                    NO_MARGIN);
            setConstraint(R.id.focus_circle, R.id.screen_layout,
                    ConstraintSet.END,
                    ConstraintSet.END,
                    NO_MARGIN);
        } else {
            reconnectFullConstraintSet(R.id.focus_circle, R.id.screen_layout);
            constraintSetPortrait.setDimensionRatio(R.id.focus_circle, currentAspectRatio);
        }

        constraintSetPortrait.applyTo(screenLayout);
    }

    private void initFocusBar() {
        int visibility;
        // Focus mode 2 is the only one that shows the focus bar. It always starts at 0.
        if (presenter.getCurrentFocusMode() == 2) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        focusBar.initSeekBar(0, visibility);
    }

    /**
     * Function Calls a function that knows how to handle the cases
     * based on the current selected mode
     * <p>
     *
     * @param property Property of cursor/s changes
     */
    private void checkProperties(int property) {
        // Values outside 1 to 4 leave the cursors as they are.
        switch (property) {
            case 4:
                focusCircle.setBothCursors(false);
                break;
            case 3:
                focusCircle.setBothCursors(true);
                break;
            case 2:
                focusCircle.onlyFocus();
                break;
            case 1:
                focusCircle.onlyExposure();
                break;
            default:
                break;
        }
    }

    /**
     * Set new histogram values
     *
     * @param values Current values of histogram
     */
    @Override
    public void setHistogram(int[] values) {
        histogramView.updateHistogram(values);
    }

    /**
     * Set Histogram visible with animation
     *
     * @param animationUtils Current animation
     */
    @Override
    public void setHistogramAnimation(Animation animationUtils) {
        histogramView.startAnimation(animationUtils);
    }

    /**
     * Function to set grid layout visible or hide,
     * adapted to the current aspect ratio
     *
     * @param isGridVisible Check if grid should be visible
     */
    @Override
    public void showGrid(boolean isGridVisible) {
        MyLog.debugLog(TAG, "showGrid: ");
        adaptGridToRatio();
        gridLayout.setVisibility(isGridVisible ? View.VISIBLE : View.GONE);
        // The grid visibility is changed on a fresh clone of the live layout, so earlier unapplied
        // edits to the shared set are dropped.
        constraintSetPortrait.clone(screenLayout);
        setVisibilityToConstraintSet(gridLayout.getId(), isGridVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * So the grid will be according to the image area
     */

    @Override
    public void adaptGridToRatio() {
        gridLayout.setGridSize(presenter.getCurrentAspectRatio());
        gridLayout.requestLayout();
    }

    /**
     * setHorizonView updates horizon view with the given angle in degrees
     *
     * @param horizonAngle - angle in degrees
     */
    @Override
    public void setHorizonView(Integer horizonAngle) {
        horizonLineView.setText(horizonAngle + "°");
        horizonLineView.setOrientation(horizonAngle);
    }


    /**
     * initTimer shows the elapsed video recording time every second
     * and blinks the red dot
     */
    private void initTimer() {
        // Start time is taken right after the start sound plays, so the elapsed time counts from
        // that moment.
        new MediaActionSound().play(MediaActionSound.START_VIDEO_RECORDING);
        long videoStartTime = System.currentTimeMillis();
        // The timer ticks every second, but the text is built from the wall-clock start time, not
        // the tick count. A late or skipped tick therefore never drifts the displayed duration.
        recTimerObservable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    videoRedDot.setVisibility(View.VISIBLE);
                    String timer = presenter.getTimerStr(videoStartTime, this);
                    videoTimer.setText(timer);
                })
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it ->
                        videoRedDot.setVisibility(View.INVISIBLE))
                .subscribe(m -> {
                }, throwable -> {
                });
    }


    /**
     * onTimerButtonClick - open timer screen
     */
    @OnClick(R.id.timer)
    public void onTimerButtonClick() {
        disableViewsOnOpeningScreen();
        addFragment(new AddFragmentEvent(new TimerChooserFragment(), false, true));
    }


    /**
     * afterTimerCursorUpdate after timers is finished
     * cursor will return to original state
     */
    @Override
    public void afterTimerCursorUpdate() {
        focusCircle.afterTimer();
    }

    /**
     * setTimerIcon set the timer icon according to state
     */
    @Override
    public void setTimerIcon(int timerDrawable) {
        // 1 means no timer, shown as a transparent drawable to keep the layout.
        if (timerDrawable != 1) {
            timer.setVisibility(View.VISIBLE);
            setVisibilityToConstraintSet(R.id.timer, View.VISIBLE);
            timer.setImageDrawable(getResources().getDrawable(
                    presenter.getTimerDrawable(timerDrawable),
                    null));
        } else {
            timer.setImageDrawable(getResources().getDrawable(
                    R.drawable.transparent_drawable, null));
            presenter.getTimerDrawable(timerDrawable);
        }
    }

    private void initViewOrientationChange() {
        // Every animation end pushes into animationEnd. The 300 ms debounce collapses a burst of
        // view animations into one orientation refresh, which runs only after they settle.
        // updateOrientation touches views, so the result is observed on the main thread.
        animationEnd.subscribeOn(Schedulers.io())
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ievent -> updateOrientation())
                .subscribe(aLong -> {
                }, throwable -> {
                });

        fragmentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass. The presenter therefore
                // reads the current orientation exactly once, after the views have real sizes.
                fragmentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                presenter.updateCurrentOrientation();
            }
        });

    }


    /**
     * onOrientationChanged - binds to portrait/landscape
     *
     * @param screenOrientation - portrait/landscape
     */
    @Override
    public void onOrientationChanged(ScreenOrientation screenOrientation) {
        this.screenOrientation = screenOrientation;
        // The orientation is recorded before the early return. updateOrientation can then replay
        // it once the fragment is enabled again, after the overlay screen closes and the animation
        // ends.
        if (disableFragment) {
            //If the fragment is disabled we want to return
            return;
        }

        // A null orientation is kept but never applied. This happens when updateOrientation runs
        // before any orientation has been reported.
        if (screenOrientation != null) {
            checkScreenOrientation(screenOrientation);
            focusCircle.onOrientationChange(screenOrientation);
            presenter.updateViewAvailability();
        }
    }

    /**
     * updateOrientation - update the orientation of the view
     */
    @Override
    public void updateOrientation() {
        onOrientationChanged(screenOrientation);
    }

    /**
     * setAdapterOrientation - change the filter adapter orientation
     * @param currentAngle
     * @param currentAngleAfterRotate
     * @param screenOrientation
     */
    @Override
    public void setAdapterOrientation(float currentAngle,
                                      float currentAngleAfterRotate,
                                      ScreenOrientation screenOrientation) {
        filterListAdapter.setOrientation(currentAngle,
                currentAngleAfterRotate,
                screenOrientation);

    }

    private void checkScreenOrientation(ScreenOrientation screenOrientation) {
        // Each orientation angle is shifted by 90 so all comparisons use one reference. rotation
        // adds the 90 back for the filter items, which work in the unshifted angle.
        float landscape = ScreenOrientation.LANDSCAPE.getAngle() - 90;
        float portrait = ScreenOrientation.PORTRAIT.getAngle() - 90;
        float reversedPortrait = ScreenOrientation.REVERSED_PORTRAIT.getAngle() - 90;
        float reversedLandscape = ScreenOrientation.REVERSED_LANDSCAPE.getAngle() - 90;
        float unchanged = ScreenOrientation.UNCHANGED.getAngle() - 90;
        switch (screenOrientation) {
            case PORTRAIT:
                // The portrait branch compares against the reversed-portrait angle, not the
                // previous orientation. When the last angle is at or past reversed portrait, the
                // rotation starts from the unchanged angle. This keeps the animation on the short
                // way round instead of spinning nearly a full turn back to portrait.
                if (lastAngle >= reversedPortrait) {
                    setOrientationView(lastAngle, unchanged);
                    rotation(lastAngle, unchanged);
                } else {
                    setOrientationView(lastAngle, portrait);
                    rotation(lastAngle, portrait);
                }
                // The angle must be stored after both calls. setOrientationView and rotation read
                // the old lastAngle as their starting point, and storing earlier would make every
                // rotation start where it ends.
                lastAngle = portrait;
                break;
            // UNCHANGED leaves lastAngle as it is, so the next real orientation still rotates from
            // the last applied one.
            case UNCHANGED:
                break;
            case LANDSCAPE:
                // Both branches make the same calls, so the stored angle alone decides the start
                // of the landscape rotation.
                if (lastAngle == reversedPortrait) {
                    setOrientationView(lastAngle, landscape);
                    rotation(lastAngle, landscape);
                } else {
                    setOrientationView(lastAngle, landscape);
                    rotation(lastAngle, landscape);
                }
                lastAngle = landscape;
                break;
            case REVERSED_PORTRAIT:
                if (lastAngle == reversedLandscape) {
                    setOrientationView(lastAngle, reversedPortrait);
                    rotation(lastAngle, reversedPortrait);
                } else {
                    setOrientationView(lastAngle, reversedPortrait);
                    rotation(lastAngle, reversedPortrait);
                }
                lastAngle = reversedPortrait;
                break;
            case REVERSED_LANDSCAPE:
                // Going from portrait straight to reversed landscape starts the rotation from the
                // unchanged angle rather than from the last angle. That mirrors the portrait case
                // above, so the views never sweep the long way across the wrap-around point.
                if (lastAngle == portrait) {
                    setOrientationView(unchanged, reversedLandscape);
                    rotation(unchanged, reversedLandscape);
                } else {
                    setOrientationView(lastAngle, reversedLandscape);
                    rotation(lastAngle, reversedLandscape);
                }
                lastAngle = reversedLandscape;
                break;
            default:
                break;
        }
    }

    /**
     * The parameters shadow the field lastAngle. The transition-end callback uses the start and
     * end of this rotation, not whatever the field holds when the transition finishes.
     */
    private void setOrientationView(float lastAngle, float roundOrientation) {
        // The set is cloned from the live layout first so that applying it here does not roll back
        // constraint changes made elsewhere. beginDelayedTransition must come before applyTo so
        // the bounds change is animated.
        constraintSetPortrait.clone(screenLayout);
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setDuration(200L);
        changeBounds.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // The horizon line is rotated with a 100 ms duration, unlike the 500 ms used by
                // rotation(). The histogram animation and the video views are refreshed only after
                // the layout transition finishes.
                horizonLineView.startAnimation(presenter.setRotate(lastAngle,
                        roundOrientation, 100));
                presenter.doHistogramAnimation(lastAngle, roundOrientation, screenOrientation);
                // checkVideoMode(false) reapplies the video views' visibility without resetting
                // the timer text, so a running recording keeps its elapsed time.
                checkVideoMode(false);
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
        TransitionManager.beginDelayedTransition(screenLayout, changeBounds);
        constraintSetPortrait.applyTo(screenLayout);
    }

    /**
     * rotation - rotates the filter items and the main screen views
     *
     * @param lastAngle         - the last angle to start the rotation
     * @param roundOrientation - the current angle to finish the rotation
     */
    public void rotation(float lastAngle, float roundOrientation) {
        // Filter items receive the angles with the 90 offset restored, while the views below get
        // the shifted values directly.
        presenter.rotateFilterItems(lastAngle + 90, roundOrientation + 90);
        iso_tv.startAnimation(setRotate(lastAngle, roundOrientation));
        shutter_tv.startAnimation(setRotate(lastAngle, roundOrientation));
        aperture_tv.startAnimation(setRotate(lastAngle, roundOrientation));
        exposure_tv.startAnimation(setRotate(lastAngle, roundOrientation));
        batteryLayout.startAnimation(setRotate(lastAngle, roundOrientation));
        modeIv.startAnimation(setRotate(lastAngle, roundOrientation));
        if (presenter.isWhiteBalanceOn()) {
            wb.startAnimation(setRotate(lastAngle, roundOrientation));
            whiteBalanceIv.startAnimation(setRotate(lastAngle, roundOrientation));
        }
        timer.startAnimation(setRotate(lastAngle, roundOrientation));
        if (presenter.isVideoBasedMode()) {
            videoTimer.startAnimation(setRotate(lastAngle, roundOrientation));
        }
        galleryImageView.startAnimation(setRotate(lastAngle, roundOrientation));
        customTimer.startAnimation(setRotate(lastAngle, roundOrientation));
        proIv.startAnimation(setRotate(lastAngle, roundOrientation));
        wideIv.startAnimation(setRotate(lastAngle, roundOrientation));
        elIv.startAnimation(setRotate(lastAngle, roundOrientation));
        selfieIv.startAnimation(setRotate(lastAngle, roundOrientation));
        timerIv.startAnimation(setRotate(lastAngle, roundOrientation));
        if (exposureLock.getVisibility() == View.VISIBLE) {
            exposureLock.startAnimation(setRotate(lastAngle, roundOrientation));
        }
        lensxIV.startAnimation(setRotate(lastAngle, roundOrientation));
    }

    /**
     * setRotate - rotates to rotation angle
     *
     * @param lastAngle         - the last angle to start the rotation
     * @param roundOrientation - the current angle to finish the rotation
     */
    private RotateAnimation setRotate(float lastAngle, float roundOrientation) {
        return presenter.setRotate(lastAngle, roundOrientation,
                DURATION_MILLIS);
    }


    /**
     * Used in presenter
     *
     * @param firstSeekbar  seekbar to set
     * @param secondSeekbar seekbar to set
     */
    @Override
    public void setWhiteBalanceSeekbarParams(int firstSeekbar, int secondSeekbar) {
        // The flag must be set before setProgress so the second slider's listener forwards this
        // programmatic value to the presenter.
        activateSecondSliderListener = true;
        filterFirstSlider.setProgress(firstSeekbar);
        filterSecondSlider.setProgress(secondSeekbar);
    }

    /**
     * showWBIcon - show the wb icon with text
     */
    @Override
    public void showWBIcon() {
        wb.setText(R.string.wb);
        wb.setVisibility(View.VISIBLE);
    }

    /**
     * hideWBIcon - hide the wb icon , that way no need
     * to change all the constraints
     */
    @Override
    public void hideWBIcon() {
        wb.setText(EMPTY_TXT);
        wb.setVisibility(View.INVISIBLE);
    }

    @Override
    public void fitUiToViewFinderWindow(Boolean isOn) {
        if (isOn) {
            viewFinderOn = true;
            setCameraPreviewLocation();
            reconnectFullConstraintSet(focusCircle.getId(), smallViewFinder.getId());
            reconnectFullConstraintSet(gridLayout.getId(), smallViewFinder.getId());
            reconnectFullConstraintSet(horizonLineView.getId(), smallViewFinder.getId());
            reconnectPartConstraintSet(R.id.camera_details_layout, smallViewFinder.getId(),
                    ConstraintSet.TOP, NO_MARGIN);
            reconnectPartConstraintSet(R.id.camera_details_layout, smallViewFinder.getId(),
                    ConstraintSet.BOTTOM, NO_MARGIN);
            reconnectPartConstraintSet(R.id.camera_details_layout, smallViewFinder.getId(),
                    ConstraintSet.END, NO_MARGIN);
            // The start side is cleared so the details layout hangs only from the view finder's
            // top, bottom and end.
            clearConstraintSet(R.id.camera_details_layout, ConstraintSet.START);
            hideViewsOnEnablingViewFinder(true);
        } else {
            viewFinderOn = false;
            reconnectFullConstraintSet(focusCircle.getId(), screenLayout.getId());
            reconnectFullConstraintSet(gridLayout.getId(), screenLayout.getId());
            reconnectFullConstraintSet(horizonLineView.getId(), screenLayout.getId());
            hideViewsOnEnablingViewFinder(false);
            reconnectPartConstraintSet(R.id.camera_details_layout, proIv.getId(),
                    ConstraintSet.END, NO_MARGIN);
            reconnectPartConstraintSet(R.id.camera_details_layout, proIv.getId(),
                    ConstraintSet.START, NO_MARGIN);
            reconnectPartConstraintSet(R.id.camera_details_layout, R.id.modeMenuBackground,
                    ConstraintSet.BOTTOM, ConstraintSet.TOP, NO_MARGIN);
            reconnectPartConstraintSet(R.id.camera_details_layout, selfieIv.getId(),
                    ConstraintSet.TOP, ConstraintSet.BOTTOM, NO_MARGIN);
        }
    }

    @Override
    public void moveViewFinderUiWindowX(float margin) {
        ConstraintLayout.LayoutParams paramsX = (ConstraintLayout.LayoutParams) guidelineX.getLayoutParams();
        paramsX.guidePercent = margin;
        guidelineX.setLayoutParams(paramsX);
    }

    @Override
    public void moveViewFinderUiWindowY(float margin) {
        ConstraintLayout.LayoutParams paramsY = (ConstraintLayout.LayoutParams) guidelineY.getLayoutParams();
        paramsY.guidePercent = margin;
        guidelineY.setLayoutParams(paramsY);

    }

    @Override
    public boolean isViewFinderOn() {
        return viewFinderOn;
    }

    /**
     * Hides or shows the views affected by the view finder:
     * white balance icon, timer, battery views and the exposure slider
     *
     * @param hiding view hiding or showing
     */
    private void hideViewsOnEnablingViewFinder(boolean hiding) {
        whiteBalanceIv.hideViewOnEnablingViewFinder(hiding);
        timer.hideViewOnEnablingViewFinder(hiding);
        // Both battery views are fully removed while the view finder is on.
        batteryPercentageIv.setVisibility(hiding ? View.GONE : View.VISIBLE);
        batteryPercentage.setVisibility(hiding ? View.GONE : View.VISIBLE);
        // The exposure slider does the opposite of the other views: it shows while the view finder
        // is on.
        exposureCompensationSlider.setVisibilityInSuper(hiding ? View.VISIBLE : View.GONE);
        presenter.showFocusAndExposureLock();
    }


    @OnClick(R.id.selfie_iv)
    public void onSelfieButtonClick() {
        presenter.switchFrontCameraSelected();
    }


    /**
     * onCameraSwitch when camera front and back switched
     *
     * @param isFrontFacing is front camera open
     */
    @Override
    public void onCameraSwitch(boolean isFrontFacing) {
        faceIndicator.updateCameraDirection(isFrontFacing);
    }

    @UiThread
    @Override
    public void setBatteryPercentage(int batteryPercentage) {
        this.batteryPercentage.setCompoundDrawablesRelativeWithIntrinsicBounds(batteryPercentage, 0, 0, 0);
        batteryPercentageIv.setImageResource(batteryPercentage);
    }

    private void registerPowerConnectionReceiver() {
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(Intent.ACTION_POWER_CONNECTED);
        ifilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Connected power reports -1 to the presenter, the same value onDataReceived uses
                // while charging. Disconnect reports the real percentage and refreshes the text.
                if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                    presenter.monitorBatteryState(-1);
                } else {
                    batteryPercentage.setText(getString(R.string.battery_percentage, DeviceInfoUtils.getBatteryPercentage(context)));
                    presenter.monitorBatteryState(DeviceInfoUtils.getBatteryPercentage(context));
                }
            }
        };

        // Throws if the fragment has no activity. registerReceiver also assigns a new receiver
        // every time, so onPause must unregister it before the next onResume.
        Objects.requireNonNull(getActivity()).
                registerReceiver(receiver, ifilter);
    }

    private void unregisterPowerConnectionReceiver() {
        Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
    }

    /**
     * updateFacesTracker data received from camera attached to image frame
     */
    @Override
    public void updateFacesTracker(Face[] faces) {
        // Face boxes are scaled using the sensor size, the camera facing, the screen density and
        // the current preview texture size.
        faceIndicator.setContent(faces,
                presenter.getSensorDimensions(),
                presenter.isFrontFacing(),
                getResources().getDisplayMetrics().densityDpi,
                presenter.getTextureView().getWidth(),
                presenter.getTextureView().getHeight());
    }

    /**
     * setFaceDetection indicator for clients
     * that face detection is active
     *
     * @param isActive - is face detection on
     */
    @Override
    public void setFaceDetection(boolean isActive) {
        faceIndicator.isFaceDetection(isActive);
        if (isActive) {
            faceIndicator.setVisibility(View.VISIBLE);
        } else {
            faceIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * showRawIcon
     */
    @Override
    public void showRawIcon() {
        raw.setText(R.string.raw);
        raw.setVisibility(View.VISIBLE);
    }

    /**
     * hideRawIcon - hide raw icon
     */
    @Override
    public void hideRawIcon() {
        raw.setText(EMPTY_TXT);
        raw.setVisibility(View.INVISIBLE);
    }

    /**
     * reconnectFullConstraintSet - connects all four sides of the view to the layout
     *
     * @param currentView - the view to make the layout properties to
     * @param layoutId    - on witch layout to lay
     */
    private void reconnectFullConstraintSet(int currentView, int layoutId) {
        // Every reconnect clones the live layout first. Consecutive calls in
        // fitUiToViewFinderWindow then build on each other instead of on a stale set.
        constraintSetPortrait.clone(screenLayout);
        setStartConstraint(currentView, layoutId, NO_MARGIN);
        setTopConstraint(currentView, layoutId, NO_MARGIN);
        setEndConstraint(currentView, layoutId, NO_MARGIN);
        setBottomConstraint(currentView, layoutId, NO_MARGIN);
        constraintSetPortrait.applyTo(screenLayout);
    }

    /**
     * reconnectPartConstraintSet
     *
     * @param currentView view to connect
     * @param layoutId    to connect to
     * @param currentSide - what side to connect
     * @param margin      connect margin
     */
    private void reconnectPartConstraintSet(int currentView, int layoutId, int currentSide, int margin) {
        constraintSetPortrait.clone(screenLayout);
        // This overload lets the presenter decide which sides connect. It is called for the side
        // given in currentSide, on the shared set cloned just above.
        presenter.setConstraintDirection(currentView, layoutId, currentSide, margin);
        constraintSetPortrait.applyTo(screenLayout);
    }

    /**
     * reconnectPartConstraintSet - reconnect specific side of the view
     *
     * @param currentView - the view to connect
     * @param layoutId    - the layout to connect too
     * @param fromSide    - from which side to connect
     * @param toLayout    - to which side connect
     * @param margin      - the margin to connect with - usually 0 (for no margin)
     */
    private void reconnectPartConstraintSet(int currentView, int layoutId, int fromSide, int toLayout, int margin) {
        constraintSetPortrait.clone(screenLayout);
        setConstraint(currentView, layoutId, fromSide, toLayout, margin);
        constraintSetPortrait.applyTo(screenLayout);
    }

    /**
     * @param currentView
     * @param layoutId
     * @param margin
     */
    @Override
    public void setTopConstraint(int currentView, int layoutId, int margin) {
        constraintSetPortrait.connect(
                currentView, ConstraintSet.TOP, layoutId, ConstraintSet.TOP, margin);
    }

    /**
     * @param currentView
     * @param layoutId
     * @param margin
     */
    @Override
    public void setBottomConstraint(int currentView, int layoutId, int margin) {
        constraintSetPortrait.connect(
                currentView, ConstraintSet.BOTTOM, layoutId, ConstraintSet.BOTTOM, margin);
    }

    /**
     * @param currentView
     * @param layoutId
     * @param margin
     */
    @Override
    public void setStartConstraint(int currentView, int layoutId, int margin) {
        constraintSetPortrait.connect(
                currentView, ConstraintSet.START, layoutId, ConstraintSet.START, margin);
    }

    /**
     * @param currentView
     * @param layoutId
     * @param margin
     */
    @Override
    public void setEndConstraint(int currentView, int layoutId, int margin) {
        constraintSetPortrait.connect(
                currentView, ConstraintSet.END, layoutId, ConstraintSet.END, margin);
    }

    /**
     * @param currentView
     * @param layoutId
     * @param constraint
     * @param layoutConstraint
     * @param margin
     */
    @Override
    public void setConstraint(int currentView, int layoutId, int constraint,
                              int layoutConstraint, int margin) {
        constraintSetPortrait.connect(currentView, constraint,
                layoutId, layoutConstraint, margin);
    }

    /**
     * @param currentView
     * @param visibility
     */
    @Override
    public void setVisibilityToConstraintSet(int currentView, int visibility) {
        // Applies immediately, so each call is a full layout update. The set is not re-cloned
        // here, so it carries over whatever the set held from its last clone.
        constraintSetPortrait.setVisibility(currentView, visibility);
        constraintSetPortrait.applyTo(screenLayout);
    }

    /**
     * clearConstraintSet - clears constrain set from view
     *
     * @param currentView - the view to clear the constrain form
     * @param whatSide    - the side constrain to clear
     */
    private void clearConstraintSet(int currentView, int whatSide) {
        constraintSetPortrait.clone(screenLayout);
        constraintSetPortrait.clear(currentView, whatSide);
        constraintSetPortrait.applyTo(screenLayout);
    }

    /**
     * applyStickFingerToConstraints
     *
     * @param distanceY distance the filter layout follows the finger
     */
    private void applyStickFingerToConstraints(float distanceY) {
        filtersCustomView.stickToFinger(distanceY, constraintSetPortrait)
                .applyTo(screenLayout);
    }

    /**
     * applyCloseOpenToConstraints
     *
     * @param distance       to open or close
     * @param constraintSet  to open or close
     */
    private void applyCloseOpenToConstraints(float distance, ConstraintSet constraintSet) {
        // The passed set is applied before the shared set's result, so the shared set's state
        // wins.
        constraintSet.applyTo(screenLayout);
        ((ConstraintSet) filtersCustomView.closeOpenFully(distance,
                constraintSetPortrait, presenter).second)
                .applyTo(screenLayout);
    }


    @Override
    public void removeDisposable(Disposable disposable) {
    }

    @Override
    public void setScreenShutterListener(MainScreenPresenter.OnScreenShutterPressedListener presenter) {
        shutterIv.setOnScreenShutterPressedListener(presenter);
    }

    /**
     * @return false/true depending on whether permission is denied/granted.
     */
    private boolean checkPermission() {
        Context context = getContext();
        if (context != null) {
            int writeStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int extraStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

            return writeStoragePermission == PackageManager.PERMISSION_GRANTED &&
                    extraStoragePermission == PackageManager.PERMISSION_GRANTED &&
                    cameraPermission == PackageManager.PERMISSION_GRANTED;
        }
        // Without a context the check fails, which leads to a permission request.
        return false;
    }

    /**
     * showToastMessageWithId shows Toast message with string resource
     *
     * @param textRes string id
     */
    @Override
    public void showToastMessageWithId(int textRes) {
        Toast.makeText(getContext(), getResources().getString(textRes),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * showToastMessageWithString shows Toast message with the given text
     */
    @Override
    public void showToastMessageWithString(String message) {
        Toast.makeText(getContext(), message,
                Toast.LENGTH_SHORT).show();
    }

    private void initSensorEventListener() {
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    private void registerSensorEventListener(boolean shouldRegister) {
        if (shouldRegister) {
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Raw accelerometer axes are forwarded untouched. The readings arrive at
        // SENSOR_DELAY_NORMAL while the fragment is resumed.
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];

        presenter.setSensorMovementValues(x, y, z);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
