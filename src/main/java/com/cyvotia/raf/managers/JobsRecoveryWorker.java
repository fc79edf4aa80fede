/*
 * Resumes a list of pending server jobs and reports once they have all settled or a time limit has
 * passed. The constructor sizes a countdown latch to the job count. startExecution starts one
 * polling worker per job, chosen by job type, and each worker's success or error callback counts
 * the latch down once. A separate single-thread executor waits on that latch and calls the
 * Callback with true on completion or timeout, or with false if the wait is interrupted. Start
 * runs at most once, and stopExecution cancels the wait and stops every polling worker that was
 * started.
 */
package com.cyvotia.raf.managers;

import androidx.lifecycle.MutableLiveData;

import com.cyvotia.raf.interfaces.RafAPI;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.model.RafJob;
import com.cyvotia.raf.model.enums.ClaimCreditError;
import com.cyvotia.raf.model.enums.GenerateReferralCouponError;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class JobsRecoveryWorker implements StoppableWorker {

    /**
     * Upper bound on the wait. When it passes, the callback still receives true, so the flag alone
     * cannot tell a timeout from a full recovery.
     */
    private static final long RECOVERY_TIMEOUT_SECONDS = 30;

    private final Callback mCallback;
    private final RafAPI mRafApi;
    private final List<RafJob> mPendingRafJobs;

    /**
     * Starts at the number of pending jobs and drops by one per job outcome, whether success or
     * error. With an empty list it starts at zero and the wait returns at once.
     */
    private final CountDownLatch mCountDownLatch;
    private final MutableLiveData<Void> mRecoveryFinishedLiveData = new MutableLiveData<>();
    private final Vector<StoppableWorker> mStoppableWorkers = new Vector<>();
    /**
     * Set atomically on the first startExecution, so a second call, even from another thread, only
     * logs and starts nothing.
     */
    private final AtomicBoolean mWasExecutionStarted = new AtomicBoolean(false);

    /**
     * Kept so stopExecution can cancel the waiting task. It is assigned after the started flag is
     * set, which is why stop checks it for null.
     */
    private Future<?> mWaitingTaskFuture;

    public JobsRecoveryWorker(RafAPI rafApi, List<RafJob> pendingRafJobs, Callback callback) {

        mRafApi = rafApi;
        mPendingRafJobs = pendingRafJobs;
        mCallback = callback;

        mCountDownLatch = new CountDownLatch(pendingRafJobs.size());
    }

    public JobsRecoveryWorker startExecution() {

        if (!mWasExecutionStarted.getAndSet(true)) {

            Timber.d("Starting to recover " + mPendingRafJobs.size() + " pending jobs");

            // The callback therefore runs on this executor's background thread, not on the thread
            // that called startExecution.
            mWaitingTaskFuture = Executors.newSingleThreadExecutor().submit(new Runnable() {
                @Override
                public void run() {

                    try {
                        // await returns false only on timeout. Both branches report true, so a job
                        // that never answered within 30 seconds still counts as success.
                        if (!mCountDownLatch.await(RECOVERY_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                            Timber.w("Jobs recovery hit timeout");
                            notifyCallback(true);
                        } else {
                            Timber.d("Recovery finished");
                            notifyCallback(true);
                        }
                    } catch (InterruptedException e) {
                        Timber.e("Jobs recovery was interrupted");
                        // Reached when stopExecution cancels the wait while it is blocked. This is
                        // the only path that reports false.
                        notifyCallback(false);
                    }
                }
            });

            //Start each job by its type
            for (RafJob rafJob : mPendingRafJobs) {
                switch (rafJob.getJobType()) {
                    case GenerateCoupon:
                        recoverGenerateCouponJob(rafJob);
                        break;
                    case GenerateReward:
                        recoverClaimRewardJob(rafJob);
                        break;
                    // A job type without a case here starts no worker and never counts the latch
                    // down, so the wait can then end only at the timeout.
                    default:
                        break;
                }
            }
        } else {
            Timber.e("Illegal state - Polling execution already started");
        }

        return this;
    }

    private void notifyCallback(boolean success) {

        if (mCallback != null) {
            mCallback.onDone(success);
        }
    }

    @Override
    public void stopExecution() {

        Timber.i("Stopping jobs recovery");

        if (mWasExecutionStarted.get()) {

            // Cancelling with interruption makes a wait that is still blocked throw
            // InterruptedException and report false. A task that has already finished is left
            // alone.
            if (mWaitingTaskFuture != null && !mWaitingTaskFuture.isDone() && !mWaitingTaskFuture.isCancelled()) {
                mWaitingTaskFuture.cancel(true);
            }

            //Cancel all polling jobs
            for (StoppableWorker stoppableWorker : mStoppableWorkers) {
                stoppableWorker.stopExecution();
            }

        } else {
            Timber.w("Execution never started");
        }
    }

    private void recoverGenerateCouponJob(RafJob rafJob) {

        Timber.d("Recovering " + rafJob.getJobType() + " job with id = "  + rafJob.getJobId());

        // Both the success and the error callback count the latch down, so a failed job is treated
        // as settled rather than blocking the wait. The started worker is then kept for
        // stopExecution.
        BaseRafPollingWorker<GenerateReferralCouponError> generateCouponWorker =
                new GenerateCouponWorker(mRafApi, rafJob.getJobId(), new BaseRafPollingWorker.Callback<GenerateReferralCouponError>() {
                    @Override
                    public void onDone(RafData data) {
                        Timber.d("Succeed to recover " + rafJob.getJobType() + " job with id = "  + rafJob.getJobId());
                        mCountDownLatch.countDown();
                    }

                    @Override
                    public void onError(GenerateReferralCouponError error) {
                        Timber.w("Error recovering " + rafJob.getJobType() + " job with id = "  + rafJob.getJobId() + " with error " + error);
                        mCountDownLatch.countDown();
                    }
                }).startExecution();
        mStoppableWorkers.add(generateCouponWorker);
    }

    private void recoverClaimRewardJob(RafJob rafJob) {

        Timber.d("Recovering " + rafJob.getJobType() + " job with id = "  + rafJob.getJobId());

        // Same pattern as the coupon case, for GenerateReward jobs, polled by a claim-reward
        // worker.
        BaseRafPollingWorker<ClaimCreditError> claimRewardWorker =
                new ClaimRewardWorker(mRafApi, rafJob.getJobId(), new BaseRafPollingWorker.Callback<ClaimCreditError>() {
                    @Override
                    public void onDone(RafData data) {
                        Timber.d("Succeed to recover " + rafJob.getJobType() + " job with id = "  + rafJob.getJobId());
                        mCountDownLatch.countDown();
                    }

                    @Override
                    public void onError(ClaimCreditError error) {
                        Timber.w("Error recovering " + rafJob.getJobType() + " job with id = "  + rafJob.getJobId() + " with error " + error);
                        mCountDownLatch.countDown();
                    }
                }).startExecution();
        mStoppableWorkers.add(claimRewardWorker);
    }

    /**
     * onDone receives true after all jobs settle or the timeout passes, and false only when the
     * wait is interrupted.
     */
    public interface Callback {

        void onDone(boolean wasRecoveryFinishedSuccessfully);
    }
}
