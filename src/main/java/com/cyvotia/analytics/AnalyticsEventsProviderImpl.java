/*
 * Keeps the set of providers that events go to. Additions skip null and any provider already
 * present, removals take a provider out, and the getter hands the dispatcher the live list itself.
 */
package com.cyvotia.analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Provider registry; copy-on-write, so the dispatcher's thread can iterate while providers are
 * added or removed.
 */
class AnalyticsEventsProviderImpl implements AnalyticsEventsProvider, AnalyticsEventsGetterProvider {

    private final List<EventLogProvider> mEventLogProviders = new CopyOnWriteArrayList<>();

    @Override
    public void addEventLogProvider(EventLogProvider eventLogProvider) {
        // contains compares with equals, so a provider equal to one already present is not added a
        // second time.
        if (eventLogProvider != null && !mEventLogProviders.contains(eventLogProvider)) {
            mEventLogProviders.add(eventLogProvider);
        }
    }

    @Override
    public void removeEventLogProvider(EventLogProvider eventLogProvider) {
        mEventLogProviders.remove(eventLogProvider);
    }

    @Override
    public List<EventLogProvider> getEventLogProviders() {
        return mEventLogProviders;
    }
}
