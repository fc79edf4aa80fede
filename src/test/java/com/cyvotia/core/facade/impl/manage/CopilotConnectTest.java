package com.cyvotia.core.facade.impl.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.cyvotia.analytics.EventLogProvider;
import com.cyvotia.authentication.interfaces.SessionLifeTimeListener;
import com.cyvotia.authentication.model.enums.LoginSilentlyError;
import com.cyvotia.authentication.model.enums.SignupAnonymouslyError;
import com.cyvotia.core.TokenProviderContainer;
import com.cyvotia.core.configuration.ConfigurationValidator;
import com.cyvotia.core.configuration.CopilotConfigurationProvider;
import com.cyvotia.core.configuration.ManifestConfigurationProvider;
import com.cyvotia.core.facade.impl.report.ReportAccessImpl;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.core.network.networkLayer.rest.ErrorType;
import com.cyvotia.core.storage.CopilotSharedPrefsImpl;
import com.cyvotia.standin.SdkBackendStandIn;
import com.cyvotia.thing.model.ThingModel;
import com.cyvotia.thing.model.enums.AssociateThingError;
import com.cyvotia.user.model.AccountStatus;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.FetchMeError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's sign-in path against the backend stand-in, configured by the app's manifest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CopilotConnectTest {

    private final Context mContext = RuntimeEnvironment.getApplication();
    private final CopilotConfigurationProvider mConfiguration = new ManifestConfigurationProvider(mContext);
    private final AtomicInteger mSessionsStarted = new AtomicInteger();
    private SdkBackendStandIn mServer;

    @After
    public void stopServer() {
        if (mServer != null)
            mServer.stop();
    }

    @Test
    public void signsUpAnonymouslyFetchesUserAssociatesThingAndLogsInSilentlyOnNextStart() throws Exception {
        startServer(mConfiguration.getApplicationID());
        CopilotConnect first = start();
        assertFalse(first.getAuthTokenProvider().canLoginSilently());

        Result<Void, SignupAnonymouslyError> signup = new Result<>();
        first.Auth.signup().withNoGdprConsentRequired().anonymously().build().execute(signup);
        signup.await();
        assertEquals(1, mSessionsStarted.get());

        UserMeModel me = fetchMe(first);
        String userId = me.getUser().getID();
        assertNotNull(userId);
        assertEquals(AccountStatus.CredentialsType.Anonymous, me.getAccountStatus().getCredentialsType());

        Result<ThingModel, AssociateThingError> associate = new Result<>();
        first.Thing.associateThing(userId + ":pictar", "firmware", "model").build().execute(associate);
        assertEquals(userId + ":pictar", associate.await().getPhysicalId());

        // Second start: a new SDK instance over the same stored preferences.
        CopilotConnect second = start();
        assertTrue(second.getAuthTokenProvider().canLoginSilently());
        Result<Void, LoginSilentlyError> login = new Result<>();
        second.Auth.login().silently().build().execute(login);
        login.await();
        assertEquals(userId, fetchMe(second).getUser().getID());
        assertEquals(1, count("POST /v4/auth/signup/anonymous"));
        assertEquals(1, count("POST /v4/auth/token"));
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestRepeated() throws Exception {
        startServer(mConfiguration.getApplicationID());
        CopilotConnect connect = signedUp();
        String userId = fetchMe(connect).getUser().getID();

        mServer.expireAccessTokens();
        assertEquals(userId, fetchMe(connect).getUser().getID());
        assertEquals(1, count("POST /v4/auth/token"));
    }

    @Test
    public void refusedStoredSessionAsksForLoginAndIsForgotten() throws Exception {
        startServer(mConfiguration.getApplicationID());
        signedUp();
        // The server forgets its sessions (a new backend).
        mServer.stop();
        startServer(mConfiguration.getApplicationID());

        CopilotConnect next = start();
        Result<Void, LoginSilentlyError> login = new Result<>();
        next.Auth.login().silently().build().execute(login);
        assertEquals(LoginSilentlyError.RequiresRelogin, login.awaitError());
        assertFalse(next.getAuthTokenProvider().canLoginSilently());
    }

    @Test
    public void unknownApplicationIdIsReported() throws Exception {
        startServer("another-application");
        Result<Void, SignupAnonymouslyError> signup = new Result<>();
        start().Auth.signup().withNoGdprConsentRequired().anonymously().build().execute(signup);
        assertEquals(SignupAnonymouslyError.InvalidApplicationId, signup.awaitError());
    }

    @Test
    public void serverDownIsAConnectivityError() throws Exception {
        Result<Void, SignupAnonymouslyError> signup = new Result<>();
        start().Auth.signup().withNoGdprConsentRequired().anonymously().build().execute(signup);
        assertEquals(SignupAnonymouslyError.ConnectivityError, signup.awaitError());
    }

    private void startServer(String applicationId) throws Exception {
        mServer = new SdkBackendStandIn(mConfiguration.getBaseUrl(), applicationId);
        mServer.start();
    }

    /**
     * What Copilot's constructor does to build Manage (Copilot itself also builds the in-app
     * messages, which are not in the build yet).
     */
    private CopilotConnect start() {
        CopilotConfigurationProvider configuration = new ManifestConfigurationProvider(mContext);
        new ConfigurationValidator(configuration).validate();
        ReportAccessImpl report = new ReportAccessImpl(configuration.isGdprCompliant(), Collections.<EventLogProvider>emptyList());
        return new ManageAccess(mContext, configuration, new CopilotSharedPrefsImpl(mContext), new TokenProviderContainer(), report,
                new SessionLifeTimeListener() {
                    @Override
                    public void onLoggedInSessionStarted() {
                        mSessionsStarted.incrementAndGet();
                    }

                    @Override
                    public void onLoggedInSessionEnded() {
                    }
                }).CopilotConnect;
    }

    private CopilotConnect signedUp() throws Exception {
        CopilotConnect connect = start();
        Result<Void, SignupAnonymouslyError> signup = new Result<>();
        connect.Auth.signup().withNoGdprConsentRequired().anonymously().build().execute(signup);
        signup.await();
        return connect;
    }

    private static UserMeModel fetchMe(CopilotConnect connect) throws Exception {
        Result<UserMeModel, FetchMeError> me = new Result<>();
        connect.User.fetchMe().build().execute(me);
        return me.await();
    }

    private int count(String request) {
        List<String> requests = mServer.requests();
        return Collections.frequency(requests, request);
    }

    /** Waits for the SDK's answer, which arrives on its callback thread. */
    private static class Result<T, E extends ErrorType> implements RequestListener<T, E> {
        private final CountDownLatch mDone = new CountDownLatch(1);
        private volatile T mValue;
        private volatile E mError;

        @Override
        public void success(T value) {
            mValue = value;
            mDone.countDown();
        }

        @Override
        public void error(E error) {
            mError = error;
            mDone.countDown();
        }

        T await() throws InterruptedException {
            assertTrue("no answer", mDone.await(20, TimeUnit.SECONDS));
            if (mError != null)
                throw new AssertionError(mError + ": " + mError.getDebugMessage());
            return mValue;
        }

        E awaitError() throws InterruptedException {
            assertTrue("no answer", mDone.await(20, TimeUnit.SECONDS));
            return mError;
        }
    }
}
