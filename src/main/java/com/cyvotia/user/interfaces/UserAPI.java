package com.cyvotia.user.interfaces;

import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.user.model.UserInfo;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.FetchMeError;
import com.cyvotia.user.model.enums.UpdateDeviceDetailsError;
import com.cyvotia.user.model.enums.UpdateUserError;
import com.google.gson.JsonObject;

/**
 * User operations. Results arrive through the given listener instead of as return values.
 */
public interface UserAPI {

    /**
     * Gets user details.
     *
     * @param requestListener request listener with success type UserMeModel and error type FetchMeError.
     */
    void getUserDetails(RequestListener<UserMeModel, FetchMeError> requestListener);

    /**
     * Updates user custom settings object
     *
     * @param customSettings User Object JSON representation
     * @param requestListener     listener with new model representing user status
     */
    void updateUserCustomSettings(JsonObject customSettings, UserInfo userInfo, RequestListener<UserMeModel, UpdateUserError> requestListener);

    /**
     * Reports the current device's identifier and whether it supports server-to-user
     * notifications. Success carries no payload.
     */
    void updateDeviceDetails(String uniqueIdentifier, boolean supportsServerToUserNotifications, RequestListener<Void, UpdateDeviceDetailsError> requestListener);

}
