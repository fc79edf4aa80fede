/*
 * Tutorial page that advances only after a physical shutter press followed by a release, and that
 * offers an optional on-screen cancel button. The constructor injects the buttons manager,
 * inflates the layout into the page, binds cancelBtn and then sets its visibility. Injection and
 * binding must come before initLayout, which uses cancelBtn.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.sound.PhysicalButton;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class SelfieTutorialPage4 extends SelfieTutorialPage {

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;
    @BindView(R.id.cancel_btn)
    public TextView cancelBtn;

    /**
     * Set by a shutter press; a release counts only after this is true.
     */
    private boolean pressed = false;
    /**
     * Counts releases that followed a press; only the first one lets the signal through.
     */
    private int completed = 0;

    SelfieTutorialPage4(Context context, boolean showCancel) {
        super(context);
        PictarApplication.getAppComponent().inject(this);
        inflate(context, R.layout.intro_selfie_page4, this);
        ButterKnife.bind(this);
        initLayout(showCancel);
    }

    @NonNull
    @Override
    public Single<?> getNextPageSignalRx() {
        return physicalButtonsManager.getButtonsObservable()
                .filter(physicalButton -> {
                    // Events count only while the shared currentPage is 3. A press of type 6 or 1
                    // sets pressed; a later release of type 11 or 10 increments completed and
                    // passes when completed is 1. Example: press 6, then release 11 gives pressed
                    // true and completed 1, so the Single emits; a release with no earlier press
                    // is dropped.
                    if (currentPage == 3) {
                        if (isShutterOffPressed(physicalButton) && pressed) {
                            ++completed;
                            return (completed == 1);
                        } else if (isShutterPressed(physicalButton)) {
                            pressed = true;
                            return false;
                        }
                    }
                    return false;

                })
                .firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Cancels on the first click of cancel_btn, which is only visible when showCancel was
        // true.
        return RxView.clicks(this.findViewById(R.id.cancel_btn))
                .first(new Object());
    }

    private boolean isShutterOffPressed(PhysicalButton physicalButton) {
        return physicalButton.getButtonType() == 11 ||
                physicalButton.getButtonType() == 10;
    }

    private boolean isShutterPressed(PhysicalButton physicalButton) {
        return physicalButton.getButtonType() == 6 ||
                physicalButton.getButtonType() == 1;
    }

    private void initLayout(boolean showCancel) {
        cancelBtn.setVisibility(showCancel ? VISIBLE : GONE);
    }

}
