/*
 * Maps a raf job response to a RafJob, turning type and status strings into enum values and
 * reading a retry delay from the HTTP headers when they were supplied. Built with the
 * single-argument constructor, headers stay null and the delay is 0. A null response gives a null
 * job.
 */
package com.cyvotia.raf.model.mappers;

import android.text.TextUtils;

import com.cyvotia.core.network.ResponseMapper;
import com.cyvotia.raf.communication.responses.RafJobResponse;
import com.cyvotia.raf.model.RafJob;

import java.util.Date;

import okhttp3.Headers;

public class RafJobResponseMapper extends ResponseMapper<RafJobResponse, RafJob> {
    private static final String HEADER_RETRY_AFTER = "Retry-After";
    private Headers mHeaders;

    public RafJobResponseMapper(RafJobResponse response) {
        super(response);
    }

    public RafJobResponseMapper(RafJobResponse response, Headers headers) {
        super(response);
        mHeaders = headers;
    }

    @Override
    public RafJob map() {
        RafJob rafJob = null;
        if (mResponse != null) {
            final String id = mResponse.getId();
            final RafJob.Type type = mapType(mResponse.getType());
            final RafJob.Status status = mapStatus(mResponse.getStatus());
            final int retryAfterSeconds= extractRetryAfter(mHeaders);

            rafJob = new RafJob(id, type, status, retryAfterSeconds);
        }

        return rafJob;
    }

    /**
     * Reads Retry-After as whole seconds; 0 means absent. The HTTP-date form gives the seconds
     * until that date; any other non-numeric value gives 0.
     */
    private int extractRetryAfter(Headers headers) {
        int retryAfter = 0;

        if (headers != null) {
            String retryAfterHeader = headers.get(HEADER_RETRY_AFTER);
            if (!TextUtils.isEmpty(retryAfterHeader)) {
                try {
                    // Example: "120" gives 120. A value too large for an int, like "99999999999",
                    // also throws and so falls to the date parse, which returns null for it and
                    // leaves 0.
                    retryAfter = Integer.valueOf(retryAfterHeader);
                } catch (NumberFormatException e) {
                    Date retryDate = headers.getDate(HEADER_RETRY_AFTER);
                    if (retryDate != null) {
                        // Integer division truncates: a date 30.5 seconds ahead gives 30, and a
                        // date in the past is clamped to 0.
                        retryAfter = (int) Math.max(0, (retryDate.getTime() - System.currentTimeMillis()) / 1000);
                    }
                }
            }
        }

        return retryAfter;
    }

    private RafJob.Type mapType(String type) {
        RafJob.Type rafJobType = null;
        // Matching is exact and case-sensitive; any other string, or null, gives a null type that
        // RafJob receives unchanged.
        if ("GenerateCoupon".equals(type)) {
            rafJobType = RafJob.Type.GenerateCoupon;
        } else if ("GenerateReward".equals(type)) {
            rafJobType = RafJob.Type.GenerateReward;
        }

        return rafJobType;
    }

    private RafJob.Status mapStatus(String status) {
        RafJob.Status rafJobStatus = null;
        // Same exact matching as mapType: an unknown or null status maps to null.
        if ("InProgress".equals(status)) {
            rafJobStatus = RafJob.Status.InProgress;
        } else if ("Success".equals(status)) {
            rafJobStatus = RafJob.Status.Success;
        } else if ("Failure".equals(status)) {
            rafJobStatus = RafJob.Status.Failure;
        }

        return rafJobStatus;
    }
}
