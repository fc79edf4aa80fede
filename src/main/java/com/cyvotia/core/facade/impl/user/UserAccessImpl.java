/*
 * Implements the user facade by holding a UserAPI and an AuthenticationAPI and returning, from
 * each method, a new builder wired to the API or APIs that operation needs. No request is made
 * when these methods run; the work happens only once the caller uses the returned builder. fetchMe
 * goes through the user API, reset, elevation and verification email through the authentication
 * API, and updateMe receives both.
 */
package com.cyvotia.core.facade.impl.user;

import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.authentication.model.enums.ResetPasswordError;
import com.cyvotia.authentication.model.enums.SendVerificationEmailError;
import com.cyvotia.core.facade.impl.user.builders.GetMeRequestBuilderImpl;
import com.cyvotia.core.facade.impl.user.builders.ResetPasswordRequestBuilderImpl;
import com.cyvotia.core.facade.impl.user.builders.SendVerificationEmailRequestBuilderImpl;
import com.cyvotia.core.facade.impl.user.builders.elevateAnonymous.ElevateAnonymousStepRequestBuilder;
import com.cyvotia.core.facade.impl.user.builders.elevateAnonymous.ElevateAnonymousStepRequestBuilderImpl;
import com.cyvotia.core.facade.impl.user.builders.updateMe.UpdateMeStepRequestBuilder;
import com.cyvotia.core.facade.impl.user.builders.updateMe.UpdateMeStepRequestBuilderImpl;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.core.facade.interfaces.UserAccess;
import com.cyvotia.user.interfaces.UserAPI;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.FetchMeError;

public class UserAccessImpl implements UserAccess {

    /**
     * Used by fetchMe and updateMe only.
     */
    private final UserAPI mUserApi;
    /**
     * Used by every method except fetchMe.
     */
    private final AuthenticationAPI mAuthenticationApi;

    /**
     * Creates a new instance of User Access.
     */
    public UserAccessImpl(UserAPI userApi,
                          final AuthenticationAPI authenticationAPI) {
        mUserApi = userApi;
        mAuthenticationApi = authenticationAPI;
    }


    @Override
    public RequestBuilder<UserMeModel, FetchMeError> fetchMe() {
        return new GetMeRequestBuilderImpl(mUserApi);
    }

    @Override
    public RequestBuilder<Void, ResetPasswordError> resetPassword(final String accountEmail) {
        // The email is passed along unchanged; any check of its form is left to the builder or the
        // API.
        return new ResetPasswordRequestBuilderImpl(mAuthenticationApi, accountEmail);
    }

    @Override
    public ElevateAnonymousStepRequestBuilder elevateAnonymousUser() {
        // The returned step builder is of a dedicated type, not a plain RequestBuilder, so callers
        // go through its own steps before a request exists.
        return new ElevateAnonymousStepRequestBuilderImpl(mAuthenticationApi);
    }

    @Override
    public UpdateMeStepRequestBuilder updateMe() {
        // The only builder given both APIs, which lets the update flow reach the authentication
        // and user services in one chain.
        return new UpdateMeStepRequestBuilderImpl(mAuthenticationApi,mUserApi);
    }

    @Override
    public RequestBuilder<Void, SendVerificationEmailError> sendVerificationEmail() {
        return new SendVerificationEmailRequestBuilderImpl(mAuthenticationApi);
    }
}
