/*
 * Exposes a fixed set of access objects (App, Auth, User, Thing) and the current auth token
 * provider for the Copilot-connected manage mode. A subclass passes a ConnectAccessFactory to the
 * package-private constructor, which pulls each object once and keeps it in a final field.
 */
package com.cyvotia.core.facade.impl.manage;

import com.cyvotia.authentication.interfaces.TokenProvider;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.facade.interfaces.AppAccess;
import com.cyvotia.core.facade.interfaces.AuthAccess;
import com.cyvotia.core.facade.interfaces.ThingAccess;
import com.cyvotia.core.facade.interfaces.UserAccess;

public abstract class CopilotConnect {

    CopilotConnect(ConnectAccessFactory accessFactory) {
        App = accessFactory.getAppAccess();
        Auth = accessFactory.getAuthAccess();
        User = accessFactory.getUserAccess();
        Thing = accessFactory.getThingAccess();
        mTokenProviderContainer = accessFactory.getTokenProviderContainer();
    }

    public final AppAccess App;
    public final AuthAccess Auth;
    public final UserAccess User;
    public final ThingAccess Thing;
    private final TokenProviderContainer mTokenProviderContainer;

    /**
     * Reads the container on every call instead of holding its own copy of the provider.
     */
    public TokenProvider getAuthTokenProvider() {
        return mTokenProviderContainer.getTokenProvider();
    }

    interface ConnectAccessFactory {
        AppAccess getAppAccess();

        AuthAccess getAuthAccess();

        UserAccess getUserAccess();

        ThingAccess getThingAccess();

        TokenProviderContainer getTokenProviderContainer();
    }
}
