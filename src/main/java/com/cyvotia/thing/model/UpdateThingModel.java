/*
 * Gathers the four parts a thing update may change; each is stored as given and returned by its
 * getter, with no checks here.
 */
package com.cyvotia.thing.model;

import com.google.gson.JsonObject;

/**
 * What a thing update sends; a null part is left as it is.
 */
public class UpdateThingModel {
    private final JsonObject mCustomSettings;
    private final String mFirmware;
    private final String mName;
    private final ThingStatusModel mThingStatusModel;

    /**
     * Unlike ThingModel, there is no physical id or model here, and the custom settings come
     * first; firmware and name are both strings, so swapping them still compiles.
     */
    public UpdateThingModel(JsonObject customSettings, String firmware, String name, ThingStatusModel thingStatusModel) {
        mCustomSettings = customSettings;
        mFirmware = firmware;
        mName = name;
        mThingStatusModel = thingStatusModel;
    }

    public JsonObject getCustomSettings() {
        return mCustomSettings;
    }

    public String getFirmware() {
        return mFirmware;
    }

    public String getName() {
        return mName;
    }

    public ThingStatusModel getThingStatusModel() {
        return mThingStatusModel;
    }
}
