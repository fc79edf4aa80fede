package com.cyvotia.analytics;

import java.util.Map;

/**
 * Supplies parameters sent along with every event.
 */
public interface GeneralParametersRepository {
    /**
     * Its map joins each event's parameters before the provider's transformParameters.
     */
    Map<String, String> getGeneralParameters();
}
