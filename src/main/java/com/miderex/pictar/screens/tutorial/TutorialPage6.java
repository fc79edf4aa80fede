/*
 * Shows an exposure compensation slider during the tutorial and lets the physical buttons move it,
 * while also stepping the camera's exposure through CameraActionsManager. The constructor inflates
 * the layout, binds views, injects the managers, clamps the range and subscribes to button events.
 * Events are handled on the main thread, and only while the shared TutorialPage.currentPage equals
 * 5. lessCompensation and moreCompensation keep selectedExp within plus or minus the clamped range
 * and push each new value to both the camera manager and the slider. The first handled event
 * reveals the continue button, whose click is the next-page signal, and detaching from the window
 * ends the subscription.
 */
package com.miderex.pictar.screens.tutorial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.screens.mainscreen.customviews.CustomExposureCompensationSlider;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class TutorialPage6 extends TutorialPage {

    @BindView(R.id.p6_btn_continue)
    public TextView buttonContinue;

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;

    @Inject
    CameraActionsManager cameraActionsManager;

    @BindView(R.id.exposure_compensation)
    CustomExposureCompensationSlider exposureCompensationSlider;

    /**
     * Upper bound on the slider's range: a camera range of 12 becomes 10, while a range of 6 stays
     * 6.
     */
    public static final int MAX_RANGE = 10;

    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts at 0 and moves by one per step. It is kept here, and the slider is only told the
     * current value.
     */
    private int selectedExp = 0;
    private final int pictarExposureMaxRange;
    private final Disposable btnDisposable;

    TutorialPage6(Context context) {
        super(context);
        inflate(context, R.layout.tutorial_screen_page6, this);
        ButterKnife.bind(this);
        // Views must be bound and the managers injected before the next lines, which read
        // cameraActionsManager and configure the slider.
        PictarApplication.getAppComponent().inject(this);
        int maxRange = cameraActionsManager.getPictarExposureMaxRange();
        pictarExposureMaxRange = maxRange > MAX_RANGE ? MAX_RANGE : maxRange;
        exposureCompensationSlider.setExposureMaxRange(pictarExposureMaxRange);
        exposureCompensationSlider.setExposure(selectedExp);

        // Physical buttons adjust the exposure only while this tutorial page is shown
        btnDisposable = physicalButtonsManager.getButtonsObservable().observeOn(AndroidSchedulers.mainThread())
                .filter(button -> (TutorialPage.currentPage == 5))
                .subscribe(button -> handler.post(() -> {
                    // Type 3 lowers the local value and type 2 raises it. Any other event that
                    // passes the filter changes nothing but still reaches showContinueButton.
                    if (button.getButtonType() == 3) {
                        lessCompensation();
                        cameraActionsManager.nextExposure();
                    } else if (button.getButtonType() == 2) {
                        moreCompensation();
                        cameraActionsManager.prevExposure();
                    }
                    showContinueButton();
                }));
    }

    private void showContinueButton() {
        if (buttonContinue.getVisibility() == GONE)
            buttonContinue.setVisibility(VISIBLE);
    }

    public void lessCompensation() {
        // Decrements only while above the lower bound, so with a range of 10 the value stops at
        // -10. With a range of 0, neither this step nor moreCompensation ever runs.
        if (selectedExp > -pictarExposureMaxRange && selectedExp <= pictarExposureMaxRange) {
            --selectedExp;
            cameraActionsManager.changeExposureCompensation(selectedExp);
            exposureCompensationSlider.setExposure(selectedExp);
        }
    }

    public void moreCompensation() {
        if (selectedExp >= -pictarExposureMaxRange && selectedExp < pictarExposureMaxRange ) {
            ++selectedExp;
            cameraActionsManager.changeExposureCompensation(selectedExp);
            exposureCompensationSlider.setExposure(selectedExp);
        }
    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        // Completes with the first click on the continue button. If the click stream ends without
        // a click, the default object is emitted instead.
        return RxView.clicks(findViewById(R.id.p6_btn_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // The subject is referenced nowhere else, so this Single never emits and the page offers
        // no cancel path.
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the button subscription so that physical buttons no longer reach this page after it
        // leaves the window.
        if (btnDisposable != null && !btnDisposable.isDisposed())
            btnDisposable.dispose();
    }
}
