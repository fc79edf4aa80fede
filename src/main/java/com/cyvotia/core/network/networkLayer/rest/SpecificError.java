package com.cyvotia.core.network.networkLayer.rest;

import okhttp3.Headers;

/**
 * A failed server call: no connection, an HTTP error status with its parsed error body, or an
 * unexpected failure.
 */
public class SpecificError<E> {

    /**
     * Http means the server answered. Connectivity and Unexpected have no status, no body and no
     * headers.
     */
    public enum Kind {
        Connectivity,
        Http,
        Unexpected
    }

    private final Kind mKind;
    private final int mHttpStatus;
    private final E mError;
    private final Headers mHeaders;
    private final Throwable mThrowable;

    private SpecificError(Kind kind, int httpStatus, E error, Headers headers, Throwable throwable) {
        mKind = kind;
        mHttpStatus = httpStatus;
        mError = error;
        mHeaders = headers;
        mThrowable = throwable;
    }

    public static <E> SpecificError<E> connectivity(Throwable throwable) {
        // A status of 0 with a null body and null headers marks that no response was received.
        return new SpecificError<>(Kind.Connectivity, 0, null, null, throwable);
    }

    public static <E> SpecificError<E> http(int httpStatus, E error, Headers headers) {
        // The error is null when the body was missing or could not be converted.
        return new SpecificError<>(Kind.Http, httpStatus, error, headers, null);
    }

    public static <E> SpecificError<E> unexpected(Throwable throwable) {
        return new SpecificError<>(Kind.Unexpected, 0, null, null, throwable);
    }

    public Kind getKind() {
        return mKind;
    }

    public boolean isConnectivityError() {
        return mKind == Kind.Connectivity;
    }

    /**
     * @return the HTTP status, or 0 when no response came
     */
    public int getHttpStatus() {
        return mHttpStatus;
    }

    /**
     * @return the parsed error body, or null
     */
    public E getError() {
        return mError;
    }

    /**
     * Null for Connectivity and Unexpected.
     */
    public Headers getHeaders() {
        return mHeaders;
    }

    /**
     * Null for Http.
     */
    public Throwable getThrowable() {
        return mThrowable;
    }
}
