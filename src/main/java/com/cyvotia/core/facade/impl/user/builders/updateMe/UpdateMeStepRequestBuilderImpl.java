/*
 * Offers two independent changes for the signed-in user, each as a deferred request.
 * withUserDetails goes to the user API and reports an updated UserMeModel. withNewPassword goes to
 * the authentication API and reports no body on success. Both capture their arguments when called,
 * and nothing is sent until build() and then execute() are called on the result.
 */
package com.cyvotia.core.facade.impl.user.builders.updateMe;

import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.authentication.model.enums.ChangePasswordError;
import com.cyvotia.core.facade.interfaces.Executable;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.user.interfaces.UserAPI;
import com.cyvotia.user.model.UserInfo;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.UpdateUserError;
import com.google.gson.JsonObject;

public class UpdateMeStepRequestBuilderImpl implements UpdateMeStepRequestBuilder {

    private final AuthenticationAPI mAuthenticationApi;
    private final UserAPI mUserApi;

    public UpdateMeStepRequestBuilderImpl(AuthenticationAPI authenticationApi, UserAPI userApi) {
        mAuthenticationApi = authenticationApi;
        mUserApi = userApi;
    }

    @Override
    public RequestBuilder<UserMeModel, UpdateUserError> withUserDetails(final JsonObject customSettings, final UserInfo userInfo) {
        return new RequestBuilder<UserMeModel, UpdateUserError>() {
            @Override
            public Executable<UserMeModel, UpdateUserError> build() {
                return new Executable<UserMeModel, UpdateUserError>() {
                    @Override
                    public void execute(RequestListener<UserMeModel, UpdateUserError> requestListener) {
                        // Both arguments are passed on exactly as given, nulls included, and
                        // failures reach the listener as UpdateUserError values.
                        mUserApi.updateUserCustomSettings(customSettings, userInfo, requestListener);
                    }
                };
            }
        };
    }

    @Override
    public RequestBuilder<Void, ChangePasswordError> withNewPassword(final String currentPassword, final String newPassword) {
        return new RequestBuilder<Void, ChangePasswordError>() {
            @Override
            public Executable<Void, ChangePasswordError> build() {
                return new Executable<Void, ChangePasswordError>() {
                    @Override
                    public void execute(RequestListener<Void, ChangePasswordError> requestListener) {
                        // Handled by the authentication API rather than the user API, so failures
                        // arrive as ChangePasswordError and success carries no body.
                        mAuthenticationApi.changePassword(currentPassword, newPassword, requestListener);
                    }
                };
            }
        };
    }
}
