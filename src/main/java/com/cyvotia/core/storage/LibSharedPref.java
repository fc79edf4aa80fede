/*
 * Wraps one private Android SharedPreferences file that holds three values: a refresh token, an
 * external user id and a consent flag. Setters write through a single editor created in the
 * constructor and apply it asynchronously, while each remove method opens a fresh editor. Reads go
 * straight to the SharedPreferences, so an applied value is visible at once, even before it
 * reaches disk. Consent reads as true until applyDefaults or a setter stores a value.
 */
package com.cyvotia.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class LibSharedPref {


    private SharedPreferences prefs;
    /**
     * Shared by the setters, commit, clearAll and applyDefaults; edits put here stay pending until
     * one of them applies or commits.
     */
    private SharedPreferences.Editor edit;

    /**
     * Maps each key name to the Java type of the value stored under it; it is filled once in the
     * static block.
     */
    public static final Map<String, Class> KEYS = new HashMap<>();


    public static final String KEY_REFRESH_TOKEN = "refreshToken";

    public static final String KEY_EXTERNAL_USER_ID = "externalUserId";

    public static final String KEY_EXTERNAL_COPILOT_ANALYSIS_CONSENT_APPROVED = "externalCopilotAnalysisConsentApproved";



    static {
        KEYS.put(KEY_REFRESH_TOKEN, String.class);
        KEYS.put(KEY_EXTERNAL_USER_ID, String.class);
        KEYS.put(KEY_EXTERNAL_COPILOT_ANALYSIS_CONSENT_APPROVED, boolean.class);
    }

    private LibSharedPref(Context context) {
        this.prefs = context.getSharedPreferences(getFileName(), Context.MODE_PRIVATE);
        this.edit = prefs.edit();
    }

    public static LibSharedPref with(Context context) {
        return new LibSharedPref(context);
    }

    public String getRefreshToken() {
        // Null when the key was never set or has been removed.
        return this.prefs.getString(KEY_REFRESH_TOKEN, null);
    }

    public LibSharedPref setRefreshToken(String token) {
        edit.putString(KEY_REFRESH_TOKEN, token);
        edit.apply();
        return this;
    }

    public boolean containsRefreshToken() {
        return this.prefs.contains(KEY_REFRESH_TOKEN);
    }

    public void removeRefreshToken() {
        // Uses its own editor, so it leaves edits pending on the shared editor untouched.
        this.prefs.edit().remove(KEY_REFRESH_TOKEN).apply();
    }

    public String getExternalUserId() {
        return this.prefs.getString(KEY_EXTERNAL_USER_ID, null);
    }

    public LibSharedPref setExternalUserId(String token) {
        edit.putString(KEY_EXTERNAL_USER_ID, token);
        edit.apply();
        return this;
    }

    public boolean containsExternalUserId() {
        return this.prefs.contains(KEY_EXTERNAL_USER_ID);
    }

    public void removeExternalUserId() {
        this.prefs.edit().remove(KEY_EXTERNAL_USER_ID).apply();
    }

    public boolean isExternalCopilotAnalysisConsentApproved() {
        // Example: on a fresh file this returns true; after applyDefaults it returns false, unless
        // a setter has stored true.
        return this.prefs.getBoolean(KEY_EXTERNAL_COPILOT_ANALYSIS_CONSENT_APPROVED, true);
    }

    public LibSharedPref setExternalCopilotAnalysisConsentApproved(boolean isApproved) {
        edit.putBoolean(KEY_EXTERNAL_COPILOT_ANALYSIS_CONSENT_APPROVED, isApproved);
        edit.apply();
        return this;
    }

    public boolean containsExternalCopilotAnalysisConsentApproved() {
        return this.prefs.contains(KEY_EXTERNAL_COPILOT_ANALYSIS_CONSENT_APPROVED);
    }

    public void removeExternalCopilotAnalysisConsentApproved() {
        this.prefs.edit().remove(KEY_EXTERNAL_COPILOT_ANALYSIS_CONSENT_APPROVED).apply();
    }

    public void commit() {
        // Writes pending edits synchronously on the calling thread, unlike the apply calls in the
        // setters.
        edit.commit();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }


    public LibSharedPref clearAll() {
        // SharedPreferences runs clear before the other edits in the same editor, so all
        // previously stored keys are removed, then the change is committed synchronously.
        edit.clear();
        edit.commit();
        return this;
    }

    public void applyDefaults() {

        // Fills the consent flag only when it is absent, so a choice that is already stored is
        // kept.
        if (!prefs.contains(KEY_EXTERNAL_COPILOT_ANALYSIS_CONSENT_APPROVED)){
            edit.putBoolean(KEY_EXTERNAL_COPILOT_ANALYSIS_CONSENT_APPROVED, false);
        }
        // Runs even when nothing was put, which also applies any edits still pending on the shared
        // editor.
        edit.apply();
    }


    public final SharedPreferences getPrefs() {
        return prefs;
    }


    public final String getFileName() {
        return "lib_shared_pref";
    }

}
