package com.cyvotia.analytics;

/**
 * Registers the providers that events are logged to.
 */
public interface AnalyticsEventsProvider {

    /**
     * Adding null, or a provider already registered, has no effect.
     */
    void addEventLogProvider(EventLogProvider eventLogProvider);

    void removeEventLogProvider(EventLogProvider eventLogProvider);
}
