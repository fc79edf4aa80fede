/*
 * Adds the SDK version header to every request before passing it down the chain.
 */
package com.cyvotia.authentication.communication.networkLayer.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the server which SDK version sends the request.
 */
public class SdkVersionHeaderInterceptor implements Interceptor {

    public static final String SDK_VERSION_HEADER_KEY = "X-Sdk-Version";

    private final String mSdkVersion;

    public SdkVersionHeaderInterceptor(String sdkVersion) {
        mSdkVersion = sdkVersion;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set under this name instead of adding a second one.
        return chain.proceed(chain.request().newBuilder().header(SDK_VERSION_HEADER_KEY, mSdkVersion).build());
    }
}
