package com.cyvotia.thing.communication.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The things of the signed-in user as the server sends them.
 */
public class ThingsResponse {
    @SerializedName("things")
    private List<ThingResponse> mThings;

    /**
     * Null, not empty, when the server omits the list.
     */
    public List<ThingResponse> getThings() {
        return mThings;
    }
}
