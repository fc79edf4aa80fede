/*
 * Keeps the system configuration API handed in by the connect factories; the field is set once and
 * never replaced.
 */
package com.cyvotia.core.facade.impl.app;

import com.cyvotia.core.facade.interfaces.AppAccess;
import com.cyvotia.system.interfaces.SystemConfigurationAPI;

/**
 * Application-level access over the system configuration API.
 */
public class AppAccessImpl implements AppAccess {

    private final SystemConfigurationAPI mSystemConfigurationApi;

    public AppAccessImpl(SystemConfigurationAPI systemConfigurationApi) {
        mSystemConfigurationApi = systemConfigurationApi;
    }
}
