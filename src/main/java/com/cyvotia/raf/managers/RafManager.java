/*
 * Implements the RafAPI calls by delegating each one to a RafServerHandler built in the
 * constructor and translating its callbacks for a RequestListener. On success, a response mapper
 * turns the server body into a model, and a null model becomes a GeneralError carrying a debug
 * message. On failure, an error resolver turns the ServerError into that call's error enum. A null
 * listener is accepted, and the outcome is then dropped. The calls share nothing but the handler,
 * and this class imposes no call order.
 */
package com.cyvotia.raf.managers;

import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.core.network.networkLayer.rest.ApiCallback;
import com.cyvotia.core.network.networkLayer.rest.ApiWithHeadersCallback;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.raf.communication.networkLayer.RafServerHandler;
import com.cyvotia.raf.communication.requests.ClaimCreditRequest;
import com.cyvotia.raf.communication.responses.GetJobStatusResponse;
import com.cyvotia.raf.communication.responses.RafDataResponse;
import com.cyvotia.raf.communication.responses.RafJobResponse;
import com.cyvotia.raf.errorResolvers.ClaimCreditErrorResolver;
import com.cyvotia.raf.errorResolvers.FetchRafDataErrorResolver;
import com.cyvotia.raf.errorResolvers.GenerateReferralCouponErrorResolver;
import com.cyvotia.raf.errorResolvers.GetJobStatusErrorResolver;
import com.cyvotia.raf.interfaces.RafAPI;
import com.cyvotia.raf.model.JobStatusAndRafData;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.model.RafJob;
import com.cyvotia.raf.model.enums.ClaimCreditError;
import com.cyvotia.raf.model.enums.FetchRafDataError;
import com.cyvotia.raf.model.enums.GenerateReferralCouponError;
import com.cyvotia.raf.model.enums.GetJobStatusError;
import com.cyvotia.raf.model.mappers.JobStatusResponseMapper;
import com.cyvotia.raf.model.mappers.RafDataResponseMapper;
import com.cyvotia.raf.model.mappers.RafJobResponseMapper;

import java.util.List;

import okhttp3.Headers;

public class RafManager implements RafAPI {

    private final RafServerHandler mRafServerHandler;

    /**
     * The base URL and token provider go straight to the server handler; this class keeps no other
     * configuration.
     */
    public RafManager(String serverBaseUrl, TokenProviderContainer tokenProviderContainer) {

        mRafServerHandler = new RafServerHandler(serverBaseUrl, tokenProviderContainer);
    }

    @Override
    public void getRafData(final RequestListener<RafData, FetchRafDataError> listener) {

        mRafServerHandler.getRafData(new ApiCallback<RafDataResponse, ServerError>() {
            @Override
            public void onSuccess(RafDataResponse response) {

                if (listener != null) {

                    // A null result from the mapper is treated as an unparseable body and reported
                    // as GeneralError instead of as a success.
                    RafData mappedModel = new RafDataResponseMapper(response).map();
                    if (mappedModel != null) {
                        listener.success(mappedModel);
                    } else {
                        listener.error(FetchRafDataError.GeneralError.setDebugMessage("Unable to parse RafData"));
                    }
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {

                if (listener != null) {
                    // The resolver picks the FetchRafDataError matching this server failure, so
                    // the listener never sees the raw ServerError.
                    FetchRafDataError mappedError = new FetchRafDataErrorResolver(error).resolve();
                    listener.error(mappedError);
                }
            }
        });
    }

    @Override
    public void generateReferralCoupon(final RequestListener<RafJob, GenerateReferralCouponError> listener) {

        mRafServerHandler.generateReferralCoupon(new ApiCallback<RafJobResponse, ServerError>() {
            @Override
            public void onSuccess(RafJobResponse response) {

                if (listener != null) {

                    // The same RafJob mapper also serves claimRewards. A null result is reported
                    // as GeneralError with a debug message.
                    RafJob mappedModel = new RafJobResponseMapper(response).map();
                    if (mappedModel != null) {
                        listener.success(mappedModel);
                    } else {
                        listener.error(GenerateReferralCouponError.GeneralError.setDebugMessage("Unable to parse response"));
                    }
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {

                if (listener != null) {
                    GenerateReferralCouponError mappedError = new GenerateReferralCouponErrorResolver(error).resolve();
                    listener.error(mappedError);
                }
            }
        });

    }

    @Override
    public void claimRewards(List<String> rewardsIds, final RequestListener<RafJob, ClaimCreditError> listener) {

        // The reward ids are wrapped in a ClaimCreditRequest body. The server answers with a job,
        // which is mapped the same way as in generateReferralCoupon.
        mRafServerHandler.claimCredit(new ClaimCreditRequest(rewardsIds), new ApiCallback<RafJobResponse, ServerError>() {
            @Override
            public void onSuccess(RafJobResponse response) {

                if (listener != null) {

                    RafJob mappedModel = new RafJobResponseMapper(response).map();
                    if (mappedModel != null) {
                        listener.success(mappedModel);
                    } else {
                        listener.error(ClaimCreditError.GeneralError.setDebugMessage("Unable to parse response"));
                    }
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {

                if (listener != null) {
                    ClaimCreditError mappedError = new ClaimCreditErrorResolver(error).resolve();
                    listener.error(mappedError);
                }
            }
        });
    }

    @Override
    public void getJobStatus(String jobId, final RequestListener<JobStatusAndRafData, GetJobStatusError> listener) {

        // Uses the callback variant that also delivers response headers, because the status mapper
        // reads both the body and the headers.
        mRafServerHandler.getJobStatusStatus(jobId, new ApiWithHeadersCallback<GetJobStatusResponse, ServerError>() {

            @Override
            public void onSuccess(GetJobStatusResponse body, Headers headers) {

                if (listener != null) {
                    // Unlike the other calls, the mapper's result is passed to success as is, with
                    // no GeneralError fallback for a null model.
                    listener.success(new JobStatusResponseMapper(body, headers).map());
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> error, Headers headers) {

                if (listener != null) {
                    GetJobStatusError mappedError = new GetJobStatusErrorResolver(error).resolve();
                    listener.error(mappedError);
                }
            }
        });
    }
}
