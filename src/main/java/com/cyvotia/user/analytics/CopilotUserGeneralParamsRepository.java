/*
 * Supplies user-related analytics parameters from a UserMeModel that callers hand over through
 * setUserModel. The base class builds the general parameter map; this subclass provides the user
 * id and adds the email and sign-up method. Each value is read null-safely, so a missing model or
 * missing nested part gives a null value, not an exception.
 */
package com.cyvotia.user.analytics;

import com.cyvotia.user.model.UserMeModel;

import java.util.HashMap;
import java.util.Map;

public class CopilotUserGeneralParamsRepository extends UserGeneralParamsRepository {
    /**
     * Null until setUserModel is called, and it can be set back to null, which is why every getter
     * checks it.
     */
    private UserMeModel mUser;
    public void setUserModel(UserMeModel user) {
        mUser = user;
    }
    @Override
    protected String getUserId() {
        return mUser != null && mUser.getUser() != null ? mUser.getUser().getID() : null;
    }

    @Override
    protected Map<String, String> getAdditionalProperties() {
        // A new map on each call; its values may be null, which HashMap accepts.
        HashMap<String, String> additional = new HashMap<>();
        additional.put(Key.USER_EMAIL, getUserEmail());
        additional.put(Key.SIGN_UP_METHOD, getSignupMethod());
        return additional;
    }

    private String getUserEmail() {
        return mUser != null && mUser.getUser() != null ? mUser.getUser().getEmail() : null;
    }

    private String getSignupMethod() {
        // Null when the model, its account status or its credentials type is missing; otherwise
        // the result of name() on the credentials type.
        return mUser != null && mUser.getAccountStatus() != null && mUser.getAccountStatus().getCredentialsType() != null
                ? mUser.getAccountStatus().getCredentialsType().name() : null;
    }

    private static class Key {

        private static final String USER_EMAIL = "user_email";
        private static final String SIGN_UP_METHOD = "sign_up_method";
    }
}
