package com.cyvotia.analytics;

import java.util.Map;

/**
 * An analytics backend that events are logged to. It receives only events sharing a group with the
 * {@link Grouping} on its class.
 */
public interface EventLogProvider {

    void activate();

    void deactivate();

    void setUserId(String userId);

    /**
     * Adapts the combined parameters to what the backend accepts before logEvent.
     */
    Map<String, String> transformParameters(Map<String, String> generalParameters);

    /**
     * Gets the map returned by transformParameters, not the combined one.
     */
    void logEvent(String eventName, Map<String, String> transformedParams);

    /**
     * Name that identifies this backend.
     */
    String getProviderName();
}
