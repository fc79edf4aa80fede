package com.cyvotia.core.facade.impl.auth.builders.signup;

import com.cyvotia.authentication.model.enums.SignupAnonymouslyError;
import com.cyvotia.core.facade.interfaces.RequestBuilder;

/**
 * Second step of a signup: which credentials the user gets.
 */
public interface SignupMethodStepRequestBuilder {

    /**
     * Signs up an anonymous user, with no credentials.
     */
    RequestBuilder<Void, SignupAnonymouslyError> anonymously();
}
