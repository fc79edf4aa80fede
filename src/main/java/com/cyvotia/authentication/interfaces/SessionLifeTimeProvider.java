package com.cyvotia.authentication.interfaces;

/**
 * Keeps the {@link SessionLifeTimeListener}s and tells them when a session starts or ends.
 */
public interface SessionLifeTimeProvider {

    void addListener(SessionLifeTimeListener listener);

    void removeListener(SessionLifeTimeListener listener);

    /**
     * Called once a session-starting call has stored its token.
     */
    void notifyLoggedIn();

    /**
     * Called after the tokens are cleared.
     */
    void notifyLoggedOut();
}
