/*
 * Keeps the current Token in memory and its refresh token in CopilotSharedPrefs. getRefreshToken
 * prefers the in-memory token and falls back to storage, so a start with nothing in memory can
 * still renew. setToken writes both copies and clear removes both. refreshToken renews
 * synchronously, and drops the session when the server refuses the refresh token.
 */
package com.cyvotia.authentication.managers;

import com.cyvotia.authentication.communication.networkLayer.exceptions.CopilotGeneralErrorException;
import com.cyvotia.authentication.communication.networkLayer.exceptions.CopilotSessionException;
import com.cyvotia.authentication.communication.networkLayer.rest.AuthenticationServerHandler;
import com.cyvotia.authentication.communication.requests.RefreshTokenRequest;
import com.cyvotia.authentication.communication.responses.TokenResponse;
import com.cyvotia.authentication.interfaces.TokenProvider;
import com.cyvotia.authentication.model.Token;
import com.cyvotia.core.network.responses.ErrorCodes;
import com.cyvotia.core.storage.CopilotSharedPrefs;

import java.io.IOException;

import retrofit2.Response;

/**
 * The CopilotConnect token provider: the current token in memory, its refresh token also stored,
 * so that a later start can renew the session without the user.
 */
public class OAuthTokenProvider implements TokenProvider {

    private final AuthenticationServerHandler mServerHandler;
    private final CopilotSharedPrefs mSharedPrefs;
    /**
     * volatile so getToken and getRefreshToken, which read without a lock from any thread, see the
     * latest token set.
     */
    private volatile Token mToken;

    OAuthTokenProvider(AuthenticationServerHandler serverHandler, CopilotSharedPrefs sharedPrefs) {
        mServerHandler = serverHandler;
        mSharedPrefs = sharedPrefs;
    }

    @Override
    public Token getToken() {
        return mToken;
    }

    /**
     * synchronized so concurrent callers renew one after another; a later caller then sends the
     * refresh token the earlier one stored.
     */
    @Override
    public synchronized Token refreshToken() throws CopilotSessionException, CopilotGeneralErrorException, IOException {
        String refreshToken = getRefreshToken();
        // No session in memory or storage, so it fails as a session error without a network call.
        if (refreshToken == null) {
            throw new CopilotSessionException("No session to refresh");
        }
        Response<TokenResponse> response = mServerHandler.refreshTokenSync(new RefreshTokenRequest(refreshToken));
        // Success needs a 2xx code and a body; a 2xx without a body falls through to the code
        // checks and ends in a general error.
        if (response.isSuccessful() && response.body() != null) {
            setToken(Token.createFromResponse(response.body()));
            return mToken;
        }
        // A 401 or 400 means the refresh token itself was refused, so both copies are dropped and
        // canLoginSilently turns false. Any other code, such as 500, keeps them for a later try.
        if (response.code() == ErrorCodes.UNAUTHORIZED || response.code() == ErrorCodes.BAD_REQUEST) {
            clear();
            throw new CopilotSessionException("Refresh token rejected: " + response.code());
        }
        throw new CopilotGeneralErrorException("Token refresh failed: " + response.code());
    }

    @Override
    public boolean canLoginSilently() {
        return mSharedPrefs.containsRefreshToken();
    }

    /**
     * The refresh token of the session in memory, else the stored one; null when there is none.
     */
    String getRefreshToken() {
        // Reads the volatile field once so the null check and the returned value come from the
        // same token.
        Token token = mToken;
        if (token != null && token.getRefreshToken() != null) {
            return token.getRefreshToken();
        }
        return mSharedPrefs.containsRefreshToken() ? mSharedPrefs.getRefreshToken() : null;
    }

    void setToken(Token token) {
        mToken = token;
        // A token without a refresh token leaves the previously stored one in place.
        if (token != null && token.getRefreshToken() != null) {
            mSharedPrefs.setRefreshToken(token.getRefreshToken());
        }
    }

    void clear() {
        mToken = null;
        mSharedPrefs.removeRefreshToken();
    }
}
