/*
 * Holds the list of ModeCharacterization entries that Gson maps from a JSON modes array. The field
 * stays null until it is set or deserialized.
 */
package com.miderex.pictar.hippoCode.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ModeCharacterizationWrapper {
    @Expose
    private List<ModeCharacterization> modes = null;

    public List<ModeCharacterization> getModes() {
        return modes;
    }

    public void setModes(List<ModeCharacterization> modes) {
        this.modes = modes;
    }
}
