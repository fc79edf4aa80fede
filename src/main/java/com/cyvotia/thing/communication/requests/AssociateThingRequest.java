package com.cyvotia.thing.communication.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the association of a thing with the signed-in user.
 */
public class AssociateThingRequest {
    @SerializedName("firmware")
    private final String mFirmware;
    @SerializedName("physicalId")
    private final String mPhysicalId;
    @SerializedName("model")
    private final String mModel;

    /**
     * Any argument may be null. It is then left out of the JSON body instead of being sent as
     * null.
     */
    public AssociateThingRequest(String firmware, String physicalId, String model) {
        mFirmware = firmware;
        mPhysicalId = physicalId;
        mModel = model;
    }
}
