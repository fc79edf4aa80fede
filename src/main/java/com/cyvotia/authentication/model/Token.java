/*
 * Holds the four values of an issued token exactly as given and can build one from a
 * TokenResponse.
 */
package com.cyvotia.authentication.model;

import com.cyvotia.authentication.communication.responses.TokenResponse;

import timber.log.Timber;

public class Token {
    private String mAccessToken;
    private String mRefreshToken;

    /**
     * Copied from the response as given; this class attaches no unit to it and computes no expiry
     * time from it.
     */
    private int mExpiresIn;
    private String mTokenType;

    public Token(String accessToken, String refreshToken, int expiresIn, String tokenType) {
        mAccessToken = accessToken;
        mRefreshToken = refreshToken;
        mExpiresIn = expiresIn;
        mTokenType = tokenType;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public int getExpiresIn() {
        return mExpiresIn;
    }

    public String getTokenType() {
        return mTokenType;
    }

    @Override
    public String toString() {
        return "Token type: " + mTokenType + ", Access Token: " + mAccessToken + ", Refresh Token: " + mRefreshToken + ", Expires in: " + mExpiresIn;
    }

    /**
     * A null response produces a debug log line and a null Token, so callers must check the
     * result. Otherwise the four response getters are copied field for field, with no checks.
     */
    public static Token createFromResponse(TokenResponse response) {
        if (response == null) {
            Timber.d("createFromResponse: response is null");
            return null;
        }
        return new Token(response.getAccessToken(),
                response.getRefreshToken(),
                response.getExpiresIn(),
                response.getTokenType());
    }
}
