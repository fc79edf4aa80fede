/*
 * Builds a deferred password-reset request: the address is captured at construction, and each
 * execute wraps it in a ResetPasswordModel for the authentication API, whose result goes to the
 * caller's listener.
 */
package com.cyvotia.core.facade.impl.user.builders;

import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.authentication.model.ResetPasswordModel;
import com.cyvotia.authentication.model.enums.ResetPasswordError;
import com.cyvotia.core.facade.interfaces.Executable;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.core.network.interfaces.RequestListener;

/**
 * Asks for a password reset e-mail to the given address.
 */
public class ResetPasswordRequestBuilderImpl implements RequestBuilder<Void, ResetPasswordError> {
    private final AuthenticationAPI mAuthenticationApi;
    /**
     * Not validated here, so a null or malformed address reaches the API as given.
     */
    private final String mEmail;

    public ResetPasswordRequestBuilderImpl(AuthenticationAPI authenticationApi, String email) {
        mAuthenticationApi = authenticationApi;
        mEmail = email;
    }

    @Override
    public Executable<Void, ResetPasswordError> build() {
        return new Executable<Void, ResetPasswordError>() {
            @Override
            public void execute(RequestListener<Void, ResetPasswordError> requestListener) {
                // The model is made per execute, so each run sends its own wrapper around the same
                // address.
                mAuthenticationApi.resetPassword(new ResetPasswordModel(mEmail), requestListener);
            }
        };
    }
}
