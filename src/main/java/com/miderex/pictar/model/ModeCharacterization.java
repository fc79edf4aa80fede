package com.miderex.pictar.model;

import com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * One entry of the mode_json asset: a camera mode (ModeStateMachine.Mode value) and, for each
 * main screen item id (the view's tag), whether it is shown ("y"), hidden ("n"), special ("s")
 * or disabled ("d") in that mode.
 */
public class ModeCharacterization {
    /**
     * Set by Gson from the asset. If a key is missing, modeId stays 0 and settings stays null.
     */
    @Expose
    private int modeId;
    @Expose
    private Map<String, String> settings;

    public int getModeId() {
        return modeId;
    }

    public Map<String, String> getSettings() {
        return settings;
    }
}
