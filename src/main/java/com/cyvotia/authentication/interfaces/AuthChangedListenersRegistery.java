package com.cyvotia.authentication.interfaces;

/**
 * Registry of the parties that must learn of a change of the authenticated user (login, sign-up,
 * new consents).
 */
public interface AuthChangedListenersRegistery {

    /**
     * A listener registered twice is kept, and notified, only once.
     */
    void registerListener(OnAuthenticatedUserChanged listener);
}
