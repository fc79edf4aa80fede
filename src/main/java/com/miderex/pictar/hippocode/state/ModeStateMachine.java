/*
 * Tracks the active camera mode, the selected bottom menu and whether its submenu and an overlay
 * screen are open, and broadcasts each change through RxJava PublishSubjects. Mode definitions are
 * parsed once from a JSON asset. The active mode is chosen from an index stored in LocalData and
 * mapped to a mode id through Mode. Each mode's settings map decides, item by item, whether a
 * control is visible, special, disabled or absent. The constructor loads the modes, restores the
 * stored mode and then wires listeners on preference streams and on this class's own subjects, so
 * the first mode emission happens before any of those listeners exist.
 */
package com.miderex.pictar.hippocode.state;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.miderex.pictar.model.MenuSelection;
import com.miderex.pictar.model.ModeCharacterization;
import com.miderex.pictar.model.ModeCharacterizationWrapper;
import com.miderex.pictar.repository.LocalData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ModeStateMachine implements ModeStateMachineManager {

    /**
     * Emits this instance whenever setCurrentMode finds a matching entry. A PublishSubject replays
     * nothing, so late subscribers only see later changes.
     */
    private PublishSubject<ModeStateMachine> changeModeStateMachineObservable = PublishSubject.create();
    /**
     * Each emission here is also copied into mCurrentMenuSelection by the subscription made in
     * initListeners.
     */
    private PublishSubject<MenuSelection> changeMenuSelectionObservable = PublishSubject.create();
    private PublishSubject<Boolean> isSubMenuUponObservable = PublishSubject.create();
    private PublishSubject<Boolean> isOverlayScreenOpenObservable = PublishSubject.create();

    /**
     * Replaced by the parsed asset list in initModeStateMachine, and stays empty if the asset
     * can't be read.
     */
    private List<ModeCharacterization> listOfModes = new ArrayList<>();
    /**
     * Null until setCurrentMode matches an entry in listOfModes.
     */
    private ModeCharacterization currentMode;
    private LocalData prefs;
    /**
     * Written only by the changeMenuSelectionObservable subscription, never directly by
     * setCurrentMenuSelection.
     */
    private MenuSelection mCurrentMenuSelection = MenuSelection.MENU_MODE;
    private boolean mIsSubMenuOpen = false;
    private boolean isOverlayScreenOpen = false;
    /**
     * Sends the first setCurrentMenuSelection call down the persisting branch, even if that
     * selection equals the MENU_MODE default.
     */
    private boolean firstRun = true;

    /**
     * The constructor does all loading and listener setup, so LocalData must already be usable
     * when this singleton is injected.
     */
    @Inject
    public ModeStateMachine(LocalData prefs,Context context) {
        this.prefs = prefs;
        if(listOfModes == null || listOfModes.isEmpty())
            initModeStateMachine(context);
    }

    @Override
    public Observable<ModeStateMachine> getModeStateMachineObservable() {
        return changeModeStateMachineObservable;
    }

    @Override
    public PublishSubject<MenuSelection> getChangeMenuSelectionObservable() {
        return changeMenuSelectionObservable;
    }

    @Override
    public PublishSubject<Boolean> getIsSubMenuOpenObservable() {
        return isSubMenuUponObservable;
    }

    @Override
    public PublishSubject<Boolean> getIsOverlayScreenOpenObservable() {
        return isOverlayScreenOpenObservable;
    }

    /**
     * Private, so submenu state changes only from inside this class; it stores the flag first and
     * then emits it.
     */
    private void setIsSubMenuOpen(boolean isOpen) {
        mIsSubMenuOpen = isOpen;
        isSubMenuUponObservable.onNext(isOpen);

    }

    @Override
    public boolean getIsSubMenuOpen() {
        return mIsSubMenuOpen;
    }

    @Override
    public void setIsOverlayScreenOpen(boolean isOverlayScreenOpen) {
        isOverlayScreenOpenObservable.onNext(isOverlayScreenOpen);
        // The mode listeners in initSubMenuListeners read this field to skip auto-opening a
        // submenu while an overlay is shown.
        this.isOverlayScreenOpen = isOverlayScreenOpen;
    }

    @Override
    public void closeSubmenuOnModeChangeFromModesSlider() {
        // Acts only when a submenu other than the mode menu is open. It closes that submenu, then
        // resets the selection to MENU_NONE, which also persists NONE through LocalData.
        if (mCurrentMenuSelection != MenuSelection.MENU_MODE && mIsSubMenuOpen) {
            setIsSubMenuOpen(false);
            setCurrentMenuSelection(MenuSelection.MENU_NONE);
        }
    }

    /**
     * Ids 100 to 121 are compared with getModeId of the JSON entries. setCurrentMode maps stored
     * indexes onto them, but not in declaration order.
     */
    public enum Mode {

        CAMERA_MODE_MANUAL(100),
        CAMERA_MODE_SPORT(101),
        CAMERA_MODE_MACRO(102),
        CAMERA_MODE_AUTO(103),
        CAMERA_MODE_ISO(104),
        CAMERA_MODE_SHUTTER(105),
        CAMERA_MODE_VIDEO_PRO(106),
        CAMERA_MODE_SELFIE(107),
        CAMERA_MODE_FILTER(108),
        CAMERA_MODE_INTELLIGENT_AUTO(109),
        CAMERA_MODE_BABY(110),
        CAMERA_MODE_PARTY(111),
        CAMERA_MODE_SNOW(112),
        CAMERA_MODE_BEACH(113),
        CAMERA_MODE_TAN(114),
        CAMERA_MODE_FOOD(115),
        CAMERA_MODE_LANDSCAPE(116),
        CAMERA_MODE_RETRO(117),
        CAMERA_MODE_OUTLINE(118),
        CAMERA_MODE_BOOMERANG(119),
        CAMERA_MODE_LOOP(120),
        CAMERA_MODE_VIDEO(121);

        public final int value;

        Mode(int value) {
            this.value = value;
        }
    }

    /**
     * getViewState derives one of these from a one-letter setting code.
     */
    public enum ViewState {
        STATE_VISIBLE(0),
        STATE_INVISIBLE(1),
        STATE_SPECIAL(2),
        STATE_DISABLED(3),
        STATE_NON_EXISTENT(4);

        private final int value;

        ViewState(int value) {
            this.value = value;
        }
    }
    /**
     * Reads the whole mode_json asset into a string and lets Gson build the list. If reading
     * throws, json stays null and listOfModes is left as it was, so the following setCurrentMode
     * can match nothing. It then restores the stored mode and registers the listeners, in that
     * order.
     */
    @Override
    public void initModeStateMachine(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("mode_json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if(json != null){
            Gson gson = new Gson();
            ModeCharacterizationWrapper  mCharacterizationWrapper = gson.fromJson(json,ModeCharacterizationWrapper.class);
            listOfModes = mCharacterizationWrapper.getModes();
        }

        // Runs before initListeners, so this first mode emission reaches no internal listener and
        // opens no submenu automatically.
        setCurrentMode(prefs.getCurrentMode());
        initListeners();
    }


    /**
     * Turns a stored index (0 to 21) into a Mode value, then takes the first listOfModes entry
     * with that id. Example: index 6 gives CAMERA_MODE_MACRO, 102, so the entry with id 102
     * becomes currentMode and this instance is emitted. An index outside the range leaves mode at
     * 0. When no entry matches, currentMode keeps its old value and nothing is emitted.
     */
    @Override
    public void setCurrentMode(int modeId) {
        int mode = 0;
        switch (modeId) {

            case 0:
                mode = Mode.CAMERA_MODE_SELFIE.value;
                break;
            case 1:
                mode = Mode.CAMERA_MODE_AUTO.value;
                break;
            case 2:
                mode = Mode.CAMERA_MODE_ISO.value;
                break;
            case 3:
                mode = Mode.CAMERA_MODE_SHUTTER.value;
                break;
            case 4:
                mode = Mode.CAMERA_MODE_MANUAL.value;
                break;
            case 5:
                mode = Mode.CAMERA_MODE_SPORT.value;
                break;
            case 6:
                mode = Mode.CAMERA_MODE_MACRO.value;
                break;
            case 7:
                mode = Mode.CAMERA_MODE_VIDEO_PRO.value;
                break;
            case 8:
                mode = Mode.CAMERA_MODE_FILTER.value;
                break;
            case 9:
                mode = Mode.CAMERA_MODE_INTELLIGENT_AUTO.value;
                break;
            case 10:
                mode = Mode.CAMERA_MODE_BABY.value;
                break;
            case 11:
                mode = Mode.CAMERA_MODE_PARTY.value;
                break;
            case 12:
                mode = Mode.CAMERA_MODE_SNOW.value;
                break;
            case 13:
                mode = Mode.CAMERA_MODE_BEACH.value;
                break;
            case 14:
                mode = Mode.CAMERA_MODE_TAN.value;
                break;
            case 15:
                mode = Mode.CAMERA_MODE_FOOD.value;
                break;
            case 16:
                mode = Mode.CAMERA_MODE_LANDSCAPE.value;
                break;
            case 17:
                mode = Mode.CAMERA_MODE_RETRO.value;
                break;
            case 18:
                mode = Mode.CAMERA_MODE_OUTLINE.value;
                break;
            case 19:
                mode = Mode.CAMERA_MODE_BOOMERANG.value;
                break;
            case 20:
                mode = Mode.CAMERA_MODE_LOOP.value;
                break;
            case 21:
                mode = Mode.CAMERA_MODE_VIDEO.value;
                break;
        }

        // The break keeps only the first match, so duplicate ids in the JSON still yield a single
        // emission.
        for(ModeCharacterization modes : listOfModes){
            if(modes.getModeId() == mode) {
                currentMode = modes;
                changeModeStateMachineObservable.onNext(this);
                break;
            }
        }
    }

    @Override
    public ModeCharacterization getCurrentMode() {
        return currentMode;
    }

    /**
     * Reselecting the current menu, other than NONE, takes the first branch: it toggles the
     * submenu without persisting anything. Any other call stores the selection and slider actions
     * in LocalData; NONE closes the submenu and anything else opens it. Example: with MENU_FOCUS
     * current and open, calling MENU_FOCUS closes it, while calling MENU_EXPOSURE keeps it open
     * and emits MENU_EXPOSURE.
     */
    @Override
    public void setCurrentMenuSelection(MenuSelection selection) {

        if (!firstRun && mCurrentMenuSelection == selection && selection != MenuSelection.MENU_NONE) {
            setIsSubMenuOpen(!mIsSubMenuOpen);
            changeMenuSelectionObservable.onNext(selection);
        } else {

            prefs.setMenuSelection(selection.getButtonMappingString());
            prefs.setSliderActionsOnMenuChange();

            if (selection == MenuSelection.MENU_NONE) {
                setIsSubMenuOpen(false);
            } else if (!mIsSubMenuOpen) {
                    setIsSubMenuOpen(true);
            }
            firstRun = false;
            // This emission is what updates mCurrentMenuSelection, through the subscription made
            // in initListeners.
            changeMenuSelectionObservable.onNext(selection);
        }
    }


    @Override
    public MenuSelection getCurrentMenuSelection() {
        return mCurrentMenuSelection;
    }

    /**
     * Looks up itemId in the current mode's settings and matches the codes d, s, n and y without
     * regard to case; for example "Y" gives STATE_VISIBLE. A missing key gives STATE_NON_EXISTENT,
     * and any other code falls back to STATE_INVISIBLE. currentMode must already be set.
     */
    @Override
    public ViewState getViewState(String itemId) {
        if(!getCurrentMode().getSettings().containsKey(itemId))
            return ViewState.STATE_NON_EXISTENT;
        switch (getCurrentMode().getSettings().get(itemId).toLowerCase()) {
            case "d":
                return ViewState.STATE_DISABLED;
            case "s":
                return ViewState.STATE_SPECIAL;
            case "n":
                return ViewState.STATE_INVISIBLE;
            case "y":
                return ViewState.STATE_VISIBLE;
            default:
                return ViewState.STATE_INVISIBLE;
        }
    }


    /**
     * The Disposables returned by subscribe are dropped, so these subscriptions stay active as
     * long as their sources emit.
     */
    private void initListeners() {

        prefs.getFilterModeObservable()
                .filter(externalLightMode -> externalLightMode == 2)
                .doOnNext(externalLightMode -> {
                    // A filter mode value of 2 is recorded as enabled in settings. That blocks
                    // both external light chains and lets the overlay chain in
                    // initSubMenuListeners run.
                    prefs.setFilterModeEnabledInSettings(2);
                }).subscribe();

        // 8 is the filter mode index stored in prefs
        prefs.getSelectedExternalLightObservable()
                .filter(externalLightMode -> externalLightMode == 0)
                .filter(externalLightMode -> !prefs.wasFilterModeEnabledInSettings())
                .filter(externalLightMode -> prefs.getCurrentMode() != 8)
                .filter(externalLightMode -> getViewState("46") == ViewState.STATE_VISIBLE)
                .doOnNext(externalLightMode -> {
                    // This step runs before the submenu filters. So for external light 0, filter
                    // mode 2 is set whenever the stored mode is not index 8 and item "46" is
                    // visible; only the closing of the external light submenu depends on that
                    // submenu being open.
                    prefs.setCurrentFilterMode(2);
                })
                .filter(externalLightMode -> mIsSubMenuOpen)
                .filter(externalLightMode -> mCurrentMenuSelection == MenuSelection.MENU_EXTERNAL_LIGHT)
                .doOnNext(externalLightMode -> setIsSubMenuOpen(false))
                .subscribe();

        // A profile change resets the selection to MENU_NONE, which closes any open submenu.
        prefs.getProfileObservable()
                .doOnNext(profileId -> setCurrentMenuSelection(MenuSelection.MENU_NONE))
                .subscribe();

        // Registered before the mode listeners below, so mCurrentMenuSelection follows every
        // emitted selection from here on.
        changeMenuSelectionObservable.doOnNext(menuSelection -> mCurrentMenuSelection = menuSelection)
                .subscribe();

        initSubMenuListeners();
    }

    /**
     * Sets up automatic submenu behaviour. The overlay chain fires on any overlay emission, open
     * or closed, because the value itself isn't tested. The focus chain clears the selection when
     * focus mode becomes 1 while the focus submenu is open. Each mode chain first closes the
     * submenu, even under an overlay, and then reselects its menu after a delay; because the
     * submenu is now closed, reselecting the same menu still opens it through the toggle branch.
     */
    private void initSubMenuListeners() {

        // Filter For Auto
        prefs.getSelectedExternalLightObservable()
                .filter(externalLightMode -> externalLightMode == 1)
                .filter(externalLightMode -> !prefs.wasFilterModeEnabledInSettings())
                .filter(externalLightMode -> getViewState("46") == ViewState.STATE_VISIBLE)
                .filter(externalLightMode -> getCurrentMode().getModeId() != Mode.CAMERA_MODE_FILTER.value)
                .doOnNext(externalLightMode -> setIsSubMenuOpen(false))
                .doOnNext(externalLightMode -> {
                    // Handler() with no arguments posts to the Looper of the thread that runs this
                    // callback, so emissions must arrive on a thread that has one. After 500 ms
                    // the external light menu is selected and opened.
                    new Handler().postDelayed(() -> {
                        setCurrentMenuSelection(MenuSelection.MENU_EXTERNAL_LIGHT);
                    }, 500);
                })
                .subscribe();

        // Close the external light submenu when an overlay screen opens
        isOverlayScreenOpenObservable
                .filter(isOpen -> prefs.wasFilterModeEnabledInSettings())
                .filter(isOpen -> mIsSubMenuOpen)
                .filter(isOpen -> mCurrentMenuSelection == MenuSelection.MENU_EXTERNAL_LIGHT)
                .doOnNext(currentMode -> setIsSubMenuOpen(false))
                .subscribe();

        // macro - open focus
        getModeStateMachineObservable()
                .filter(currentMode -> currentMode.getCurrentMode().getModeId() == Mode.CAMERA_MODE_MACRO.value)
                .doOnNext(currentMode -> setIsSubMenuOpen(false))
                .filter(currentMode -> !isOverlayScreenOpen)
                .doOnNext(currentMode -> {
                    // Example: macro is chosen again while MENU_FOCUS is current. The submenu is
                    // closed above, then setCurrentMenuSelection(MENU_FOCUS) hits the toggle
                    // branch and flips it back open.
                    new Handler().postDelayed(() -> {
                        setCurrentMenuSelection(MenuSelection.MENU_FOCUS);
                    }, 500);
                })
                .subscribe();

        // close the focus submenu when focus mode becomes 1
        prefs.getFocusModeObservable()
                .filter(focusMode -> focusMode == 1)
                .filter(focusMode -> mCurrentMenuSelection == MenuSelection.MENU_FOCUS)
                .filter(focusMode -> mIsSubMenuOpen)
                .doOnNext(externalLightMode -> setCurrentMenuSelection(MenuSelection.MENU_NONE))
                .subscribe();


        // Open Exposure Submenu
        getModeStateMachineObservable()
                .filter(currentMode -> currentMode.getCurrentMode().getModeId() == Mode.CAMERA_MODE_INTELLIGENT_AUTO.value
                        || currentMode.getCurrentMode().getModeId() == Mode.CAMERA_MODE_SNOW.value)
                .doOnNext(currentMode -> setIsSubMenuOpen(false))
                .filter(currentMode -> !isOverlayScreenOpen)
                .doOnNext(currentMode -> {
                    // The exposure chain waits 250 ms, half the delay of the other mode chains.
                    new Handler().postDelayed(() -> {
                        setCurrentMenuSelection(MenuSelection.MENU_EXPOSURE);
                    }, 250);
                })
                .subscribe();


        // Open softening Submenu
        getModeStateMachineObservable()
                .filter(currentMode -> currentMode.getCurrentMode().getModeId() == Mode.CAMERA_MODE_BABY.value)
                .doOnNext(currentMode -> setIsSubMenuOpen(false))
                .filter(currentMode -> !isOverlayScreenOpen)
                .doOnNext(currentMode -> {
                    new Handler().postDelayed(() -> {
                        setCurrentMenuSelection(MenuSelection.MENU_SOFTENING);
                    }, 500);
                })
                .subscribe();

        // Open saturation submenu
        getModeStateMachineObservable()
                .filter(currentMode -> currentMode.getCurrentMode().getModeId() == Mode.CAMERA_MODE_PARTY.value
                        || currentMode.getCurrentMode().getModeId() == Mode.CAMERA_MODE_BEACH.value
                        || currentMode.getCurrentMode().getModeId() == Mode.CAMERA_MODE_FOOD.value)
                .doOnNext(currentMode -> setIsSubMenuOpen(false))
                .filter(currentMode -> !isOverlayScreenOpen)
                .doOnNext(currentMode -> {
                    // Party, beach and food all lead to the same saturation menu.
                    new Handler().postDelayed(() -> {
                        setCurrentMenuSelection(MenuSelection.MENU_SATURATION);
                    }, 500);
                })
                .subscribe();

        // Open color correction submenu
        getModeStateMachineObservable()
                .filter(currentMode -> currentMode.getCurrentMode().getModeId() == Mode.CAMERA_MODE_TAN.value)
                .doOnNext(currentMode -> setIsSubMenuOpen(false))
                .filter(currentMode -> !isOverlayScreenOpen)
                .doOnNext(currentMode -> {
                    new Handler().postDelayed(() -> {
                        setCurrentMenuSelection(MenuSelection.MENU_COLOR_CORRECTION);
                    }, 500);
                })
                .subscribe();

        // Open sepia submenu
        getModeStateMachineObservable()
                .filter(currentMode -> currentMode.getCurrentMode().getModeId() == Mode.CAMERA_MODE_RETRO.value)
                .doOnNext(currentMode -> setIsSubMenuOpen(false))
                .filter(currentMode -> !isOverlayScreenOpen)
                .doOnNext(currentMode -> {
                    new Handler().postDelayed(() -> {
                        setCurrentMenuSelection(MenuSelection.MENU_SEPIA);
                    }, 500);
                })
                .subscribe();
    }

}
