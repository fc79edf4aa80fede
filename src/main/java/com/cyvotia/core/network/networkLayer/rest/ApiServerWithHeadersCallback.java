/*
 * Reports each Retrofit result, together with its headers, to an ApiWithHeadersCallback.
 */
package com.cyvotia.core.network.networkLayer.rest;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * {@link ApiServerCallback} that also hands the response headers on.
 */
public abstract class ApiServerWithHeadersCallback<T, E> extends ApiServerCallback<T, E> {

    private final ApiWithHeadersCallback<T, E> mCallback;

    public ApiServerWithHeadersCallback(ApiWithHeadersCallback<T, E> callback, Retrofit retrofit) {
        // The base class gets no callback, so only these overrides report, and its own notify
        // methods would do nothing.
        super(null, retrofit);
        mCallback = callback;
    }

    @Override
    protected void notifySuccess(Response<T> response) {
        if (mCallback != null) {
            mCallback.onSuccess(response.body(), response.headers());
        }
    }

    @Override
    protected void notifyFailure(SpecificError<E> specificError) {
        if (mCallback != null) {
            // Headers are null for connectivity and unexpected failures, because SpecificError
            // stores them only for HTTP errors.
            mCallback.onFailure(specificError, specificError.getHeaders());
        }
    }
}
