package com.cyvotia.authentication.communication.networkLayer.interceptors;

import com.cyvotia.authentication.communication.networkLayer.exceptions.CopilotGeneralErrorException;
import com.cyvotia.authentication.communication.networkLayer.exceptions.CopilotSessionException;
import com.cyvotia.authentication.communication.networkLayer.interceptors.utils.AuthenticateHeadersGenerator;
import com.cyvotia.authentication.interfaces.TokenProvider;
import com.cyvotia.authentication.model.Token;
import com.cyvotia.core.TokenProviderContainer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Puts the Authorization header of the current token on every request. When there is no token yet
 * but a stored session allows it, the token is obtained first.
 */
public class OAuthInterceptor implements Interceptor {

    private final TokenProviderContainer mTokenProviderContainer;

    public OAuthInterceptor(TokenProviderContainer tokenProviderContainer) {
        mTokenProviderContainer = tokenProviderContainer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Without a provider the request still goes out, built from a null token.
        TokenProvider tokenProvider = mTokenProviderContainer.getTokenProvider();
        Token token = null;
        if (tokenProvider != null) {
            // Same lock as OAuthAuthenticator, so a refresh here never overlaps one there.
            synchronized (mTokenProviderContainer) {
                token = tokenProvider.getToken();
                // A token already held is sent without checking its expiry.
                if (token == null && tokenProvider.canLoginSilently()) {
                    try {
                        // Runs inside the lock, so other requests wait for it.
                        token = tokenProvider.refreshToken();
                    } catch (CopilotSessionException | CopilotGeneralErrorException e) {
                        // Sent without a valid token; the server's 401 then reaches the caller.
                        Timber.w("No token before request: %s", e.getMessage());
                    }
                }
            }
        }
        return chain.proceed(AuthenticateHeadersGenerator.generateHeaders(token, chain.request()).build());
    }
}
