/*
 * Immutable holder of what an e-mail sign-up sends: the constructor stores its five arguments as
 * given, and each getter returns one of them unchanged, with no null or format checks.
 */
package com.cyvotia.authentication.model;

import java.util.Map;

/**
 * What a sign-up with e-mail and password sends: credentials, names and the consents given.
 */
public class SignupDetailsModel {
    private final String mEmail;
    private final String mPassword;
    private final String mFirstName;
    private final String mLastName;
    /**
     * The map is stored as passed, not copied, so later changes the caller makes to it show
     * through getConsents.
     */
    private final Map<String, Boolean> mConsents;

    public SignupDetailsModel(String email, String password, String firstName, String lastName, Map<String, Boolean> consents) {
        mEmail = email;
        mPassword = password;
        mFirstName = firstName;
        mLastName = lastName;
        mConsents = consents;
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

    public Map<String, Boolean> getConsents() {
        return mConsents;
    }
}
