/*
 * Drives the exposure-compensation tutorial step: the page lays out a slider, then listens to the
 * physical buttons while currentPage is 5 and, for button types 2 and 3, moves both the slider and
 * the camera exposure one step per press. selectedExp is the state the two step methods share,
 * kept within plus or minus pictarExposureMaxRange, and each press also reveals the continue
 * button. The next-page signal is the first click on that button, and detaching from the window
 * ends the button subscription.
 */
package com.miderex.pictar.screens.intro.pictar;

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

public class TutorialPage6 extends TutorialPage  {

    @BindView(R.id.p6_btn_continue) public TextView buttonContinue;
    @BindView(R.id.exposure_compensation) CustomExposureCompensationSlider exposureCompensationSlider;
    @Inject public IPhysicalButtonsManager physicalButtonsManager;
    @Inject CameraActionsManager cameraActionsManager;

    /**
     * Each button event is reposted here, so the reaction runs on a later pass of the main looper.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private int selectedExp = 0;
    public static final int MAX_RANGE = 10;
    /**
     * The manager's range capped at MAX_RANGE: a reported 15 becomes 10, a reported 6 stays 6.
     */
    private final int pictarExposureMaxRange;
    private final Disposable btnDisposable;

    TutorialPage6(Context context) {
        super(context);
        inflate(context, R.layout.tutorial_screen_page6, this);
        ButterKnife.bind(this);
        // Injection must come before the next line, which reads cameraActionsManager.
        PictarApplication.getAppComponent().inject(this);
        int pictarExposureMaxRange = cameraActionsManager.getPictarExposureMaxRange();
        this.pictarExposureMaxRange = pictarExposureMaxRange > MAX_RANGE ? MAX_RANGE : pictarExposureMaxRange;

        exposureCompensationSlider.setExposureMaxRange(this.pictarExposureMaxRange);
        exposureCompensationSlider.setExposure(selectedExp);
        // An error ends this subscription silently through the empty error handler.
        btnDisposable = physicalButtonsManager.getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(b -> currentPage == 5)
                .subscribe(button -> {
                    handler.post(() -> {
                        // Type 3 lowers the slider one step and calls nextExposure; type 2 raises
                        // it and calls prevExposure; any other type changes nothing but still
                        // reveals the continue button.
                        if (button.getButtonType() == 3) {
                            lessCompensation();
                            cameraActionsManager.nextExposure();
                        } else if (button.getButtonType() == 2) {
                            moreCompensation();
                            cameraActionsManager.prevExposure();
                        }
                        showContinueButton();
                    });
                }, e -> {});
    }

    private void showContinueButton() {
        if (buttonContinue.getVisibility() == GONE) {
            buttonContinue.setVisibility(VISIBLE);
        }
    }

    public void lessCompensation() {
        // With a range of 10 and selectedExp at 0, ten presses reach -10, where the first test
        // fails and further presses do nothing.
        if (selectedExp > -pictarExposureMaxRange && selectedExp <= pictarExposureMaxRange) {
            selectedExp--;
            cameraActionsManager.changeExposureCompensation(selectedExp);
            exposureCompensationSlider.setExposure(selectedExp);
        }
    }

    public void moreCompensation() {
        if (selectedExp >= -pictarExposureMaxRange && selectedExp < pictarExposureMaxRange) {
            selectedExp++;
            cameraActionsManager.changeExposureCompensation(selectedExp);
            exposureCompensationSlider.setExposure(selectedExp);
        }
    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        return RxView.clicks(findViewById(R.id.p6_btn_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Nothing else holds this subject, so the Single never emits and the page gives no cancel
        // signal.
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (btnDisposable != null && !btnDisposable.isDisposed()) {
            btnDisposable.dispose();
        }
    }
}
