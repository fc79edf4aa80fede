package com.cyvotia.authentication.interfaces;

import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.FetchMeError;

/**
 * Called after the authenticated user changed; the listener reloads what it keeps of the user and
 * reports the result to the given callback.
 */
public interface OnAuthenticatedUserChanged {

    /**
     * Must call the callback exactly once, with success or error; the manager answers its caller
     * only after every listener has.
     */
    void onAuthUserChanged(RequestListener<UserMeModel, FetchMeError> callback);
}
