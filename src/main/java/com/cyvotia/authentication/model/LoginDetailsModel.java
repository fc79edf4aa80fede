/*
 * Immutable pair that login sends, together with the application id, in a LoginRequest; the
 * constructor takes e-mail before password and checks neither.
 */
package com.cyvotia.authentication.model;

/**
 * E-mail and password of a login.
 */
public class LoginDetailsModel {
    private final String mEmail;
    private final String mPassword;

    public LoginDetailsModel(String email, String password) {
        mEmail = email;
        mPassword = password;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPassword() {
        return mPassword;
    }
}
