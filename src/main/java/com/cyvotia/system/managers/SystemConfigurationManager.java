/*
 * Implements SystemConfigurationAPI by forwarding each request to a SystemConfigServerHandler
 * built from the base URL, then reporting the outcome to the caller's RequestListener. On success,
 * the raw response is turned into a model through that model's fromResponse factory. On failure,
 * the SpecificError goes through a resolver specific to that operation, which yields the matching
 * error enum. The stored Context supplies the installed app version for the version check.
 */
package com.cyvotia.system.managers;

import android.content.Context;

import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.core.network.networkLayer.rest.ApiCallback;
import com.cyvotia.core.network.networkLayer.rest.SpecificError;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.core.utils.DeviceInfoUtil;
import com.cyvotia.system.communication.networkLayer.rest.SystemConfigServerHandler;
import com.cyvotia.system.communication.responses.AppVersionResponse;
import com.cyvotia.system.communication.responses.SystemConfigResponse;
import com.cyvotia.system.errorResolvers.CheckAppVersionStatusErrorResolver;
import com.cyvotia.system.errorResolvers.FetchConfigurationErrorResolver;
import com.cyvotia.system.interfaces.SystemConfigurationAPI;
import com.cyvotia.system.model.AppVersionStatusModel;
import com.cyvotia.system.model.SystemConfigurationModel;
import com.cyvotia.system.model.enums.CheckAppVersionStatusError;
import com.cyvotia.system.model.enums.FetchConfigurationError;

class SystemConfigurationManager implements SystemConfigurationAPI {

    private String mApplicationID;
    private Context mContext;
    private SystemConfigServerHandler mSystemConfigServerHandler;

    /**
     * The handler is created once here and reused by both requests.
     */
    SystemConfigurationManager(String baseUrl, String applicationID, Context context) {
        this.mApplicationID = applicationID;
        this.mContext = context;
        this.mSystemConfigServerHandler = new SystemConfigServerHandler(baseUrl);
    }

    @Override
    public void getSystemConfig(final RequestListener<SystemConfigurationModel, FetchConfigurationError> listener) {

        mSystemConfigServerHandler.getSystemConfig(new ApiCallback<SystemConfigResponse, ServerError>() {
            @Override
            public void onSuccess(SystemConfigResponse result) {
                // A null listener is allowed: the request is still sent and its result is
                // discarded.
                if(listener != null)
                    listener.success(SystemConfigurationModel.fromResponse(result));
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if(listener != null)
                    listener.error(new FetchConfigurationErrorResolver(error).resolve());
            }
        });
    }

    @Override
    public void getAppVersionStatus(final RequestListener<AppVersionStatusModel, CheckAppVersionStatusError> listener) {

        // The version name and platform are read each time the method is called, not cached, and
        // are sent with the request. The response then becomes an AppVersionStatusModel.
        String version = DeviceInfoUtil.getApplicationVersionName(mContext);
        String platform = DeviceInfoUtil.getPlatform();

        mSystemConfigServerHandler.getAppVersionStatus(version, platform, new ApiCallback<AppVersionResponse, ServerError>() {
            @Override
            public void onSuccess(AppVersionResponse result) {
                if(listener != null){
                    listener.success(AppVersionStatusModel.fromResponse(result));
                }
            }

            @Override
            public void onFailure(SpecificError<ServerError> error) {
                if(listener != null){
                    // Version check failures use their own resolver and come out as
                    // CheckAppVersionStatusError values, separate from configuration errors.
                    listener.error(new CheckAppVersionStatusErrorResolver(error).resolve());
                }
            }
        });
    }
}
