/*
 * Wraps the user REST endpoints behind callback-style methods. The constructor builds one OkHttp
 * client that carries an OAuth interceptor and an OAuth authenticator, both using the same token
 * provider container. It also builds a Retrofit instance whose Gson parses UserResponse with a
 * custom deserializer; the client and Retrofit are built once and reused by every call. Each
 * public method creates a call from the private Service interface and enqueues it asynchronously,
 * and the result reaches the caller through ApiServerCallback on the callback executor from
 * DefaultExecutorSupplier.
 */
package com.cyvotia.user.communication.networkLayer.rest;

import com.cyvotia.authentication.communication.networkLayer.interceptors.OAuthAuthenticator;
import com.cyvotia.authentication.communication.networkLayer.interceptors.OAuthInterceptor;
import com.cyvotia.authentication.communication.requests.ExtendedDeviceDetailsRequestObject;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.network.DefaultExecutorSupplier;
import com.cyvotia.core.network.RetroFitOkHttpClientCreator;
import com.cyvotia.core.network.networkLayer.rest.ApiCallback;
import com.cyvotia.core.network.networkLayer.rest.ApiServerCallback;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.user.communication.requests.UpdateUserDetailsRequest;
import com.cyvotia.user.communication.responses.UserResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class UserServerHandler {
    private final Service mService;
    /**
     * Kept as a field as well as used to create the service, because every ApiServerCallback is
     * given this same Retrofit instance.
     */
    private final Retrofit mRetrofit;

    public UserServerHandler(
            String baseUrl,
            TokenProviderContainer tokenProviderContainer) {
        super();
        // Create a rest adapter
        List<Interceptor> interceptors = new ArrayList<>();

        Interceptor oauthInterceptor = new OAuthInterceptor(tokenProviderContainer);
        interceptors.add(oauthInterceptor);
        // The interceptor and the authenticator receive the same token container, so request
        // signing and authentication challenges work from one token source.
        OkHttpClient httpClient = RetroFitOkHttpClientCreator.createNewHttpClient(interceptors, null, new OAuthAuthenticator(tokenProviderContainer));

        // Only UserResponse goes through UserResponseDeserializer; other body types use Gson's
        // default field mapping.
        Gson customGson = new GsonBuilder().registerTypeAdapter(UserResponse.class, new UserResponseDeserializer()).create();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .callbackExecutor(DefaultExecutorSupplier.getInstance().forCallbacks())
                .addConverterFactory(GsonConverterFactory.create(customGson))
                .build();

        mService = mRetrofit.create(Service.class);
    }

    public void getUserDetails(ApiCallback<UserResponse, ServerError> callback) {
        Call<UserResponse> call = mService.getUser();
        // The empty braces create an anonymous subclass with no overrides, so the behaviour is
        // ApiServerCallback's own.
        ApiServerCallback<UserResponse, ServerError> retrofitCallback = new ApiServerCallback<UserResponse, ServerError>(callback, mRetrofit) {
        };
        // enqueue returns at once and the callback fires later, so callers get no result when this
        // method returns.
        call.enqueue(retrofitCallback);
    }

    public void updateUserSettings(String userId, UpdateUserDetailsRequest updateUserDetailsRequest, ApiCallback<UserResponse, ServerError> callback) {
        // userId fills the {userId} path segment, and Retrofit URL-encodes it by default.
        Call<UserResponse> call = mService.updateUser(userId, updateUserDetailsRequest);
        ApiServerCallback<UserResponse, ServerError> retrofitCallback = new ApiServerCallback<UserResponse, ServerError>(callback, mRetrofit) {
        };
        call.enqueue(retrofitCallback);
    }

    public void updateCurrentDevice(ExtendedDeviceDetailsRequestObject requestObject, ApiCallback<Void, ServerError> callback) {
        // The response type is Void, so no body is parsed and success carries no data.
        Call<Void> call = mService.updateCurrentDevice(requestObject);
        ApiServerCallback<Void, ServerError> retrofitCallback = new ApiServerCallback<Void, ServerError>(callback, mRetrofit) {
        };
        call.enqueue(retrofitCallback);
    }

    /**
     * Every path starts with a slash, so Retrofit resolves it from the host root of baseUrl; a
     * base URL ending in /api/ still produces /v4/users/me, not /api/v4/users/me.
     */
    private interface Service {

        @GET("/v4/users/me")
        Call<UserResponse> getUser();

        @POST("/v4/users/{userId}/settings")
        Call<UserResponse> updateUser(@Path("userId") String userId, @Body UpdateUserDetailsRequest body);

        @PUT("/v4/users/me/currentDevice")
        Call<Void> updateCurrentDevice(@Body ExtendedDeviceDetailsRequestObject requestObject);
    }
}
