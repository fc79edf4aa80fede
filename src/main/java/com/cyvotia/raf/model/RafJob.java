/*
 * Immutable, serializable snapshot of a server job holding its id, type, status and retry-after
 * value. It is valid when the id, type and status are all present.
 */
package com.cyvotia.raf.model;

import android.text.TextUtils;

import java.io.Serializable;

public class RafJob implements Serializable, ValidatableModel {

    private final String mJobId;
    private final Type mJobType;
    private final Status mJobStatus;
    /**
     * Taken as given; no unit or range is enforced here, and isValid ignores it.
     */
    private final int mRetryAfter;

    public RafJob(String jobId, Type type, Status status, int retryAfter) {
        mJobId = jobId;
        mJobType = type;
        mJobStatus = status;
        mRetryAfter = retryAfter;
    }

    public String getJobId() {
        return mJobId;
    }

    public Type getJobType() {
        return mJobType;
    }

    public Status getJobStatus() {
        return mJobStatus;
    }

    public int getRetryAfter() {
        return mRetryAfter;
    }

    @Override
    public boolean isValid() {
        return      !TextUtils.isEmpty(mJobId)
                && mJobType != null
                && mJobStatus != null;
    }

    /**
     * JobsRecoveryWorker switches on these values to choose a polling worker, so a constant
     * without a case there is not recovered.
     */
    public enum Type {
        GenerateCoupon,
        GenerateReward,
    }

    public enum Status {
        InProgress,
        Success,
        Failure
    }
}
