/*
 * Wires MainScreenFragment's view fields to the views of an inflated layout and attaches click
 * handlers, then undoes all of it on unbind. The constructor looks up each view in source and
 * stores it in the matching fragment field. For nine clickable views it also keeps its own
 * reference in a private field, so the listener can be removed later. Every click listener
 * forwards to a no-argument method on the fragment. unbind may run only once per binding: it
 * clears the fragment's fields and detaches the listeners, and a second call throws.
 */
package com.miderex.pictar.screens.mainscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;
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
import com.miderex.pictar.screens.mainscreen.customviews.CustomTimer;
import com.miderex.pictar.screens.mainscreen.customviews.CustomZoomSpeedBar;
import com.miderex.pictar.screens.mainscreen.customviews.cursor.TouchViewOverlay;
import com.miderex.pictar.view.HorizonLineView;

/**
 * Implements ButterKnife's Unbinder so the caller can release all of the fragment's view
 * references through a single unbind call; until then the binding holds the fragment in target.
 */
public class MainScreenFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a repeated
     * call.
     */
    private MainScreenFragment target;

    /**
     * Kept only so unbind can remove the click listener set on the exposure lock view; the fields
     * below do the same for gallery, settings, settings_left, pro_iv, wide_iv, el_iv, selfie_iv
     * and timer_iv, in that order.
     */
    private View view7f0a00cf;

    private View view7f0a00ee;

    private View view7f0a021f;

    private View view7f0a0220;

    private View view7f0a01ca;

    private View view7f0a02d8;

    private View view7f0a00bd;

    private View view7f0a021b;

    private View view7f0a027b;

    /**
     * source must contain every listed view id. The fragment's fields are written as each view is
     * found, so a lookup that throws part-way leaves the earlier fields set and the later ones
     * untouched. The listeners capture target, so they keep the fragment reachable from its views
     * until unbind removes them.
     */
    public MainScreenFragment_ViewBinding(final MainScreenFragment target, View source) {
        this.target = target;

        // Reused for each view that also gets a click handler, because such a view is looked up
        // once, cast for the field, stored for unbind and then given a listener.
        View view;
        // Looks up the view by id and casts it to the given class; the quoted text names the field
        // in the exception message if the view is absent or of another type.
        target.iso_tv = Utils.findRequiredViewAsType(source, R.id.iso, "field 'iso_tv'", BaseVerticalCustomTextView.class);
        target.shutter_tv = Utils.findRequiredViewAsType(source, R.id.shutter, "field 'shutter_tv'", BaseVerticalCustomTextView.class);
        target.aperture_tv = Utils.findRequiredViewAsType(source, R.id.aperture, "field 'aperture_tv'", BaseVerticalCustomTextView.class);
        target.exposure_tv = Utils.findRequiredViewAsType(source, R.id.exposure, "field 'exposure_tv'", BaseVerticalCustomTextView.class);
        target.batteryPercentage = Utils.findRequiredViewAsType(source, R.id.battery_percentage, "field 'batteryPercentage'", BatteryPercentageCustomTextView.class);
        target.batteryPercentageIv = Utils.findRequiredViewAsType(source, R.id.battery_iv, "field 'batteryPercentageIv'", ImageView.class);
        target.batteryLayout = Utils.findRequiredViewAsType(source, R.id.battery_layout, "field 'batteryLayout'", ConstraintLayout.class);
        target.modeIv = Utils.findRequiredViewAsType(source, R.id.mode_iv, "field 'modeIv'", BaseCustomImageView.class);
        target.HDR = Utils.findRequiredViewAsType(source, R.id.HDR, "field 'HDR'", ImageView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TimerButtonCustomView.class);
        target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", TextView.class);
        target.whiteBalanceIv = Utils.findRequiredViewAsType(source, R.id.wb_iv, "field 'whiteBalanceIv'", WhiteBalanceIconCustomView.class);
        // Clickable views are fetched untyped first, with a message naming both the field and the
        // handler, and cast separately on the next line, so one View object serves the field, the
        // stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.exposure_lock_img, "field 'exposureLock' and method 'exposureAndFocusLockClick'");
        target.exposureLock = Utils.castView(view, R.id.exposure_lock_img, "field 'exposureLock'", ImageView.class);
        // Stored only for unbind; the fragment's own field is cleared separately there, so both
        // references have to be dropped.
        view7f0a00cf = view;
        // The debouncing listener ignores clicks that arrive before it has re-enabled itself, so
        // rapid repeats do not each call exposureAndFocusLockClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.exposureAndFocusLockClick();
            }
        });
        target.raw = Utils.findRequiredViewAsType(source, R.id.RAW, "field 'raw'", TextView.class);
        target.focusCircle = Utils.findRequiredViewAsType(source, R.id.focus_circle, "field 'focusCircle'", TouchViewOverlay.class);
        target.exposureCompensationSlider = Utils.findRequiredViewAsType(source, R.id.exposure_compensation, "field 'exposureCompensationSlider'", ExposureCompensationCustomSlider.class);
        target.horizonLineView = Utils.findRequiredViewAsType(source, R.id.horizon_indicator, "field 'horizonLineView'", HorizonLineView.class);
        target.sideScroll = Utils.findRequiredViewAsType(source, R.id.side_scroll_settings, "field 'sideScroll'", RecyclerView.class);
        target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", ConstraintLayout.class);
        target.focusBar = Utils.findRequiredViewAsType(source, R.id.custom_focus_bar, "field 'focusBar'", ExtendedCustomFocusBar.class);
        target.zoomSpeedBar = Utils.findRequiredViewAsType(source, R.id.custom_zoom_speed_bar, "field 'zoomSpeedBar'", CustomZoomSpeedBar.class);
        view = Utils.findRequiredView(source, R.id.gallery, "field 'galleryImageView' and method 'onGalleryClick'");
        target.galleryImageView = Utils.castView(view, R.id.gallery, "field 'galleryImageView'", ImageView.class);
        view7f0a00ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGalleryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.settings, "field 'settings' and method 'onSettingsClick'");
        target.settings = Utils.castView(view, R.id.settings, "field 'settings'", ImageView.class);
        view7f0a021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSettingsClick();
            }
        });
        // settings and settings_left both route to onSettingsClick, so the fragment cannot tell
        // which of the two was tapped; each still needs its own stored reference so unbind can
        // detach it.
        view = Utils.findRequiredView(source, R.id.settings_left, "field 'settingsCopy' and method 'onSettingsClick'");
        target.settingsCopy = Utils.castView(view, R.id.settings_left, "field 'settingsCopy'", ImageView.class);
        view7f0a0220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSettingsClick();
            }
        });
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridLayout'", CustomGridView.class);
        target.histogramView = Utils.findRequiredViewAsType(source, R.id.histogram_view, "field 'histogramView'", ReactiveCustomHistogram.class);
        target.cameraShakeImgV = Utils.findRequiredViewAsType(source, R.id.camera_shake, "field 'cameraShakeImgV'", ImageView.class);
        target.customTimer = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'customTimer'", CustomTimer.class);
        target.zoomScaleTv = Utils.findRequiredViewAsType(source, R.id.zoom_scale, "field 'zoomScaleTv'", TextView.class);
        target.sideScrollSelectionDescription = Utils.findRequiredViewAsType(source, R.id.side_scroll_selection_description, "field 'sideScrollSelectionDescription'", TextView.class);
        target.sideScrollSelectionValue = Utils.findRequiredViewAsType(source, R.id.side_scroll_selection_value, "field 'sideScrollSelectionValue'", TextView.class);
        // white_flash here, and main_small_view_finder further down, are bound as plain View, so
        // the only check made is that the view exists.
        target.whiteFlash = Utils.findRequiredView(source, R.id.white_flash, "field 'whiteFlash'");
        target.videoRedDot = Utils.findRequiredViewAsType(source, R.id.video_red_dot, "field 'videoRedDot'", VideoRedDotCustomView.class);
        target.videoTimer = Utils.findRequiredViewAsType(source, R.id.video_timer, "field 'videoTimer'", VideoTimerCustomView.class);
        target.faceIndicator = Utils.findRequiredViewAsType(source, R.id.face_indicator, "field 'faceIndicator'", CustomFaceIndicatorView.class);
        target.unavailableBackground = Utils.findRequiredViewAsType(source, R.id.unavailable_background, "field 'unavailableBackground'", UnavailableView.class);
        target.unavailableText = Utils.findRequiredViewAsType(source, R.id.unavailable_text, "field 'unavailableText'", UnavailableTextView.class);
        target.filterFirstSlider = Utils.findRequiredViewAsType(source, R.id.seekBar_First_Param, "field 'filterFirstSlider'", SeekBar.class);
        target.filterSecondSlider = Utils.findRequiredViewAsType(source, R.id.seekBar_Second_Param, "field 'filterSecondSlider'", SeekBar.class);
        target.filtersRecycleView = Utils.findRequiredViewAsType(source, R.id.filters_recycler_view, "field 'filtersRecycleView'", RecyclerView.class);
        target.filtersCustomView = Utils.findRequiredViewAsType(source, R.id.filter_custom_view, "field 'filtersCustomView'", FiltersLayoutCustomView.class);
        target.smallViewFinder = Utils.findRequiredView(source, R.id.main_small_view_finder, "field 'smallViewFinder'");
        target.guidelineX = Utils.findRequiredViewAsType(source, R.id.guidelineX, "field 'guidelineX'", Guideline.class);
        target.guidelineY = Utils.findRequiredViewAsType(source, R.id.guidelineY, "field 'guidelineY'", Guideline.class);
        target.shutterIv = Utils.findRequiredViewAsType(source, R.id.take_photo_iv, "field 'shutterIv'", ShutterButtonCustomView.class);
        // The five buttons from pro_iv to timer_iv each call a distinct fragment method, unlike
        // the two settings views, which share one.
        view = Utils.findRequiredView(source, R.id.pro_iv, "field 'proIv' and method 'onHardwareButtonClick'");
        target.proIv = Utils.castView(view, R.id.pro_iv, "field 'proIv'", BaseCustomImageView.class);
        view7f0a01ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onHardwareButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.wide_iv, "field 'wideIv' and method 'onLensButtonClick'");
        target.wideIv = Utils.castView(view, R.id.wide_iv, "field 'wideIv'", BaseCustomImageView.class);
        view7f0a02d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLensButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.el_iv, "field 'elIv' and method 'onExternalLightButtonClick'");
        target.elIv = Utils.castView(view, R.id.el_iv, "field 'elIv'", BaseCustomImageView.class);
        view7f0a00bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onExternalLightButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.selfie_iv, "field 'selfieIv' and method 'onSelfieButtonClick'");
        target.selfieIv = Utils.castView(view, R.id.selfie_iv, "field 'selfieIv'", BaseCustomImageView.class);
        view7f0a021b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelfieButtonClick();
            }
        });
        // timer_iv is a different view from the timer field bound earlier from R.id.timer; only
        // timer_iv gets a click handler here.
        view = Utils.findRequiredView(source, R.id.timer_iv, "field 'timerIv' and method 'onTimerButtonClick'");
        target.timerIv = Utils.castView(view, R.id.timer_iv, "field 'timerIv'", BaseCustomImageView.class);
        view7f0a027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTimerButtonClick();
            }
        });
        // lens_x_iv is bound without a click handler, unlike the lens and hardware icons above.
        target.lensxIV = Utils.findRequiredViewAsType(source, R.id.lens_x_iv, "field 'lensxIV'", LensXIconCustomView.class);
        target.videoEditingProgressBar = Utils.findRequiredViewAsType(source, R.id.video_editing_progress_bar, "field 'videoEditingProgressBar'", ProgressBar.class);
        target.videoEditingBackgroundIv = Utils.findRequiredViewAsType(source, R.id.video_editing_progress_bar_background, "field 'videoEditingBackgroundIv'", ImageView.class);
    }

    /**
     * Clears every field the constructor set, then detaches the nine listeners; afterwards the
     * fragment no longer references its views, and the views no longer reference the fragment
     * through these listeners.
     */
    @Override
    public void unbind() {
        MainScreenFragment target = this.target;
        // A second call throws IllegalStateException here instead of failing with a
        // NullPointerException on the references cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself drops the fragment while the local copy
        // is still used below.
        this.target = null;

        // Field order matches the constructor, which makes it easy to check that each bound field
        // is cleared; a field missed here would keep its view alive through the fragment.
        target.iso_tv = null;
        target.shutter_tv = null;
        target.aperture_tv = null;
        target.exposure_tv = null;
        target.batteryPercentage = null;
        target.batteryPercentageIv = null;
        target.batteryLayout = null;
        target.modeIv = null;
        target.HDR = null;
        target.timer = null;
        target.wb = null;
        target.whiteBalanceIv = null;
        target.exposureLock = null;
        target.raw = null;
        target.focusCircle = null;
        target.exposureCompensationSlider = null;
        target.horizonLineView = null;
        target.sideScroll = null;
        target.screenLayout = null;
        target.focusBar = null;
        target.zoomSpeedBar = null;
        target.galleryImageView = null;
        target.settings = null;
        target.settingsCopy = null;
        target.gridLayout = null;
        target.histogramView = null;
        target.cameraShakeImgV = null;
        target.customTimer = null;
        target.zoomScaleTv = null;
        target.sideScrollSelectionDescription = null;
        target.sideScrollSelectionValue = null;
        target.whiteFlash = null;
        target.videoRedDot = null;
        target.videoTimer = null;
        target.faceIndicator = null;
        target.unavailableBackground = null;
        target.unavailableText = null;
        target.filterFirstSlider = null;
        target.filterSecondSlider = null;
        target.filtersRecycleView = null;
        target.filtersCustomView = null;
        target.smallViewFinder = null;
        target.guidelineX = null;
        target.guidelineY = null;
        target.shutterIv = null;
        target.proIv = null;
        target.wideIv = null;
        target.elIv = null;
        target.selfieIv = null;
        target.timerIv = null;
        target.lensxIV = null;
        target.videoEditingProgressBar = null;
        target.videoEditingBackgroundIv = null;

        // Each listener is removed before its reference is dropped; nulling the field alone would
        // leave the listener, and through it the fragment, attached to the view.
        view7f0a00cf.setOnClickListener(null);
        view7f0a00cf = null;
        view7f0a00ee.setOnClickListener(null);
        view7f0a00ee = null;
        view7f0a021f.setOnClickListener(null);
        view7f0a021f = null;
        view7f0a0220.setOnClickListener(null);
        view7f0a0220 = null;
        view7f0a01ca.setOnClickListener(null);
        view7f0a01ca = null;
        view7f0a02d8.setOnClickListener(null);
        view7f0a02d8 = null;
        view7f0a00bd.setOnClickListener(null);
        view7f0a00bd = null;
        view7f0a021b.setOnClickListener(null);
        view7f0a021b = null;
        view7f0a027b.setOnClickListener(null);
        view7f0a027b = null;
    }
}
