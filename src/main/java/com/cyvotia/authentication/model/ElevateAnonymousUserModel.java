/*
 * Immutable holder of the four values elevateAnonymous copies into an ElevateAnonymousRequest. The
 * constructor takes them in e-mail, password, first name, last name order and checks none of them,
 * so nulls pass through.
 */
package com.cyvotia.authentication.model;

/**
 * What an anonymous user gives to become a user with e-mail and password.
 */
public class ElevateAnonymousUserModel {
    private final String mEmail;
    private final String mPassword;
    private final String mFirstName;
    private final String mLastName;

    public ElevateAnonymousUserModel(String email, String password, String firstName, String lastName) {
        mEmail = email;
        mPassword = password;
        mFirstName = firstName;
        mLastName = lastName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }
}
