/*
 * Defines what the referral feature exposes: a UI fragment, three workers for generating coupons,
 * claiming rewards and recovering saved jobs, each reporting through a callback, and a request
 * builder for fetching referral data with a typed error.
 */
package com.cyvotia.core.facade.interfaces;

import com.cyvotia.raf.managers.BaseRafPollingWorker;
import com.cyvotia.raf.managers.ClaimRewardWorker;
import com.cyvotia.raf.managers.GenerateCouponWorker;
import com.cyvotia.raf.managers.JobsRecoveryWorker;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.model.RafJob;
import com.cyvotia.raf.model.enums.ClaimCreditError;
import com.cyvotia.raf.model.enums.FetchRafDataError;
import com.cyvotia.raf.model.enums.GenerateReferralCouponError;
import com.cyvotia.raf.ui.fragments.ReferAFriendFragment;

import java.util.List;

public interface ReferAFriendAccess {


    /**
     * In ReferAFriendAccessImpl each call returns a new fragment from
     * ReferAFriendFragment.newInstance().
     */
    ReferAFriendFragment newReferAFriendFragment();

    /**
     * Failures reach the callback typed as GenerateReferralCouponError.
     */
    GenerateCouponWorker getGenerateCouponWorker(BaseRafPollingWorker.Callback<GenerateReferralCouponError> callback);



    /**
     *
     * @param redeemedCoupons List of redeemed coupon codes to claim rewards for
     */
    ClaimRewardWorker getClaimRewardCouponWorker(final List<String> redeemedCoupons, BaseRafPollingWorker.Callback<ClaimCreditError> callback);


    /**
     * Worker that ensure all saved (pending) {@link com.cyvotia.raf.model.RafJob} are handled (retrys if needed)
     */
    JobsRecoveryWorker getPendingJobsRecoveryWorker(List<RafJob> rafJobs, JobsRecoveryWorker.Callback callback);

    /**
     * Returns a builder; the fetch runs only after build() and execute() with a listener.
     */
    RequestBuilder<RafData, FetchRafDataError> fetchRafData();
}
