package com.cyvotia.core.facade.impl.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.cyvotia.authentication.model.enums.LoginSilentlyError;
import com.cyvotia.authentication.model.enums.SignupAnonymouslyError;
import com.cyvotia.core.SdkSession;
import com.cyvotia.core.configuration.ManifestConfigurationProvider;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.core.network.networkLayer.rest.ErrorType;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's sign-in path as the app sets it up (Copilot.setup with the app's manifest), against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CopilotConnectTest {

    /**
     * Robolectric's application; startStandIn and one test change its manifest metadata.
     */
    private final Application mApplication = RuntimeEnvironment.getApplication();
    private SdkBackendStandIn mServer;

    @After
    public void stopServer() {
        if (mServer != null)
            mServer.stop();
    }

    @Test
    public void signsUpAnonymouslyFetchesUserAssociatesThingAndLogsInSilentlyOnNextStart() throws Exception {
        mServer = SdkSession.startStandIn(mApplication);
        CopilotConnect first = start();
        // Nothing is stored before sign-up, so a silent login is not yet possible.
        assertFalse(first.getAuthTokenProvider().canLoginSilently());
        // await fails the test if the SDK reports an error.
        signUp(first).await();

        UserMeModel me = fetchMe(first);
        String userId = me.getUser().getID();
        assertNotNull(userId);
        assertEquals(AccountStatus.CredentialsType.Anonymous, me.getAccountStatus().getCredentialsType());

        Result<ThingModel, AssociateThingError> associate = new Result<>();
        // The physical id is built from the user id so its echo can be checked.
        first.Thing.associateThing(userId + ":pictar", "firmware", "model").build().execute(associate);
        assertEquals(userId + ":pictar", associate.await().getPhysicalId());

        // Second start: Copilot set up anew over the same stored preferences.
        CopilotConnect second = start();
        // The rebuilt Copilot finds the session the first one stored.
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
        mServer = SdkSession.startStandIn(mApplication);
        CopilotConnect connect = start();
        signUp(connect).await();
        String userId = fetchMe(connect).getUser().getID();

        mServer.expireAccessTokens();
        assertEquals(userId, fetchMe(connect).getUser().getID());
        // The same user comes back after expiry, with a single token request.
        assertEquals(1, count("POST /v4/auth/token"));
    }

    @Test
    public void refusedStoredSessionAsksForLoginAndIsForgotten() throws Exception {
        mServer = SdkSession.startStandIn(mApplication);
        signUp(start()).await();
        // A new backend, which knows none of the old sessions (started first, so on another port).
        SdkBackendStandIn old = mServer;
        mServer = SdkSession.startStandIn(mApplication);
        old.stop();

        CopilotConnect next = start();
        Result<Void, LoginSilentlyError> login = new Result<>();
        next.Auth.login().silently().build().execute(login);
        // awaitError does not fail on an error; it would return null on success.
        assertEquals(LoginSilentlyError.RequiresRelogin, login.awaitError());
        // The refused session is no longer stored.
        assertFalse(next.getAuthTokenProvider().canLoginSilently());
    }

    @Test
    public void wrongApplicationIdAndStandInDownReachTheListener() throws Exception {
        mServer = SdkSession.startStandIn(mApplication);
        shadowOf(mApplication.getPackageManager()).getInternalMutablePackageInfo(mApplication.getPackageName())
                .applicationInfo.metaData.putString(ManifestConfigurationProvider.CONFIGURATION_APPLICATION_ID, "another-application");
        assertEquals(SignupAnonymouslyError.InvalidApplicationId, signUp(start()).awaitError());

        // The URL now points at a closed port; nulling keeps the @After hook from stopping it
        // again.
        mServer.stop();
        mServer = null;
        assertEquals(SignupAnonymouslyError.ConnectivityError, signUp(start()).awaitError());
    }

    /**
     * Drops the previous Copilot and sets up a new one, returning its CopilotConnect.
     */
    private CopilotConnect start() throws Exception {
        return SdkSession.setUpCopilot(mApplication).Manage.CopilotConnect;
    }

    private static Result<Void, SignupAnonymouslyError> signUp(CopilotConnect connect) {
        Result<Void, SignupAnonymouslyError> signup = new Result<>();
        connect.Auth.signup().withNoGdprConsentRequired().anonymously().build().execute(signup);
        return signup;
    }

    private static UserMeModel fetchMe(CopilotConnect connect) throws Exception {
        Result<UserMeModel, FetchMeError> me = new Result<>();
        connect.User.fetchMe().build().execute(me);
        return me.await();
    }

    private int count(String request) {
        return Collections.frequency(mServer.requests(), request);
    }

    /** Waits for the SDK's answer, which arrives on its callback thread. */
    private static class Result<T, E extends ErrorType> implements RequestListener<T, E> {
        /**
         * Single use: whichever callback fires first releases the waiter.
         */
        private final CountDownLatch mDone = new CountDownLatch(1);
        /**
         * Written on the SDK's callback thread, read on the test thread.
         */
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

        /**
         * Fails on a 20-second timeout or on an error, showing the error's debug message.
         */
        T await() throws InterruptedException {
            assertTrue("no answer", mDone.await(20, TimeUnit.SECONDS));
            if (mError != null)
                throw new AssertionError(mError + ": " + mError.getDebugMessage());
            return mValue;
        }

        /**
         * Returns null if success arrived instead.
         */
        E awaitError() throws InterruptedException {
            assertTrue("no answer", mDone.await(20, TimeUnit.SECONDS));
            return mError;
        }
    }
}
