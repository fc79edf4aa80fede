/*
 * Holds the app-managed user id and, once the app supplies a CopilotTokenProvider, wraps it in an
 * ExternalTokenProviderAdapter installed in the shared TokenProviderContainer. The id is kept here
 * as well as in the adapter, so setUserId and setCopilotTokenProvider may be called in either
 * order.
 */
package com.cyvotia.core.facade.impl.manage.auth;

import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.configuration.CopilotConfigurationProvider;
import com.cyvotia.core.configuration.ManageType;

import timber.log.Timber;

public class YourOwnAuthImpl implements YourOwnAuth, YourOwnAuthInternal {
    private String mUserId;
    private final CopilotConfigurationProvider mConfigurationProvider;
    private final TokenProviderContainer mTokenProviderContainer;
    private ExternalTokenProviderAdapter mExternalTokenProviderAdapter;

    public YourOwnAuthImpl(CopilotConfigurationProvider configurationProvider, TokenProviderContainer tokenProviderContainer) {
        mConfigurationProvider = configurationProvider;
        mTokenProviderContainer = tokenProviderContainer;
    }

    @Override
    public void setCopilotTokenProvider(CopilotTokenProvider copilotTokenProvider){
        // Ignored with a warning unless the configuration is YourOwn; a second call replaces the
        // adapter, and the new one starts with no cached token.
        if (mConfigurationProvider.getManageType().equals(ManageType.YourOwn)) {
            if (copilotTokenProvider != null) {
                mExternalTokenProviderAdapter = new ExternalTokenProviderAdapter(copilotTokenProvider);
                mExternalTokenProviderAdapter.setUserId(mUserId);
                mTokenProviderContainer.setTokenProvider(mExternalTokenProviderAdapter);
            } else {
                Timber.w("CopilotTokenProvider is null");
            }
        } else {
            Timber.w("SDK configured to work with CopilotConnect manage type. Unable to set external token provider. ");
        }
    }

    @Override
    public void setUserId(String userId) {
        mUserId = userId;
        if (mExternalTokenProviderAdapter != null) {
            mExternalTokenProviderAdapter.setUserId(mUserId);
        }
    }

    @Override
    public void clearData() {
        if (mExternalTokenProviderAdapter != null){
            // The adapter stays installed in the container; only its token and id are cleared, so
            // canLoginSilently returns false until a new id is set.
            mExternalTokenProviderAdapter.clearData();
        }
        mUserId = null;
    }
}
