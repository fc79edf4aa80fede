package com.cyvotia.analytics;

/**
 * Who caused an event; its name is sent as the "event_origin" parameter.
 */
public enum EventOrigin {
    /**
     * Renaming a constant changes the "event_origin" value the providers receive.
     */
    User,
    Server,
    App,
    Thing
}
