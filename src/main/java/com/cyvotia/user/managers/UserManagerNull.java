/*
 * A UserAPI that makes no network requests. Each of its three methods ignores its other arguments
 * and passes its listener, with the matching error enum's GeneralError, to
 * IllegalManageAccessHelper.postIllegalInvocationCallback.
 */
package com.cyvotia.user.managers;

import com.cyvotia.core.facade.impl.manage.utils.IllegalManageAccessHelper;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.user.interfaces.UserAPI;
import com.cyvotia.user.model.UserInfo;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.FetchMeError;
import com.cyvotia.user.model.enums.UpdateDeviceDetailsError;
import com.cyvotia.user.model.enums.UpdateUserError;
import com.google.gson.JsonObject;

class UserManagerNull implements UserAPI {

    @Override
    public void getUserDetails(final RequestListener<UserMeModel, FetchMeError> requestListener) {
        // The listener gets FetchMeError.GeneralError, the same error type UserManager's fetch
        // failures produce.
        IllegalManageAccessHelper.postIllegalInvocationCallback(FetchMeError.GeneralError, requestListener);
    }

    @Override
    public void updateUserCustomSettings(JsonObject customSettings, UserInfo userInfo, final RequestListener<UserMeModel,UpdateUserError> requestListener) {
        // The custom settings and user info are ignored.
        IllegalManageAccessHelper.postIllegalInvocationCallback(UpdateUserError.GeneralError, requestListener);
    }

    @Override
    public void updateDeviceDetails(String uniqueIdentifier, boolean supportsServerToUserNotifications, RequestListener<Void, UpdateDeviceDetailsError> requestListener) {
        // The identifier and notification flag are ignored; the only difference between the three
        // methods is the error type posted.
        IllegalManageAccessHelper.postIllegalInvocationCallback(UpdateDeviceDetailsError.GeneralError, requestListener);
    }
}
