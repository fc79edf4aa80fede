package com.cyvotia.core.network.responses.errors;

import com.google.gson.annotations.SerializedName;

/**
 * Error body the server sends with an error status, e.g.
 * {"errorCode": "util.entityNotFound", "message": "..."}.
 */
public class ServerError {

    /**
     * Gson leaves missing keys unset, so both fields stay null when the body lacks them.
     */
    @SerializedName("errorCode")
    private String mErrorCode;

    @SerializedName("message")
    private String mMessage;

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
