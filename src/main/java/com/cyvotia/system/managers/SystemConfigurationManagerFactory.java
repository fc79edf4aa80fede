/*
 * Hands out SystemConfigurationAPI instances so callers outside the package never name the
 * implementations: the real manager built from base URL, application ID and Context, or the null
 * manager, which needs nothing.
 */
package com.cyvotia.system.managers;

import android.content.Context;

import com.cyvotia.system.interfaces.SystemConfigurationAPI;

/**
 * Builds the system layer, whose classes are private to this package.
 */
public final class SystemConfigurationManagerFactory {

    private SystemConfigurationManagerFactory() {
    }

    public static SystemConfigurationAPI createSystemConfigurationManager(String baseUrl, String applicationID, Context context) {
        return new SystemConfigurationManager(baseUrl, applicationID, context);
    }

    public static SystemConfigurationAPI createNullSystemConfigurationManager() {
        return new SystemConfigurationManagerNull();
    }
}
