/*
 * Gson writes the old and new password under the SerializedName keys; the class has no getters.
 */
package com.cyvotia.authentication.communication.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of changePassword.
 */
public class ChangePasswordRequest {
    @SerializedName("oldPassword")
    private final String mOldPassword;
    @SerializedName("newPassword")
    private final String mNewPassword;

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        mOldPassword = oldPassword;
        mNewPassword = newPassword;
    }
}
