/*
 * Entry point for authentication chains: login() and signup() each hand the stored API to a fresh
 * step builder, so chains share no state and nothing reaches the server until the last step is
 * executed.
 */
package com.cyvotia.core.facade.impl.auth;

import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.core.facade.impl.auth.builders.login.LoginStepRequestBuilder;
import com.cyvotia.core.facade.impl.auth.builders.login.LoginStepRequestBuilderImpl;
import com.cyvotia.core.facade.impl.auth.builders.signup.SignupStepRequestBuilder;
import com.cyvotia.core.facade.impl.auth.builders.signup.SignupStepRequestBuilderImpl;
import com.cyvotia.core.facade.interfaces.AuthAccess;

/**
 * Starts the login and sign-up step chains over the authentication API.
 */
public class AuthAccessImpl implements AuthAccess {

    private final AuthenticationAPI mAuthenticationApi;

    public AuthAccessImpl(AuthenticationAPI authenticationApi) {
        mAuthenticationApi = authenticationApi;
    }

    @Override
    public LoginStepRequestBuilder login() {
        // A new builder on every call, so two logins in progress never share one.
        return new LoginStepRequestBuilderImpl(mAuthenticationApi);
    }

    @Override
    public SignupStepRequestBuilder signup() {
        return new SignupStepRequestBuilderImpl(mAuthenticationApi);
    }
}
