package com.cyvotia.core.facade.interfaces;

import com.cyvotia.analytics.AbstractAnalyticsEvent;

/**
 * Reports analytics events to the registered providers.
 */
public interface ReportAccess {
    /**
     * Returns nothing, so callers get no result for delivery to the providers.
     */
    void logEvent(AbstractAnalyticsEvent event);
}
