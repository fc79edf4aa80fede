/*
 * Stores per-mode settings as JSON: CONVERTER lets an rx preference hold a ModeSettingsMapHolder,
 * turning it to and from a string with a Gson built by getGson. The written tree runs from the map
 * of ModeSettingsModel through its button and slider holders down to each ButtonAction and
 * position picker.
 */
package com.miderex.pictar.model;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miderex.pictar.actions.buttons.ButtonAction;
import com.miderex.pictar.actions.buttons.ButtonActionAdapter;
import com.miderex.pictar.repository.SideScrollItemPositionPickerAdapter;

import java.lang.reflect.Modifier;
import java.util.HashMap;

public class ModeSettingsMapHolder {

    private static Gson getGson() {
        // A new Gson is built on each call. Final, transient and static fields are skipped, so
        // CONVERTER never enters the JSON while modeSettings does; the registered adapters cover
        // ButtonAction and the SideScrollItemPositionPicker interface, which Gson cannot
        // instantiate alone.
        return new GsonBuilder().enableComplexMapKeySerialization()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .registerTypeAdapter(ButtonAction.class, new ButtonActionAdapter())
                .registerTypeAdapter(SideScrollItemPositionPicker.class, new SideScrollItemPositionPickerAdapter())
                .create();
    }

    public static final Preference.Converter<ModeSettingsMapHolder> CONVERTER = new Preference.Converter<ModeSettingsMapHolder>() {
        @Override
        public ModeSettingsMapHolder deserialize(String serialized) {
            return getGson().fromJson(serialized, ModeSettingsMapHolder.class);
        }

        @Override
        public String serialize(ModeSettingsMapHolder value) {
            return getGson().toJson(value, ModeSettingsMapHolder.class);
        }
    };

    /**
     * Integer keys become JSON property names: key 3 is written as "3" and read back as 3.
     */
    private HashMap<Integer, ModeSettingsModel> modeSettings;

    /**
     * Gson can use this constructor; modeSettings stays null until the JSON fills it.
     */
    public ModeSettingsMapHolder() {
    }

    public ModeSettingsMapHolder(HashMap<Integer, ModeSettingsModel> modeSettings) {
        this.modeSettings = modeSettings;
    }

    public HashMap<Integer, ModeSettingsModel> getModeSettings() {
        return modeSettings;
    }
}
