/*
 * Holds the description and share text parsed from the "altruisticProgramMetadata" object of the
 * referral data. Any key missing from the JSON leaves its getter returning null.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
public class AltruisticProgramMetadataResponse {

    @SerializedName("description")
    private String mDescription;

    @SerializedName("shareText")
    private String shareText;

    public String getDescription() {
        return mDescription;
    }

    public String getShareText() {
        return shareText;
    }
}
