/*
 * Builds the silent-login chain: silently() returns a builder whose build() returns an executable,
 * and only execute() calls the authentication API, passing the caller's listener through to
 * receive either success or a LoginSilentlyError.
 */
package com.cyvotia.core.facade.impl.auth.builders.login;

import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.authentication.model.enums.LoginSilentlyError;
import com.cyvotia.core.facade.interfaces.Executable;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.core.network.interfaces.RequestListener;

public class LoginStepRequestBuilderImpl implements LoginStepRequestBuilder {

    private final AuthenticationAPI mAuthenticationApi;

    public LoginStepRequestBuilderImpl(AuthenticationAPI authenticationApi) {
        mAuthenticationApi = authenticationApi;
    }

    @Override
    public RequestBuilder<Void, LoginSilentlyError> silently() {
        return new RequestBuilder<Void, LoginSilentlyError>() {
            @Override
            public Executable<Void, LoginSilentlyError> build() {
                return new Executable<Void, LoginSilentlyError>() {
                    @Override
                    public void execute(RequestListener<Void, LoginSilentlyError> requestListener) {
                        // Each execute starts another silent login; the executable holds no
                        // per-call state, so it can be run again.
                        mAuthenticationApi.silentLogin(requestListener);
                    }
                };
            }
        };
    }
}
