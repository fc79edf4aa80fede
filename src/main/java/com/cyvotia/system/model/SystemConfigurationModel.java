/*
 * Flattens SystemConfigResponse into four strings: the terms-of-use version and url plus the
 * privacy-policy and FAQ urls; the versions of the privacy policy and FAQ are dropped. A missing
 * document yields nulls rather than an exception.
 */
package com.cyvotia.system.model;

import com.cyvotia.system.communication.responses.SystemConfigResponse;

/**
 * The application's configuration: the current terms of use (version and address), the privacy
 * policy and the FAQ addresses. Parts the server does not send are null.
 */
public class SystemConfigurationModel {
    private final String mTermsOfUseVersion;
    private final String mTermsOfUseUrl;
    private final String mPrivacyPolicyUrl;
    private final String mFaqUrl;

    private SystemConfigurationModel(String termsOfUseVersion, String termsOfUseUrl, String privacyPolicyUrl, String faqUrl) {
        mTermsOfUseVersion = termsOfUseVersion;
        mTermsOfUseUrl = termsOfUseUrl;
        mPrivacyPolicyUrl = privacyPolicyUrl;
        mFaqUrl = faqUrl;
    }

    public static SystemConfigurationModel fromResponse(SystemConfigResponse response) {
        // A null response gives a null model, not a model of nulls, so callers must check the
        // returned object itself before using its getters.
        if (response == null)
            return null;
        // Read once and checked before both getters, so a response without terms gives a null
        // version and a null url.
        SystemConfigResponse.Document terms = response.getTermsOfUse();
        return new SystemConfigurationModel(
                terms != null ? terms.getVersion() : null,
                terms != null ? terms.getUrl() : null,
                response.getPrivacyPolicy() != null ? response.getPrivacyPolicy().getUrl() : null,
                response.getFaq() != null ? response.getFaq().getUrl() : null);
    }

    public String getTermsOfUseVersion() {
        return mTermsOfUseVersion;
    }

    public String getTermsOfUseUrl() {
        return mTermsOfUseUrl;
    }

    public String getPrivacyPolicyUrl() {
        return mPrivacyPolicyUrl;
    }

    public String getFaqUrl() {
        return mFaqUrl;
    }
}
