/*
 * Sends authenticated account requests as JSON POSTs through Retrofit: terms-of-use approval,
 * setting or refusing consent, elevating an anonymous account, requesting a verification email and
 * changing the password. The constructor builds one OkHttp client and a Retrofit instance, then
 * creates the private APIService proxy. Each public method enqueues one asynchronous call and
 * passes the result to the caller's ApiCallback through an ApiServerCallback, which also receives
 * the shared Retrofit instance.
 */
package com.cyvotia.authentication.communication.networkLayer.rest;

import com.cyvotia.authentication.communication.networkLayer.interceptors.OAuthAuthenticator;
import com.cyvotia.authentication.communication.networkLayer.interceptors.OAuthInterceptor;
import com.cyvotia.authentication.communication.requests.ApproveTermOfUseRequest;
import com.cyvotia.authentication.communication.requests.ChangePasswordRequest;
import com.cyvotia.authentication.communication.requests.ElevateAnonymousRequest;
import com.cyvotia.authentication.communication.requests.SetConsentRequest;
import com.cyvotia.authentication.communication.responses.RequestSendVerificationEmailResponse;
import com.cyvotia.authentication.communication.responses.TokenResponse;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.network.DefaultExecutorSupplier;
import com.cyvotia.core.network.RetroFitOkHttpClientCreator;
import com.cyvotia.core.network.networkLayer.rest.ApiCallback;
import com.cyvotia.core.network.networkLayer.rest.ApiServerCallback;
import com.cyvotia.core.network.responses.errors.ServerError;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class AuthenticatedApiServerHandler {
    private Retrofit mRetrofit = null;
    private AuthenticatedApiServerHandler.APIService mService;

    public AuthenticatedApiServerHandler(String baseUrl, TokenProviderContainer tokenProviderContainer) {
        List<Interceptor> interceptors = new ArrayList<>();
        // The interceptor and the authenticator are each given the same TokenProviderContainer, so
        // both read from the same token source.
        interceptors.add(new OAuthInterceptor(tokenProviderContainer));
        // The authenticator is passed as its own argument, apart from the interceptor list; the
        // middle argument is null.
        OkHttpClient client = RetroFitOkHttpClientCreator.createNewHttpClient(interceptors, null, new OAuthAuthenticator(tokenProviderContainer));
        this.mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(DefaultExecutorSupplier.getInstance().forCallbacks())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The proxy can only be created after build(). mRetrofit is kept as a field because every
        // ApiServerCallback below is constructed with it.
        this.mService = this.mRetrofit.create(AuthenticatedApiServerHandler.APIService.class);
    }

    public void approveTermOfUse(ApproveTermOfUseRequest approveTermOfUseRequest, ApiCallback<TokenResponse, ServerError> callBack) {
        // The trailing {} creates an anonymous subclass of ApiServerCallback rather than a plain
        // instance; every method in this class follows the same pattern.
        this.mService.approveTermOfUse(approveTermOfUseRequest).enqueue(new ApiServerCallback<TokenResponse, ServerError>(callBack, this.mRetrofit) {
        });
    }

    public void setConsent(SetConsentRequest setConsentRequest, ApiCallback<TokenResponse, ServerError> callBack) {
        this.mService.setConsent(setConsentRequest).enqueue(new ApiServerCallback<TokenResponse, ServerError>(callBack, this.mRetrofit) {
        });
    }

    public void refuseConsent(ApiCallback<Void, ServerError> callBack) {
        // A bare new Object() is passed as the body; Gson serializes it as an empty JSON object,
        // {}. With a Void response type, the callback learns only success or failure.
        this.mService.refuseConsent(new Object()).enqueue(new ApiServerCallback<Void, ServerError>(callBack, this.mRetrofit) {
        });
    }

    public void elevateAnonymous(ElevateAnonymousRequest elevateAnonymousRequest, ApiCallback<TokenResponse, ServerError> callBack) {
        this.mService.elevateAnonymous(elevateAnonymousRequest).enqueue(new ApiServerCallback<TokenResponse, ServerError>(callBack, this.mRetrofit) {
        });
    }

    public void requestSendVerificationEmail(ApiCallback<RequestSendVerificationEmailResponse, ServerError> callBack) {
        // The interface method declares no @Body parameter, so this POST carries no request
        // payload from the caller.
        this.mService.requestSendVerificationEmail().enqueue(new ApiServerCallback<RequestSendVerificationEmailResponse, ServerError>(callBack, this.mRetrofit) {
        });
    }

    public void changePassword(ChangePasswordRequest changePasswordRequest, ApiCallback<TokenResponse, ServerError> callback) {
        this.mService.changePassword(changePasswordRequest).enqueue(new ApiServerCallback<TokenResponse, ServerError>(callback, this.mRetrofit) {
        });
    }

    /**
     * Every path starts with "/", so Retrofit resolves it from the root of the base URL's host and
     * drops any path segment included in baseUrl.
     */
    private interface APIService {
        @POST("/v4/auth/approveTermsOfUse")
        Call<TokenResponse> approveTermOfUse(@Body ApproveTermOfUseRequest approveTermOfUseRequest);

        @POST("/v4/auth/consent")
        Call<TokenResponse> setConsent(@Body SetConsentRequest setConsentRequest);

        @POST("/v4/auth/consentRefused")
        Call<Void> refuseConsent(@Body Object request);

        @POST("/v4/auth/elevateAnonymous")
        Call<TokenResponse> elevateAnonymous(@Body ElevateAnonymousRequest elevateAnonymousRequest);

        @POST("/v4/auth/requestSendVerificationEmail")
        Call<RequestSendVerificationEmailResponse> requestSendVerificationEmail();

        @POST("/v4/auth/changePassword")
        Call<TokenResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);
    }
}
