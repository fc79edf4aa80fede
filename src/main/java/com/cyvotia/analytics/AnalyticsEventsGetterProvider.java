package com.cyvotia.analytics;

import java.util.List;

/**
 * Read side of the provider registry, used by the dispatcher.
 */
interface AnalyticsEventsGetterProvider {
    /**
     * Providers that the dispatcher walks for each event on its own thread.
     */
    List<EventLogProvider> getEventLogProviders();
}
