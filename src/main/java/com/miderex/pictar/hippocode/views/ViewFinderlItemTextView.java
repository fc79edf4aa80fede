package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;

import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;

import javax.inject.Inject;

/**
 * A vertical label shown only while the clip-on view finder is on.
 */
public class ViewFinderlItemTextView extends BaseVerticalCustomTextView {

    @Inject
    transient CameraActionsManager cameraActionsManager;

    public ViewFinderlItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        super.init();
        PictarApplication.getAppComponent().inject(this);
        // Starts hidden until the view finder reports on. The super path is needed because
        // setVisibility here does nothing.
        setVisibilityInSuper(INVISIBLE);
        // true shows the label and false hides it; no other caller can change this.
        cameraActionsManager.getViewFinderObservable()
                .doOnNext(isOn -> setVisibilityInSuper(isOn ? VISIBLE : INVISIBLE))
                .subscribe();
    }

    // visibility is controlled only by the view finder state
    @Override
    public void setVisibility(int visibility) {
    }
}
