package com.cyvotia.core.facade.impl.manage.auth;

/**
 * Authentication of the YourOwn manage type.
 */
public interface YourOwnAuth {

    /**
     * This hands the SDK the application's source of user keys.
     */
    void setCopilotTokenProvider(CopilotTokenProvider copilotTokenProvider);
}
