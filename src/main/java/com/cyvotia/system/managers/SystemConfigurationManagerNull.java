package com.cyvotia.system.managers;

import com.cyvotia.core.facade.impl.manage.utils.IllegalManageAccessHelper;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.system.interfaces.SystemConfigurationAPI;
import com.cyvotia.system.model.AppVersionStatusModel;
import com.cyvotia.system.model.SystemConfigurationModel;
import com.cyvotia.system.model.enums.CheckAppVersionStatusError;
import com.cyvotia.system.model.enums.FetchConfigurationError;

/**
 * Used in place of SystemConfigurationManager when the SDK does not manage the application. Every
 * call posts a GeneralError to the listener without touching the network.
 */
class SystemConfigurationManagerNull implements SystemConfigurationAPI {

    /**
     * GeneralError is the only value the enum offers besides ConnectivityError. The listener never
     * receives a configuration.
     */
    @Override
    public void getSystemConfig(RequestListener<SystemConfigurationModel, FetchConfigurationError> listener) {
        IllegalManageAccessHelper.postIllegalInvocationCallback(FetchConfigurationError.GeneralError, listener);
    }

    /**
     * As in getSystemConfig, the listener gets GeneralError and never a status, not even Unknown.
     */
    @Override
    public void getAppVersionStatus(RequestListener<AppVersionStatusModel, CheckAppVersionStatusError> listener) {
        IllegalManageAccessHelper.postIllegalInvocationCallback(CheckAppVersionStatusError.GeneralError, listener);
    }
}
