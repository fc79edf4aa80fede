/*
 * Builds one Retrofit client over an OkHttp client and a service interface of the auth endpoints,
 * then exposes one method per endpoint. Each asynchronous method enqueues its call and wraps the
 * caller's callback in an ApiServerCallback that is given the Retrofit instance. The refresh also
 * has a blocking form that returns the raw response.
 */
package com.cyvotia.authentication.communication.networkLayer.rest;

import com.cyvotia.authentication.communication.requests.LoginRequest;
import com.cyvotia.authentication.communication.requests.RefreshTokenRequest;
import com.cyvotia.authentication.communication.requests.ResetPasswordRequest;
import com.cyvotia.authentication.communication.requests.SignupAnonymouslyRequest;
import com.cyvotia.authentication.communication.requests.SignupRequest;
import com.cyvotia.authentication.communication.responses.TokenResponse;
import com.cyvotia.authentication.model.validation.PasswordRule;
import com.cyvotia.core.network.DefaultExecutorSupplier;
import com.cyvotia.core.network.RetroFitOkHttpClientCreator;
import com.cyvotia.core.network.networkLayer.rest.ApiCallback;
import com.cyvotia.core.network.networkLayer.rest.ApiServerCallback;
import com.cyvotia.core.network.responses.errors.ServerError;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Sends the auth calls made before there is a session (sign-up, login, token refresh, password
 * reset and rules, logout). These carry no Authorization header; the application id goes in the
 * bodies.
 */
public class AuthenticationServerHandler {
    /**
     * Kept besides the service because every callback wrapper is given it.
     */
    private final Retrofit mRetrofit;
    private final Service mService;

    public AuthenticationServerHandler(String baseUrl) {
        OkHttpClient client = RetroFitOkHttpClientCreator.createNewHttpClient(null, null, null);
        // Callbacks are delivered on the executor from DefaultExecutorSupplier rather than on
        // OkHttp's threads, and JSON bodies go through a default Gson.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(DefaultExecutorSupplier.getInstance().forCallbacks())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit builds the Service implementation from its annotations; it is created once and
        // reused for all calls.
        mService = mRetrofit.create(Service.class);
    }

    public void signupAnonymously(SignupAnonymouslyRequest request, ApiCallback<TokenResponse, ServerError> callback) {
        // The empty braces make an anonymous subclass of ApiServerCallback; each method below
        // repeats this pattern with its own response type.
        mService.signupAnonymously(request).enqueue(new ApiServerCallback<TokenResponse, ServerError>(callback, mRetrofit) {
        });
    }

    public void signup(SignupRequest request, ApiCallback<TokenResponse, ServerError> callback) {
        mService.signup(request).enqueue(new ApiServerCallback<TokenResponse, ServerError>(callback, mRetrofit) {
        });
    }

    public void login(LoginRequest request, ApiCallback<TokenResponse, ServerError> callback) {
        mService.login(request).enqueue(new ApiServerCallback<TokenResponse, ServerError>(callback, mRetrofit) {
        });
    }

    public void refreshToken(RefreshTokenRequest request, ApiCallback<TokenResponse, ServerError> callback) {
        mService.refreshToken(request).enqueue(new ApiServerCallback<TokenResponse, ServerError>(callback, mRetrofit) {
        });
    }

    /**
     * Runs on the calling thread; used where a token is needed before a request can go on.
     */
    public Response<TokenResponse> refreshTokenSync(RefreshTokenRequest request) throws IOException {
        // execute blocks until the answer arrives, so it must not run on the Android main thread.
        // An HTTP error comes back as a Response with a null body, and only a transport failure
        // throws IOException.
        return mService.refreshToken(request).execute();
    }

    public void resetPassword(ResetPasswordRequest request, ApiCallback<Void, ServerError> callback) {
        // Void means a success carries no body to parse.
        mService.resetPassword(request).enqueue(new ApiServerCallback<Void, ServerError>(callback, mRetrofit) {
        });
    }

    public void getPasswordRules(ApiCallback<List<PasswordRule>, ServerError> callback) {
        mService.getPasswordRules().enqueue(new ApiServerCallback<List<PasswordRule>, ServerError>(callback, mRetrofit) {
        });
    }

    /**
     * Logout sends the same refresh-token body as the refresh call.
     */
    public void logout(RefreshTokenRequest request, ApiCallback<Void, ServerError> callback) {
        mService.logout(request).enqueue(new ApiServerCallback<Void, ServerError>(callback, mRetrofit) {
        });
    }

    /**
     * Paths begin with a slash, so Retrofit resolves them from the root of the base URL's host: a
     * base URL with path /api/ still posts login to /v4/auth/login.
     */
    private interface Service {
        @POST("/v4/auth/signup/anonymous")
        Call<TokenResponse> signupAnonymously(@Body SignupAnonymouslyRequest request);

        @POST("/v4/auth/signup")
        Call<TokenResponse> signup(@Body SignupRequest request);

        @POST("/v4/auth/login")
        Call<TokenResponse> login(@Body LoginRequest request);

        /**
         * Shared by the enqueued refresh and the blocking refresh.
         */
        @POST("/v4/auth/token")
        Call<TokenResponse> refreshToken(@Body RefreshTokenRequest request);

        @POST("/v4/auth/resetPassword")
        Call<Void> resetPassword(@Body ResetPasswordRequest request);

        @GET("/v4/auth/passwordRules")
        Call<List<PasswordRule>> getPasswordRules();

        @POST("/v4/auth/logout")
        Call<Void> logout(@Body RefreshTokenRequest request);
    }
}
