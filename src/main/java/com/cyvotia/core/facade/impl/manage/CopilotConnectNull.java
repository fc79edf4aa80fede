/*
 * Wires CopilotConnect to null managers for the YourOwn manage type: the anonymous factory's
 * getters build access objects over them, so callers get the usual builders and chains, but each
 * chain ends at a null manager. The token container passed in is kept and returned unchanged.
 */
package com.cyvotia.core.facade.impl.manage;

import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.authentication.managers.AuthenticationManagerFactory;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.facade.impl.app.AppAccessImpl;
import com.cyvotia.core.facade.impl.auth.AuthAccessImpl;
import com.cyvotia.core.facade.impl.thing.ThingAccessImpl;
import com.cyvotia.core.facade.impl.user.UserAccessImpl;
import com.cyvotia.core.facade.interfaces.AppAccess;
import com.cyvotia.core.facade.interfaces.AuthAccess;
import com.cyvotia.core.facade.interfaces.ThingAccess;
import com.cyvotia.core.facade.interfaces.UserAccess;
import com.cyvotia.system.managers.SystemConfigurationManagerFactory;
import com.cyvotia.thing.managers.ThingsManagerFactory;
import com.cyvotia.user.managers.UserManagerFactory;

/**
 * CopilotConnect under the YourOwn manage type: every call reports GeneralError to its listener.
 */
final class CopilotConnectNull extends CopilotConnect {

    CopilotConnectNull(final TokenProviderContainer tokenProviderContainer) {
        super(new ConnectAccessFactory() {
            // Created once per factory and shared by auth and user access, so both wrap the same
            // authentication manager.
            private final AuthenticationAPI mAuthenticationApi = AuthenticationManagerFactory.createNullAuthenticationManager();

            @Override
            public AppAccess getAppAccess() {
                // Every getter builds a new access object on each call; of the managers, only the
                // authentication one is reused.
                return new AppAccessImpl(SystemConfigurationManagerFactory.createNullSystemConfigurationManager());
            }

            @Override
            public AuthAccess getAuthAccess() {
                return new AuthAccessImpl(mAuthenticationApi);
            }

            @Override
            public UserAccess getUserAccess() {
                return new UserAccessImpl(UserManagerFactory.createNullUserManager(), mAuthenticationApi);
            }

            @Override
            public ThingAccess getThingAccess() {
                return new ThingAccessImpl(ThingsManagerFactory.createNullThingsManager());
            }

            @Override
            public TokenProviderContainer getTokenProviderContainer() {
                // Returned as given; nothing here puts a token provider into it.
                return tokenProviderContainer;
            }
        });
    }
}
