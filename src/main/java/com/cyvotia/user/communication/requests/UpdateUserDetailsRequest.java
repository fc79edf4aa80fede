package com.cyvotia.user.communication.requests;

import com.cyvotia.user.model.UserInfo;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the user settings update: the custom settings and the user's names (either may be null,
 * which leaves it unchanged).
 */
public class UpdateUserDetailsRequest {
    @SerializedName("customSettings")
    private final JsonObject mCustomSettings;
    @SerializedName("info")
    private final Info mInfo;

    /**
     * Only the names are taken from userInfo; its id and e-mail are not sent. A null userInfo
     * leaves info null.
     */
    public UpdateUserDetailsRequest(JsonObject customSettings, UserInfo userInfo) {
        mCustomSettings = customSettings;
        mInfo = userInfo != null ? new Info(userInfo.getFirstName(), userInfo.getLastName()) : null;
    }

    /**
     * Nested under "info" in the body, with only firstName and lastName keys.
     */
    private static class Info {
        @SerializedName("firstName")
        private final String mFirstName;
        @SerializedName("lastName")
        private final String mLastName;

        Info(String firstName, String lastName) {
            mFirstName = firstName;
            mLastName = lastName;
        }
    }
}
