/*
 * An image view whose visibility follows the shared mode state machine and whose enabled state
 * follows the overlay and video-editing flags. Each constructor calls init, which injects
 * dependencies, applies the current view state for this view's String tag and subscribes to the
 * mode, overlay and video-editing observables. Subscriptions are cleared on detach and rebuilt on
 * reattach. Plain setVisibility calls are ignored, so visibility changes only through
 * setVisibilityState or setVisibilityInSuper, and animations are accepted only while the view is
 * VISIBLE.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.repository.LocalData;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BaseCustomImageView extends AppCompatImageView {

    @Inject
    LocalData prefs;
    @Inject
    transient CameraActionsManager cameraActionsManager;

    @Inject
    public ModeStateMachineManager modeStateMachine;

    @Inject
    public VideoModeEffects videoModeEffects;

    /**
     * Last value seen from the video-editing observable. Together with overlayScreenOpen it
     * decides enableView's result, and both flags start false.
     */
    boolean videoEditingInProcess;
    boolean overlayScreenOpen;

    /**
     * Holds all three stream subscriptions, and its size serves as the "already subscribed" check
     * in onAttachedToWindow.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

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

    /**
     * Injection must come first, because the next calls dereference the injected modeStateMachine
     * and videoModeEffects; getTag is read at this moment, during construction.
     */
    public void init() {
        PictarApplication.getAppComponent().inject(this);
        onUpdateUI(modeStateMachine);
        subscribeToModeStateMachine();
        subscribeToVideoEditing();
    }


    /**
     * Looks up this view's state by its tag, which must be a String or null for the cast to
     * succeed. STATE_VISIBLE shows the view, STATE_INVISIBLE maps to GONE so the view takes no
     * layout space, and any other state leaves visibility unchanged. It calls super directly
     * because this class's own setVisibility does nothing.
     */
    public void setVisibilityState(ModeStateMachineManager modeStateMachineManager) {

        switch (modeStateMachineManager.getViewState((String) getTag())) {
            case STATE_VISIBLE:
                super.setVisibility(VISIBLE);
                break;
            case STATE_INVISIBLE:
                super.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public void onUpdateUI(ModeStateMachineManager modeStateMachineManager) {
        setVisibilityState(modeStateMachineManager);
    }


    /**
     * The only way to set visibility directly, bypassing both the mode state machine and the
     * ignored setVisibility.
     */
    public void setVisibilityInSuper(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Re-applies the injected manager's current state for this view's tag on demand.
     */
    public void updateVisibilityPerModeStateMachine() {
        setVisibilityState(modeStateMachine);
    }

    @Override
    public void setVisibility(int visibility) {
        // visibility is driven by the mode state machine, see setVisibilityInSuper
    }

    /**
     * The view is disabled and unclickable while video editing is in progress or an overlay screen
     * is open, and enabled only when both flags are false. For example, if the overlay closes
     * while editing continues, the view stays disabled.
     */
    public void enableView() {
        if (videoEditingInProcess || overlayScreenOpen) {
            setEnabled(false);
            setClickable(false);
        } else {
            setEnabled(true);
            setClickable(true);
        }
    }


    /**
     * Animations are dropped unless the view is VISIBLE, so a GONE view never takes on an
     * animation.
     */
    @Override
    public void setAnimation(Animation animation) {
        if (getVisibility() == VISIBLE) {
            super.setAnimation(animation);
        }
    }

    @Override
    public void startAnimation(Animation animation) {
        if (getVisibility() == VISIBLE) {
            super.startAnimation(animation);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already subscribed, so the first attach finds three entries and does
        // nothing. After a detach has cleared them, the size is zero and the streams are
        // subscribed again.
        if (subscriptions.size() == 0) {
            subscribeToModeStateMachine();
            subscribeToVideoEditing();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear disposes the subscriptions but, unlike dispose, leaves the container usable, which
        // lets onAttachedToWindow add new ones.
        subscriptions.clear();
        super.onDetachedFromWindow();
    }

    private void subscribeToModeStateMachine() {

        // Subscriptions are disposed when the view is detached and renewed when it is attached again.
        subscriptions.add(modeStateMachine.getModeStateMachineObservable()
                .doOnNext(this::onUpdateUI)
                .subscribe());

        // The flag is stored before enableView runs, because enableView reads the field; the two
        // doOnNext steps run in this order for each emission.
        subscriptions.add(modeStateMachine.getIsOverlayScreenOpenObservable()
                .doOnNext(overlayScreen -> overlayScreenOpen = overlayScreen)
                .doOnNext(overlayScreen -> enableView())
                .subscribe());

    }

    private void subscribeToVideoEditing() {

        // This follows the same store-then-enable order as the overlay stream, so both flags are
        // current whenever enableView runs.
        subscriptions.add(videoModeEffects.getVideoEditingInProcessObservable()
                .doOnNext(videoEditing -> videoEditingInProcess = videoEditing)
                .doOnNext(videoEditing -> enableView())
                .subscribe());
    }
}
