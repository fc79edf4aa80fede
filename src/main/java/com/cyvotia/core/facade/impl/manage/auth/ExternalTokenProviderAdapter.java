/*
 * Adapts an app-supplied CopilotTokenProvider to the TokenProvider interface. refreshToken asks
 * the app for an auth key for the current user id, expects Base64-encoded JSON carrying
 * access_token and token_type, and caches the resulting Token, which getToken then returns. The
 * user id is pushed in by YourOwnAuthImpl, and clearData clears it together with the cached token.
 */
package com.cyvotia.core.facade.impl.manage.auth;

import android.text.TextUtils;

import com.cyvotia.authentication.communication.networkLayer.exceptions.CopilotGeneralErrorException;
import com.cyvotia.authentication.communication.networkLayer.exceptions.CopilotSessionException;
import com.cyvotia.authentication.interfaces.TokenProvider;
import com.cyvotia.authentication.model.Token;
import com.cyvotia.core.utils.Base64Utils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import timber.log.Timber;

public class ExternalTokenProviderAdapter implements TokenProvider {

    private final CopilotTokenProvider mCopilotTokenProvider;
    /**
     * Null until the first successful refreshToken and again after clearData.
     */
    private Token mToken = null;
    private String mUserId;

    ExternalTokenProviderAdapter(CopilotTokenProvider authTokenProvider) {
        mCopilotTokenProvider = authTokenProvider;
    }

    @Override
    public Token getToken() {
        return mToken;
    }

    @Override
    public Token refreshToken() throws CopilotSessionException, CopilotGeneralErrorException, IOException {
        // mUserId may be null here. An empty or malformed key makes fromAuthKey return null, which
        // becomes a CopilotGeneralErrorException and leaves the previous token in place.
        CopilotExternalToken copilotToken = CopilotExternalToken.fromAuthKey(mCopilotTokenProvider.generateUserAuthKey(mUserId));
        if (copilotToken != null) {
            // Only the access token and type come from the key; the other two Token arguments are
            // fixed at null and 0.
            mToken = new Token(copilotToken.getAccessToken(), null, 0, copilotToken.getTokenType());
        } else {
            throw new CopilotGeneralErrorException("Cannot generate token from response");
        }

        return mToken;
    }

    @Override
    public boolean canLoginSilently() {
        // Silent login needs a non-empty user id; null and "" both give false.
        return !TextUtils.isEmpty(mUserId);
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    void clearData() {
        mToken = null;
        mUserId = null;
    }

    private static class CopilotExternalToken {
        @SerializedName("access_token")
        private String mAccessToken;
        @SerializedName("token_type")
        private String mTokenType;

        static CopilotExternalToken fromAuthKey(String authKey) {
            // Every failure path logs a warning and returns null instead of throwing. Example: a
            // key decoding to {"access_token":"a","token_type":"Bearer"} is returned, while one
            // with token_type missing or empty gives null.
            if (!TextUtils.isEmpty(authKey)) {
                try {
                    String authKeyDecoded = Base64Utils.decode(authKey);
                    if (!TextUtils.isEmpty(authKeyDecoded)) {
                        CopilotExternalToken authKeyObject = new Gson().fromJson(authKeyDecoded, CopilotExternalToken.class);
                        if (!(TextUtils.isEmpty(authKeyObject.getAccessToken()) || TextUtils.isEmpty(authKeyObject.getTokenType()))) {
                            return authKeyObject;
                        }
                        Timber.w("Essential keys are missing in auth_key");
                        return null;
                    }
                    Timber.w("Decoded auth_key is empty");
                    return null;
                } catch (IllegalArgumentException e) {
                    Timber.w("Unable to decode auth_key with error " + e.getMessage());
                    return null;
                } catch (JsonSyntaxException e) {
                    Timber.w("Unable to parse json for auth_key with error " + e.getMessage());
                    return null;
                }
            }
            Timber.w("auth_key is empty");
            return null;
        }

        String getAccessToken(){
            return mAccessToken;
        }

        String getTokenType(){
            return mTokenType;
        }
    }
}
