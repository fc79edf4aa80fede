/*
 * Page-wide metadata inside the referral data: footer title, store name, terms link and the nested
 * dynamic info block, each null when its key is missing.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
public class GeneralMetadataResponse {

    @SerializedName("footerTitle")
    private String mFooterTitle;

    @SerializedName("storeName")
    private String mStoreName;

    @SerializedName("dynamicInfo")
    private DynamicInfoResponse mDynamicInfo;

    // The JSON key is "termsAndConditions", while the field and getter add a Url suffix. Renaming
    // either one must leave this annotation value as it is.
    @SerializedName("termsAndConditions")
    private String mTermsAndConditionsUrl;

    public DynamicInfoResponse getDynamicInfo() {
        return mDynamicInfo;
    }

    public String getTermsAndConditionsUrl() {
        return mTermsAndConditionsUrl;
    }

    public String getFooterTitle() {
        return mFooterTitle;
    }

    public String getStoreName() {
        return mStoreName;
    }
}
