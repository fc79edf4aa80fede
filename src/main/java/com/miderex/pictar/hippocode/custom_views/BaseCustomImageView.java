/*
 * An image view whose visibility follows the current mode's setting for the key held in its tag,
 * and whose clickability follows the overlay state. Construction injects dependencies, applies the
 * current state once and subscribes to mode and overlay events. Detaching bumps a counter that
 * ends those subscriptions, and re-attaching repeats the refresh and the subscription. Outside
 * callers change visibility only through setVisibilityInSuper.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippoCode.ModeStateMachine;

import javax.inject.Inject;

public class BaseCustomImageView extends AppCompatImageView {

    /**
     * Field initializers run after the View constructor returns, so getContext() is already set
     * here; the singleton keeps whichever Context first created it.
     */
    public ModeStateMachine modeStateMachine = ModeStateMachine.getInstance(getContext());
    @Inject
    transient CameraActionsManager cameraActionsManager;

    private boolean isDetached;
    /**
     * Generation number: each subscription pair captures the value current when it was made.
     * takeWhile ends a pair at the first event that arrives after the number has changed, without
     * delivering that event.
     */
    private int subscriptionId;

    public BaseCustomImageView(Context context) {
        super(context);
        init();
    }

    public BaseCustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {

        // Injection comes first so that subclasses calling super.init can use cameraActionsManager
        // afterwards.
        if(cameraActionsManager == null){
            PictarApplication.getAppComponent().inject(this);
        }

        // The subjects do not replay, so the current state is applied directly before listening
        // for later changes.
        this.onUpdateUI(modeStateMachine);

        subscribeToModeStateMachine();

    }

    private void subscribeToModeStateMachine() {
        final int id = ++subscriptionId;
        this.modeStateMachine.getModeStateMachineObservable()
                .takeWhile(ignored -> id == subscriptionId)
                .doOnNext(this::onUpdateUI)
                .subscribe();

        this.modeStateMachine.getIsOverlayScreenOpenObservable()
                .takeWhile(ignored -> id == subscriptionId)
                .doOnNext(this::updateUIBasedOnOverlay)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isDetached) {
            isDetached = false;
            this.onUpdateUI(modeStateMachine);
            subscribeToModeStateMachine();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptionId++;
        isDetached = true;
    }

    public void setVisibilityState(ModeStateMachine modeStateMachine) {

        // STATE_DISABLED shows the view but leaves its enabled flag as it was; STATE_SPECIAL and
        // STATE_NON_EXISTENT leave visibility untouched.
        switch (modeStateMachine.getViewState((String) this.getTag())) {
            case STATE_VISIBLE:
                super.setVisibility(VISIBLE);
                setEnabled(true);

                break;
            case STATE_INVISIBLE:
                super.setVisibility(GONE);
                break;
            case STATE_DISABLED:
                super.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void onUpdateUI(ModeStateMachine modeStateMachine) {
        this.setVisibilityState(modeStateMachine);
    }

    public void setVisibilityInSuper(int value) {
        super.setVisibility(value);
    }

    @Override
    public void setVisibility(int visibility) {
    }

    @Override
    public void setAnimation(Animation anim) {
        if (this.getVisibility() == VISIBLE) {
            super.setAnimation(anim);
        }
    }

    @Override
    public void startAnimation(Animation animation) {
        if (this.getVisibility() == VISIBLE) {
            super.startAnimation(animation);
        }
    }

    public void updateUIBasedOnOverlay(boolean isOverlayOpen) {
        // An open overlay makes the view unclickable; closing it makes it clickable again.
        setClickable(!isOverlayOpen);
    }
}
