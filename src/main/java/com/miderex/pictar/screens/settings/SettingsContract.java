/*
 * Contract between the settings screen and its presenter. View lists what the presenter may ask
 * the screen to do: show a property grid per tab, fill the side scroll, show or set the sound bar,
 * open tutorials and dialogs. Presenter lists the setup hook and the user actions the screen
 * forwards. In SettingsFragment, attach is called once the widgets are bound. Clicks map to the
 * on*Click methods, and property, side-scroll and sound-bar changes are passed on together with
 * the currently selected SettingProperties.
 */
package com.miderex.pictar.screens.settings;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.dialogs.UserGuideLanguageChooserDialog;
import com.miderex.pictar.screens.settings.properties.SettingProperties;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import java.util.List;

public interface SettingsContract {


  interface View {

    void startPictarTutorialActivity();
    void startSelfieTutorialActivity();
    void startLensTutorialActivity();
    void startExternalLightTutorialActivity();


    void displayModes();

    void displaySettingProperties(List<SettingProperties> properties);

    void displayProfileProperties(List<SettingProperties> properties);

     void initWorkshopButtons(UserGuideLanguageChooserDialog dialog);

    void displayAllocationsProperties();

    Activity getCurrentActivity();

    void resetAction();

    ColorDrawable getResetColor();

    void notifyExit();

    void setProperties(List<SettingProperties> properties, SettingProperties property);

    void setItems(List<SettingsSideScrollItem> items, int position);

    void displaySoundBar(boolean visible);

    void setSoundBarValue(Integer centerValue);

    boolean isNotStreamSystemEnforcedCountry();

    void displayQuestionProperties(List<SettingProperties> properties);

    void initUserGuideButtons(UserGuideLanguageChooserDialog dialog);

    void setUserGuideWindow(UserGuideLanguageChooserDialog dialog);

    void startTutorialActivity();

    void startProTutorialActivity();

    void showAllocationsButton();
  }

  interface Presenter {

    LocalData getPrefs();

    void attach();

    boolean isFrontMode();

    void onModesClick();

    void onSettingClick();

    void onAllocationsClick();

    void onProfileClick();

    void onQuestionClick();

    void handlePropertySelection(SettingProperties value);

    /**
     * SettingsFragment calls this only on user scrolls, always with selection true and the
     * property last given to setProperties.
     */
    void handleSideScrollSelection(int position, boolean selection, SettingProperties selectedProperty);

    void resetSettings();

    void handleSoundBarChange(int progress, SettingProperties selectedProperty);

    void attachProfiles();
  }
}
