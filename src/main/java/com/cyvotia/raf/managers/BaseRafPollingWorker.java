/*
 * Drives a server-side RAF job to completion. startExecution either polls an existing job id or
 * first asks the subclass to create a job, then calls getJobStatus repeatedly, waiting the
 * server's retryAfter seconds between polls on a single-thread retry executor. A separate timeout
 * executor calls stopExecution after 30 seconds, which stops further polling, so the pending retry
 * or the next in-progress response reports a timeout failure. Each report path clears mCallback
 * after using it, so later outcomes do not reach it; subclasses supply the error type E, the
 * job-creating call, the polling-error mapping and the success and failure hooks.
 */
package com.cyvotia.raf.managers;

import android.text.TextUtils;

import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.core.network.networkLayer.rest.ErrorType;
import com.cyvotia.raf.interfaces.RafAPI;
import com.cyvotia.raf.model.JobStatusAndRafData;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.model.RafJob;
import com.cyvotia.raf.model.enums.GetJobStatusError;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public abstract class BaseRafPollingWorker<E extends ErrorType> implements StoppableWorker {
    /**
     * The timeout task sleeps 30 * 1000 = 30000 ms before stopping the worker.
     */
    private static final int POLLING_TIMEOUT_SECONDS = 30;
    final RafAPI mRafAPI;
    private String mJobId;
    private Callback<E> mCallback;
    /**
     * stopExecution clears this flag; an InProgress response checks it before scheduling another
     * poll and reports "Timeout reached" when it is false.
     */
    private boolean mShouldContinuePolling = true;
    private int mExecutionCounter = 0;
    /**
     * Atomic, so only the first startExecution call starts the timeout task and the job, even when
     * calls come from several threads.
     */
    private final AtomicBoolean mWasExecutionStarted = new AtomicBoolean(false);
    /**
     * This single thread sleeps for the retry delay and then polls again; its Future is kept so
     * stopExecution can interrupt a pending wait.
     */
    private ExecutorService mRetryExecutor;
    private Future<?> mRetrySubmittedTask;

    private ExecutorService mTimeoutExecutor;
    private Future<String> mSubmittedTimeoutTask;

    /**
     * A null or empty jobId makes startExecution create a job before polling.
     */
    BaseRafPollingWorker(RafAPI rafAPI, String jobId, Callback<E> callback) {
        mRafAPI = rafAPI;
        mJobId = jobId;
        mCallback = callback;
        mRetryExecutor = Executors.newSingleThreadExecutor();
        mTimeoutExecutor = Executors.newSingleThreadExecutor();
    }

    BaseRafPollingWorker(RafAPI rafAPI, Callback<E> callback) {
        this(rafAPI, null, callback);
    }

    public BaseRafPollingWorker<E> startExecution() {
        Timber.d("Worker started execution");
        // getAndSet returns the previous value, so a second call skips all work and only logs;
        // this is returned either way, which allows chaining right after construction.
        if (!mWasExecutionStarted.getAndSet(true)) {
            mSubmittedTimeoutTask = mTimeoutExecutor.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    // Stops the polling once the timeout has elapsed
                    Thread.sleep(POLLING_TIMEOUT_SECONDS * 1000);
                    Timber.w("Polling for job hit timeout of " + POLLING_TIMEOUT_SECONDS + " seconds");
                    stopExecution();
                    return null;
                }
            });

            // TextUtils.isEmpty treats null and "" alike, so a worker built with the two-argument
            // constructor always takes the create path.
            if (!TextUtils.isEmpty(mJobId)) {
                Timber.d("Worker has jobId - will start polling");
                poll();
            } else {
                Timber.d("Worker has no jobId - will create job first");
                createJob(new RequestListener<RafJob, E>() {
                    @Override
                    public void success(RafJob rafJob) {
                        if (rafJob != null) {
                            Timber.d("Raf job creation succeeded with status " + rafJob.getJobStatus().name());
                            mJobId = rafJob.getJobId();
                            // A Success job is still polled, because onDone is fed only from a
                            // job-status response; Failure ends the run at once.
                            switch (rafJob.getJobStatus()) {
                                case InProgress:
                                case Success:
                                    poll();
                                    break;
                                case Failure:
                                    notifyFail("Failed creating job");
                                    break;
                            }
                        } else {
                            notifyFail("No response for job creation");
                        }
                    }

                    @Override
                    public void error(E e) {
                        Timber.w("Raf job creation failed");
                        // Creation errors are already of type E and go to the callback unchanged,
                        // without calling doOnFail.
                        if (mCallback != null) {
                            mCallback.onError(e);
                            mCallback = null;
                        }
                    }
                });
            }

        } else {
            Timber.e("Illegal state - Polling execution already started");
        }
        return this;
    }

    @Override
    public void stopExecution() {
        Timber.i("Requested to stop executing pollingWorker");
        // The timeout cleanup runs whether or not execution started; only the retry cleanup
        // depends on the started flag.
        if (mSubmittedTimeoutTask != null) {
            mSubmittedTimeoutTask.cancel(true);
        }

        if (mTimeoutExecutor != null) {
            mTimeoutExecutor.shutdown();
        }

        if (mWasExecutionStarted.get()) {
            mShouldContinuePolling = false;
            // Cancelling with interruption wakes the retry runnable from its sleep, and its catch
            // block then reports "Timeout reached" through notifyFail.
            if (mRetrySubmittedTask != null) {
                mRetrySubmittedTask.cancel(true);
            }

            if (mRetryExecutor != null) {
                mRetryExecutor.shutdown();
            }
        } else {
            Timber.w("Execution never started");
        }
    }

    /**
     * Each call issues one request; an InProgress result schedules the next call on the single
     * retry thread, so polls run one after another.
     */
    private void poll() {
        Timber.d("Polling job status for jobId = " + mJobId);
        mRafAPI.getJobStatus(mJobId, new RequestListener<JobStatusAndRafData, GetJobStatusError>() {
            @Override
            public void success(final JobStatusAndRafData responseBody) {
                if (responseBody.getRafJob() != null) {
                    Timber.d("Succeeded to poll job withId = " + responseBody.getRafJob().getJobId() + " status = " + responseBody.getRafJob().getJobStatus().name());
                    switch (responseBody.getRafJob().getJobStatus()) {
                        case InProgress:
                            if (mShouldContinuePolling) {
                                int retryInSeconds = responseBody.getRafJob().getRetryAfter();
                                // A retryAfter of 0 becomes 1 second, so polls are never issued
                                // back to back; for example, retryAfter 3 sleeps 3000 ms and 0
                                // sleeps 1000 ms.
                                if (retryInSeconds == 0) retryInSeconds = 1;
                                // The anonymous Runnable can only capture effectively final
                                // locals, hence this copy.
                                final int finalretryInSeconds = retryInSeconds;
                                mRetrySubmittedTask = mRetryExecutor.submit(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(finalretryInSeconds * 1000);
                                            poll();
                                        } catch (InterruptedException e) {
                                            Timber.w("Polling task was interrupted");
                                            notifyFail("Timeout reached");
                                        }
                                    }
                                });
                            } else {
                                notifyFail("Timeout reached");
                            }
                            break;
                        case Success:
                            // stopExecution runs before the callback, so the timeout and retry
                            // executors are shut down first.
                            stopExecution();
                            notifySuccess(responseBody);
                            break;
                        case Failure:
                            stopExecution();
                            notifyFail("Failed creating job");
                            break;
                    }
                } else {
                    stopExecution();
                    notifyFail("No job in job status response");
                }
            }

            @Override
            public void error(GetJobStatusError e) {
                if (mCallback != null) {
                    // Job-status errors are converted into the subclass's error type E before they
                    // reach the callback.
                    mCallback.onError(mapPollingError(e));
                    mCallback = null;
                }
            }
        });
    }

    private void notifySuccess(JobStatusAndRafData responseBody) {
        // The hook runs before the callback check, so doOnSuccess fires even when mCallback was
        // already cleared by an earlier report.
        doOnSuccess();
        if (mCallback != null) {
            mCallback.onDone(responseBody.getRafData());
            mCallback = null;
        }
    }

    private void notifyFail(String message) {
        // As with success, doOnFail runs even when the callback was already cleared.
        doOnFail();
        if (mCallback != null) {
            mCallback.onError(getGeneralError(message));
            mCallback = null;
        }
    }

    /**
     * Wraps a failure text such as "Timeout reached" in the subclass's general error.
     */
    protected abstract E getGeneralError(String message);

    /**
     * Starts the server-side job; the base class reads the job id and status from the RafJob
     * passed to listener.success.
     */
    protected abstract void createJob(RequestListener<RafJob, E> listener);

    protected abstract E mapPollingError(GetJobStatusError error);

    protected abstract void doOnFail();

    protected abstract void doOnSuccess();

    /**
     * Receives either the RafData of a successful job or an error, at most once per reporting
     * path.
     */
    public interface Callback<E extends ErrorType> {
        void onDone(RafData rafData);

        void onError(E error);
    }
}
