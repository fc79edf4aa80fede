/*
 * A text view whose visibility is driven by the current mode's setting for its tag key, refreshed
 * on each mode event. One Disposable tracks the mode subscription: it is created in init, disposed
 * on detach and recreated, with a fresh state read, on attach. Because init already subscribes,
 * the first attach finds a live subscription and does nothing.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.Animation;

import io.reactivex.disposables.Disposable;

import com.miderex.pictar.hippoCode.ModeStateMachine;

public class BaseCustomTextView extends AppCompatTextView {
    public ModeStateMachine modeStateMachine = ModeStateMachine.getInstance(getContext());
    private Disposable modeSubscription;

    public BaseCustomTextView(Context context) {
        super(context);
        init();
    }

    public BaseCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public BaseCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){

        setVisibilityState(this.modeStateMachine);

        modeSubscription = this.modeStateMachine.getModeStateMachineObservable()
                .doOnNext(this::onUpdateUI)
                .subscribe();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (modeSubscription == null || modeSubscription.isDisposed()) {
            setVisibilityState(this.modeStateMachine);
            modeSubscription = this.modeStateMachine.getModeStateMachineObservable()
                    .doOnNext(this::onUpdateUI)
                    .subscribe();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (modeSubscription != null) {
            modeSubscription.dispose();
        }
        super.onDetachedFromWindow();
    }
    private void setVisibilityState(ModeStateMachine modeStateMachine){

        // The tag is cast to String and used as the settings key. STATE_DISABLED keeps the view
        // visible without touching its enabled flag, and the other unlisted states leave it
        // unchanged.
        switch (modeStateMachine.getViewState((String)this.getTag())){
            case STATE_VISIBLE:
                super.setVisibility(VISIBLE);
                setEnabled(true);
                break;
            case STATE_INVISIBLE:
                // Any running animation is cleared before the view is hidden with GONE, which also
                // removes it from layout.
                clearAnimation();
                super.setVisibility(GONE);

                break;
            case STATE_DISABLED:
                super.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }
    public void onUpdateUI(ModeStateMachine modeStateMachine){
        this.setVisibilityState(modeStateMachine);
    }
    /**
     * The only way to set visibility from outside, because the setVisibility override below
     * discards its argument.
     */
    public void setVisibilityInSuper(int value){
        super.setVisibility(value);
    }

    @Override
    public void setVisibility(int visibility) {

    }
    @Override
    public void setAnimation(Animation anim) {
        // Animations are accepted only while the view is VISIBLE.
        if (this.getVisibility() == VISIBLE) {
            super.setAnimation(anim);
        }
    }
}
