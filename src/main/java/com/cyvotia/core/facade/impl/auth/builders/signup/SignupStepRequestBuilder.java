package com.cyvotia.core.facade.impl.auth.builders.signup;

/**
 * First step of a signup: the user's consent.
 */
public interface SignupStepRequestBuilder {

    /**
     * Signs up without GDPR consents (for apps that are not GDPR compliant).
     */
    SignupMethodStepRequestBuilder withNoGdprConsentRequired();
}
