/*
 * Gson-facing wrapper around a list of ModeCharacterization; the list stays null until set or
 * deserialized.
 */
package com.miderex.pictar.model;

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
