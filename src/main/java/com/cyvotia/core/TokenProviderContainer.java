package com.cyvotia.core;

import com.cyvotia.authentication.interfaces.TokenProvider;

/**
 * Holds the current token provider; one instance is shared by every server handler, so swapping
 * the provider here reaches them all.
 */
public class TokenProviderContainer {

    /**
     * The field is volatile so that a provider set on one thread is seen by readers on other
     * threads without locking.
     */
    private volatile TokenProvider mTokenProvider;

    public TokenProvider getTokenProvider() {
        return mTokenProvider;
    }

    public void setTokenProvider(TokenProvider tokenProvider) {
        mTokenProvider = tokenProvider;
    }
}
