/*
 * Keeps a list of session lifetime listeners and calls each of them, in registration order, when
 * notified of a login or a logout.
 */
package com.cyvotia.authentication.managers;

import com.cyvotia.authentication.interfaces.SessionLifeTimeListener;
import com.cyvotia.authentication.interfaces.SessionLifeTimeProvider;

import java.util.ArrayList;
import java.util.List;

// Notifies registered listeners when a logged-in session starts and ends
class SessionLifeTimeProviderImpl implements SessionLifeTimeProvider {


    /**
     * Created empty in the constructor, so it is never null, and the contains check before add
     * keeps each listener in the list at most once.
     */
    private List<SessionLifeTimeListener> mSessionListeners;

    @Override
    public void addListener(SessionLifeTimeListener listener) {
        if (!mSessionListeners.contains(listener))
            mSessionListeners.add(listener);
    }

    @Override
    public void removeListener(SessionLifeTimeListener listener) {
        mSessionListeners.remove(listener);
    }

    @Override
    public void notifyLoggedIn() {
        // Iterates the live ArrayList, so a listener that adds or removes listeners inside its
        // callback makes the iterator throw ConcurrentModificationException.
        for (SessionLifeTimeListener listener : mSessionListeners)
            listener.onLoggedInSessionStarted();
    }

    @Override
    public void notifyLoggedOut() {
        for (SessionLifeTimeListener listener : mSessionListeners)
            listener.onLoggedInSessionEnded();
    }

    SessionLifeTimeProviderImpl() {
        mSessionListeners = new ArrayList<>();
    }
}
