/*
 * Decides what a lens tap does, using stored preferences. attach shows the saved lens code, and
 * onSelectItem maps the tapped icon or label to one lens flow. For wide angle, telephoto and wide
 * macro, the code is saved and the chooser exits only if that lens's activation screen was seen.
 * Otherwise the activation screen opens with the lens key and nothing is saved. Off always saves 0
 * and exits.
 */
package com.miderex.pictar.screens.chooser.lens;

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
    public void attach() {

        view.setSelectedImage(prefs.getSelectedLens());
    }

    @Override
    public void onSelectItem(android.view.View view) {
        // Icon and label ids share a case, so either tap runs the same flow; ids not listed do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_wide_macro:
            case R.id.tv_macro:
                continueWideMacroSelectionFlow();
                break;

            case R.id.iv_off:
            case R.id.tv_lens_off:
                continueOffSelectionFlow();
                break;

            case R.id.iv_wide_angle:
            case R.id.tv_wide_lens:

                continueWideAngleSelectionFlow();
                break;
            case R.id.iv_telephoto:
            case R.id.tv_telephoto:

                continueTelephotoSelectionFlow();
                break;
        }

    }


    private void continueWideAngleSelectionFlow() {
        // Lens codes are 1 wide angle, 2 telephoto, 3 wide macro and 0 off, the same numbers
        // setSelectedImage highlights. For example, a wide angle tap while its screen is unseen
        // opens the activation screen and leaves the stored lens unchanged.
        if (prefs.isActivationScreenSeenLensWideAngle()) {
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



    /**
     * There is no activation check here, so choosing off never opens another screen.
     */
    private void continueOffSelectionFlow() {
            prefs.setSelectedLens(0);
            view.notifyExit();

    }


}
