/*
 * Implements the stored-value interface by forwarding every call unchanged to a LibSharedPref, so
 * reads, writes and defaults all follow that class. The setters drop the LibSharedPref that
 * LibSharedPref returns for chaining, so callers get void.
 */
package com.cyvotia.core.storage;

import android.content.Context;

public class CopilotSharedPrefsImpl implements CopilotSharedPrefs {

    /**
     * Created once per instance; every method reads and writes the same preference file through
     * it.
     */
    private final LibSharedPref mSharedPreferences;

    /**
     * Each construction opens the preference file again through the given context, so separate
     * instances read the same stored values.
     */
    public CopilotSharedPrefsImpl(Context context){
        mSharedPreferences = LibSharedPref.with(context);
    }
    @Override
    public String getRefreshToken() {
        return mSharedPreferences.getRefreshToken();
    }
    @Override
    public void setRefreshToken(String token) {
        mSharedPreferences.setRefreshToken(token);
    }
    @Override
    public boolean containsRefreshToken() {
        return mSharedPreferences.containsRefreshToken();
    }
    @Override
    public void removeRefreshToken() {
        mSharedPreferences.removeRefreshToken();
    }

    @Override
    public String getExternalUserId() {
        return mSharedPreferences.getExternalUserId();
    }

    @Override
    public void setExternalUserId(String token) {
        mSharedPreferences.setExternalUserId(token);
    }

    @Override
    public boolean containsExternalUserId() {
        return mSharedPreferences.containsExternalUserId();
    }

    @Override
    public void removeExternalUserId() {
        mSharedPreferences.removeExternalUserId();
    }

    /**
     * Returns true when nothing is stored, because the underlying getter defaults to true.
     */
    @Override
    public boolean isExternalCopilotAnalysisConsentApproved() {
        return mSharedPreferences.isExternalCopilotAnalysisConsentApproved();
    }

    @Override
    public void setExternalCopilotAnalysisConsentApproved(boolean externalCopilotAnalysisConsentApproved) {
        mSharedPreferences.setExternalCopilotAnalysisConsentApproved(externalCopilotAnalysisConsentApproved);
    }

    /**
     * The interface name has an extra "Is"; it maps to LibSharedPref's contains check on the same
     * consent key.
     */
    @Override
    public boolean containsIsExternalCopilotAnalysisConsentApproved() {
        return mSharedPreferences.containsExternalCopilotAnalysisConsentApproved();
    }

    @Override
    public void removeExternalCopilotAnalysisConsentApproved() {
        mSharedPreferences.removeExternalCopilotAnalysisConsentApproved();
    }

}
