/*
 * Gson writes this body with the defaults GsonConverterFactory.create() uses, so a null field is
 * omitted from the JSON and only the parts passed in are sent; customSettings goes out as the
 * given JsonObject.
 */
package com.cyvotia.thing.communication.requests;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a thing update; a null part is left as it is.
 */
public class UpdateThingRequest {
    @SerializedName("customSettings")
    private final JsonObject mCustomSettings;
    @SerializedName("firmware")
    private final String mFirmware;
    @SerializedName("name")
    private final String mName;
    @SerializedName("status")
    private final UpdateThingStatusRequestObject mStatus;

    public UpdateThingRequest(JsonObject customSettings, String firmware, String name, UpdateThingStatusRequestObject status) {
        mCustomSettings = customSettings;
        mFirmware = firmware;
        mName = name;
        mStatus = status;
    }
}
