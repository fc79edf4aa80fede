/*
 * Presenter for choosing a profile. It holds the picked index in memory as taps arrive and writes
 * it to LocalData only when continue is pressed, then closes the screen after a short delay.
 * getSelectedProfile reads the stored value, not the pending pick.
 */
package com.miderex.pictar.screens.chooser.profileselection;

import android.os.Handler;
import android.view.View;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class ProfileChooserPresenter implements ProfileChooserContract.Presenter {

    private ProfileChooserContract.View view;
    private LocalData prefs;
    /**
     * Starts at 0, so continuing before any tap stores index 0.
     */
    private int selectedProfile;

    @Inject
    public ProfileChooserPresenter(ProfileChooserContract.View view, LocalData prefs) {
        this.view = view;
        this.prefs = prefs;
    }

    @Override
    public int getSelectedProfile() {
        return prefs.getProfile();
    }

    @Override
    public void setSelectedProfile(android.view.View view) {
        int profile_id = view.getId();
        // The image id and the label id of a profile map to one index. An unmatched id keeps the
        // previous value but still redraws and enables continue.
        switch (profile_id) {
            case R.id.iv_pro:
            case R.id.tv_pro:
                selectedProfile = 0;
                break;
            case R.id.iv_family:
            case R.id.tv_family:
                selectedProfile = 1;
                break;
            case R.id.iv_traveller:
            case R.id.tv_traveller:
                selectedProfile = 2;
                break;
            case R.id.iv_social:
            case R.id.tv_social:
                selectedProfile = 3;
                break;
        }
        // The view is redrawn before continue is enabled, on every tap, even when the same profile
        // is tapped again.
        this.view.showSelectedProfile(selectedProfile);
        this.view.enableContinueButton();
    }

    private void closeScreen() {
        // new Handler() binds to the calling thread's Looper, so this needs a thread with one;
        // here that is the click's main thread.
        Handler handler = new Handler();
        // notifyExit runs 400 ms later, leaving time to see the highlight before the screen
        // closes.
        handler.postDelayed(() -> view.notifyExit(), 400);
    }


    @Override
    public void setProfileAsSelected() {
        int current = prefs.getProfile();
        // Skips the write when nothing changed: with 2 stored and 2 picked, prefs is not touched,
        // but the screen still closes.
        if (current != selectedProfile) {
            prefs.setProfile(selectedProfile);
        }
        closeScreen();
    }
}
