/*
 * Claims RAF rewards through the polling base class. The reward-id constructor makes
 * startExecution create a claim job with claimRewards, while the jobId constructor resumes polling
 * an existing job. Polling errors are converted to ClaimCreditError, and success or failure is
 * logged as a RafRewardCouponGenerationAnalyticsEvent carrying true or false.
 */
package com.cyvotia.raf.managers;

import com.cyvotia.analytics.predifined.raf.RafRewardCouponGenerationAnalyticsEvent;
import com.cyvotia.core.Copilot;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.raf.interfaces.RafAPI;
import com.cyvotia.raf.model.RafJob;
import com.cyvotia.raf.model.enums.ClaimCreditError;
import com.cyvotia.raf.model.enums.GetJobStatusError;

import java.util.List;

public class ClaimRewardWorker extends BaseRafPollingWorker<ClaimCreditError> {

    /**
     * Only the reward-id constructor sets this list, and createJob passes it unchanged to
     * claimRewards.
     */
    private List<String> mRewardIds;

    public ClaimRewardWorker(RafAPI rafAPI, String jobId, Callback<ClaimCreditError> callback) {
        super(rafAPI, jobId, callback);
    }

    public ClaimRewardWorker(RafAPI rafAPI, List<String> rewardIds, Callback<ClaimCreditError> callback) {
        super(rafAPI, callback);
        mRewardIds = rewardIds;
    }

    @Override
    protected void createJob(RequestListener<RafJob, ClaimCreditError> listener) {
        mRafAPI.claimRewards(mRewardIds, listener);
    }

    @Override
    protected ClaimCreditError getGeneralError(String message) {
        // The base class's failure text becomes the debug message of GeneralError.
        return ClaimCreditError.GeneralError.setDebugMessage(message);
    }

    @Override
    protected ClaimCreditError mapPollingError(GetJobStatusError error) {
        // Each listed GetJobStatusError maps to the like-named ClaimCreditError with its debug
        // message copied; any other value becomes GeneralError with no debug message set here.
        switch (error) {
            case RequiresRelogin:
                return ClaimCreditError.RequiresRelogin.setDebugMessage(error.getDebugMessage());
            case ConnectivityError:
                return ClaimCreditError.ConnectivityError.setDebugMessage(error.getDebugMessage());
            case GeneralError:
                return ClaimCreditError.GeneralError.setDebugMessage(error.getDebugMessage());
            default:
                return ClaimCreditError.GeneralError;
        }
    }

    @Override
    protected void doOnSuccess() {
        // The base class calls this before notifying the callback, even if the callback is already
        // gone.
        Copilot.getInstance().Report.logEvent(new RafRewardCouponGenerationAnalyticsEvent(true));
    }

    @Override
    protected void doOnFail() {
        Copilot.getInstance().Report.logEvent(new RafRewardCouponGenerationAnalyticsEvent(false));
    }
}
