/*
 * Holds the e-mail, password, first name and last name that Gson sends under the SerializedName
 * keys. Unlike SignupRequest, it carries no appId or consents.
 */
package com.cyvotia.authentication.communication.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of elevateAnonymous: the credentials and names the anonymous user takes.
 */
public class ElevateAnonymousRequest {
    @SerializedName("email")
    private final String mEmail;
    @SerializedName("password")
    private final String mPassword;
    @SerializedName("firstName")
    private final String mFirstName;
    @SerializedName("lastName")
    private final String mLastName;

    /**
     * Arguments are stored as given, with no check for null or empty values.
     */
    public ElevateAnonymousRequest(String email, String password, String firstName, String lastName) {
        mEmail = email;
        mPassword = password;
        mFirstName = firstName;
        mLastName = lastName;
    }
}
