package com.cyvotia.core.facade.interfaces;

import com.cyvotia.core.facade.impl.auth.builders.login.LoginStepRequestBuilder;
import com.cyvotia.core.facade.impl.auth.builders.signup.SignupStepRequestBuilder;

/**
 * Authentication of CopilotConnect. Each method starts a step chain that ends in a
 * {@link RequestBuilder}.
 */
public interface AuthAccess {

    /**
     * Starts the login chain; nothing is sent until the final Executable runs.
     */
    LoginStepRequestBuilder login();

    SignupStepRequestBuilder signup();
}
