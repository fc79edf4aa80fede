/*
 * Sign-up body that combines the application id, credentials, names and consents, serialized by
 * Gson under the SerializedName keys.
 */
package com.cyvotia.authentication.communication.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Body of the sign-up with e-mail and password.
 */
public class SignupRequest {
    @SerializedName("appId")
    private final String mAppId;
    @SerializedName("email")
    private final String mEmail;
    @SerializedName("password")
    private final String mPassword;
    @SerializedName("firstName")
    private final String mFirstName;
    @SerializedName("lastName")
    private final String mLastName;
    /**
     * Each consent key maps to whether that consent is given. The map is kept as passed, not
     * copied, so changes the caller makes later show up when it is serialized.
     */
    @SerializedName("consents")
    private final Map<String, Boolean> mConsents;

    public SignupRequest(String appId, String email, String password, String firstName, String lastName, Map<String, Boolean> consents) {
        mAppId = appId;
        mEmail = email;
        mPassword = password;
        mFirstName = firstName;
        mLastName = lastName;
        mConsents = consents;
    }
}
