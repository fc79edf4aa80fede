package com.cyvotia.analytics;

/**
 * Event whose name is given at construction; the optional screen goes out as the "screen"
 * parameter.
 */
public abstract class AnalyticsEvent extends AbstractAnalyticsEvent {

    private final String mEventName;

    /**
     * Read by reflection at dispatch, so nothing here reads it directly; null when no screen is
     * given.
     */
    @CustomEventParameter("screen")
    private final String mScreen;

    public AnalyticsEvent(String eventName) {
        this(eventName, null);
    }

    public AnalyticsEvent(String eventName, String screen) {
        mEventName = eventName;
        mScreen = screen;
    }

    @Override
    public String getEventName() {
        return mEventName;
    }
}
