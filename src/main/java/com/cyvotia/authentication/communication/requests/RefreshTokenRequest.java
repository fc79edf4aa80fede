package com.cyvotia.authentication.communication.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the token refresh and of the logout: the refresh token of the session.
 */
public class RefreshTokenRequest {
    /**
     * Snake_case key, unlike the camelCase keys of the other request bodies.
     */
    @SerializedName("refresh_token")
    private final String mRefreshToken;

    public RefreshTokenRequest(String refreshToken) {
        mRefreshToken = refreshToken;
    }
}
