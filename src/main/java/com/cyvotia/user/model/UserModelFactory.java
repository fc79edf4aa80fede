/*
 * Builds a UserMeModel from the server's user answer in two independent halves, user details and
 * account status, and passes the custom settings through as the same object.
 */
package com.cyvotia.user.model;

import com.cyvotia.user.communication.responses.UserResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the server's user answer into the model; parts the answer lacks become null (the consents
 * an empty map).
 */
public class UserModelFactory {

    public UserMeModel createUser(UserResponse response) {
        if (response == null)
            return null;
        UserInfo user = null;
        UserResponse.UserDetails details = response.getUserDetails();
        // Without details the user stays null; without info only the names are null, while the id
        // and e-mail are kept.
        if (details != null) {
            UserResponse.Info info = details.getInfo();
            user = new UserInfo(details.getId(), details.getEmail(),
                    info != null ? info.getFirstName() : null, info != null ? info.getLastName() : null);
        }
        AccountStatus accountStatus = null;
        UserResponse.AccountStatus status = response.getAccountStatus();
        if (status != null) {
            Map<String, AccountStatus.ConsentStatus> consents = new HashMap<>();
            // Consents go into a HashMap by key, so a repeated key keeps the value of its last
            // entry: [(a, x), (a, y)] maps a to the status made from y.
            if (status.getConsents() != null) {
                for (UserResponse.AccountStatus.ConsentAcceptanceBean consent : status.getConsents())
                    consents.put(consent.getKey(), AccountStatus.ConsentStatus.fromString(consent.getValue()));
            }
            accountStatus = new AccountStatus(status.isTermsOfUseApproved(),
                    AccountStatus.CredentialsType.fromString(status.getCredentialsType()), consents,
                    AccountStatus.EmailVerificationStatus.fromString(status.getEmailVerificationStatus()));
        }
        return new UserMeModel(user, accountStatus, response.getCustomSettings());
    }
}
