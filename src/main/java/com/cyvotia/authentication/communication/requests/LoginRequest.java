/*
 * Gson writes the three fields as the login JSON body; a default Gson, as the auth handler uses,
 * leaves out any field that is null.
 */
package com.cyvotia.authentication.communication.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login with e-mail and password.
 */
public class LoginRequest {
    @SerializedName("appId")
    private final String mAppId;
    @SerializedName("email")
    private final String mEmail;
    @SerializedName("password")
    private final String mPassword;

    public LoginRequest(String appId, String email, String password) {
        mAppId = appId;
        mEmail = email;
        mPassword = password;
    }
}
