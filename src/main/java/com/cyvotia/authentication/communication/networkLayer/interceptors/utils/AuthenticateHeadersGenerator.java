/*
 * Copies an outgoing OkHttp request and sets an Authorization header built from the token's type
 * and access token, joined by one space.
 */
package com.cyvotia.authentication.communication.networkLayer.interceptors.utils;

import com.cyvotia.authentication.model.Token;

import okhttp3.Request;

public class AuthenticateHeadersGenerator {

    private final static String AUTHORIZATION_HEADER_KEY = "Authorization";

    public static Request.Builder generateHeaders(Token token, Request currentRequest) {
        String tokenType = null;
        String accessToken = null;
        if (token != null) {
            tokenType = token.getTokenType();
            accessToken = token.getAccessToken();
        }
        // The header() call replaces any Authorization value already on the request. The method
        // and body are copied unchanged from the current request.
        return currentRequest.newBuilder()
                .header(AUTHORIZATION_HEADER_KEY, tokenType + " " + accessToken)
                .method(currentRequest.method(), currentRequest.body());
    }

}
