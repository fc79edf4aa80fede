package com.cyvotia.analytics;

import com.cyvotia.inapp.EventsLogListener;

/**
 * Logs events to the registered providers.
 */
public interface AnalyticsEventsDispatcher {

    /**
     * @param eventsLogListener told of each event logged; null removes it
     */
    void setEventsLogListener(EventsLogListener eventsLogListener);

    /**
     * Each provider receives the event only if it shares a group with the event's Grouping.
     */
    void logCustomEvent(AbstractAnalyticsEvent event);

    void setShouldLogEvents(boolean shouldLogEvents);

    void setUserId(String userId);
}
