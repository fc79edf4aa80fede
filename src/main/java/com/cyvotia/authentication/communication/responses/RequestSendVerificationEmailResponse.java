package com.cyvotia.authentication.communication.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to requestSendVerificationEmail: the address the e-mail went to.
 */
public class RequestSendVerificationEmailResponse {
    /**
     * Set by Gson; null if the answer has no "email" key.
     */
    @SerializedName("email")
    private String mEmail;

    public String getEmail() {
        return mEmail;
    }
}
