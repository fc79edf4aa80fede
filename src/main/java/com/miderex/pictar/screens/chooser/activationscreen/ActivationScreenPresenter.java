/*
 * Maps a product key from the activation screen to a display string resource, and turns each
 * button press into writes to LocalData followed by a navigation call on the view. The three case
 * keys ("pictar", "Pictar" and "Selfie") record hardware numbers 1, 2 and 3. The light key records
 * 1 and the lens keys record lens numbers 1, 2 and 3. Activating a case key writes no selection;
 * it only opens the reset dialog, and onContinueHardwareActivation is the method that records the
 * selection for those keys. Keys are matched case-sensitively, so "pictar" and "Pictar" are
 * different devices.
 */
package com.miderex.pictar.screens.chooser.activationscreen;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;

import javax.inject.Inject;

public class ActivationScreenPresenter implements ActivationScreenContract.Presenter {

    private ActivationScreenContract.View view;
    private LocalData prefs;

    @Inject
    public ActivationScreenPresenter(ActivationScreenContract.View view, LocalData prefs) {
        this.view = view;
        this.prefs = prefs;
    }


    /**
     * Returns the string resource for a key, or 0 for any key not listed, so a caller must check
     * for 0 before using the result as a resource. Example: "Pictar" gives device_pictar_pro,
     * while "PICTAR" gives 0.
     */
    @Override
    public int getProductName(String product) {
        // A String switch compares with equals, so matching is exact and case-sensitive, and a
        // null product throws NullPointerException.
        switch (product) {
            case "pictar":
                return R.string.device_pictar;
            case "Pictar":
                return R.string.device_pictar_pro;
            case "Selfie":
                return R.string.device_selfie;
            case "light":
                return R.string.device_external_light;
            case "lens_wide_angle":
                return R.string.wide_angle;
            case "lens_telephoto":
                return R.string.telephoto;
            case "lens_wide_macro":
                return R.string.wide_macro;
        }
        return 0;
    }

    @Override
    public void onPressActivate(String product) {
        // For the three case keys, no hardware number or seen flag is written here; those writes
        // happen in onContinueHardwareActivation. Any key not listed does nothing, and the view is
        // not closed.
        switch (product) {
            case "pictar":
            case "Pictar":
            case "Selfie":
                // The fancy-first-check flag is set to true before the dialog opens, so it is
                // already stored whatever the user then picks in the dialog.
                resetFancyFirstCheck();
                view.openResetPictarCaseDialog();
                break;
            case "light":
                // The light and lens keys commit at once: they store the selection, mark the
                // screen as seen and close the screen, with no dialog.
                prefs.setSelectedExternalLight(1);
                prefs.setActivationScreenSeenLensExternalLight();
                view.notifyExit();
                break;
            case "lens_wide_angle":
                prefs.setSelectedLens(1);
                prefs.setActivationScreenSeenLensWideAngle();
                view.notifyExit();
                break;
            case "lens_telephoto":
                // Like the wide-angle lens, telephoto and macro write through
                // setSelectedLens, so they do not touch the case hardware value.
                prefs.setSelectedLens(2);
                prefs.setActivationScreenSeenLensTelephoto();
                view.notifyExit();
                break;
            case "lens_wide_macro":
                prefs.setSelectedLens(3);
                prefs.setActivationScreenSeenLensWideMacro();
                view.notifyExit();
                break;

        }
    }

    @Override
    public void onPressTutorial(String product) {
        // Does the same selection and seen-flag writes as the other paths, but then opens a
        // tutorial instead of closing. For case keys the hardware is recorded here directly,
        // without the reset dialog. "pictar" and "Pictar" both open the Pictar tutorial.
        switch (product) {
            case "pictar":
                prefs.setSelectedHardware(1);
                prefs.setActivationScreenSeenPictar();
                resetFancyFirstCheck();
                view.openPictarTutorial();
                break;
            case "Pictar":
                prefs.setSelectedHardware(2);
                prefs.setActivationScreenSeenPictarPro();
                resetFancyFirstCheck();
                view.openPictarTutorial();
                break;
            case "Selfie":
                prefs.setSelectedHardware(3);
                prefs.setActivationScreenSeenSelfie();
                resetFancyFirstCheck();
                view.openSelfieTutorial();
                break;
            case "light":
                prefs.setSelectedExternalLight(1);
                prefs.setActivationScreenSeenLensExternalLight();
                view.openExternalLightTutorial();
                break;
            case "lens_wide_angle":
                prefs.setSelectedLens(1);
                prefs.setActivationScreenSeenLensWideAngle();
                view.openLensTutorial();
                break;
            case "lens_telephoto":
                prefs.setSelectedLens(2);
                prefs.setActivationScreenSeenLensTelephoto();
                view.openLensTutorial();
                break;
            case "lens_wide_macro":
                prefs.setSelectedLens(3);
                prefs.setActivationScreenSeenLensWideMacro();
                view.openLensTutorial();
                break;
        }
    }

    @Override
    public void onContinueHardwareActivation(String product) {
        // Records hardware 1, 2 or 3 and the matching seen flag for the case keys only.
        switch (product) {
            case "pictar":
                prefs.setSelectedHardware(1);
                prefs.setActivationScreenSeenPictar();
                break;
            case "Pictar":
                prefs.setSelectedHardware(2);
                prefs.setActivationScreenSeenPictarPro();
                break;
            case "Selfie":
                prefs.setSelectedHardware(3);
                prefs.setActivationScreenSeenSelfie();
                break;
        }
        // Sits outside the switch, so the screen closes even for a key that matched nothing and
        // wrote nothing.
        view.notifyExit();
    }

    @Override
    public void attach() {

    }

    /**
     * Only ever sets the flag to true; nothing in this class clears it.
     */
    private void resetFancyFirstCheck(){
        prefs.setIsFancyFirstCheck(true);
    }
}
