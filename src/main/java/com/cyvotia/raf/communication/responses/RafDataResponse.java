/*
 * Top-level referral state, returned by the data request and embedded in job-status replies. It
 * nests program terms, altruistic and general metadata, and three lists: rewards, reward coupons
 * and pending jobs. The pending jobs reuse the job type returned by the coupon and claim requests.
 * Gson leaves an absent list null rather than empty, and an absent "shouldGenerateCoupon" reads as
 * false.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
public class RafDataResponse {

    @SerializedName("shouldGenerateCoupon")
    private boolean mShouldGenerateCoupon;

    @SerializedName("programMetadata")
    private ProgramMetadataResponse mProgramMetadata;

    @SerializedName("altruisticProgramMetadata")
    private AltruisticProgramMetadataResponse mAltruisticProgramMetadata;

    @SerializedName("generalMetadata")
    private GeneralMetadataResponse mGeneralMetadata;

    @SerializedName("rewards")
    private List<RewardResponse> mRewards;

    // The JSON key is "rewardsCoupons" while the field says RewardCoupons, so keep this annotation
    // value when renaming.
    @SerializedName("rewardsCoupons")
    private List<RewardCouponResponse> mRewardCoupons;

    @SerializedName("pendingJobs")
    private List<RafJobResponse> mPendingJobs;

    public boolean isShouldGenerateCoupon() {
        return mShouldGenerateCoupon;
    }

    public ProgramMetadataResponse getProgramMetadata() {
        return mProgramMetadata;
    }

    public AltruisticProgramMetadataResponse getAltruisticProgramMetadata() {
        return mAltruisticProgramMetadata;
    }

    public GeneralMetadataResponse getGeneralMetadata() {
        return mGeneralMetadata;
    }

    public List<RewardResponse> getRewards() {
        return mRewards;
    }

    public List<RewardCouponResponse> getRewardCoupons() {
        return mRewardCoupons;
    }

    public List<RafJobResponse> getPendingJobs() {
        return mPendingJobs;
    }
}
