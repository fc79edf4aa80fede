/*
 * Generates a referral coupon through the polling base class. The callback-only constructor makes
 * startExecution create a job with generateReferralCoupon, while the jobId constructor resumes
 * polling an existing job. Polling errors become GenerateReferralCouponError values, and the
 * outcome is logged as a RafReferralCouponGenerationAnalyticsEvent with true or false.
 */
package com.cyvotia.raf.managers;

import com.cyvotia.analytics.predifined.raf.RafReferralCouponGenerationAnalyticsEvent;
import com.cyvotia.core.Copilot;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.raf.interfaces.RafAPI;
import com.cyvotia.raf.model.RafJob;
import com.cyvotia.raf.model.enums.GenerateReferralCouponError;
import com.cyvotia.raf.model.enums.GetJobStatusError;

public class GenerateCouponWorker extends BaseRafPollingWorker<GenerateReferralCouponError> {

    public GenerateCouponWorker(RafAPI rafAPI, Callback<GenerateReferralCouponError> callback) {
        super(rafAPI, callback);
    }

    public GenerateCouponWorker(RafAPI rafAPI, String jobId, Callback<GenerateReferralCouponError> callback) {
        super(rafAPI, jobId, callback);
    }

    /**
     * The base class passes texts such as "Timeout reached" or "Failed creating job", which become
     * the debug message of GeneralError.
     */
    protected GenerateReferralCouponError getGeneralError(String message) {
        return GenerateReferralCouponError.GeneralError.setDebugMessage(message);
    }

    protected void createJob(RequestListener<RafJob, GenerateReferralCouponError> listener) {
        // This call takes no input; the job it starts is identified by the id in the returned
        // RafJob.
        mRafAPI.generateReferralCoupon(listener);
    }

    protected GenerateReferralCouponError mapPollingError(GetJobStatusError error) {
        // RequiresRelogin, ConnectivityError and GeneralError keep their kind and debug message;
        // any other value falls back to GeneralError without a debug message set here.
        switch (error) {
            case RequiresRelogin:
                return GenerateReferralCouponError.RequiresRelogin.setDebugMessage(error.getDebugMessage());
            case ConnectivityError:
                return GenerateReferralCouponError.ConnectivityError.setDebugMessage(error.getDebugMessage());
            case GeneralError:
                return GenerateReferralCouponError.GeneralError.setDebugMessage(error.getDebugMessage());
            default:
                return GenerateReferralCouponError.GeneralError;
        }
    }

    /**
     * The base class calls this before notifying its callback, even when the callback was already
     * cleared.
     */
    @Override protected void doOnSuccess() {
        Copilot.getInstance().Report.logEvent(new RafReferralCouponGenerationAnalyticsEvent(true));
    }

    /**
     * Failure runs, including timeouts reported through notifyFail, log the event with false.
     */
    @Override protected void doOnFail() {
        Copilot.getInstance().Report.logEvent(new RafReferralCouponGenerationAnalyticsEvent(false));
    }
}
