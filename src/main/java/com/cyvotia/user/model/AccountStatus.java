/*
 * Holds an account's state as read-only values: terms-of-use approval, per-key consent statuses,
 * credential type and email verification status. Three nested enums turn strings into values
 * without regard to case, and each has a fallback for unmatched text. The package-private
 * constructor is the only place the fields are set.
 */
package com.cyvotia.user.model;

import java.util.Map;

public class AccountStatus {
    public enum ConsentStatus {
        Accept,
        Reject,
        Unset,
        Unknown;

        /**
         * Compares ignoring case, so "ACCEPT" gives Accept, while null or any other text, such as
         * "yes", gives Unknown rather than throwing.
         */
        public static ConsentStatus fromString(String consentStatusString) {
            if (Accept.name().equalsIgnoreCase(consentStatusString))
                return ConsentStatus.Accept;
            else if (Reject.name().equalsIgnoreCase(consentStatusString))
                return ConsentStatus.Reject;
            else if (Unset.name().equalsIgnoreCase(consentStatusString))
                return ConsentStatus.Unset;
            else
                return ConsentStatus.Unknown;
        }
    }

    public enum CredentialsType {
        Anonymous,
        Email,
        Unknown;

        public static CredentialsType fromString(String credentialTypeString) {
            if (Anonymous.name().equalsIgnoreCase(credentialTypeString))
                return Anonymous;
            else if (Email.name().equalsIgnoreCase(credentialTypeString))
                return Email;
            else
                return Unknown;
        }
    }

    public enum EmailVerificationStatus {
        Unset,
        Pending,
        Verified;

        /**
         * Scans every value by name, ignoring case. Unlike the other two parsers there is no
         * Unknown value here, so unmatched or null text falls back to Unset.
         */
        public static EmailVerificationStatus fromString(String emailVerificationStatusString) {
            for (EmailVerificationStatus emailVerificationStatus : EmailVerificationStatus.values()) {
                if (emailVerificationStatus.name().equalsIgnoreCase(emailVerificationStatusString))
                    return emailVerificationStatus;
            }
            return Unset;
        }
    }

    private final boolean mTermsOfUseApproved;
    private final Map<String, ConsentStatus> mConsents;
    private final CredentialsType mCredentialsType;
    private final EmailVerificationStatus mEmailVerificationStatus;

    /**
     * Keeps the given map instance as it is, so the consent getters read whatever that map holds.
     */
    AccountStatus(boolean isApprovedTermsOfUse, CredentialsType credentialsType, Map<String, ConsentStatus> consents, EmailVerificationStatus emailVerificationStatus) {
        mTermsOfUseApproved = isApprovedTermsOfUse;
        mConsents = consents;
        mCredentialsType = credentialsType;
        mEmailVerificationStatus = emailVerificationStatus;
    }

    public boolean isTermsOfUseApproved() {
        return mTermsOfUseApproved;
    }

    /**
     * Builds a new array on each call, in the map's key iteration order.
     */
    public String[] getConsentKeys() {
        return mConsents.keySet().toArray(new String[0]);
    }

    public ConsentStatus getConsentForKey(String key) {
        return mConsents.get(key);
    }

    /**
     * Reads the fixed "analytics" key; like getConsentForKey it yields null when the map has no
     * such entry.
     */
    public ConsentStatus getCopilotAnalysisConsentStatus() {
        return mConsents.get("analytics");
    }

    public CredentialsType getCredentialsType() {
        return mCredentialsType;
    }

    public EmailVerificationStatus getEmailVerificationStatus() {
        return mEmailVerificationStatus;
    }
}
