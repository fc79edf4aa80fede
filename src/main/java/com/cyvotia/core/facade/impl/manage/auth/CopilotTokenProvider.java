package com.cyvotia.core.facade.impl.manage.auth;

/**
 * Implemented by an application of the YourOwn manage type: gives the SDK a key for its user.
 */
public interface CopilotTokenProvider {

    /**
     * @return base64 of the JSON {"access_token": ..., "token_type": ...} for this user
     */
    String generateUserAuthKey(String userId);
}
