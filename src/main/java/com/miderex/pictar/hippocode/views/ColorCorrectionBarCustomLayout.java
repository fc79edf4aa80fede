/*
 * A seek-bar panel, inflated from custom_plus_minus_bar, that maps one 0–100 slider onto two
 * filter parameters and publishes them through CameraActionsManager. It becomes visible only when
 * the menu-selection stream emits MENU_COLOR_CORRECTION. It also handles next and previous slider
 * events, acting on them only while the saved current mode is 14. Every slider change, whether
 * user-made or programmatic, passes through onProgressChanged to calculateValues and
 * setFilterValues and is saved to prefs, and enableFilter selects saved filter 8 and filter mode 1
 * first.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.actions.buttons.CameraActionsManagerImpl;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.filters.FilterViewItem;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.MenuSelection;
import com.miderex.pictar.repository.LocalData;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ColorCorrectionBarCustomLayout extends ConstraintLayout {

    /**
     * The slider position at which both parameters keep their base step of 20.
     */
    private static final int HALF_OF_THE_SCALE = 50;

    @Inject
    LocalData prefs;
    @Inject
    CameraActionsManager cameraActionsManager;
    @Inject
    public ModeStateMachineManager modeStateMachine;

    @BindView(R.id.seekbar)
    SeekBar seekbar;
    /**
     * Supplies the min and step values used by setFilterValues; init reads it once.
     */
    private FilterViewItem currentFilter;

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public ColorCorrectionBarCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ColorCorrectionBarCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        PictarApplication.getAppComponent().inject(this);
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFocusBar, 0, 0);
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Attaches the inflated layout to this view and binds seekbar, so initSeekBar must run
            // after this.
            View view = inflater.inflate(R.layout.custom_plus_minus_bar, this, true);
            ButterKnife.bind(this, view);
        } finally {
            styledAttributes.recycle();
        }
        // Takes the list element at index 8; it must be set before any slider change reaches
        // setFilterValues.
        currentFilter = (FilterViewItem) prefs.getFiltersList().get(8);
        initSeekBar();
        initListeners();
    }

    private void initListeners() {
        // Subscriptions are added here and again in onAttachedToWindow after a detach, with the
        // CompositeDisposable size as the guard.
        subscriptions.add(modeStateMachine.getChangeMenuSelectionObservable()
                .doOnNext(menuSelection -> setVisibilityBasedOnMenuChoice(menuSelection))
                .subscribe());

        // Events are dropped unless the saved current mode is 14. An accepted event first selects
        // the filter, then moves the slider by 5.
        subscriptions.add(cameraActionsManager.getChangeFilterFirstSliderValuePublishSubject()
                .filter(integer -> prefs.getCurrentMode() == 14)
                .doOnNext(integer -> enableFilter())
                .doOnNext(value -> nextPrevFilterFirstSliderValue(value))
                .subscribe());
    }

    private void setVisibilityBasedOnMenuChoice(MenuSelection menuSelection) {
        // The filter is selected and the saved position restored, then parameters are pushed
        // explicitly, because setProgress calls the listener only if the position actually
        // changes.
        if (menuSelection == MenuSelection.MENU_COLOR_CORRECTION) {
            enableFilter();
            setProgress();
            calculateValues(prefs.getColorCorrectionValue());
            super.setVisibility(VISIBLE);
        } else {
            super.setVisibility(GONE);
        }
    }

    // select the color correction filter and its filter mode if not already active
    private void enableFilter() {
        if (prefs.getCurrentSavedFilter() != 8) {
            prefs.setSavedFilter(8);
        }
        if (prefs.getCurrentFilterMode() != 1) {
            prefs.setCurrentFilterMode(1);
        }
    }

    // below the middle only the first parameter moves, above it only the second one
    private void calculateValues(int progress) {

        // Worked values: progress 30 gives brightness 30/2 - 30/10 = 12 with sharpness 20, and
        // progress 70 gives remaining 30, so sharpness 12 with brightness 20. Progress 50 keeps
        // both at 20, and 0 or 100 drives one of them to 0. Integer division makes 49 and 51 also
        // yield 20, so the values meet at the middle without a jump.
        int brightnessProgress = 20;
        int sharpnessProgress = 20;

        if (progress != HALF_OF_THE_SCALE) {
            if (progress > HALF_OF_THE_SCALE) {
                int remaining = 100 - progress;
                sharpnessProgress = remaining / 2 - (remaining / 10);
            } else {
                brightnessProgress = progress / 2 - (progress / 10);
            }
        }
        setFilterValues(brightnessProgress, sharpnessProgress);
    }

    private void setFilterValues(int brightnessProgress, int sharpnessProgress) {
        // Each value is the parameter's minimum plus steps times step size; with 20 steps the
        // first parameter becomes min + 20 × step. Each result is emitted to its subject.
        Float brightnessFloat = currentFilter.getFirstParameter().getMinParam() + (brightnessProgress * currentFilter.getFirstParameter().getStepParam());
        cameraActionsManager.getFilterFirstParamFloat().onNext(brightnessFloat);

        Float sharpnessFloat = currentFilter.getSecondParameter().getMinParam() + (sharpnessProgress * currentFilter.getSecondParameter().getStepParam());
        cameraActionsManager.getFilterSecondParamFloat().onNext(sharpnessFloat);
    }

    /**
     * setProgress runs before the listener is attached, so restoring the saved value here sends no
     * parameters.
     */
    public void initSeekBar() {
        seekbar.setMax(100);
        setProgress();

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Runs for programmatic setProgress too, since fromUser is ignored, so the increment,
            // decrement and menu-restore paths also recalculate and save.
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {

                calculateValues(progress);
                prefs.setColorCorrectionValue(seekbar.getProgress());

            }

            // Touching the slider selects the filter before the first drag value arrives.
            public void onStartTrackingTouch(SeekBar seekbar) {
                enableFilter();
            }

            public void onStopTrackingTouch(SeekBar seekbar) {
            }
        });
    }

    private void setProgress() {
        seekbar.setProgress(prefs.getColorCorrectionValue());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resubscribes only after a detach has cleared the container; the first attach finds the
        // constructor's two subscriptions.
        if (subscriptions.size() == 0) {
            initListeners();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear, unlike dispose, leaves the container reusable for the next attach.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        // visibility is driven by the menu selection only
    }

    private void nextPrevFilterFirstSliderValue(int value) {
        // Any value other than NEXT_VALUE counts as a step back.
        if (value == CameraActionsManagerImpl.NEXT_VALUE) {
            incrementFirstSliderValue();
        } else {
            decrementFirstSliderValue();
        }
    }

    private void incrementFirstSliderValue() {
        int currentProgress = seekbar.getProgress();

        // From 98 the request is 103, which the SeekBar clamps to 100, so the position need not
        // stay a multiple of 5.
        if (currentProgress < seekbar.getMax()) {

            seekbar.setProgress(currentProgress + 5);
        }
    }

    public void decrementFirstSliderValue() {

        int currentProgress = seekbar.getProgress();

        // From 3 the request is -2, which the SeekBar clamps to 0.
        if (currentProgress > 0) {

            seekbar.setProgress(currentProgress - 5);
        }
    }

}
