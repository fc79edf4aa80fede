package com.cyvotia.core.network.networkLayer.rest;

import okhttp3.Headers;

/**
 * Like {@link ApiCallback}, with the response headers (null when no response came).
 */
public interface ApiWithHeadersCallback<T, E> {

    void onSuccess(T body, Headers headers);

    /**
     * The headers are error.getHeaders(), which are null unless the server answered.
     */
    void onFailure(SpecificError<E> error, Headers headers);
}
