/*
 * First tutorial page: it advances once the shutter is pressed and then released while the shared
 * page index is 0, and it offers a cancel button that can be hidden. Every button event it sees
 * also stores the selected device in LocalData. Injection runs before inflating and binding, and
 * binding runs before initLayout, because initLayout reads cancelBtn.
 */
package com.miderex.pictar.screens.tutorial;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippoCode.utils.Constants;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.sound.PhysicalButton;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class TutorialPage1 extends TutorialPage {
    /**
     * Latches true on the first shutter press and is never reset, so any later release qualifies.
     */
    private boolean pressed = false;

    @BindView(R.id.cancel_btn)
    public TextView cancelBtn;

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;

    @Inject
    LocalData prefs;

    TutorialPage1(Context context,boolean showCancel) {
        super(context);
        PictarApplication.getAppComponent().inject(this);
        inflate(context, R.layout.tutorial_screen_page1, this);
        ButterKnife.bind(this);
        initLayout(showCancel);
    }

    @NonNull
    @Override
    public Single<?> getNextPageSignalRx() {
        // Emits the first button that passes the filter, or errors if the stream ends first.
        // Example at page 0: events of type 1 then type 10; type 1 sets pressed and is dropped,
        // and type 10 passes. A type 10 that arrives before any press is dropped.
        return physicalButtonsManager.getButtonsObservable()
                .filter(physicalButton -> {
                    setSelectedDevice();
                    if (currentPage == 0) {
                        if (isShutterOffPressed(physicalButton) && pressed) {
                            return true;
                        } else if (isShutterPressed(physicalButton)) {
                            pressed = true;
                            return false;
                        }
                        return false;
                    }
                    return false;
                }).firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Emits on the first click; if the click stream ends without one, the supplied Object is
        // emitted instead.
        return RxView.clicks(findViewById(R.id.cancel_btn)).first(new Object());
    }

    private boolean isShutterOffPressed(PhysicalButton physicalButton) {
      return (physicalButton.getButtonType() == 11
                || physicalButton.getButtonType() == 10);
    }

    private boolean isShutterPressed(PhysicalButton physicalButton) {
      return (physicalButton.getButtonType() == 6
                || physicalButton.getButtonType() == 1);
    }


    private void setSelectedDevice() {
        // The fancy flag picks the pro device and marks that activation screen as seen; otherwise
        // the standard device and its screen are used.
        prefs.setSelectedHardware((prefs.isFancy()) ? Constants.DEVICE_PICTAR_PRO : Constants.DEVICE_PICTAR);
        if(prefs.isFancy())
            prefs.setActivationScreenSeenPictarPro();
        else
            prefs.setActivationScreenSeenPictar();

    }

    private void initLayout(boolean showCancelBtn) {
        cancelBtn.setVisibility(showCancelBtn ? VISIBLE : GONE);
    }
}
