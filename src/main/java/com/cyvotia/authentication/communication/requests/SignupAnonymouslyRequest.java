package com.cyvotia.authentication.communication.requests;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Body of the anonymous sign-up: the application and the consents given at sign-up.
 */
public class SignupAnonymouslyRequest {
    @SerializedName("appId")
    private final String mAppId;
    @SerializedName("consents")
    private final Map<String, Boolean> mConsents;

    /**
     * consents is kept by reference; Gson by default leaves a null map out of the JSON.
     */
    public SignupAnonymouslyRequest(String appId, Map<String, Boolean> consents) {
        mAppId = appId;
        mConsents = consents;
    }
}
