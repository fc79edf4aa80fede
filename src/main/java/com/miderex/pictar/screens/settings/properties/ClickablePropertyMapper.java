/*
 * Builds the three lists of `SettingProperties` shown on the settings screen. Each entry receives
 * `prefs` and `context`, and most also receive a no-argument callback that drives the view or
 * writes preferences when the entry is used. The question list holds nine entries in a fixed
 * order. The settings list holds two or three, depending on the view's country check. The profile
 * list holds four, numbered 0 to 3. Every call builds new property objects, so callers hold no
 * state in common apart from the shared `prefs` and `view`.
 */
package com.miderex.pictar.screens.settings.properties;

import android.content.Context;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.SettingsContract;
import com.miderex.pictar.screens.settings.dialogs.UserGuideLanguageChooserDialog;
import com.miderex.pictar.screens.settings.properties.clickables.IntroProperty;
import com.miderex.pictar.screens.settings.properties.clickables.ProfileProperty;
import com.miderex.pictar.screens.settings.properties.clickables.ResetProperty;
import com.miderex.pictar.screens.settings.properties.clickables.TutorialProProperty;
import com.miderex.pictar.screens.settings.properties.clickables.TutorialProperty;
import com.miderex.pictar.screens.settings.properties.clickables.WorkShopProperty;
import com.miderex.pictar.screens.settings.properties.clickables.userGuide.UserGuideProperty;
import com.miderex.pictar.screens.settings.properties.selectables.GeotagProperty;
import com.miderex.pictar.screens.settings.properties.selectables.VolumeProperty;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClickablePropertyMapper {
    private LocalData prefs;
    private Context context;
    private SettingsContract.View view;

    @Inject
    public ClickablePropertyMapper(LocalData prefs, Context context, SettingsContract.View view) {
        this.prefs = prefs;
        this.context = context;
        this.view = view;
    }

    public List<SettingProperties> getQuestionList() {
        List<SettingProperties> list = new ArrayList<>();
        // The workshop and user-guide entries open the same kind of dialog but wire different
        // buttons.
        list.add(new WorkShopProperty(prefs, context, this::workShopAction));
        list.add(new TutorialProperty(prefs, context, () -> view.startTutorialActivity()));
        list.add(new TutorialProProperty(prefs, context, () -> view.startProTutorialActivity()));
        list.add(new UserGuideProperty(prefs, context, this::UserGuideAction));

        // Each index from 0 to 4 is paired with its own start method. Reordering these lines
        // changes list order only, while changing an index without its method breaks the pairing.
        list.add(new IntroProperty(prefs, context, 0, this::startPictarProTutorialActivity));
        list.add(new IntroProperty(prefs, context, 1, this::startPictarTutorialActivity));
        list.add(new IntroProperty(prefs, context, 2, this::startSelfieTutorialActivity));
        list.add(new IntroProperty(prefs, context, 3, this::startLensTutorialActivity));
        list.add(new IntroProperty(prefs, context, 4, this::startExternalLightTutorialActivity));

        return list;
    }


    public List<SettingProperties> getSettingList() {

        List<SettingProperties> list = new ArrayList<>();
        // The volume entry is left out when this check is false, so the list then has two entries
        // instead of three.
        if (view.isNotStreamSystemEnforcedCountry()) {
            list.add(new VolumeProperty(prefs, context));
        }
        list.add(new GeotagProperty(prefs, context));
        list.add(new ResetProperty(prefs, context, () -> view.resetAction()));

        return list;

    }

    public List<SettingProperties> getProfileList() {

        List<SettingProperties> list = new ArrayList<>();
        // The index given to each property matches the profile it selects, so row 2 calls
        // `selectProfile(2)`.
        list.add(new ProfileProperty(prefs, context, 0, () -> selectProfile(0)));
        list.add(new ProfileProperty(prefs, context, 1, () -> selectProfile(1)));
        list.add(new ProfileProperty(prefs, context, 2, () -> selectProfile(2)));
        list.add(new ProfileProperty(prefs, context, 3, () -> selectProfile(3)));

        return list;
    }

    /**
     * `show()` runs the dialog's `onCreate`, where its layout is set, so the buttons exist only
     * after it. `initUserGuideButtons` must therefore stay after `show()`.
     */
    private void UserGuideAction() {
        // `false` selects the portrait layout of the chooser dialog.
        final UserGuideLanguageChooserDialog userGuideLanguageChooserDialog = new UserGuideLanguageChooserDialog(view.getCurrentActivity(), false);
        view.setUserGuideWindow(userGuideLanguageChooserDialog);
        userGuideLanguageChooserDialog.show();
        view.initUserGuideButtons(userGuideLanguageChooserDialog);
    }

    private void workShopAction() {
        final UserGuideLanguageChooserDialog workShopLanguageDialog = new UserGuideLanguageChooserDialog(view.getCurrentActivity(), false);
        view.setUserGuideWindow(workShopLanguageDialog);
        workShopLanguageDialog.show();
        // As in `UserGuideAction`, the buttons are wired after `show()` has inflated the layout.
        view.initWorkshopButtons(workShopLanguageDialog);
    }

    private void startPictarProTutorialActivity() {
        // Selects hardware 2 and marks the pro activation screen seen.
        // `startPictarTutorialActivity` below selects 1 instead, yet both open the same tutorial
        // activity.
        prefs.setSelectedHardware(2);
        prefs.setActivationScreenSeenPictarPro();
        resetFancyFirstCheck();
        view.startPictarTutorialActivity();
    }

    private void startPictarTutorialActivity() {
        prefs.setSelectedHardware(1);
        prefs.setActivationScreenSeenPictar();
        resetFancyFirstCheck();
        view.startPictarTutorialActivity();
    }

    /**
     * Resets the first-check flag without changing the selected hardware. The lens and
     * external-light starters below touch no preferences at all.
     */
    private void startSelfieTutorialActivity() {
        resetFancyFirstCheck();
        view.startSelfieTutorialActivity();
    }

    private void startLensTutorialActivity() {
        view.startLensTutorialActivity();
    }

    private void startExternalLightTutorialActivity() {
        view.startExternalLightTutorialActivity();
    }

    private void resetFancyFirstCheck(){
        // Sets the flag back to `true` before a tutorial starts, for the pro, basic and selfie
        // entries.
        prefs.setIsFancyFirstCheck(true);
    }

    private void selectProfile(final int profile) {
        // Writes only on a change, so tapping the current profile stores nothing.
        if (prefs.getProfile() != profile) {
            prefs.setProfile(profile);
        }
    }
}
