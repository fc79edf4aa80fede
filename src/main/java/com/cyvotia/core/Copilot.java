/*
 * Builds and holds the SDK's single entry object, whose public fields give access to management,
 * reporting, refer-a-friend and in-app messages. setup creates it once from the application and
 * the event log providers, and getInstance returns it only after that, throwing otherwise. The
 * constructor checks the manifest configuration first. It then builds each part after the parts it
 * depends on, and shares one token provider container among the refer-a-friend manager, the in-app
 * manager and Manage.
 */
package com.cyvotia.core;

import android.app.Application;
import android.content.Context;

import com.cyvotia.analytics.EventLogProvider;
import com.cyvotia.authentication.interfaces.SessionLifeTimeListener;
import com.cyvotia.core.configuration.ConfigurationValidator;
import com.cyvotia.core.configuration.CopilotConfigurationProvider;
import com.cyvotia.core.configuration.ManifestConfigurationProvider;
import com.cyvotia.core.facade.impl.manage.ManageAccess;
import com.cyvotia.core.facade.impl.raf.ReferAFriendAccessImpl;
import com.cyvotia.core.facade.impl.report.ReportAccessImpl;
import com.cyvotia.core.facade.interfaces.ReferAFriendAccess;
import com.cyvotia.core.facade.interfaces.ReportAccess;
import com.cyvotia.core.storage.CopilotSharedPrefsImpl;
import com.cyvotia.inapp.InappManager;
import com.cyvotia.inapp.InappManagerImpl;
import com.cyvotia.inapp.InappManagerPrivateApi;
import com.cyvotia.raf.managers.RafManager;

import java.util.List;

public class Copilot {
    private static Copilot msInstance;

    public final ManageAccess Manage;
    public final ReportAccess Report;
    public final ReferAFriendAccess ReferAFriend;

    public final InappManager InAppMessages;

    private Copilot(final Application app, List<EventLogProvider> eventLogProviders) {
        Context appContext = app.getApplicationContext();
        CopilotSharedPrefsImpl storage = new CopilotSharedPrefsImpl(appContext);
        CopilotConfigurationProvider configurationProvider = new ManifestConfigurationProvider(appContext);
        // make sure that we have proper configuration, and throw exception if something is not OK
        ConfigurationValidator configurationValidator = new ConfigurationValidator(configurationProvider);
        // Throws CopilotWrongConfigurationException before anything else is built, so an invalid
        // manifest stops setup and leaves msInstance null.
        configurationValidator.validate();
        final TokenProviderContainer tokenProviderContainer = new TokenProviderContainer();

        FlavorInitialization.flavorInitialization(appContext);

        // Built before InAppMessages and Manage because both take Report as an argument.
        Report = new ReportAccessImpl(configurationProvider.isGdprCompliant(), eventLogProviders);

        ReferAFriend = new ReferAFriendAccessImpl(
                new RafManager(
                        configurationProvider.getBaseUrl(),
                        tokenProviderContainer));

        InAppMessages = new InappManagerImpl(app, Report, configurationProvider.getBaseUrl(), tokenProviderContainer);

        // Created last, after InAppMessages exists, and given a listener that forwards session
        // start and end to the in-app manager.
        Manage = new ManageAccess(appContext, configurationProvider, storage, tokenProviderContainer, Report, sessionListenerMapper());
    }

    /**
     * The returned listener reads InAppMessages only when it is called, then casts it to
     * InappManagerPrivateApi to reach its session hooks. The cast throws ClassCastException if
     * that field ever holds an object not implementing the interface.
     */
    private SessionLifeTimeListener sessionListenerMapper() {
        return new SessionLifeTimeListener() {
            @Override
            public void onLoggedInSessionStarted() {
                ((InappManagerPrivateApi)InAppMessages).onLoggedInSessionStarted();
            }

            @Override
            public void onLoggedInSessionEnded() {
                ((InappManagerPrivateApi)InAppMessages).onLoggedInSessionEnded();
            }
        };
    }

    /**
     * Initializes the Copilot singleton; later calls are ignored.
     *
     * @param app the application
     */
    public static void setup(final Application app, List<EventLogProvider> eventLogProviders) {
        // A second call, even with different arguments, keeps the first instance and its
        // providers.
        if (msInstance == null) {
            msInstance = new Copilot(app, eventLogProviders);
        }
    }

    public static Copilot getInstance() {
        if (msInstance == null) {
            throw new IllegalStateException("You must 'Copilot.setup()' Copilot before using it.");
        }
        return msInstance;
    }

}
