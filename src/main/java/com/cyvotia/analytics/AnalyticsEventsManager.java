package com.cyvotia.analytics;

import timber.log.Timber;

/**
 * Events logging manager is the entry point to Events logging in app.
 * User must register to events logging
 *
 */
public class AnalyticsEventsManager {
    /**
     * Lazily created without locking; two threads calling getInstance at once can each build an
     * instance.
     */
    private static AnalyticsEventsManager msAnalyticsEventsManager;
    private AnalyticsEventsProviderImpl mAnalyticsEventsProvider = new AnalyticsEventsProviderImpl();
    private AnalyticsEventsGeneralParametersRepositoryImpl mAnalyticsEventsGeneralParametersRepository
            = new AnalyticsEventsGeneralParametersRepositoryImpl();
    /**
     * Built at field initialisation, so the dispatcher shares this manager's provider registry and
     * parameter repository.
     */
    private AnalyticsEventsDispatcher mAnalyticsEventsDispatcher
            = new AnalyticsEventsDispatcherImpl(mAnalyticsEventsProvider, mAnalyticsEventsGeneralParametersRepository);

    public static AnalyticsEventsManager getInstance() {
        if(msAnalyticsEventsManager == null) {
            msAnalyticsEventsManager = new AnalyticsEventsManager();
        }
        return msAnalyticsEventsManager;
    }

    /**
     *
     * @return instance of AnalyticsEventsDispatcher for logging events.
     */
    public AnalyticsEventsDispatcher getAnalyticsEventsDispatcher() {
        return mAnalyticsEventsDispatcher;
    }

    /**
     * Set whether analytics events should be logged to providers.
     * @param shouldLogEvents iff true, events will be reported.
     *                        User should update this value according to his consent
     */
    public void setShouldLogEvents(boolean shouldLogEvents) {
        // Logging stays disabled until this is called with true, since the dispatcher starts with
        // the flag false.
        Timber.v("Events reporting is now " + (shouldLogEvents?"Enabled":"disabled"));
        mAnalyticsEventsDispatcher.setShouldLogEvents(shouldLogEvents);
    }

    /**
     * Set user id to be attached to events. Events dispatcher will set the userId to all providers
     * @param userId of current user
     */
    public void setUserId(String userId) {
        Timber.v("Setting userId = " + userId);
        mAnalyticsEventsDispatcher.setUserId(userId);
    }

    /**
     *
     * @return instance of AnalyticsEventsProvider to allow set/remove providers to current registered
     * providers in the system
     */
    public AnalyticsEventsProvider getAnalyticsEventsProvider() {
        return mAnalyticsEventsProvider;
    }

    /**
     *
     * @return repository for GeneralParameters which allows set/remove providers of general parameters.
     * general parameter provider will allow providing parameters which should be sent along with
     * every event.
     */
    public AnalyticsEventsGeneralParametersRepository getAnalyticsEventsGeneralParametersRepository() {
        return mAnalyticsEventsGeneralParametersRepository;
    }
}
