package com.cyvotia.analytics;

/**
 * Registers the repositories whose parameters are sent along with every event.
 */
public interface AnalyticsEventsGeneralParametersRepository {

    void addGeneralParametersRepository(GeneralParametersRepository generalParametersRepository);

    /**
     * Once removed, its parameters no longer go out with events.
     */
    void removeGeneralParametersRepository(GeneralParametersRepository generalParametersRepository);
}
