/*
 * Runs when OkHttp gets a 401. Under the lock it shares with the interceptor, it either reuses a
 * token refreshed meanwhile or refreshes the token, then returns the request with new headers;
 * returning null ends the retries.
 */
package com.cyvotia.authentication.communication.networkLayer.interceptors;

import com.cyvotia.authentication.communication.networkLayer.exceptions.CopilotGeneralErrorException;
import com.cyvotia.authentication.communication.networkLayer.exceptions.CopilotSessionException;
import com.cyvotia.authentication.communication.networkLayer.interceptors.utils.AuthenticateHeadersGenerator;
import com.cyvotia.authentication.interfaces.TokenProvider;
import com.cyvotia.authentication.model.Token;
import com.cyvotia.core.TokenProviderContainer;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import timber.log.Timber;

/**
 * Answers a 401 by refreshing the token once and repeating the request with it. Gives up (the 401
 * reaches the caller) when the refresh is refused or the repeated request is refused again.
 */
public class OAuthAuthenticator implements Authenticator {

    /**
     * Counted over the response chain: the first 401 counts 1 and gets a retry, and the retry's
     * 401 counts 2 and stops.
     */
    private static final int MAX_ATTEMPTS = 2;

    private final TokenProviderContainer mTokenProviderContainer;

    public OAuthAuthenticator(TokenProviderContainer tokenProviderContainer) {
        mTokenProviderContainer = tokenProviderContainer;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        TokenProvider tokenProvider = mTokenProviderContainer.getTokenProvider();
        // Without a token provider there is nothing to refresh with.
        if (tokenProvider == null || attempts(response) >= MAX_ATTEMPTS) {
            return null;
        }
        // Same lock as OAuthInterceptor, so concurrent 401s refresh one at a time and the later
        // ones see the fresh token.
        synchronized (mTokenProviderContainer) {
            Token current = tokenProvider.getToken();
            // Compared by suffix: a header ending in " old" against a current token "new" means
            // the token changed after this request was sent.
            String sent = response.request().header("Authorization");
            // Another request refreshed the token meanwhile: repeat with that one.
            if (current != null && sent != null && !sent.endsWith(" " + current.getAccessToken())) {
                return AuthenticateHeadersGenerator.generateHeaders(current, response.request()).build();
            }
            try {
                Token token = tokenProvider.refreshToken();
                return AuthenticateHeadersGenerator.generateHeaders(token, response.request()).build();
            } catch (CopilotSessionException | CopilotGeneralErrorException e) {
                Timber.w("Token refresh failed: %s", e.getMessage());
                // Null tells OkHttp not to retry, so the 401 response goes to the caller.
                return null;
            }
        }
    }

    /**
     * Walks priorResponse back to the first response, counting this response and each earlier one.
     */
    private static int attempts(Response response) {
        int count = 1;
        while ((response = response.priorResponse()) != null) {
            count++;
        }
        return count;
    }
}
