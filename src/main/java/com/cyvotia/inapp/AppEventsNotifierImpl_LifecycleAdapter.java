/*
 * Routes lifecycle events from a LifecycleOwner to an AppEventsNotifierImpl: ON_START calls its
 * start method, ON_STOP calls stop, and other events do nothing. The lifecycle library calls it
 * through the androidx GeneratedAdapter interface.
 */
package com.cyvotia.inapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppEventsNotifierImpl_LifecycleAdapter implements GeneratedAdapter {
    final AppEventsNotifierImpl receiver;

    AppEventsNotifierImpl_LifecycleAdapter(AppEventsNotifierImpl receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method here listens to every event, so the any-event pass does nothing.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present, start runs only if the logger approves the call.
            if (!hasLogger || logger.approveCall("start", 1)) {
                this.receiver.start();
            }

        } else if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                this.receiver.stop();
            }

        }
    }
}
