package com.cyvotia.system.interfaces;

import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.system.model.AppVersionStatusModel;
import com.cyvotia.system.model.SystemConfigurationModel;
import com.cyvotia.system.model.enums.CheckAppVersionStatusError;
import com.cyvotia.system.model.enums.FetchConfigurationError;

/**
 * Configuration the server holds for the application, and whether this app version is still
 * supported. Needs no session.
 */
public interface SystemConfigurationAPI {

    /**
     * Delivers the configuration, or a FetchConfigurationError, to the listener.
     */
    void getSystemConfig(RequestListener<SystemConfigurationModel, FetchConfigurationError> listener);

    /**
     * Delivers this version's status, or a CheckAppVersionStatusError, to the listener.
     */
    void getAppVersionStatus(RequestListener<AppVersionStatusModel, CheckAppVersionStatusError> listener);
}
