/*
 * Filled by Gson from the JSON answer; the class has getters but no setters.
 */
package com.cyvotia.authentication.communication.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to every call that starts or renews a session.
 */
public class TokenResponse {
    @SerializedName("access_token")
    private String mAccessToken;
    @SerializedName("refresh_token")
    private String mRefreshToken;
    /**
     * An int, so a missing expires_in reads as 0 rather than null.
     */
    @SerializedName("expires_in")
    private int mExpiresIn;
    /**
     * Left null when absent, like the other strings.
     */
    @SerializedName("token_type")
    private String mTokenType;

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
}
