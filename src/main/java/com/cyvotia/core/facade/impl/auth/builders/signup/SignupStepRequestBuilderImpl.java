/*
 * First sign-up step: passes the authentication API on to the method step together with the
 * consents it will send.
 */
package com.cyvotia.core.facade.impl.auth.builders.signup;

import com.cyvotia.authentication.interfaces.AuthenticationAPI;

import java.util.HashMap;

public class SignupStepRequestBuilderImpl implements SignupStepRequestBuilder {

    private final AuthenticationAPI mAuthenticationApi;

    public SignupStepRequestBuilderImpl(AuthenticationAPI authenticationApi) {
        mAuthenticationApi = authenticationApi;
    }

    /**
     * No consent is asked, so the sign-up sends none.
     */
    @Override
    public SignupMethodStepRequestBuilder withNoGdprConsentRequired() {
        // A fresh empty map per call, so no two sign-ups share one consent map.
        return new SignupMethodStepRequestBuilderImpl(mAuthenticationApi, new HashMap<String, Boolean>());
    }
}
