package com.cyvotia.analytics;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Handler on its own thread, so events are logged to the providers off the caller's thread.
 */
class AnalyticsEventsManagerHandler extends Handler {

    AnalyticsEventsManagerHandler() {
        super(startThread());
    }

    /**
     * getLooper returns null unless the thread has started, so start comes first; it then waits
     * until the looper is ready.
     */
    private static android.os.Looper startThread() {
        HandlerThread thread = new HandlerThread("AnalyticsEventsManager");
        thread.start();
        return thread.getLooper();
    }
}
