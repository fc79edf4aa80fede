/*
 * Wraps one Retrofit client for the /v4/things endpoints: the constructor builds it once, and each
 * public method starts a call with enqueue and hands the outcome to the caller's ApiCallback
 * through an ApiServerCallback. The OkHttp client carries OAuthInterceptor, so every request
 * passes through it, and OAuthAuthenticator, both built on the same TokenProviderContainer. Gson
 * converts request objects to JSON and JSON back into the response classes.
 */
package com.cyvotia.thing.communication.networkLayer.rest;

import com.cyvotia.authentication.communication.networkLayer.interceptors.OAuthAuthenticator;
import com.cyvotia.authentication.communication.networkLayer.interceptors.OAuthInterceptor;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.network.DefaultExecutorSupplier;
import com.cyvotia.core.network.RetroFitOkHttpClientCreator;
import com.cyvotia.core.network.networkLayer.rest.ApiCallback;
import com.cyvotia.core.network.networkLayer.rest.ApiServerCallback;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.thing.communication.requests.AssociateThingRequest;
import com.cyvotia.thing.communication.requests.UpdateThingRequest;
import com.cyvotia.thing.communication.responses.CanAssociateResponse;
import com.cyvotia.thing.communication.responses.ThingResponse;
import com.cyvotia.thing.communication.responses.ThingsResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Runs the thing REST calls of the signed-in user, authenticated like the user calls.
 */
public class ThingServerHandler {
    /**
     * Kept as a field because every ApiServerCallback is given it alongside the caller's callback.
     */
    private final Retrofit mRetrofit;
    private final Service mService;

    public ThingServerHandler(String baseUrl, TokenProviderContainer tokenProviderContainer) {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new OAuthInterceptor(tokenProviderContainer));
        OkHttpClient client = RetroFitOkHttpClientCreator.createNewHttpClient(interceptors, null, new OAuthAuthenticator(tokenProviderContainer));
        // A baseUrl with a path must end in "/" or Retrofit's build() throws
        // IllegalArgumentException.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(DefaultExecutorSupplier.getInstance().forCallbacks())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit implements Service at runtime from its annotations; the one instance is reused
        // by every call below.
        mService = mRetrofit.create(Service.class);
    }

    public void geThings(ApiCallback<ThingsResponse, ServerError> callback) {
        // enqueue returns at once and the result comes later on the callback executor. The empty
        // braces make an anonymous subclass, whose type arguments stay readable at runtime through
        // its generic superclass.
        mService.getThings().enqueue(new ApiServerCallback<ThingsResponse, ServerError>(callback, mRetrofit) {
        });
    }

    public void getThing(String thingId, ApiCallback<ThingResponse, ServerError> callback) {
        // Retrofit URL-encodes the thingId as a path value unless the @Path says encoded=true.
        mService.getThing(thingId).enqueue(new ApiServerCallback<ThingResponse, ServerError>(callback, mRetrofit) {
        });
    }

    public void associateThing(AssociateThingRequest request, ApiCallback<ThingResponse, ServerError> callback) {
        // Gson turns the request into the JSON body; under its default settings null fields are
        // left out.
        mService.associateThing(request).enqueue(new ApiServerCallback<ThingResponse, ServerError>(callback, mRetrofit) {
        });
    }

    public void disassociateThing(String thingId, ApiCallback<Void, ServerError> callback) {
        // With a Void result Retrofit parses no body, so a success carries null.
        mService.disassociateThing(thingId).enqueue(new ApiServerCallback<Void, ServerError>(callback, mRetrofit) {
        });
    }

    public void updateThing(String thingId, UpdateThingRequest request, ApiCallback<ThingResponse, ServerError> callback) {
        // Parts of UpdateThingRequest set to null are absent from the body, since default Gson
        // omits null fields.
        mService.updateThing(thingId, request).enqueue(new ApiServerCallback<ThingResponse, ServerError>(callback, mRetrofit) {
        });
    }

    public void canAssociateThing(String physicalId, ApiCallback<CanAssociateResponse, ServerError> callback) {
        // physicalId fills the path the same way thingId does in the calls above.
        mService.canAssociate(physicalId).enqueue(new ApiServerCallback<CanAssociateResponse, ServerError>(callback, mRetrofit) {
        });
    }

    /**
     * Each annotation gives the HTTP verb and path; a leading "/" makes a path absolute, so it
     * resolves against the host of baseUrl alone and any path in baseUrl is dropped.
     */
    private interface Service {
        @GET("/v4/things")
        Call<ThingsResponse> getThings();

        @GET("/v4/things/{thingId}")
        Call<ThingResponse> getThing(@Path("thingId") String thingId);

        @POST("/v4/things")
        Call<ThingResponse> associateThing(@Body AssociateThingRequest request);

        @DELETE("/v4/things/{thingId}")
        Call<Void> disassociateThing(@Path("thingId") String thingId);

        @PUT("/v4/things/{thingId}")
        Call<ThingResponse> updateThing(@Path("thingId") String thingId, @Body UpdateThingRequest request);

        @GET("/v4/things/canAssociate/{physicalId}")
        Call<CanAssociateResponse> canAssociate(@Path("physicalId") String physicalId);
    }
}
