package com.cyvotia.core.facade.impl.user.builders.updateMe;

import com.cyvotia.authentication.model.enums.ChangePasswordError;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.user.model.UserInfo;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.UpdateUserError;
import com.google.gson.JsonObject;

/**
 * Step of choosing what of the signed-in user to change.
 */
public interface UpdateMeStepRequestBuilder {

    /**
     * Either may be null, which leaves it unchanged.
     */
    RequestBuilder<UserMeModel, UpdateUserError> withUserDetails(JsonObject customSettings, UserInfo userInfo);

    /**
     * The current password goes with the new one; success carries no data (Void).
     */
    RequestBuilder<Void, ChangePasswordError> withNewPassword(String currentPassword, String newPassword);
}
