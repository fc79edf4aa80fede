/*
 * Drives the settings screen: clicks on the top-level tabs set currentPropertiesSelection, and
 * later property or side-scroll choices are routed by that value to one of three presentation
 * paths. Each path reads the selected item, switches to the Android main thread and pushes a
 * property list, plus side-scroll items when present, to the view, marking the chosen property by
 * name. LocalData supplies the current mode and profile, and the two mappers build the property
 * lists.
 */
package com.miderex.pictar.screens.settings;

import com.miderex.pictar.model.UserSettingsModel;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.properties.ClickablePropertyMapper;
import com.miderex.pictar.screens.settings.properties.ModesPropertiesMapper;
import com.miderex.pictar.screens.settings.properties.SettingProperties;
import com.miderex.pictar.screens.settings.properties.selectables.ModeProperty;
import com.miderex.pictar.screens.settings.properties.selectables.VolumeProperty;
import com.miderex.pictar.screens.settings.sidescroll.SettingsSideScrollItem;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SettingsPresenter implements SettingsContract.Presenter {

    /**
     * Tab codes for currentPropertiesSelection; only MODES, SETTINGS and PROFILE have a
     * presentation path in displaySelectedProperties.
     */
    private static final int MODES = 0;
    private static final int SETTINGS = 1;
    private static final int ALLOCATION = 2;
    private static final int QUESTION = 3;
    private static final int PROFILE = 4;

    private SettingsContract.View view;
    private ModesPropertiesMapper mapper;
    private ClickablePropertyMapper clickableMapper;
    private LocalData prefs;
    private UserSettingsModel settings;
    /**
     * Starts at MODES, so selections made before any tab click are presented as modes.
     */
    private int currentPropertiesSelection = MODES;

    @Inject
    public SettingsPresenter(SettingsContract.View view, LocalData prefs, ClickablePropertyMapper clickableMapper, ModesPropertiesMapper mapper) {
        this.view = view;
        this.prefs = prefs;
        this.mapper = mapper;
        this.clickableMapper = clickableMapper;
        // Built from a fresh builder; in this class it is used afterwards only by resetSettings.
        this.settings = UserSettingsModel.newBuilder().build();

    }

    @Override
    public void attach() {
        int currentModes = prefs.getCurrentMode();
        List<SettingProperties> modesPropertiesList = mapper.getModesPropertiesList(currentModes);
        // The first mode property is shown as selected; an empty list from the mapper would throw
        // here.
        SettingProperties properties = modesPropertiesList.get(0);
        sendListsToView(properties, currentModes, getSelectedItem(properties));
    }

    @Override
    public void attachProfiles() {
        List<SettingProperties> proList = clickableMapper.getProfileList();
        // prefs.getProfile() is used as an index into the profile list, so it must lie within that
        // list's bounds.
        sendListsToView(proList, prefs.getProfile());
    }

    @Override
    public LocalData getPrefs() {
        return this.prefs;
    }

    @Override
    public void handleSideScrollSelection(int position, boolean userButtonAllocation, SettingProperties properties) {
        // The item update runs on an io thread, and the display Single is subscribed only after it
        // completes, so the view sees the updated selection; both consumers are empty, so the
        // result and any error stop here.
        Completable.fromAction(() -> properties.updateSelectedItem(position))
                .subscribeOn(Schedulers.io())
                .andThen(displaySelectedProperties(properties, userButtonAllocation))
                .subscribe((x) -> {
                }, (error) -> {
                });
    }

    @Override
    public void handleSoundBarChange(int seckbarValue, SettingProperties properties) {
        // Unlike side-scroll selection, this update runs synchronously on the caller's thread and
        // nothing is redrawn.
        properties.updateSelectedItem(seckbarValue);
    }

    private Single<Integer> presentPropertiesAndSideItems(SettingProperties properties) {

        // The mode and selected item are read on the subscribing thread; only the view update
        // after observeOn runs on the main thread.
        return Single.fromCallable(() -> prefs.getCurrentMode()).flatMap(currentMode -> {
            return Single.fromCallable(() -> getSelectedItem(properties))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(selectedItemValue -> {
                        sendListsToView(properties, currentMode, selectedItemValue);
                    });
        });
    }

    private Single<Integer> presentProfileProperties(SettingProperties properties) {
        return Single.fromCallable(() -> getSelectedItem(properties))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(selectedItem -> {
                    sendListsToView(clickableMapper.getProfileList(), selectedItem);
                    // The property's action runs after the profile list has been redrawn, on the
                    // main thread.
                    properties.getAction().doAction();
                });
    }

    private Single<Integer> presentSettingsProperties(SettingProperties properties, boolean UserButtonAllocation) {
        return Single.fromCallable(() -> getSelectedItem(properties))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(selectedItem -> {
                    List<SettingProperties> settingList = clickableMapper.getSettingList();
                    List<SettingsSideScrollItem> itemList = properties.getSideItems();
                    updateSelected(settingList, properties);
                    view.setProperties(settingList, properties);
                    // Side items are skipped when the change comes from user button allocation,
                    // leaving the side scroll as it was.
                    if (itemList != null && !UserButtonAllocation)
                        view.setItems(itemList, selectedItem);
                });

    }

    @Override
    public void handlePropertySelection(SettingProperties properties) {
        // Clickable properties run their action at once on the caller's thread; the others are
        // redrawn through the current tab's path with user button allocation off.
        if (properties.isClickable())
            properties.getAction().doAction();
        else
            displaySelectedProperties(properties,false)
                    .subscribeOn(Schedulers.io())
                    .subscribe((x) -> {
                    }, (error) -> {
                    });
    }

    private Single<Integer> displaySelectedProperties(SettingProperties properties, boolean userButtonAllocation) {

        switch (currentPropertiesSelection) {
            case MODES:
                return presentPropertiesAndSideItems(properties);
            case SETTINGS:
                return presentSettingsProperties(properties, userButtonAllocation);
            case PROFILE:
                return presentProfileProperties(properties);
        }
        // QUESTION and ALLOCATION end up here; Single.never() neither succeeds nor fails, so the
        // subscribers' consumers are never invoked.
        return Single.never();
    }

    @Override
    public void onQuestionClick() {
        currentPropertiesSelection = QUESTION;
        view.displayQuestionProperties(clickableMapper.getQuestionList());
    }

    @Override
    public void onAllocationsClick() {
        currentPropertiesSelection = ALLOCATION;
        view.displayAllocationsProperties();
    }

    @Override
    public void onModesClick() {
        currentPropertiesSelection = MODES;
        view.displayModes();
        // attach runs after displayModes, so the mode list and side items are pushed once the view
        // has switched to modes.
        attach();
    }


    @Override
    public void onSettingClick() {
        currentPropertiesSelection = SETTINGS;
        view.displaySettingProperties(clickableMapper.getSettingList());
    }

    @Override
    public void onProfileClick() {
        currentPropertiesSelection = PROFILE;
        view.displayProfileProperties(clickableMapper.getProfileList());
        attachProfiles();
    }

    @Override
    public boolean isFrontMode() {
        // True only while the most recent tab click was allocations.
        return currentPropertiesSelection == ALLOCATION;
    }


    private void sendListsToView(SettingProperties properties, Integer currentModes, int selectedItem) {
        // The list is rebuilt from the mapper and matched by name, so properties need not be the
        // same instance as any element of it.
        List<SettingProperties> modesPropertiesList = mapper.getModesPropertiesList(currentModes);
        List<SettingsSideScrollItem> sideItems = properties.getSideItems();
        updateSelected(modesPropertiesList, properties);
        view.setProperties(modesPropertiesList, properties);
        if (sideItems != null) {
            // For a ModeProperty the selected item is a value, not an index: with side item values
            // 10, 20, 30 and selected 20, position 1 is passed; a value with no match falls back
            // to position 0.
            if (properties instanceof ModeProperty) {
                view.setItems(sideItems, getModePosition(sideItems, selectedItem));
            } else {
                view.setItems(sideItems, selectedItem);
            }
        }
    }

    private void sendListsToView(List<SettingProperties> list, int selectedItem) {
        SettingProperties properties = clickableMapper.getProfileList().get(selectedItem);
        updateSelected(list, properties);
        view.setProperties(list, properties);
    }

    private void updateSelected(List<SettingProperties> list, SettingProperties selectedProp) {
        for (SettingProperties property : list) {
            // Every entry is reset first, so each entry whose name matches ends up selected, which
            // is more than one if names repeat.
            property.setSelected(false);
            if (property.getName().equals(selectedProp.getName()))
                property.setSelected(true);
        }
    }

    private int getModePosition(List<SettingsSideScrollItem> items, int value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getValue() == value) {
                return i;
            }
        }
        return 0;
    }

    private int getSelectedItem(SettingProperties properties) {
        return properties.getSelectedItem();

    }

    @Override
    public void resetSettings() {
        prefs.reset();
        this.settings.clear();
    }

    private void showVolumeControl(SettingProperties properties, Integer value) {
        if (properties instanceof VolumeProperty) {
            view.displaySoundBar(true);
            view.setSoundBarValue(value);
        }
    }
}
