/*
 * Holds one thing as ThingModelFactory builds it from the server's answer: six reference fields
 * set once in the constructor and read back by plain getters. The constructor checks nothing, so
 * any field may be null when the answer lacked that part.
 */
package com.cyvotia.thing.model;

import com.google.gson.JsonObject;

/**
 * A thing associated with the signed-in user.
 */
public class ThingModel {
    private final String mPhysicalId;
    private final String mFirmware;
    private final String mModel;
    private final String mName;
    private final JsonObject mCustomSettings;
    private final ThingStatusModel mStatus;

    public ThingModel(String physicalId, String firmware, String model, String name, JsonObject customSettings, ThingStatusModel status) {
        mPhysicalId = physicalId;
        mFirmware = firmware;
        mModel = model;
        mName = name;
        mCustomSettings = customSettings;
        mStatus = status;
    }

    public String getPhysicalId() {
        return mPhysicalId;
    }

    public String getFirmware() {
        return mFirmware;
    }

    public String getModel() {
        return mModel;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the same JsonObject the constructor got, so changes made through it show in this
     * model too.
     */
    public JsonObject getCustomSettings() {
        return mCustomSettings;
    }

    public ThingStatusModel getStatus() {
        return mStatus;
    }
}
