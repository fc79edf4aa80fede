package com.cyvotia.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every analytics event: a name, an origin, and extra parameters besides the fields marked
 * with {@link CustomEventParameter}. Which providers receive it is set by {@link Grouping} on the
 * concrete class.
 */
public abstract class AbstractAnalyticsEvent {

    /**
     * Name under which the providers log this event.
     */
    public abstract String getEventName();

    /**
     * Who caused the event; its name goes out as the "event_origin" parameter.
     */
    public abstract EventOrigin getEventOrigin();

    /**
     * Extra parameters of the event; a new mutable map on each call, so subclasses may add to the
     * result of super.
     */
    protected Map<String, String> getParametersMap() {
        return new HashMap<>();
    }
}
