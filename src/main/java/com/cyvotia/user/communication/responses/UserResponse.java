/*
 * Gson-mapped shape of a user response: custom settings as a raw JsonObject, account status with
 * consents, and user details with nested name info. JSON keys come from the SerializedName
 * annotations, so they can differ from Java field names, as customSettings does from
 * mCustomSettings. Only the custom settings have a setter; the other fields are read through
 * getters. A field stays null, or false for the boolean, when its key is absent.
 */
package com.cyvotia.user.communication.responses;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserResponse {
    @SerializedName(value = "customSettings")
    private JsonObject mCustomSettings;
    @SerializedName("accountStatus")
    private AccountStatus accountStatus;
    @SerializedName("userDetails")
    private UserDetails userDetails;

    public AccountStatus getAccountStatus() {
        return accountStatus;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public JsonObject getCustomSettings() {
        return mCustomSettings;
    }

    /**
     * Leaves out the custom settings, so two responses that differ only in settings print the
     * same.
     */
    public String toString() {
        return
                "UserResponse{" +
                        "accountStatus = '" + accountStatus + '\'' +
                        ",userDetails = '" + userDetails + '\'' +
                        "}";
    }

    public void setCustomSettings(JsonObject customSettings) {
        this.mCustomSettings = customSettings;
    }

    /**
     * A non-static inner class, unlike AccountStatus, so constructing one with new needs an
     * enclosing UserResponse instance.
     */
    public class UserDetails {
        @SerializedName("id")
        private String id;

        @SerializedName("info")
        private Info info;

        @SerializedName("email")
        private String email;

        public String getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        public Info getInfo() {
            return info;
        }

        /**
         * Info prints through its own toString, nested inside this string.
         */
        public String toString() {
            return
                    "UserDetails{" +
                            "id = '" + id + '\'' +
                            ",email = '" + email + '\'' +
                            ",info = '" + info + '\'' +
                            "}";
        }
    }

    /**
     * First and last name, read from the info object under userDetails.
     */
    public class Info {
        @SerializedName("firstName")
        private String firstName;
        @SerializedName("lastName")
        private String lastName;


        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String toString() {
            return
                    "Info{" +
                            "firstName = '" + firstName + '\'' +
                            ",lastName = '" + lastName + '\'' +
                            "}";
        }
    }

    /**
     * Static nested, so it needs no enclosing UserResponse, though its ConsentAcceptanceBean is an
     * inner class of it.
     */
    public static class AccountStatus {

        @SerializedName("termsOfUseApproved")
        private boolean termsOfUseApproved;
        @SerializedName("consents")
        private ArrayList<ConsentAcceptanceBean> consents;
        /**
         * Kept as a plain string; no conversion to constants happens in this class.
         */
        @SerializedName("credentialsType")
        private String credentialsType;

        @SerializedName("emailVerificationStatus")
        private String emailVerificationStatus;

        public boolean isTermsOfUseApproved() {
            return termsOfUseApproved;
        }

        public ArrayList<ConsentAcceptanceBean> getConsents() {
            return consents;
        }

        public String getCredentialsType() {
            return credentialsType;
        }

        public String getEmailVerificationStatus() {
            return emailVerificationStatus;
        }

        /**
         * Leaves out emailVerificationStatus.
         */
        public String toString() {
            return "AccountStatus{" +
                    "termsOfUseApproved=" + termsOfUseApproved +
                    ", consents=" + consents +
                    ", credentialsType='" + credentialsType + '\'' +
                    '}';
        }

        /**
         * One consent as a key and value string pair, taken from an element of the consents array.
         */
        public class ConsentAcceptanceBean {
            @SerializedName("key")
            private String key;
            @SerializedName("value")
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            /**
             * Value is printed without quotes, unlike key, so a null value shows as null.
             */
            public String toString() {
                return "ConsentAcceptanceBean{" +
                        "key='" + key + '\'' +
                        ", value=" + value +
                        '}';
            }
        }
    }
}
