/*
 * Ruler item whose icon is shown only while the selected external light preference equals 1 and
 * filter mode was not enabled in settings; otherwise the icon is hidden and deselected. Visibility
 * is recomputed whenever the selected-light preference or the overlay-open state emits. Those
 * subscriptions are created in init, disposed on detach and rebuilt on reattach. Clicking the item
 * into the selected state writes fixed saved-filter and filter-mode values to the preferences.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

import io.reactivex.disposables.CompositeDisposable;

public class WhiteBalanceRulerItemCustomView extends RulerItemCustomView {

    /**
     * Holds both icon subscriptions so one dispose call ends them together. A disposed set is also
     * the signal for onAttachedToWindow to subscribe again.
     */
    private CompositeDisposable iconSubscriptions;

    public WhiteBalanceRulerItemCustomView(Context context) {
        super(context);
    }

    public WhiteBalanceRulerItemCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteBalanceRulerItemCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        subscribeToIconConditions();
    }

    private void subscribeToIconConditions() {
        iconSubscriptions = new CompositeDisposable();
        // The emitted values are ignored; each emission only triggers setVisibilityOfIcon, which
        // rereads the current preferences itself.
        iconSubscriptions.add(prefs.getSelectedExternalLightObservable()
                .doOnNext(integer -> setVisibilityOfIcon())
                .subscribe());
        iconSubscriptions.add(modeStateMachine.getIsOverlayScreenOpenObservable()
                .doOnNext(aBoolean -> setVisibilityOfIcon())
                .subscribe());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init has already subscribed by the first attach, so this normally rebuilds only after an
        // earlier detach disposed the set.
        if (iconSubscriptions == null || iconSubscriptions.isDisposed()) {
            subscribeToIconConditions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (iconSubscriptions != null) {
            iconSubscriptions.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibilityState(ModeStateMachineManager stateMachineManager) {
        // The passed manager is not used; the result is derived from preferences and the injected
        // modeStateMachine instead.
        setVisibilityOfIcon();
    }

    private void setVisibilityOfIcon() {
        if (prefs.getSelectedExternalLight() == 1 && !prefs.wasFilterModeEnabledInSettings()) {
            super.setVisibilityState(modeStateMachine);
        } else {
            setVisibilityInSuper(GONE);
            setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Checked after super.onClick, so it sees whatever selection state the base click handling
        // leaves.
        if (isSelected()) {
            enableFilter();
        }
    }

    private void enableFilter() {
        // Each value is written only when it differs from the current one, so repeated clicks
        // leave already-set preferences untouched.
        if (prefs.getCurrentSavedFilter() != 8) {
            prefs.setSavedFilter(8);
        }
        if (prefs.getCurrentFilterMode() != 1) {
            prefs.setCurrentFilterMode(1);
        }
    }
}
