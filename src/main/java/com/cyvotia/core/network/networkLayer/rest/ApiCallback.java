package com.cyvotia.core.network.networkLayer.rest;

/**
 * Internal result of a server call: the parsed body, or the failure.
 */
public interface ApiCallback<T, E> {

    void onSuccess(T response);

    /**
     * Covers HTTP error statuses, lost connections and unexpected throws alike;
     * SpecificError.getKind tells them apart.
     */
    void onFailure(SpecificError<E> error);
}
