/*
 * Names the application and the e-mail whose password is to be reset; Gson writes both as the JSON
 * body.
 */
package com.cyvotia.authentication.communication.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the password reset request.
 */
public class ResetPasswordRequest {
    @SerializedName("appId")
    private final String mAppId;
    @SerializedName("email")
    private final String mEmail;

    public ResetPasswordRequest(String appId, String email) {
        mAppId = appId;
        mEmail = email;
    }
}
