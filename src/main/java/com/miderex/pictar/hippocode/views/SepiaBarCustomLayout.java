/*
 * A sepia strength slider that shows itself only while the sepia menu is selected and turns the
 * seekbar position into the first parameter of the filter at index 4. Moving the slider saves the
 * position in LocalData and publishes the derived float through the camera actions manager.
 * Next/previous events that arrive while the current mode is 17 step the slider by one, and that
 * step goes through the same listener. Touching or selecting the bar also saves filter 4 and
 * filter mode 1. Subscriptions are cleared on detach and recreated on attach.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class SepiaBarCustomLayout extends ConstraintLayout {

    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @Inject
    public ModeStateMachineManager modeStateMachine;

    @Inject
    LocalData prefs;

    @Inject
    CameraActionsManager cameraActionsManager;

    /**
     * Set once in init from list index 4; its first parameter's minimum and step size map slider
     * steps to filter values.
     */
    private FilterViewItem currentFilter; //used to figure out what value is at what index

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public SepiaBarCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SepiaBarCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        PictarApplication.getAppComponent().inject(this);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFocusBar, 0, 0);  //I don't think that I currently use attrs.
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With attachToRoot true, the inflated layout becomes children of this view, which
            // must happen before ButterKnife.bind looks up seekbar.
            inflater.inflate(R.layout.custom_plus_minus_bar, this, true);
            ButterKnife.bind(this);
        } finally {
            a.recycle();
        }

        // This is the same index that enableFilter saves, so the values computed here go to the
        // filter that gets enabled.
        int filterIndex = 4;
        currentFilter = prefs.getFiltersList().get(filterIndex);
        initSeekBar();
        initListeners();
    }

    private void initListeners() {
        subscriptions.add(modeStateMachine.getChangeMenuSelectionObservable()
                .doOnNext(this::setVisibilityBasedOnMenuChoice)
                .subscribe());

        // Only events that arrive while the current mode is 17 pass; each one first enables the
        // filter, then moves the slider one step.
        subscriptions.add(cameraActionsManager.getChangeFilterFirstSliderValuePublishSubject()
                .filter(integer -> prefs.getCurrentMode() == 17)
                .doOnNext(integer -> enableFilter())
                .doOnNext(this::nextPrevFilterFirstSliderValue)
                .subscribe());
    }

    /**
     * Selecting sepia restores the seekbar from the saved value and republishes its mapped value;
     * any other selection hides the bar.
     */
    private void setVisibilityBasedOnMenuChoice(MenuSelection selection) {
        if (selection == MenuSelection.MENU_SEPIA) {
            enableFilter();
            // setProgress fires the seekbar listener only when the value changes, so the explicit
            // setFilterValues call below still publishes when the progress was already at the
            // saved value.
            setProgress();
            int currentSliderValue = prefs.getSepiaBarValue();
            setFilterValues(currentSliderValue);
            // super is used because this class's own setVisibility ignores every call.
            super.setVisibility(VISIBLE);
        } else {
            super.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // clear() on detach empties the set, so this rebuilds both subscriptions; the first attach
        // finds them already made by init and skips.
        if (subscriptions.size() == 0) {
            initListeners();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        //Outside visibility changes are ignored; visibility follows the menu selection.
    }

    /**
     * Writes only when a value differs, so the repeated calls from each slider step leave
     * preferences untouched once they are set.
     */
    private void enableFilter() {
        if (prefs.getCurrentSavedFilter() != 4) {
            prefs.setSavedFilter(4);
        }
        if (prefs.getCurrentFilterMode() != 1) {
            prefs.setCurrentFilterMode(1);
        }
    }


    private void setFilterValues(int currentSliderValue) {
        // Linear mapping: value = minimum + progress × step size. With a minimum of 0 and a step
        // size of 0.05, for instance, progress 20 gives 1.0.
        float currentFloatValue = currentFilter.getFirstParameter().getMinParam() + (currentSliderValue * currentFilter.getFirstParameter().getStepParam());
        cameraActionsManager.getFilterFirstParamFloat().onNext(currentFloatValue);
    }

    public void initSeekBar() {
        // Progress therefore runs from 0 to 20, which gives 21 slider positions.
        int maxValue = 20;
        seekbar.setMax(maxValue);
        setProgress();
        seekbar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Runs for user drags and for programmatic setProgress calls alike, so
                        // stepping and restoring also publish and save the value.
                        setFilterValues(progress);
                        prefs.setSepiaBarValue(seekBar.getProgress());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        enableFilter();
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                }
        );
    }

    private void setProgress() {
        int sliderValue = prefs.getSepiaBarValue();
        seekbar.setProgress(sliderValue);
    }

    /**
     * Any value other than NEXT_VALUE counts as previous.
     */
    private void nextPrevFilterFirstSliderValue(int nextPrevDecide) {
        if (nextPrevDecide == CameraActionsManagerImpl.NEXT_VALUE) {
            incrementFirstSliderValue();
        } else {
            decrementFirstSliderValue();
        }
    }

    private void incrementFirstSliderValue() {
        int currentValue = seekbar.getProgress();
        // At the maximum of 20 the step is ignored, so extra next events do nothing.
        if (currentValue < seekbar.getMax()) {
            currentValue++;
            seekbar.setProgress(currentValue);
        }
    }

    public void decrementFirstSliderValue() {
        int currentValue = seekbar.getProgress();
        // At 0 the step is ignored, so progress never goes negative.
        if (currentValue > 0) {
            currentValue--;
            seekbar.setProgress(currentValue);
        }
    }
}
