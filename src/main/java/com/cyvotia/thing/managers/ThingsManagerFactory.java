package com.cyvotia.thing.managers;

import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.thing.interfaces.ThingsAPI;

/**
 * Builds the thing layer, whose classes are private to this package.
 */
public final class ThingsManagerFactory {

    /**
     * Holds only static builders and is never instantiated.
     */
    private ThingsManagerFactory() {
    }

    public static ThingsAPI createThingsManager(String baseUrl, TokenProviderContainer tokenProviderContainer) {
        return new ThingsManager(baseUrl, tokenProviderContainer);
    }

    /**
     * For when things are not managed by the SDK. Every call on the result fails with
     * GeneralError.
     */
    public static ThingsAPI createNullThingsManager() {
        return new ThingsManagerNull();
    }
}
