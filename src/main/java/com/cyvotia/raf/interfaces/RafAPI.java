/*
 * Declares the asynchronous RAF server calls, each reporting through a RequestListener typed with
 * its result and its own error enum. The two calls that return a RafJob start server-side jobs,
 * whose progress is then read through getJobStatus as BaseRafPollingWorker does.
 */
package com.cyvotia.raf.interfaces;

import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.raf.model.JobStatusAndRafData;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.model.RafJob;
import com.cyvotia.raf.model.enums.ClaimCreditError;
import com.cyvotia.raf.model.enums.FetchRafDataError;
import com.cyvotia.raf.model.enums.GenerateReferralCouponError;
import com.cyvotia.raf.model.enums.GetJobStatusError;

import java.util.List;

public interface RafAPI {
    void getJobStatus(String jobId, RequestListener<JobStatusAndRafData, GetJobStatusError> listener);
    void generateReferralCoupon(RequestListener<RafJob, GenerateReferralCouponError> listener);
    void getRafData(RequestListener<RafData, FetchRafDataError> listener);
    void claimRewards(List<String> rewardIds, RequestListener<RafJob, ClaimCreditError> listener);
}
