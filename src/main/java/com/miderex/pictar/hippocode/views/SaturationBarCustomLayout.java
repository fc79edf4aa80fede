/*
 * Plus/minus seekbar that controls the saturation filter, stored as filter 12 in the preferences.
 * The bar appears only when the menu selection becomes MENU_SATURATION. At that point the filter
 * is switched on, the bar is reset to the stored value and that value is published. Bar progress
 * runs from 0 to 20 and is turned into a float with the filter's first parameter, min plus
 * progress times step. That float is published on cameraActionsManager, and the raw progress is
 * saved. Next and previous slider events step the bar by one, but only in modes 11, 13 and 15.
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

public class SaturationBarCustomLayout extends ConstraintLayout {

    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @Inject
    LocalData prefs;
    @Inject
    CameraActionsManager cameraActionsManager;
    @Inject
    public ModeStateMachineManager modeStateMachine;

    private FilterViewItem currentFilter;

    /**
     * clear on detach disposes both listeners but leaves the container usable and empty, so a size
     * of 0 means they need rebuilding.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public SaturationBarCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SaturationBarCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        PictarApplication.getAppComponent().inject(this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomFocusBar,
                0, 0);

        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with attachToRoot true puts the layout inside this view, and ButterKnife
            // then binds seekbar, which initSeekBar needs.
            View view = inflater.inflate(R.layout.custom_plus_minus_bar, this, true);
            ButterKnife.bind(this, view);

        } finally {
            // The finally block recycles the styled attributes even if inflation or binding
            // throws.
            typedArray.recycle();
        }
        // Entry 12 of the filter list is cast to FilterViewItem and used as the saturation filter,
        // the same index enableFilter saves. The list must hold at least 13 entries.
        currentFilter = (FilterViewItem) prefs.getFiltersList().get(12);
        // currentFilter must already be set here, because the seekbar listener reads it through
        // setFilterValues.
        initSeekBar();
        initListeners();
    }

    private void initListeners() {
        subscriptions.add(modeStateMachine.getChangeMenuSelectionObservable()
                .doOnNext(this::setVisibilityBasedOnMenuChoice)
                .subscribe());

        subscriptions.add(cameraActionsManager.getChangeFilterFirstSliderValuePublishSubject()
                .filter(changeFilterSliderPosition ->
                        prefs.getCurrentMode() == 13 ||
                        prefs.getCurrentMode() == 11 ||
                        prefs.getCurrentMode() == 15)
                .doOnNext(realPositiveValue -> enableFilter())
                .doOnNext(this::nextPrevFilterFirstSliderValue)
                .subscribe());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds both listeners only after onDetachedFromWindow emptied the container, so
        // listeners are not added twice.
        if (subscriptions.size() == 0) {
            initListeners();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Never calls super; visibility changes only through setVisibilityBasedOnMenuChoice.
     */
    @Override
    public void setVisibility(int visibility) {
        //Must be empty
    }

    private void setVisibilityBasedOnMenuChoice(MenuSelection menuSelection) {
        // Example: MENU_SATURATION switches on the filter, syncs the bar, publishes the stored
        // value and shows the bar. Any other selection hides it with GONE. If the bar's progress
        // differed from the stored value, setProgress already fires onProgressChanged, so the
        // value is published twice.
        if (menuSelection == MenuSelection.MENU_SATURATION) {
            enableFilter();
            setProgress();
            setFilterValues(prefs.getSaturationBarValue());
            super.setVisibility(VISIBLE);
        } else super.setVisibility(GONE);
    }

    private void enableFilter() {
        // Each value is written only when it differs, so repeated calls leave the preferences
        // unchanged.
        if (prefs.getCurrentSavedFilter() != 12)
            prefs.setSavedFilter(12);

        if (prefs.getCurrentFilterMode() != 1)
            prefs.setCurrentFilterMode(1);
    }

    /**
     * Example: if the first parameter had min -1.0 and step 0.1, a value of 15 would publish -1.0
     * + 15 × 0.1 = 0.5.
     */
    private void setFilterValues(int value) {
        Float fromProgress = currentFilter.getFirstParameter().getMinParam() +
                value *
                        currentFilter.getFirstParameter().getStepParam();

        cameraActionsManager.getFilterFirstParamFloat().onNext(fromProgress);
    }

    public void initSeekBar() {
        // Allows 21 positions, 0 to 20, each mapped to one step of the filter parameter.
        seekbar.setMax(20);
        // Set before the listener is attached, so this first sync publishes nothing and saves
        // nothing.
        setProgress();

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for programmatic changes from setProgress and the step
                // methods alike, so every change is both published and saved.
                setFilterValues(progress);
                prefs.setSaturationBarValue(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A touch on the bar switches the saturation filter on before any value changes.
                enableFilter();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //empty
            }
        });
    }

    private void setProgress() {
        seekbar.setProgress(prefs.getSaturationBarValue());
    }

    private void nextPrevFilterFirstSliderValue(int filterValueChangeDirection) {
        // Any direction other than NEXT_VALUE counts as previous.
        if (filterValueChangeDirection == CameraActionsManagerImpl.NEXT_VALUE)
            incrementFirstSliderValue();
        else decrementFirstSliderValue();
    }

    private void incrementFirstSliderValue() {
        int progress = seekbar.getProgress();
        // Capped at the maximum: at 20, an increment does nothing, and at 19 it moves to 20.
        if (progress < seekbar.getMax()) seekbar.setProgress(progress + 1);
    }

    public void decrementFirstSliderValue() {
        int progress = seekbar.getProgress();
        // Capped at 0: a decrement at 0 does nothing, so the progress never goes negative.
        if (progress > 0) seekbar.setProgress(progress - 1);
    }
}
