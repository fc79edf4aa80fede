package com.cyvotia.user.analytics;

/**
 * General parameters of a user signed in through the app's own authentication (YourOwn): the id
 * the app reported.
 */
public class ExternalUserGeneralParamsRepository extends UserGeneralParamsRepository {
    private String mUserId;

    public ExternalUserGeneralParamsRepository(String userId) {
        mUserId = userId;
    }

    /**
     * The id can change after construction; getUserId reads the current value on each call.
     */
    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    protected String getUserId() {
        return mUserId;
    }
}
