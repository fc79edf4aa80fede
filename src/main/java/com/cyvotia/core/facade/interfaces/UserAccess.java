package com.cyvotia.core.facade.interfaces;

import com.cyvotia.authentication.model.enums.ResetPasswordError;
import com.cyvotia.authentication.model.enums.SendVerificationEmailError;
import com.cyvotia.core.facade.impl.user.builders.elevateAnonymous.ElevateAnonymousStepRequestBuilder;
import com.cyvotia.core.facade.impl.user.builders.updateMe.UpdateMeStepRequestBuilder;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.FetchMeError;

/**
 * Each method returns a builder, so no request is sent until the caller builds and executes it.
 */
public interface UserAccess {

    /**
     * Fetches the {@link com.cyvotia.user.model.UserMeModel} object for the user who just signed in to the SDK.
     */
    RequestBuilder<UserMeModel, FetchMeError> fetchMe();

    /**
     * Used to send a password reset to the provided email address.
     *
     * @param accountEmail the email address which the password reset request needs to be sent to
     */
    RequestBuilder<Void, ResetPasswordError> resetPassword(final String accountEmail);

    /**
     * Returns a step builder whose further steps collect the elevation input.
     */
    ElevateAnonymousStepRequestBuilder elevateAnonymousUser();

    /**
     * Returns a step builder for choosing which profile fields to change.
     */
    UpdateMeStepRequestBuilder updateMe();

    /**
     * No address argument, unlike resetPassword.
     */
    RequestBuilder<Void, SendVerificationEmailError> sendVerificationEmail();

}
