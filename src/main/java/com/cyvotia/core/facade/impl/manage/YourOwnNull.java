/*
 * YourOwn for apps not using that manage type: its Auth and all three session methods ignore their
 * arguments and only log an illegal-invocation message, so the calls have no effect beyond the
 * log.
 */
package com.cyvotia.core.facade.impl.manage;

import com.cyvotia.core.facade.impl.manage.auth.CopilotTokenProvider;
import com.cyvotia.core.facade.impl.manage.auth.YourOwnAuth;
import com.cyvotia.core.facade.impl.manage.utils.IllegalManageAccessHelper;

/**
 * YourOwn under the CopilotConnect manage type: every call only logs that it is not allowed.
 */
final class YourOwnNull extends YourOwn {

    YourOwnNull() {
        super(new YourOwnDependencyFactory() {
            @Override
            public YourOwnAuth getAuthImpl() {
                // Built when the superclass constructor asks for Auth, which happens once; any
                // token provider passed to it later is dropped.
                return new YourOwnAuth() {
                    @Override
                    public void setCopilotTokenProvider(CopilotTokenProvider copilotTokenProvider) {
                        IllegalManageAccessHelper.logIllegalInvocationMessage();
                    }
                };
            }
        });
    }

    @Override
    public void sessionStarted(String userId, boolean copilotConsentApproved) {
        IllegalManageAccessHelper.logIllegalInvocationMessage();
    }

    @Override
    public void sessionEnded() {
        IllegalManageAccessHelper.logIllegalInvocationMessage();
    }

    @Override
    public void setCopilotAnalysisConsent(boolean copilotConsentApproved) {
        IllegalManageAccessHelper.logIllegalInvocationMessage();
    }
}
