/*
 * Decides what a lens selection does, based on stored preferences. Each tapped image or label id
 * maps to one of three lenses or to off. For a lens whose activation screen has already been seen,
 * it stores the lens number and tells the view to exit. Otherwise it asks the view to open the
 * activation screen with that lens's key string and stores no selection.
 */
package com.miderex.pictar.hippoCode.screens.chooser.lens;

import android.view.View;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class LensChooserPresenter implements LensChooserContract.Presenter {

    private LensChooserContract.View view;
    private LocalData prefs;

    @Inject
    public LensChooserPresenter(LensChooserContract.View view, LocalData prefs) {
        this.view = view;
        this.prefs = prefs;
    }

    @Override
    public void onSelectItem(View v) {
        // Ids not listed fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.iv_wide_angle:
            case R.id.tv_wide_lens:
                continueWideAngleSelectionFlow();
                break;
            case R.id.iv_telephoto:
            case R.id.tv_telephoto:
                continueTelephotoSelectionFlow();
                break;
            case R.id.iv_wide_macro:
            case R.id.tv_macro:
                continueWideMacroSelectionFlow();
                break;
            case R.id.iv_off:
            case R.id.tv_lens_off:
                continueOffSelectionFlow();
                break;
        }
    }

    private void continueWideAngleSelectionFlow() {
        if (prefs.isActivationScreenSeenLensWideAngle()) {
            // Selected lens numbers used here: 0 is off, 1 is wide angle, 2 is telephoto and 3 is
            // wide macro.
            prefs.setSelectedLens(1);
            view.notifyExit();
        } else {
            view.openActivationFragment("lens_wide_angle");
        }
    }

    private void continueTelephotoSelectionFlow() {
        if (prefs.isActivationScreenSeenLensTelephoto()) {
            prefs.setSelectedLens(2);
            view.notifyExit();
        } else {
            view.openActivationFragment("lens_telephoto");
        }
    }

    private void continueWideMacroSelectionFlow() {
        if (prefs.isActivationScreenSeenLensWideMacro()) {
            prefs.setSelectedLens(3);
            view.notifyExit();
        } else {
            view.openActivationFragment("lens_wide_macro");
        }
    }

    private void continueOffSelectionFlow() {
        // Off needs no activation screen, so it is stored and the chooser closes at once.
        prefs.setSelectedLens(0);
        view.notifyExit();
    }

    @Override
    public void attach() {
    }
}
