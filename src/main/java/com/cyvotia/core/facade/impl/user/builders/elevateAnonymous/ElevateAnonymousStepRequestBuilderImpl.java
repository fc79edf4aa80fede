/*
 * Gathers the details for turning an anonymous user into a registered one, and defers the server
 * call until the caller executes it. withNewUserDetails packs the four values into one model. The
 * returned builder's build wraps that model in an Executable, and only execute passes the model
 * and the caller's listener to the authentication API.
 */
package com.cyvotia.core.facade.impl.user.builders.elevateAnonymous;

import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.authentication.model.ElevateAnonymousUserModel;
import com.cyvotia.authentication.model.enums.ElevateAnonymousUserError;
import com.cyvotia.core.facade.interfaces.Executable;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.core.network.interfaces.RequestListener;

public class ElevateAnonymousStepRequestBuilderImpl implements ElevateAnonymousStepRequestBuilder {

    private final AuthenticationAPI mAuthenticationApi;

    public ElevateAnonymousStepRequestBuilderImpl(AuthenticationAPI authenticationApi) {
        mAuthenticationApi = authenticationApi;
    }

    @Override
    public RequestBuilder<Void, ElevateAnonymousUserError> withNewUserDetails(String email, String password, String firstName, String lastName) {
        // Built once per withNewUserDetails call, so every Executable made from this builder
        // shares the same model instance.
        final ElevateAnonymousUserModel model = new ElevateAnonymousUserModel(email, password, firstName, lastName);
        return new RequestBuilder<Void, ElevateAnonymousUserError>() {
            @Override
            public Executable<Void, ElevateAnonymousUserError> build() {
                return new Executable<Void, ElevateAnonymousUserError>() {
                    @Override
                    public void execute(RequestListener<Void, ElevateAnonymousUserError> requestListener) {
                        mAuthenticationApi.elevateAnonymous(model, requestListener);
                    }
                };
            }
        };
    }
}
