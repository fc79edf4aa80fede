package com.cyvotia.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cyvotia.analytics.EventLogProvider;
import com.cyvotia.authentication.model.enums.SignupAnonymouslyError;
import com.cyvotia.core.configuration.ManifestConfigurationProvider;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.standin.SdkBackendStandIn;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * For tests of the SDK as the app runs it: the backend stand-in on a free loopback port, set as
 * the manifest's base URL, and Copilot set up anew in the test's application.
 */
public class SdkSession {

    /** Starts the stand-in and points the app's ENVIRONMENT_URL setting at it. */
    public static SdkBackendStandIn startStandIn(Application application) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String baseUrl = "http://127.0.0.1:" + port + "/";
        // The URL goes into the package's manifest meta-data, so this has to run before Copilot is
        // set up, which reads its configuration from the manifest.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName())
                .applicationInfo.metaData.putString("com.cyvotia.ENVIRONMENT_URL", baseUrl);
        SdkBackendStandIn server = new SdkBackendStandIn(baseUrl, new ManifestConfigurationProvider(application).getApplicationID());
        server.start();
        return server;
    }

    /** Sets Copilot up in the application (it is a process singleton, so the previous one is dropped). */
    public static Copilot setUpCopilot(Application application) throws Exception {
        // Dropped first so each call builds a Copilot that reads the manifest as it is now, for
        // example a new ENVIRONMENT_URL.
        dropCopilot();
        Copilot.setup(application, Collections.<EventLogProvider>emptyList());
        return Copilot.getInstance();
    }

    /** Drops the process's Copilot, as a new process start would, so the next Copilot.setup builds it anew. */
    public static void dropCopilot() throws Exception {
        // The private static field is reached by name, so renaming it breaks this at run time with
        // NoSuchFieldException.
        Field instance = Copilot.class.getDeclaredField("msInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Signs up anonymously, as the app's splash screen does on a first start. */
    public static void signUp() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        Copilot.getInstance().Manage.CopilotConnect.Auth.signup().withNoGdprConsentRequired().anonymously().build()
                .execute(new RequestListener<Void, SignupAnonymouslyError>() {
                    @Override
                    public void success(Void nothing) {
                        done.countDown();
                    }

                    @Override
                    public void error(SignupAnonymouslyError error) {
                        // This may run on the SDK's thread rather than the test's, so the failure
                        // can show up as the latch timing out below.
                        throw new AssertionError(error);
                    }
                });
        assertTrue("no sign-up answer", done.await(20, TimeUnit.SECONDS));
    }

    /** Lets the main looper run for a while, its clock going with real time, so work posted from the SDK's threads runs. */
    public static void idleMainLooper(long millis) throws InterruptedException {
        // Each round sleeps 10 ms of real time and moves the looper clock 10 ms. For example, 1000
        // ms gives about 100 rounds, and between them other threads can post their work.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
