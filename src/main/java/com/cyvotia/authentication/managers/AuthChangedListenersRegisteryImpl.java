/*
 * Holds OnAuthenticatedUserChanged listeners and, on notifyAuthUserChanged, hands each the same
 * callback. A shared counter starts at the listener count and is decremented by every answer,
 * success or error. The runnable passed in runs on the answer that brings the counter to zero.
 * OAuthAuthenticationManager uses this to hold back its caller's success until all listeners
 * reloaded the user.
 */
package com.cyvotia.authentication.managers;

import com.cyvotia.authentication.interfaces.AuthChangedListenersRegistery;
import com.cyvotia.authentication.interfaces.OnAuthenticatedUserChanged;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.FetchMeError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

// Tells every registered listener that the authenticated user changed, and calls back once all have answered
class AuthChangedListenersRegisteryImpl implements AuthChangedListenersRegistery {

    /**
     * Copy-on-write, so the loop in notifyAuthUserChanged iterates a snapshot and a listener
     * registering meanwhile causes no ConcurrentModificationException.
     */
    private final List<OnAuthenticatedUserChanged> mListeners = new CopyOnWriteArrayList<>();

    @Override
    public void registerListener(OnAuthenticatedUserChanged listener) {
        // The contains check keeps a listener from being called and counted twice per
        // notification.
        if (!mListeners.contains(listener))
            mListeners.add(listener);
    }

    /**
     * @param done called once, after the last listener answered (at once when there is none)
     */
    void notifyAuthUserChanged(final Runnable done) {
        // With no listeners no answer would ever arrive, so done runs at once on the calling
        // thread.
        if (mListeners.isEmpty()) {
            done.run();
            return;
        }
        // Atomic because answers may arrive on different threads; with three listeners, the third
        // answer takes it from 1 to 0 and runs done.
        final AtomicInteger pending = new AtomicInteger(mListeners.size());
        RequestListener<UserMeModel, FetchMeError> answered = new RequestListener<UserMeModel, FetchMeError>() {
            @Override
            public void success(UserMeModel userMeModel) {
                if (pending.decrementAndGet() == 0)
                    done.run();
            }

            @Override
            public void error(FetchMeError fetchMeError) {
                // A failed reload counts as an answer, so one failing listener never holds back
                // done.
                success(null);
            }
        };
        for (OnAuthenticatedUserChanged listener : mListeners)
            listener.onAuthUserChanged(answered);
    }
}
