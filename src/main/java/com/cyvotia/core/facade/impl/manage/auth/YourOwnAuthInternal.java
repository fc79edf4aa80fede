package com.cyvotia.core.facade.impl.manage.auth;

/**
 * What the SDK itself tells the YourOwn authentication about the session.
 */
public interface YourOwnAuthInternal {

    /**
     * The SDK calls this, not the application. YourOwnAuth is the application-facing side.
     */
    void setUserId(String userId);

    void clearData();
}
