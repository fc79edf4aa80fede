/*
 * Chooses which of the two manage modes is live. The configured ManageType decides whether
 * CopilotConnect or YourOwn gets the working implementation, and the other field gets a
 * null-object variant, so neither field is left null.
 */
package com.cyvotia.core.facade.impl.manage;

import android.content.Context;

import com.cyvotia.authentication.interfaces.SessionLifeTimeListener;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.configuration.CopilotConfigurationProvider;
import com.cyvotia.core.configuration.ManageType;
import com.cyvotia.core.facade.interfaces.ReportAccess;
import com.cyvotia.core.storage.CopilotSharedPrefs;

public class ManageAccess {

    public final CopilotConnect CopilotConnect;
    public final YourOwn YourOwn;

    public ManageAccess(Context context, CopilotConfigurationProvider configurationProvider,
                        CopilotSharedPrefs sharedPref, TokenProviderContainer tokenProviderContainer,
                        ReportAccess reportAccess, SessionLifeTimeListener sessionLifeTimeListener) {

        sessionLifeTimeListener.onLoggedInSessionEnded(); // start from an ended session before choosing the manage type

        // Only ManageType.CopilotConnect selects the connect implementation; every other value
        // takes the YourOwn branch. The YourOwnImpl constructor may resume a cached session at
        // once, firing onLoggedInSessionStarted after the end call above.
        if (configurationProvider.getManageType().equals(ManageType.CopilotConnect)) {
            CopilotConnect = new CopilotConnectImpl(context, configurationProvider, tokenProviderContainer, reportAccess, sessionLifeTimeListener);
            YourOwn = new YourOwnNull();
        } else {
            CopilotConnect = new CopilotConnectNull(tokenProviderContainer);
            YourOwn = new YourOwnImpl(sharedPref, configurationProvider, tokenProviderContainer, sessionLifeTimeListener);
        }
    }
}
