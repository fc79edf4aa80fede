package com.cyvotia.authentication.model;

/**
 * The e-mail address a password reset goes to.
 */
public class ResetPasswordModel {
    private final String mEmail;

    /**
     * The address is stored as given; nothing here checks its format or whether it is null.
     */
    public ResetPasswordModel(String email) {
        mEmail = email;
    }

    public String getEmail() {
        return mEmail;
    }
}
