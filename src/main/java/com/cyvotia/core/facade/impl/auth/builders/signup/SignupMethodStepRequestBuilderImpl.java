/*
 * Last step of a sign-up: holds the consents chosen in the first step and, once anonymously() is
 * built and executed, sends them with an anonymous sign-up through the authentication API.
 */
package com.cyvotia.core.facade.impl.auth.builders.signup;

import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.authentication.model.enums.SignupAnonymouslyError;
import com.cyvotia.core.facade.interfaces.Executable;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.core.network.interfaces.RequestListener;

import java.util.Map;

public class SignupMethodStepRequestBuilderImpl implements SignupMethodStepRequestBuilder {

    private final AuthenticationAPI mAuthenticationApi;
    private final Map<String, Boolean> mConsents;

    /**
     * Package-private, so it is reached through the first step, such as
     * SignupStepRequestBuilderImpl, which supplies the consent map.
     */
    SignupMethodStepRequestBuilderImpl(AuthenticationAPI authenticationApi, Map<String, Boolean> consents) {
        mAuthenticationApi = authenticationApi;
        mConsents = consents;
    }

    @Override
    public RequestBuilder<Void, SignupAnonymouslyError> anonymously() {
        return new RequestBuilder<Void, SignupAnonymouslyError>() {
            @Override
            public Executable<Void, SignupAnonymouslyError> build() {
                return new Executable<Void, SignupAnonymouslyError>() {
                    @Override
                    public void execute(RequestListener<Void, SignupAnonymouslyError> requestListener) {
                        // The same map instance goes out on every execute, so an executable run
                        // twice sends identical consents.
                        mAuthenticationApi.signupAnonymous(mConsents, requestListener);
                    }
                };
            }
        };
    }
}
