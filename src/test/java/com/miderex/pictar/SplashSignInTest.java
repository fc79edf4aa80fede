/*
 * Checks the splash screen's sign-in across simulated process starts. processStart drops the SDK's
 * process singleton and runs PictarApplication.onCreate again, and splash builds SplashActivity
 * against the SDK backend started before each test and stopped after it. Recorded request counts
 * and Firebase analytics log lines show two things: the first start signs up anonymously, and a
 * later process logs in with the stored user id instead of signing up again.
 */
package com.miderex.pictar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvotia.core.SdkSession;
import com.cyvotia.standin.SdkBackendStandIn;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.Preferences;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The splash screen signs in at each process start, in the app's own PictarApplication. */
@RunWith(RobolectricTestRunner.class)
public class SplashSignInTest {

    /**
     * The cast holds only because Robolectric builds the manifest's PictarApplication, so onCreate
     * can be called on it again below.
     */
    private final PictarApplication app = (PictarApplication) RuntimeEnvironment.getApplication();
    private final Preferences prefs = new Preferences(app);
    private SdkBackendStandIn server;

    @Before
    public void startStandIn() throws Exception {
        server = SdkSession.startStandIn(app);
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** A new process: Copilot, a process singleton, is gone and PictarApplication starts again. */
    private void processStart() throws Exception {
        SdkSession.dropCopilot();
        app.onCreate();
        // Each simulated process starts with the login flag cleared, while the stored user id
        // survives; this is the state the splash reacts to.
        assertFalse(prefs.isLogin());
    }

    private static void splash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one already met returns at once; after
        // 400 rounds of idling the main looper, the assertion fails with the given message.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++)
            SdkSession.idleMainLooper(50);
        assertTrue(what, done.getAsBoolean());
    }

    private int count(String request) {
        // Counts exact matches of the method-and-path string, so every repeat of a request counts
        // once more.
        return Collections.frequency(server.requests(), request);
    }

    /** Whether the Firebase stand-in, which the app's registered providers log to, logged the event. */
    private static boolean firebaseLogged(String event) {
        // The trailing space keeps an event name from matching a longer name that starts with it.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("event " + event + " "));
    }

    @Test
    public void firstStartSignsUpAnonymouslyAndTheNextProcessLogsInSilently() throws Exception {
        processStart();
        splash();
        await("user id stored", () -> !prefs.getUserId().isEmpty());
        await("sign-up events logged", () -> firebaseLogged("sign_up") && firebaseLogged("onboarding_started"));
        String userId = prefs.getUserId();

        // Another splash in the same process: the login flag holds it back.
        splash();
        processStart();
        splash();
        // Each login starts a session, which fetches the in-app configuration.
        await("silent login", () -> count("GET /v4/inapp/config/") == 2);
        // Across both processes there is one sign-up from the first, one token request for the
        // silent login of the second, and the first user id kept.
        assertEquals(1, count("POST /v4/auth/signup/anonymous"));
        assertEquals(1, count("POST /v4/auth/token"));
        assertEquals(userId, prefs.getUserId());
    }
}
