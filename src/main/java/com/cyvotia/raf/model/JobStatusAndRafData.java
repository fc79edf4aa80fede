/*
 * Pairs a job with RafData, the value getJobStatus passes to its listener. Both references are
 * stored as given, and neither is validated.
 */
package com.cyvotia.raf.model;

public class JobStatusAndRafData {

    private final RafJob mRafJob;
    private final RafData mRafData;

    public JobStatusAndRafData(RafJob rafJob, RafData rafData) {
        mRafJob = rafJob;
        mRafData = rafData;
    }

    public RafJob getRafJob() {
        return mRafJob;
    }

    public RafData getRafData() {
        return mRafData;
    }
}
