package com.cyvotia.core.facade.impl.auth.builders.login;

import com.cyvotia.authentication.model.enums.LoginSilentlyError;
import com.cyvotia.core.facade.interfaces.RequestBuilder;

/**
 * First step of a login: how to log in.
 */
public interface LoginStepRequestBuilder {

    /**
     * Logs in again with the stored session, without user input.
     */
    RequestBuilder<Void, LoginSilentlyError> silently();
}
