package com.cyvotia.thing.communication.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a physical id can be associated with the signed-in user.
 */
public class CanAssociateResponse {
    /**
     * A primitive, so a missing field reads as false.
     */
    @SerializedName("canAssociate")
    private boolean mCanAssociate;

    public boolean isCanAssociate() {
        return mCanAssociate;
    }
}
