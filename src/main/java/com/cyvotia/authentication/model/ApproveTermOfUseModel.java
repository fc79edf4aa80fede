package com.cyvotia.authentication.model;

/**
 * The version of the terms of use the user approves.
 */
public class ApproveTermOfUseModel {
    private final String mVersion;

    /**
     * Passed unchanged as the version of the approval request.
     */
    public ApproveTermOfUseModel(String version) {
        mVersion = version;
    }

    public String getVersion() {
        return mVersion;
    }
}
