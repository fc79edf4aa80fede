/*
 * Shows a seekbar with 21 steps (0 to 20) that drives the first parameter of the filter at index
 * 12 in the saved filter list, and is visible only while the menu selection is MENU_SOFTENING.
 * Construction injects dependencies, inflates custom_plus_minus_bar into this layout, binds the
 * seekbar, restores its saved progress and subscribes to menu changes and to next/previous slider
 * events. Each progress change, from touch or from a slider step, becomes a float pushed to the
 * camera actions manager and is stored in prefs. Slider events act only while the current mode is
 * 10.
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

public class SoftenBarCustomLayout extends ConstraintLayout {


    public SoftenBarCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SoftenBarCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @BindView(R.id.seekbar) SeekBar seekbar;

    @Inject LocalData prefs;
    @Inject CameraActionsManager cameraActionsManager;
    @Inject public ModeStateMachineManager modeStateMachine;

    private FilterViewItem currentFilter;

    /**
     * Holds both listener subscriptions; clear on detach empties it, and that empty size is how
     * onAttachedToWindow knows to resubscribe.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private void init(Context context, AttributeSet attrs) {
        PictarApplication.getAppComponent().inject(this);

        // bind layout
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomFocusBar, 0, 0);
        try {
            LayoutInflater.from(context).inflate(R.layout.custom_plus_minus_bar, this, true);
            // bind views
            ButterKnife.bind(this);
        } finally {
            // In finally so the TypedArray is returned even if inflating or binding throws.
            a.recycle();
        }
        // The list needs at least 13 entries, or get throws IndexOutOfBoundsException.
        currentFilter = prefs.getFiltersList().get(12);
        initSeekBar();
        initListeners();
    }

    private void initListeners() {
        // listen to menu changes and show/hide the menu accordingly
        subscriptions.add(modeStateMachine.getChangeMenuSelectionObservable().doOnNext(menuSelection -> {
            setVisibilityBasedOnMenuChoice(menuSelection);
        }).subscribe());

        // while the current mode is 10, slider next/prev actions enable the softening filter
        // and step the seekbar
        subscriptions.add(cameraActionsManager.getChangeFilterFirstSliderValuePublishSubject()
                .filter(filter -> prefs.getCurrentMode() == 10)
                .doOnNext(integer -> enableFilter())
                .doOnNext(this::nextPrevFilterFirstSliderValue)
                .subscribe());
    }

    /**
     * GONE rather than INVISIBLE, so the bar takes no layout space outside the softening menu;
     * nothing is applied until the first selection is emitted.
     */
    private void setVisibilityBasedOnMenuChoice(MenuSelection menuSelection) {
        if (menuSelection == MenuSelection.MENU_SOFTENING) {
            super.setVisibility(View.VISIBLE);
        } else {
            super.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the softening filter (12) and turns the filter mode on.
     */
    private void enableFilter() {
        // Writes only on a change, so repeated slider steps do not rewrite unchanged prefs.
        if (prefs.getCurrentSavedFilter() != 12) {
            prefs.setSavedFilter(12);
        }
        if (prefs.getCurrentFilterMode() != 1) {
            prefs.setCurrentFilterMode(1);
        }
    }

    private void setFilterValues(int progress) {
        // Linear map from progress to parameter: for example, with a min of 0 and a step of 0.05,
        // progress 20 gives 1.0.
        Float filterVal = currentFilter.getFirstParameter().getMinParam() + progress *
                currentFilter.getFirstParameter().getStepParam();
        cameraActionsManager.getFilterFirstParamFloat().onNext(filterVal);
    }

    public void initSeekBar() {
        seekbar.setMax(20);
        // Restored before the listener is set, so this first setProgress neither pushes a filter
        // value nor rewrites prefs.
        setProgress();
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setFilterValues(progress);
                // Also runs for the programmatic setProgress calls made by slider steps, since
                // fromUser is not checked.
                prefs.setSaturationBarValue(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                enableFilter();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void setProgress() {
        seekbar.setProgress(prefs.getSaturationBarValue());
    }

    /**
     * Any value other than NEXT_VALUE steps backwards.
     */
    private void nextPrevFilterFirstSliderValue(int showNext) {
        //when on NEXT is chosen.
        if (showNext == CameraActionsManagerImpl.NEXT_VALUE) {
            incrementFirstSliderValue();
        } else { // when PREV is chosen
            decrementFirstSliderValue();
        }
    }


    private void incrementFirstSliderValue() {
        int currentValue = seekbar.getProgress();
        // Clamped to the max of 20; at the bound setProgress is skipped, so no change event or
        // push happens.
        if (currentValue < seekbar.getMax()) {
            seekbar.setProgress(currentValue + 1);
        }
    }

    public void decrementFirstSliderValue() {
        int currentValue = seekbar.getProgress();
        // Stops at 0 for the same reason.
        if (currentValue > 0) seekbar.setProgress(currentValue - 1);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the size is non-zero because init already subscribed, so listeners
        // are added again only after a clear.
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
        // do nothing
    }

}
