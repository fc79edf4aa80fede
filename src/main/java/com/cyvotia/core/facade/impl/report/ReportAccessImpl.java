package com.cyvotia.core.facade.impl.report;

import com.cyvotia.analytics.AbstractAnalyticsEvent;
import com.cyvotia.analytics.AnalyticsEventsManager;
import com.cyvotia.analytics.EventLogProvider;
import com.cyvotia.core.facade.interfaces.ReportAccess;

import java.util.List;

/**
 * Registers the app's providers and logs events through the analytics dispatcher.
 */
public class ReportAccessImpl implements ReportAccess {

    /**
     * Logging starts on unless the app is GDPR compliant; then it waits for the user's consent,
     * which is checked when a session starts.
     */
    public ReportAccessImpl(Boolean isGdprCompliant, List<EventLogProvider> eventLogProviders) {
        AnalyticsEventsManager manager = AnalyticsEventsManager.getInstance();
        // A null list registers no providers, but the logging switch below is still set.
        if (eventLogProviders != null) {
            for (EventLogProvider eventLogProvider : eventLogProviders) {
                manager.getAnalyticsEventsProvider().addEventLogProvider(eventLogProvider);
            }
        }
        // A null flag counts as not compliant. Null or false turns logging on, and only TRUE turns
        // it off.
        manager.setShouldLogEvents(!Boolean.TRUE.equals(isGdprCompliant));
    }

    @Override
    public void logEvent(AbstractAnalyticsEvent event) {
        AnalyticsEventsManager.getInstance().getAnalyticsEventsDispatcher().logCustomEvent(event);
    }
}
