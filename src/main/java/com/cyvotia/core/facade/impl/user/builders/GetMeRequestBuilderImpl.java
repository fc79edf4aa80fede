/*
 * Wraps the user-details fetch in a builder: build() returns an executable that calls UserAPI with
 * the caller's listener, which receives a UserMeModel or a FetchMeError.
 */
package com.cyvotia.core.facade.impl.user.builders;

import com.cyvotia.core.facade.interfaces.Executable;
import com.cyvotia.core.facade.interfaces.RequestBuilder;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.user.interfaces.UserAPI;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.FetchMeError;

/**
 * Fetches the signed-in user anew on each execute.
 */
public class GetMeRequestBuilderImpl implements RequestBuilder<UserMeModel, FetchMeError> {
    private final UserAPI mUserApi;

    public GetMeRequestBuilderImpl(UserAPI userApi) {
        mUserApi = userApi;
    }

    @Override
    public Executable<UserMeModel, FetchMeError> build() {
        // Each build gives a new executable, but all of them share the API passed at construction,
        // so they can be run in any order.
        return new Executable<UserMeModel, FetchMeError>() {
            @Override
            public void execute(RequestListener<UserMeModel, FetchMeError> requestListener) {
                mUserApi.getUserDetails(requestListener);
            }
        };
    }
}
