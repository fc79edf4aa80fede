/*
 * Declares access to three stored values: a refresh token, an external user id and a consent flag.
 * Each has get, set, contains and remove, so callers can tell an absent value from a stored one.
 */
package com.cyvotia.core.storage;

public interface CopilotSharedPrefs {
    String getRefreshToken();

    void setRefreshToken(String token);

    boolean containsRefreshToken();

    void removeRefreshToken();

    String getExternalUserId();

    void setExternalUserId(String token);

    boolean containsExternalUserId();

    void removeExternalUserId();

    boolean isExternalCopilotAnalysisConsentApproved();

    void setExternalCopilotAnalysisConsentApproved(boolean externalCopilotAnalysisConsentApproved);

    boolean containsIsExternalCopilotAnalysisConsentApproved();

    void removeExternalCopilotAnalysisConsentApproved();
}
