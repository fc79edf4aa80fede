package com.cyvotia.authentication.communication.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of approveTermsOfUse: the version of the terms the user approved.
 */
public class ApproveTermOfUseRequest {
    /**
     * Gson sends it under "version"; renaming mVersion leaves the JSON unchanged.
     */
    @SerializedName("version")
    private final String mVersion;

    public ApproveTermOfUseRequest(String version) {
        mVersion = version;
    }
}
