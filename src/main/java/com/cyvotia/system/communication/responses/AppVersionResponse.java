package com.cyvotia.system.communication.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The server's verdict on an app version: "Ok", "NewVersionRecommended" or "NotSupported".
 */
public class AppVersionResponse {
    @SerializedName("versionStatus")
    private String mVersionStatus;

    /**
     * Null when the server omits the field; AppVersionStatusModel.fromResponse then maps it to
     * Unknown.
     */
    public String getVersionStatus() {
        return mVersionStatus;
    }
}
