/*
 * Reply to the job-status request. It carries the job record together with a full copy of the
 * referral data, so one reply gives both.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ClassNamePrefixedWithPackageName")
public class GetJobStatusResponse {

    @SerializedName("rafData")
    private RafDataResponse mRafData;

    @SerializedName("job")
    private RafJobResponse mJob;

    public RafJobResponse getJob() {
        return mJob;
    }

    public RafDataResponse getRafData() {
        return mRafData;
    }

}
