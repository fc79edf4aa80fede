/*
 * Builds one Retrofit client for the system endpoints and exposes two GET calls that report
 * through ApiCallback. Each call is enqueued, and its result reaches the caller on the shared
 * single callback thread. ApiServerCallback handles the result and turns error bodies into
 * ServerError with the same Gson converter.
 */
package com.cyvotia.system.communication.networkLayer.rest;

import com.cyvotia.core.network.DefaultExecutorSupplier;
import com.cyvotia.core.network.RetroFitOkHttpClientCreator;
import com.cyvotia.core.network.networkLayer.rest.ApiCallback;
import com.cyvotia.core.network.networkLayer.rest.ApiServerCallback;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.system.communication.responses.AppVersionResponse;
import com.cyvotia.system.communication.responses.SystemConfigResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Runs the system calls; they need no session, so no token is sent.
 */
public class SystemConfigServerHandler {
    private final Retrofit mRetrofit;
    private final Service mService;

    public SystemConfigServerHandler(String baseUrl) {
        // Because the paths below start with a slash, only the scheme, host and port of the base
        // URL are used. A base URL ending in /api/ still yields /v4/system/configuration.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetroFitOkHttpClientCreator.createNewGetOnlyHttpClient(null, null, null))
                .callbackExecutor(DefaultExecutorSupplier.getInstance().forCallbacks())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mService = mRetrofit.create(Service.class);
    }

    public void getSystemConfig(ApiCallback<SystemConfigResponse, ServerError> callback) {
        // The empty braces make an anonymous subclass, which lets ApiServerCallback read
        // ServerError from its generic superclass when parsing error bodies.
        mService.getSystemConfig().enqueue(new ApiServerCallback<SystemConfigResponse, ServerError>(callback, mRetrofit) {
        });
    }

    public void getAppVersionStatus(String version, String platform, ApiCallback<AppVersionResponse, ServerError> callback) {
        mService.getAppVersionStatus(version, platform).enqueue(new ApiServerCallback<AppVersionResponse, ServerError>(callback, mRetrofit) {
        });
    }

    private interface Service {
        @GET("/v4/system/configuration")
        Call<SystemConfigResponse> getSystemConfig();

        @GET("/v4/system/appVersionStatus")
        Call<AppVersionResponse> getAppVersionStatus(@Query("version") String version, @Query("platform") String platform);
    }
}
