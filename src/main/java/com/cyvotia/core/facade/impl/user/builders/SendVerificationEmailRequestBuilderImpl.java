/*
 * Wraps the verification e-mail request: build() returns an executable whose execute() asks the
 * authentication API to send it, with no address given, and passes the caller's listener for
 * success or a SendVerificationEmailError.
 */
package com.cyvotia.core.facade.impl.user.builders;

import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.authentication.model.enums.SendVerificationEmailError;
import com.cyvotia.core.facade.interfaces.Executable;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.core.network.interfaces.RequestListener;

/**
 * Asks for a verification e-mail to the signed-in user's address.
 */
public class SendVerificationEmailRequestBuilderImpl implements RequestBuilder<Void, SendVerificationEmailError> {
    private final AuthenticationAPI mAuthenticationApi;

    public SendVerificationEmailRequestBuilderImpl(AuthenticationAPI authenticationApi) {
        mAuthenticationApi = authenticationApi;
    }

    @Override
    public Executable<Void, SendVerificationEmailError> build() {
        return new Executable<Void, SendVerificationEmailError>() {
            @Override
            public void execute(RequestListener<Void, SendVerificationEmailError> requestListener) {
                // No argument names a recipient, so which address gets the mail rests with the
                // API; each execute sends a further request.
                mAuthenticationApi.sendVerificationEmail(requestListener);
            }
        };
    }
}
