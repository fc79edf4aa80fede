/*
 * Wraps the referral REST endpoints in callback-based methods. The constructor builds one OkHttp
 * client from the given token provider container, with an OAuth interceptor and an OAuth
 * authenticator. It then builds a Retrofit instance on that client that parses JSON with Gson and
 * delivers callbacks on the shared callback executor, and creates the private Service
 * implementation from it. Each public method takes a Call from that service and enqueues it
 * asynchronously. It hands the caller's callback, together with the Retrofit instance, to a
 * server-callback wrapper, and returns at once while the result arrives later on the callback
 * executor.
 */
package com.cyvotia.raf.communication.networkLayer;

import com.cyvotia.authentication.communication.networkLayer.interceptors.OAuthAuthenticator;
import com.cyvotia.authentication.communication.networkLayer.interceptors.OAuthInterceptor;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.network.DefaultExecutorSupplier;
import com.cyvotia.core.network.RetroFitOkHttpClientCreator;
import com.cyvotia.core.network.networkLayer.rest.ApiCallback;
import com.cyvotia.core.network.networkLayer.rest.ApiServerCallback;
import com.cyvotia.core.network.networkLayer.rest.ApiServerWithHeadersCallback;
import com.cyvotia.core.network.networkLayer.rest.ApiWithHeadersCallback;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.raf.communication.requests.ClaimCreditRequest;
import com.cyvotia.raf.communication.responses.GetJobStatusResponse;
import com.cyvotia.raf.communication.responses.RafDataResponse;
import com.cyvotia.raf.communication.responses.RafJobResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

@SuppressWarnings("ClassNamePrefixedWithPackageName")
public class RafServerHandler {

    /**
     * Kept after construction because every request passes it to the callback wrapper along with
     * the caller's callback.
     */
    private final Retrofit mRetrofit;
    private final Service mService;

    public RafServerHandler(String serverUrl, TokenProviderContainer pProviderContainer) {
        List<Interceptor> interceptors = new ArrayList<>();
        // The interceptor and the authenticator take the same token provider container, so
        // outgoing requests and OkHttp's authentication challenges draw on one token source.
        interceptors.add(new OAuthInterceptor(pProviderContainer));
        OkHttpClient okHttpClient = RetroFitOkHttpClientCreator
                .createNewHttpClient(interceptors, null, new OAuthAuthenticator(pProviderContainer));

        // Retrofit rejects a malformed serverUrl here. Every Service path starts with a slash, so
        // it resolves against the host root and any path in serverUrl is not kept.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .client(okHttpClient)
                .callbackExecutor(DefaultExecutorSupplier.getInstance().forCallbacks())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mService = mRetrofit.create(Service.class);
    }

    public void getRafData(ApiCallback<RafDataResponse, ServerError> pCallback) {
        Call<RafDataResponse> call = mService.getRafData();
        // The empty braces make an anonymous subclass, so the concrete type arguments stay
        // recorded in its generic superclass at runtime.
        call.enqueue(new ApiServerCallback<RafDataResponse, ServerError>(pCallback, mRetrofit) {
        });
    }

    public void generateReferralCoupon(ApiCallback<RafJobResponse, ServerError> pCallback) {
        Call<RafJobResponse> call = mService.generateReferralCoupon();
        call.enqueue(new ApiServerCallback<RafJobResponse, ServerError>(pCallback, mRetrofit) {
        });
    }

    public void claimCredit(ClaimCreditRequest pRequest, ApiCallback<RafJobResponse, ServerError> pCallback) {
        Call<RafJobResponse> call = mService.claimCredit(pRequest);
        call.enqueue(new ApiServerCallback<RafJobResponse, ServerError>(pCallback, mRetrofit) {
        });
    }

    /**
     * Unlike the other three methods, this one pairs a headers-aware callback with
     * ApiServerWithHeadersCallback, and the Service method it calls is named getJobStatus.
     */
    public void getJobStatusStatus(String pJobId, ApiWithHeadersCallback<GetJobStatusResponse, ServerError> pCallback) {
        Call<GetJobStatusResponse> call = mService.getJobStatus(pJobId);
        call.enqueue(new ApiServerWithHeadersCallback<GetJobStatusResponse, ServerError>(pCallback, mRetrofit) {
        });
    }

    /**
     * Retrofit implements this interface at runtime from its annotations. {jobId} is filled from
     * pJobId, and the claim request is serialized to JSON by the Gson converter.
     */
    private interface Service {
        @POST("/v4/raf/referrers/me/coupons")
        Call<RafJobResponse> generateReferralCoupon();

        @GET("/v4/raf/jobs/{jobId}")
        Call<GetJobStatusResponse> getJobStatus(@Path("jobId") String pJobId);

        @GET("/v4/raf/referrers/me")
        Call<RafDataResponse> getRafData();

        @POST("/v4/raf/referrers/me/rewards/claim")
        Call<RafJobResponse> claimCredit(@Body ClaimCreditRequest pRequest);
    }
}
