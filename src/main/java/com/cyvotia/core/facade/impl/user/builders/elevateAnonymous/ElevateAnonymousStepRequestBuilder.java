package com.cyvotia.core.facade.impl.user.builders.elevateAnonymous;

import com.cyvotia.authentication.model.enums.ElevateAnonymousUserError;
import com.cyvotia.core.facade.interfaces.RequestBuilder;

/**
 * Step of turning the anonymous user into one with e-mail and password.
 */
public interface ElevateAnonymousStepRequestBuilder {

    /**
     * Success carries no data (Void), so the listener learns only whether elevation worked.
     */
    RequestBuilder<Void, ElevateAnonymousUserError> withNewUserDetails(String email, String password, String firstName, String lastName);
}
