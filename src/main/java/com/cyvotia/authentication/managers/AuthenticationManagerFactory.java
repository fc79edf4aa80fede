/*
 * Static entry points that build the package-private authentication classes. createTokenProvider
 * must come first, since createAuthenticationManager takes the OAuthTokenProvider it returns. Each
 * call creates its own AuthenticationServerHandler for the given base URL, so the provider and the
 * manager do not share one.
 */
package com.cyvotia.authentication.managers;

import com.cyvotia.authentication.communication.networkLayer.rest.AuthenticatedApiServerHandler;
import com.cyvotia.authentication.communication.networkLayer.rest.AuthenticationServerHandler;
import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.storage.CopilotSharedPrefs;

/**
 * Builds the authentication layer, whose classes are private to this package.
 */
public final class AuthenticationManagerFactory {

    /**
     * Private so the class serves only its static methods.
     */
    private AuthenticationManagerFactory() {
    }

    public static OAuthTokenProvider createTokenProvider(String baseUrl, CopilotSharedPrefs sharedPrefs) {
        return new OAuthTokenProvider(new AuthenticationServerHandler(baseUrl), sharedPrefs);
    }

    /**
     * @param tokenProviderContainer the container the authenticated calls read their token from
     */
    public static AuthenticationAPI createAuthenticationManager(String baseUrl, String applicationId,
                                                                OAuthTokenProvider tokenProvider,
                                                                TokenProviderContainer tokenProviderContainer) {
        // The manager gets two handlers for the same base URL: one for calls without a session,
        // and one whose requests take their token from tokenProviderContainer.
        return new OAuthAuthenticationManager(applicationId, tokenProvider,
                new AuthenticationServerHandler(baseUrl),
                new AuthenticatedApiServerHandler(baseUrl, tokenProviderContainer));
    }

    public static AuthenticationAPI createNullAuthenticationManager() {
        return new OAuthAuthenticationManagerNull();
    }
}
