/*
 * Keeps a deduplicated, synchronized list of GeneralParametersRepository instances that the
 * dispatcher reads when merging general parameters into each event.
 */
package com.cyvotia.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 * Repository for general parameters providers
 */
class AnalyticsEventsGeneralParametersRepositoryImpl implements AnalyticsEventsGeneralParametersRepository,
        AnalyticsEventsGeneralParametersGetterRepository {
    private final List<GeneralParametersRepository> mGeneralParametersRepositories
            = Collections.synchronizedList(new ArrayList<GeneralParametersRepository>());

    @Override
    public List<GeneralParametersRepository> getGeneralParamsRepositories() {
        // Returns the internal list itself, so callers see later additions and removals.
        return mGeneralParametersRepositories;
    }

    @Override
    public void addGeneralParametersRepository(GeneralParametersRepository generalParametersRepository) {
        // contains compares with equals, so adding an equal repository twice keeps one entry.
        if(!mGeneralParametersRepositories.contains(generalParametersRepository)) {
            mGeneralParametersRepositories.add(generalParametersRepository);
        }
    }

    @Override
    public void removeGeneralParametersRepository(GeneralParametersRepository generalParametersRepository) {
        mGeneralParametersRepositories.remove(generalParametersRepository);
    }
}
