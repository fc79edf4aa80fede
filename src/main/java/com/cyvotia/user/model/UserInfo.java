package com.cyvotia.user.model;

/**
 * Who the user is: the server's id, the e-mail address (none for an anonymous user) and the names.
 */
public class UserInfo {
    private final String mId;
    private final String mEmail;
    private final String mFirstName;
    private final String mLastName;

    /**
     * Every part may be null; UserModelFactory leaves the names null when the server sent no info
     * block.
     */
    public UserInfo(String id, String email, String firstName, String lastName) {
        mId = id;
        mEmail = email;
        mFirstName = firstName;
        mLastName = lastName;
    }

    public String getID() {
        return mId;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }
}
