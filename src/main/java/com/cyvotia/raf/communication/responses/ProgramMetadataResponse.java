/*
 * The referral program's terms: main product name, top banner, share text, and two
 * ProgramTermResponse objects under "discount" and "reward". Both terms share one shape, so the
 * same enum parsing applies to each.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
public class ProgramMetadataResponse {

    @SerializedName("mainProductName")
    private String mMainProductName;

    // Null if the server omits "discount"; a call such as getDiscount().getType() must check for
    // that first.
    @SerializedName("discount")
    private ProgramTermResponse mDiscount;

    @SerializedName("reward")
    private ProgramTermResponse mReward;

    @SerializedName("topBanner")
    private String mTopBanner;

    @SerializedName("shareText")
    private String mShareText;

    public String getMainProductName() {
        return mMainProductName;
    }

    public ProgramTermResponse getDiscount() {
        return mDiscount;
    }

    public ProgramTermResponse getReward() {
        return mReward;
    }

    public String getTopBanner() {
        return mTopBanner;
    }

    public String getShareText() {
        return mShareText;
    }

}
