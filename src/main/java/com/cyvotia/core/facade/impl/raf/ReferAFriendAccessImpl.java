/*
 * Implements the referral facade by holding one RafAPI and passing it into every worker,
 * fragment-independent builder or request it creates. Each method builds a new object on every
 * call, with nothing cached or shared between results except that RafAPI. The workers report
 * through the callbacks given here, and the data fetch is deferred behind a RequestBuilder until
 * the caller builds and executes it.
 */
package com.cyvotia.core.facade.impl.raf;

import com.cyvotia.core.facade.impl.raf.builders.FetchRafDataStepBuilderImpl;
import com.cyvotia.core.facade.interfaces.ReferAFriendAccess;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.raf.interfaces.RafAPI;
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

public class ReferAFriendAccessImpl  implements ReferAFriendAccess {


    /**
     * Set once in the constructor and shared by every worker and builder this instance returns.
     */
    private final RafAPI mRafAPI;

    public ReferAFriendAccessImpl (RafAPI rafAPI  ){
        mRafAPI=rafAPI;
    }


    @Override
    public ReferAFriendFragment newReferAFriendFragment() {
        return ReferAFriendFragment.newInstance();
    }

    @Override
    public GenerateCouponWorker getGenerateCouponWorker(BaseRafPollingWorker.Callback<GenerateReferralCouponError> callback) {
        // A new worker per call, so two calls give two independent workers with their own
        // callbacks.
        return new GenerateCouponWorker(mRafAPI,callback);
    }

    @Override
    public ClaimRewardWorker getClaimRewardCouponWorker(List<String> codes, BaseRafPollingWorker.Callback<ClaimCreditError> callback) {
        // The codes list is passed along as given; no copy or check is made here.
        return new ClaimRewardWorker(mRafAPI,codes, callback);
    }

    @Override
    public JobsRecoveryWorker getPendingJobsRecoveryWorker(List<RafJob> rafJobs, JobsRecoveryWorker.Callback callback) {

        return new JobsRecoveryWorker(mRafAPI,rafJobs,callback);
    }

    @Override
    public RequestBuilder<RafData, FetchRafDataError> fetchRafData() {
        // No request is sent yet; the builder only captures the RafAPI for a later
        // build().execute(listener).
        return new FetchRafDataStepBuilderImpl(mRafAPI);
    }
}
