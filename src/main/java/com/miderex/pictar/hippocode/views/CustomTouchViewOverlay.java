/*
 * Touch overlay whose visibility follows the mode state machine's view state for its tag; outside
 * setVisibility calls are ignored. init injects dependencies, applies the current state, and
 * subscribes to mode changes once per construction. The subscription is not tied to attach or
 * detach, and its Disposable is not kept.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.screens.mainscreen.customviews.cursor.TouchViewOverlay;

import javax.inject.Inject;

public class CustomTouchViewOverlay extends TouchViewOverlay {

    @Inject
    public ModeStateMachineManager modeStateMachine;

    public CustomTouchViewOverlay(Context context) {
        super(context);
        init();
    }

    public CustomTouchViewOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CustomTouchViewOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        PictarApplication.getAppComponent().inject(this);

        setViewState();

        modeStateMachine.getModeStateMachineObservable()
                .doOnNext(state ->{
                    setViewState();
                }).subscribe(value -> {}, error -> {});
    }

    private void setViewState() {
        switch (modeStateMachine.getViewState((String) getTag())) {
            case STATE_VISIBLE:
                clearAnimation();
                super.setVisibility(View.VISIBLE);
                break;
            case STATE_INVISIBLE:
                clearAnimation();
                super.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void setAnimation(Animation animation) {
        // Animations are accepted unless the view is INVISIBLE, which is the hidden state
        // setViewState uses. A GONE view would still accept them.
        if(getVisibility() != INVISIBLE) {
            super.setAnimation(animation);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // do nothing, visibility set by init
    }
}
