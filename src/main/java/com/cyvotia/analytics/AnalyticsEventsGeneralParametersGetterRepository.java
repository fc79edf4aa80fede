package com.cyvotia.analytics;

import java.util.List;

/**
 * Read side of the general parameters repository, used by the dispatcher.
 */
interface AnalyticsEventsGeneralParametersGetterRepository {
    /**
     * Repositories whose parameters go out with every event the dispatcher logs.
     */
    List<GeneralParametersRepository> getGeneralParamsRepositories();
}
