/*
 * Gson fills this holder from the configuration JSON, matching fields by @SerializedName; a
 * document absent from the JSON stays null, so SystemConfigurationModel.fromResponse checks each
 * part for null before reading it.
 */
package com.cyvotia.system.communication.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The application's configuration as the server sends it.
 */
public class SystemConfigResponse {
    @SerializedName("termsOfUse")
    private Document mTermsOfUse;
    @SerializedName("privacyPolicy")
    private Document mPrivacyPolicy;
    @SerializedName("faq")
    private Document mFaq;

    public Document getTermsOfUse() {
        return mTermsOfUse;
    }

    public Document getPrivacyPolicy() {
        return mPrivacyPolicy;
    }

    public Document getFaq() {
        return mFaq;
    }

    /**
     * Shared shape of the three documents; the model keeps the version only for the terms of use,
     * so for the others only the url is read.
     */
    public static class Document {
        @SerializedName("version")
        private String mVersion;
        @SerializedName("url")
        private String mUrl;

        public String getVersion() {
            return mVersion;
        }

        public String getUrl() {
            return mUrl;
        }
    }
}
