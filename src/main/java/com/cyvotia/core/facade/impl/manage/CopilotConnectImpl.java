/*
 * Wires the SDK for the CopilotConnect manage type: the nested factory builds every layer once, in
 * its constructor, on the configured base URL, and the superclass receives that factory. The steps
 * run in order because later ones take earlier results: the OAuth token provider goes to the
 * shared container and to the authentication manager, and the user layer takes the authentication
 * API.
 */
package com.cyvotia.core.facade.impl.manage;

import android.content.Context;

import com.cyvotia.authentication.interfaces.AuthenticationAPI;
import com.cyvotia.authentication.interfaces.SessionLifeTimeListener;
import com.cyvotia.authentication.managers.AuthenticationManagerFactory;
import com.cyvotia.authentication.managers.OAuthTokenProvider;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.configuration.CopilotConfigurationProvider;
import com.cyvotia.core.facade.impl.app.AppAccessImpl;
import com.cyvotia.core.facade.impl.auth.AuthAccessImpl;
import com.cyvotia.core.facade.impl.thing.ThingAccessImpl;
import com.cyvotia.core.facade.impl.user.UserAccessImpl;
import com.cyvotia.core.facade.interfaces.AppAccess;
import com.cyvotia.core.facade.interfaces.AuthAccess;
import com.cyvotia.core.facade.interfaces.ReportAccess;
import com.cyvotia.core.facade.interfaces.ThingAccess;
import com.cyvotia.core.facade.interfaces.UserAccess;
import com.cyvotia.core.storage.CopilotSharedPrefsImpl;
import com.cyvotia.system.managers.SystemConfigurationManagerFactory;
import com.cyvotia.thing.managers.ThingsManagerFactory;
import com.cyvotia.user.interfaces.UserAPI;
import com.cyvotia.user.managers.UserManagerFactory;

/**
 * The working CopilotConnect: the SDK's own sign-in puts its token provider in the shared container,
 * and the user, thing and system layers talk to the configured server.
 */
final class CopilotConnectImpl extends CopilotConnect {

    /**
     * All layers are built at once through the factory below, before it is passed to the
     * superclass.
     */
    CopilotConnectImpl(Context context, CopilotConfigurationProvider configurationProvider,
                       TokenProviderContainer tokenProviderContainer, ReportAccess reportAccess,
                       SessionLifeTimeListener sessionLifeTimeListener) {
        super(new ConnectAccessFactoryImpl(context, configurationProvider, tokenProviderContainer, sessionLifeTimeListener));
    }

    private static class ConnectAccessFactoryImpl implements ConnectAccessFactory {
        private final AppAccess mAppAccess;
        private final AuthAccess mAuthAccess;
        private final UserAccess mUserAccess;
        private final ThingAccess mThingAccess;
        private final TokenProviderContainer mTokenProviderContainer;

        ConnectAccessFactoryImpl(Context context, CopilotConfigurationProvider configurationProvider,
                                 TokenProviderContainer tokenProviderContainer, SessionLifeTimeListener sessionLifeTimeListener) {
            // Read once and shared by every layer, so all of them talk to the same server; a null
            // value is passed on unchecked.
            String baseUrl = configurationProvider.getBaseUrl();
            OAuthTokenProvider tokenProvider = AuthenticationManagerFactory.createTokenProvider(baseUrl, new CopilotSharedPrefsImpl(context));
            // Published in the shared container before any manager below receives that container,
            // so every handler holding it sees this provider.
            tokenProviderContainer.setTokenProvider(tokenProvider);
            AuthenticationAPI authenticationApi = AuthenticationManagerFactory.createAuthenticationManager(
                    baseUrl, configurationProvider.getApplicationID(), tokenProvider, tokenProviderContainer);
            // Registers the app's listener with this authentication manager's session lifetime
            // provider.
            authenticationApi.getSessionLifeTimeProvider().addListener(sessionLifeTimeListener);
            // The GDPR flag can be null, since the configuration provider returns null when it is
            // not configured; the user layer also gets the authentication API.
            UserAPI userApi = UserManagerFactory.createUserManager(baseUrl, configurationProvider.isGdprCompliant(),
                    context, authenticationApi, tokenProviderContainer);

            // The system layer takes no token container, only the base URL, application ID and
            // context.
            mAppAccess = new AppAccessImpl(SystemConfigurationManagerFactory.createSystemConfigurationManager(
                    baseUrl, configurationProvider.getApplicationID(), context));
            mAuthAccess = new AuthAccessImpl(authenticationApi);
            // User access gets both APIs, the authentication one alongside the user one.
            mUserAccess = new UserAccessImpl(userApi, authenticationApi);
            mThingAccess = new ThingAccessImpl(ThingsManagerFactory.createThingsManager(baseUrl, tokenProviderContainer));
            // Returned by getTokenProviderContainer: the same container the managers above were
            // given.
            mTokenProviderContainer = tokenProviderContainer;
        }

        /**
         * Each getter returns the instance built in the constructor, never a new one.
         */
        @Override
        public AppAccess getAppAccess() {
            return mAppAccess;
        }

        @Override
        public AuthAccess getAuthAccess() {
            return mAuthAccess;
        }

        @Override
        public UserAccess getUserAccess() {
            return mUserAccess;
        }

        @Override
        public ThingAccess getThingAccess() {
            return mThingAccess;
        }

        @Override
        public TokenProviderContainer getTokenProviderContainer() {
            return mTokenProviderContainer;
        }
    }
}
