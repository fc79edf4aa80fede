package com.cyvotia.user.model;

import com.google.gson.JsonObject;

/**
 * The signed-in user as the server knows it: details, account status and custom settings.
 */
public class UserMeModel {
    private final UserInfo mUser;
    private final AccountStatus mAccountStatus;
    private final JsonObject mCustomSettings;

    /**
     * Package-private, so instances are built within this package, as UserModelFactory does; any
     * part may be null.
     */
    UserMeModel(UserInfo user, AccountStatus accountStatus, JsonObject customSettings) {
        mUser = user;
        mAccountStatus = accountStatus;
        mCustomSettings = customSettings;
    }

    public UserInfo getUser() {
        return mUser;
    }

    public AccountStatus getAccountStatus() {
        return mAccountStatus;
    }

    public JsonObject getCustomSettings() {
        return mCustomSettings;
    }
}
