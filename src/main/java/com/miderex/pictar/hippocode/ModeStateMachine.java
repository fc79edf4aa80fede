/*
 * Holds the app-wide camera mode and menu state as a lazily created singleton and broadcasts each
 * change through RxJava PublishSubjects. The constructor loads mode definitions from the
 * "mode_json" asset with Gson, injects LocalData, restores the stored mode through setCurrentMode
 * and then wires its internal listeners. Views pass their tag to getViewState to learn their
 * visibility in the current mode, and subscribe to the subjects to refresh when the mode, menu
 * selection, submenu state or overlay state changes. The subjects do not replay, so a subscriber
 * sees only events emitted after it subscribes.
 */
package com.miderex.pictar.hippoCode;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.hippoCode.model.ModeCharacterization;
import com.miderex.pictar.hippoCode.model.ModeCharacterizationWrapper;
import com.miderex.pictar.repository.LocalData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ModeStateMachine {
    /**
     * Entry of listOfModes picked by setCurrentMode; it stays null until some entry matches, and
     * getViewState and the listeners read it directly.
     */
    private ModeCharacterization currentMode;
    private static ModeStateMachine sInstance = null;
    /**
     * Emits the machine itself after each successful setCurrentMode, so subscribers re-read
     * getCurrentMode.
     */
    private PublishSubject<ModeStateMachine> changeModeStateMachineObservable =
            PublishSubject.create();
    private PublishSubject<MenuSelection> changeMenuSelectionObservable =
            PublishSubject.create();
    /**
     * Emits on every setIsSubMenuOpen call, even when the value is unchanged.
     */
    private PublishSubject<Boolean> isSubMenuUponObservable =
            PublishSubject.create();
    private PublishSubject<Boolean> isOverlayScreenOpenObservable =
            PublishSubject.create();

    /**
     * Stays empty if the asset cannot be read, and then no stored mode can be matched.
     */
    private List<ModeCharacterization> listOfModes = new ArrayList<>();
    private MenuSelection mCurrentMenuSelection = MenuSelection.MENU_MODE;
    private MenuSelection mPreviousMenuSelection = mCurrentMenuSelection;

    private boolean mIsSubMenuOpen  = false;
    private boolean mIsSubMenuOpenPreviousStatus = false;
    @Inject
    LocalData prefs;

    /**
     * When false, switching the external light on does not open the external menu.
     */
    public boolean mShowSubmenu = false;

    /**
     * The string is what getCurrentMenuSelectionAsString returns; MENU_FOCUS and MENU_EXTERNAL
     * give an empty string.
     */
    public enum MenuSelection {
        MENU_LIGHT(0, "exposure scroll"),
        MENU_ISO(1, "iso scroll"),
        MENU_MODE(2, "mode scroll"),
        MENU_S(3, "shutter scroll"),
        MENU_FOCUS(4, ""),
        MENU_EXTERNAL(5, "");

        private final int value;
        private final String buttonMappingString;

        private MenuSelection(int value, String buttonMappingString) {
            this.value = value;
            this.buttonMappingString = buttonMappingString;
        }
    }

    public enum Mode {
        CAMERA_MODE_MANUAL(100),
        CAMERA_MODE_SPORT(101),
        CAMERA_MODE_MACRO(102),
        CAMERA_MODE_AUTO(103),
        CAMERA_MODE_ISO(104),
        CAMERA_MODE_SHUTTER(105),
        CAMERA_MODE_VIDEO(106),
        CAMERA_MODE_SELFIE(107),
        CAMERA_MODE_FILTER(108);

        public final int value;

        private Mode(int value) {
            this.value = value;
        }
    }

    public enum ViewState {
        STATE_VISIBLE(0),
        STATE_INVISIBLE(1),
        STATE_SPECIAL(2),
        STATE_DISABLED(3),
        STATE_NON_EXISTENT(4);

        private final int value;

        private ViewState(int value) {
            this.value = value;
        }
    }

    private ModeStateMachine(Context context) {

        String json = null;
        try {
            InputStream is = null;
            is = context.getAssets().open("mode_json");
            // The buffer is sized from available() and filled by one read call, then decoded as
            // UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            // On failure json stays null, Gson parsing is skipped and listOfModes stays empty.
            ex.printStackTrace();
        }
        if (json != null){
            Gson gson = new Gson();
            ModeCharacterizationWrapper mcWrapper = gson.fromJson(json,
                    ModeCharacterizationWrapper.class);
            listOfModes = mcWrapper.getModes();
        }

        // prefs must be injected before the next two lines, which both use it.
        if(prefs == null){
            PictarApplication.getAppComponent().inject(this);
        }
        // This first mode event is emitted before any caller can hold the instance, so no
        // subscriber receives it.
        setCurrentMode(prefs.getCurrentMode());
        // Runs after the initial mode is set, so the macro listener does not react to the restored
        // mode.
        initListeners();
    }

    /**
     * Builds the instance only on the first call; later Context arguments are ignored.
     */
    public static ModeStateMachine getInstance(Context c) {
        if (sInstance == null) {
            sInstance = new ModeStateMachine(c);
        }
        return sInstance;
    }

    public Observable<ModeStateMachine> getModeStateMachineObservable() {
        return this.changeModeStateMachineObservable;
    }

    public PublishSubject<MenuSelection> getChangeMenuSelectionObservable() {
        return this.changeMenuSelectionObservable;
    }

    public PublishSubject<Boolean> getIsSubMenuOpenObservable() {
        return this.isSubMenuUponObservable;
    }

    public PublishSubject<Boolean> getIsOverlayScreenOpenObservable() {
        return this.isOverlayScreenOpenObservable;
    }

    /**
     * Maps a stored index from 0 to 8 onto a Mode value, then takes the first loaded entry whose
     * id equals it. For example, 2 gives CAMERA_MODE_ISO, value 104, so the first entry with id
     * 104 becomes current and an event is emitted. Any other index leaves mappedMode at 0, so
     * unless an entry has id 0, nothing changes and nothing is emitted.
     */
    public void setCurrentMode(int mode) {
        int mappedMode = 0;
        switch (mode) {
            case 0:
                mappedMode = Mode.CAMERA_MODE_SELFIE.value;
                break;
            case 1:
                mappedMode = Mode.CAMERA_MODE_AUTO.value;
                break;
            case 2:
                mappedMode = Mode.CAMERA_MODE_ISO.value;
                break;
            case 3:
                mappedMode = Mode.CAMERA_MODE_SHUTTER.value;
                break;
            case 4:
                mappedMode = Mode.CAMERA_MODE_MANUAL.value;
                break;
            case 5:
                mappedMode = Mode.CAMERA_MODE_SPORT.value;
                break;
            case 6:
                mappedMode = Mode.CAMERA_MODE_MACRO.value;
                break;
            case 7:
                mappedMode = Mode.CAMERA_MODE_VIDEO.value;
                break;
            case 8:
                mappedMode = Mode.CAMERA_MODE_FILTER.value;
                break;
            default:
                break;
        }
         for (ModeCharacterization mc: listOfModes) {
             if(mc.getModeId() == mappedMode){
                 currentMode = mc;
                 this.changeModeStateMachineObservable.onNext(this);
                 break;
             }
         }
    }

    public ModeCharacterization getCurrentMode() {
        return this.currentMode;
    }

    /**
     * Records the previous selection and submenu state, then decides the submenu. Picking the same
     * menu again toggles it, and picking another menu opens it if closed and keeps it open
     * otherwise. For example, with MENU_ISO open, choosing MENU_ISO closes it while choosing
     * MENU_S keeps it open. Submenu subscribers hear about the change before the menu-selection
     * event.
     */
    public void setCurrentMenuSelection(MenuSelection menuSelection) {
        this.mPreviousMenuSelection = this.mCurrentMenuSelection;
        this.mCurrentMenuSelection = menuSelection;

        mIsSubMenuOpenPreviousStatus = mIsSubMenuOpen;
        // Every selection except focus and external first calls initBasicModes(true) on prefs.
        if (this.mCurrentMenuSelection != MenuSelection.MENU_FOCUS &&
                this.mCurrentMenuSelection != MenuSelection.MENU_EXTERNAL) {
            prefs.initBasicModes(true);
        }
        if (mPreviousMenuSelection == this.mCurrentMenuSelection) {
            this.setIsSubMenuOpen(!mIsSubMenuOpen);
        } else {
            if (!mIsSubMenuOpen) {
                this.setIsSubMenuOpen(true);
            }
        }
        this.changeMenuSelectionObservable.onNext(this.mCurrentMenuSelection);
    }

    public MenuSelection getCurrentMenuSelection() {
        return this.mCurrentMenuSelection;
    }

    public String getCurrentMenuSelectionAsString() {
        return this.mCurrentMenuSelection.buttonMappingString;
    }

    public MenuSelection getPreviousMenuSelection() {
        return this.mPreviousMenuSelection;
    }

    public void setIsSubMenuOpen(boolean bool) {
        mIsSubMenuOpen = bool;
        this.isSubMenuUponObservable.onNext(mIsSubMenuOpen);
    }

    public boolean getIsSubMenuOpen() {
        return this.mIsSubMenuOpen;
    }

    public boolean getSubMenuOpenPreviousStatus() {
        return this.mIsSubMenuOpenPreviousStatus;
    }

    public void setIsOverlayScreenOpen(boolean bool) {
        this.isOverlayScreenOpenObservable.onNext(bool);
    }

    /**
     * Looks up key in the current mode's settings map. A missing key gives STATE_NON_EXISTENT. A
     * present value is cast to String and matched case-insensitively, so "Y" gives STATE_VISIBLE,
     * and any value other than y, n, d or s falls back to STATE_INVISIBLE.
     */
    public ViewState getViewState(String key){
        if(!getCurrentMode().getSettings().containsKey(key)){
            return ViewState.STATE_NON_EXISTENT;
        }
        else {
            switch (((String) getCurrentMode().getSettings().get(key)).toLowerCase()){
                case "y":
                    return ViewState.STATE_VISIBLE;
                case "n":
                    return ViewState.STATE_INVISIBLE;
                case "d":
                    return ViewState.STATE_DISABLED;
                case "s":
                    return ViewState.STATE_SPECIAL;
                default:
                    return ViewState.STATE_INVISIBLE;

            }
        }
    }

    public LocalData getPrefs(){
        return prefs;
    }

    /**
     * These subscriptions are never disposed, so they last as long as the singleton. In the
     * light-off chain the filter-mode reset sits before the submenu checks, so it runs whether or
     * not the submenu is open. Delayed actions use new Handler(), which binds to the Looper of the
     * thread delivering the event.
     */
    private void initListeners() {
        // Filter mode 2 is stored as enabled in settings
        prefs.getFilterModeObservable()
                .filter(filterMode -> filterMode == 2)
                .doOnNext(filterMode -> prefs.setFilterModeEnabledInSettings(2))
                .subscribe();

        // External light off: reset the filter mode and close an open external submenu
        prefs.getSelectedExternalLightObservable()
                .filter(selectedLight -> selectedLight == 0)
                .filter(selectedLight -> !prefs.wasFilterModeEnabledInSettings())
                .filter(filterModeEnabled -> getCurrentMode().getModeId() != Mode.CAMERA_MODE_FILTER.value)
                .doOnNext(selectedLight -> prefs.setCurrentFilterMode(2))
                .filter(light -> mIsSubMenuOpen)
                .filter(ignored -> this.mCurrentMenuSelection == MenuSelection.MENU_EXTERNAL)
                .doOnNext(ignored -> setIsSubMenuOpen(false))
                .subscribe();

        // External light on: open the external menu after a short delay
        prefs.getSelectedExternalLightObservable()
                .filter(selectedLight -> selectedLight == 1)
                .filter(selectedLight -> !prefs.wasFilterModeEnabledInSettings())
                .filter(filterModeEnabled -> getCurrentMode().getModeId() != Mode.CAMERA_MODE_FILTER.value)
                .filter(selectedLight -> mShowSubmenu)
                .doOnNext(selectedLight ->
                        new Handler().postDelayed(() -> setCurrentMenuSelection(MenuSelection.MENU_EXTERNAL)
                                , 500))
                .subscribe();

        // Whenever an overlay event arrives while filter mode is enabled in settings, an open
        // external submenu is closed; the boolean itself is not inspected.
        isOverlayScreenOpenObservable
                .filter(ignored -> prefs.wasFilterModeEnabledInSettings())
                .filter(ignored -> mIsSubMenuOpen)
                .filter(ignored -> this.mCurrentMenuSelection == MenuSelection.MENU_EXTERNAL)
                .doOnNext(ignored -> setIsSubMenuOpen(false))
                .subscribe();

        // Macro mode switches to the focus menu after a short delay
        getModeStateMachineObservable()
                .filter(modeStateMachine -> modeStateMachine.getCurrentMode().getModeId() == Mode.CAMERA_MODE_MACRO.value)

                .doOnNext(modeStateMachine -> setIsSubMenuOpen(false))

                .doOnNext(modeStateMachine -> new Handler().postDelayed(() -> {
                    // The submenu was closed just before, so this call reopens it whether or not
                    // focus was already selected, unless other calls change the state during the
                    // 500 ms.
                    setCurrentMenuSelection(MenuSelection.MENU_FOCUS);
                }, 500))

                .subscribe();
    }
}
