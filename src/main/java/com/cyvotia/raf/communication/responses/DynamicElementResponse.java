/*
 * One entry of the dynamic content's "elements" array, carrying five optional strings: title,
 * description, image URL, action URL and auxiliary text. Gson fills each from the JSON key of the
 * same name. Any absent key leaves its getter returning null, so callers must check each field on
 * its own.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
public class DynamicElementResponse {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("imageUrl")
    private String mImageUrl;

    @SerializedName("actionUrl")
    private String mActionUrl;

    @SerializedName("auxiliaryText")
    private String mAuxiliaryText;

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getActionUrl() {
        return mActionUrl;
    }

    public String getAuxiliaryText() {
        return mAuxiliaryText;
    }
}
