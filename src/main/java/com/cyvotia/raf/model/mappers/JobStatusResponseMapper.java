/*
 * Turns a job status response into a JobStatusAndRafData pairing the mapped job with optional raf
 * data. The job is mapped with the response headers so its Retry-After value is read; raf data is
 * mapped only when present.
 */
package com.cyvotia.raf.model.mappers;

import com.cyvotia.core.network.ResponseMapper;
import com.cyvotia.raf.communication.responses.GetJobStatusResponse;
import com.cyvotia.raf.communication.responses.RafDataResponse;
import com.cyvotia.raf.communication.responses.RafJobResponse;
import com.cyvotia.raf.model.JobStatusAndRafData;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.model.RafJob;

import okhttp3.Headers;

public class JobStatusResponseMapper extends ResponseMapper<GetJobStatusResponse, JobStatusAndRafData> {
    private final Headers mHeaders;

    public JobStatusResponseMapper(GetJobStatusResponse response, Headers headers) {
        super(response);
        mHeaders = headers;
    }

    @Override
    public JobStatusAndRafData map() {
        final RafJobResponse jobResponse = mResponse.getJob();
        final RafDataResponse rafDataResponse = mResponse.getRafData();

        final RafJob rafJob = new RafJobResponseMapper(jobResponse, mHeaders).map();
        // rafData stays null both when the response has none and when RafDataResponseMapper
        // rejects it as invalid.
        final RafData rafData = rafDataResponse != null ? new RafDataResponseMapper(rafDataResponse).map() : null;

        return new JobStatusAndRafData(rafJob, rafData);
    }
}
