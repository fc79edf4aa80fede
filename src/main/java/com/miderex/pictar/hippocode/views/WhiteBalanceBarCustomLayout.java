/*
 * Hosts the external-light white balance SeekBar, which is shown only while the menu selection is
 * MENU_EXTERNAL_LIGHT. Construction injects dependencies, inflates and binds the bar, subscribes
 * to menu selection changes and loads the saved white balance into the bar. Moving the bar passes
 * each progress value to the presenter's listener and saves it in LocalData. Touching the bar
 * first sets saved filter 8 and filter mode 1. Releasing it reports the two filter values last
 * stored through the save methods. setListeners must be called before the bar is used.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.MenuSelection;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.MainScreenPresenter;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class WhiteBalanceBarCustomLayout extends ConstraintLayout {
    @BindView(R.id.external_light_bar)
    SeekBar externalLightBar;
    @Inject
    LocalData prefs;
    @Inject
    CameraActionsManager cameraActionsManager;
    @Inject
    public ModeStateMachineManager modeStateMachine;

    private MainScreenPresenter.OnProgressChangedListener onProgressChangedListener;
    private MainScreenPresenter.WhiteBalanceExternalBarListener whiteBalanceExternalBarListener;
    /**
     * These values stay 0 until saveFirstFilterValue or saveSecondFilterValue is called, and they
     * are read only when tracking stops.
     */
    private int secondFilterValue;
    private int firstFilterValue;
    private Disposable menuSelectionSubscription;

    public WhiteBalanceBarCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context, attrs);
    }

    public WhiteBalanceBarCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout(context, attrs);
    }

    public void setListeners(MainScreenPresenter.OnProgressChangedListener onProgressChangedListener,
                             MainScreenPresenter.WhiteBalanceExternalBarListener whiteBalanceExternalBarListener) {
        this.onProgressChangedListener = onProgressChangedListener;
        this.whiteBalanceExternalBarListener = whiteBalanceExternalBarListener;
    }

    private void initLayout(final Context context, AttributeSet attrs) {
        // Injection runs first because the subscription and seek bar setup below read
        // modeStateMachine and prefs.
        PictarApplication.getAppComponent().inject(this);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomFocusBar,
                0, 0
        );
        // The finally block recycles the TypedArray even if inflation or binding throws.
        try {
            // With attachToRoot true, inflate adds the layout as children of this view and returns
            // this view, so binding targets the layout itself.
            final View controllerView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.custom_external_light_bar, this, true);

            ButterKnife.bind(this, controllerView);
        } finally {
            a.recycle();
        }

        // The subscription is disposed when the view is detached and renewed when it is attached again.
        subscribeToMenuSelection();

        initSeekBar();
    }

    private void subscribeToMenuSelection() {
        menuSelectionSubscription = modeStateMachine.getChangeMenuSelectionObservable()
                .doOnNext(this::setVisibilityBasedOnMenuChoice)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already subscribed, so the first attach keeps that subscription and
        // only a missing or disposed one is renewed.
        if (menuSelectionSubscription == null || menuSelectionSubscription.isDisposed()) {
            subscribeToMenuSelection();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (menuSelectionSubscription != null) {
            menuSelectionSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void setVisibilityBasedOnMenuChoice(MenuSelection menuSelection) {
        // Calls the superclass setVisibility directly, and any selection other than
        // MENU_EXTERNAL_LIGHT hides the bar.
        super.setVisibility(menuSelection == MenuSelection.MENU_EXTERNAL_LIGHT ? VISIBLE : GONE);
    }

    private void enableFilter() {
        if (prefs.getCurrentSavedFilter() != 8) {
            prefs.setSavedFilter(8);
        }
        if (prefs.getCurrentFilterMode() != 1) {
            prefs.setCurrentFilterMode(1); // enable filter
        }
    }

    public void initSeekBar() {
        // The saved value is applied before the listener is set, so restoring it does not reach
        // onProgressChangedListener, which may still be null.
        externalLightBar.setProgress(prefs.getWhiteBalanceValue());
        externalLightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic changes as well as user changes, since fromUser is not
                // checked, and it needs setListeners to have been called first.
                onProgressChangedListener.onProgressChanged(progress);
                prefs.setWhiteBalanceValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                enableFilter();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                whiteBalanceExternalBarListener.onWhiteBalanceSeekbarStopped(firstFilterValue,secondFilterValue);
            }
        });
    }

    public void saveFirstFilterValue(int firstFilterValue) {
        this.firstFilterValue = firstFilterValue;
    }

    public void saveSecondFilterValue(int secondFilterValue) {
        this.secondFilterValue = secondFilterValue;
    }
}
