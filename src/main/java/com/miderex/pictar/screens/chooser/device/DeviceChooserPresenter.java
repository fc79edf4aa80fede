/*
 * Turns a tap on a case product into navigation. If that product's activation screen was already
 * seen, it sets the fancy-first-check flag, remembers hardware 1, 2 or 3 in selectedHardware and
 * opens the reset dialog; otherwise it opens the activation screen with the product key.
 * setItemAsSelected later writes the remembered number and closes the chooser, so it depends on
 * onSelectItem having run first on this instance.
 */
package com.miderex.pictar.screens.chooser.device;

import android.view.View;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class DeviceChooserPresenter implements DeviceChooserContract.Presenter {

    private DeviceChooserContract.View view;
    private LocalData prefs;
    /**
     * Starts at 0 and is set only on the seen-before path. If setItemAsSelected runs while it is
     * still 0, nothing is written but the chooser still closes.
     */
    private int selectedHardware;

    @Inject
    public DeviceChooserPresenter(DeviceChooserContract.View view, LocalData prefs) {
        this.view = view;
        this.prefs = prefs;
    }

    @Override
    public void attach() {

    }

    @Override
    public void onSelectItem(View view) {
        // Ids other than the six product views are ignored.
        switch (view.getId()) {
            case R.id.ivPictar:
            case R.id.tvPictar:
                continuePictarSelectionFlow();
                break;
            case R.id.ivPro:
            case R.id.tvPro:
                continuePictarProSelectionFlow();
                break;
            case R.id.ivSelfie:
            case R.id.tvSelfie:
                continueSelfieSelectionFlow();
                break;
        }
    }

    @Override
    public void setItemAsSelected() {
        // Values 1 to 3 are written unchanged; any other value writes nothing.
        switch (selectedHardware) {
            case 1:
                prefs.setSelectedHardware(1);
                break;
            case 2:
                prefs.setSelectedHardware(2);
                break;
            case 3:
                prefs.setSelectedHardware(3);
                break;
        }
        // Closes the chooser regardless of whether a hardware value was written.
        view.notifyExit();
    }

    private void continuePictarSelectionFlow() {
        if (prefs.isActivationScreenSeenPictar()) {
            resetFancyFirstCheck();
            selectedHardware = 1;
            view.openResetPictarCaseDialog();
        } else {
            // The key must match ActivationScreenPresenter's lower-case "pictar"; the Pro flow
            // below uses "Pictar".
            view.openActivationFragment("pictar");
        }
    }

    private void continuePictarProSelectionFlow() {
        if (prefs.isActivationScreenSeenPictarPro()) {
            resetFancyFirstCheck();
            selectedHardware = 2;
            view.openResetPictarCaseDialog();
        } else {
            view.openActivationFragment("Pictar");
        }
    }

    private void continueSelfieSelectionFlow() {
        if (prefs.isActivationScreenSeenSelfie()) {
            resetFancyFirstCheck();
            selectedHardware = 3;
            view.openResetPictarCaseDialog();
        } else {
            view.openActivationFragment("Selfie");
        }
    }

    private void resetFancyFirstCheck(){
        prefs.setIsFancyFirstCheck(true);
    }

}
