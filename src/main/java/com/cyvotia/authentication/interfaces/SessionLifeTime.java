/*
 * Exposes the session lifetime provider and the auth-change listener registry.
 */
package com.cyvotia.authentication.interfaces;

public interface SessionLifeTime {

	SessionLifeTimeProvider getSessionLifeTimeProvider();

    AuthChangedListenersRegistery getAuthChangedListenerRegistry();

}
