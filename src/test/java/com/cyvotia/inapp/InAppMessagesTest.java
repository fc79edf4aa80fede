/*
 * Runs one end-to-end check under Robolectric. setUp starts the local backend and attaches the
 * process lifecycle. The test configures that backend, signs up, waits for the messages fetch,
 * then logs the triggering event and polls the main looper until a dialog appears. It checks the
 * dialog's texts and buttons, waits for the displayed report, and clicks the first button to see
 * the dialog dismissed and the store activity started. awaitRequest polls the backend's request
 * log between looper steps and fails after about 10 seconds of looper time.
 */
package com.cyvotia.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.cyvotia.analytics.predifined.TapConnectDeviceAnalyticsEvent;
import com.cyvotia.core.Copilot;
import com.cyvotia.core.R;
import com.cyvotia.core.SdkSession;
import com.cyvotia.standin.SdkBackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * In-app messages end to end: the SDK set up as the app does, a login against the backend
 * stand-in, the configuration and message fetch, and an analytics event that shows the message
 * over the running activity; its button runs its action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppMessagesTest {

    /** Its second button's text colour doesn't parse: that button keeps its layout's colours. */
    private static final String MESSAGE = "{'id':'welcome','report':{'campaign':'spring'},"
            + "'trigger':{'_type':'OneOfEventTrigger','events':[{'name':'tap_connect_device'}]},"
            + "'presentation':{'_type':'SimpleInappModel','title':'Rate the grip','body':'Tell us how it works',"
            + "'ctas':[{'_type':'ButtonCta','text':'Rate','backgroundColorHex':'#1E88E5','textColorHex':'#FFFFFF',"
            + "'shouldDismiss':true,'report':'rate','action':{'_type':'AppStoreRate'}},"
            + "{'_type':'ButtonCta','text':'Later','backgroundColorHex':'#EEEEEE','textColorHex':'#2121',"
            + "'shouldDismiss':true,'report':'later','action':{'_type':'None'}}]}}";

    private final Application mApplication = RuntimeEnvironment.getApplication();
    private SdkBackendStandIn mServer;

    @Before
    public void setUp() throws Exception {
        // Started in setUp and stopped in tearDown, so each test has its own running backend.
        mServer = SdkSession.startStandIn(mApplication);
        // Android creates the manifest's providers at process start; Robolectric leaves it to the
        // test. The process lifecycle is a process singleton, so it is attached only once.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED)
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void triggeringEventShowsTheMessageOverTheActivityAndReportsItDisplayed() throws Exception {
        // Set before the SDK starts, so the fetches that follow signUp already see the
        // configuration and the message.
        mServer.setInAppConfiguration(true, 600, 0);
        mServer.addInAppMessage(MESSAGE);
        SdkSession.setUpCopilot(mApplication);
        SdkSession.signUp();
        awaitRequest("GET /v4/inapp/messages");
        // Lets the main-thread work queued after the fetch run before the activity is built.
        SdkSession.idleMainLooper(1000);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // As on a device, the shown activity has the window focus (no other dialog over it).
        controller.windowFocusChanged(true);
        // MESSAGE's trigger lists tap_connect_device; logging this event is what the test expects
        // to bring up the dialog.
        Copilot.getInstance().Report.logEvent(new TapConnectDeviceAnalyticsEvent());

        Dialog dialog = null;
        // Polls up to 100 times with 50 ms of looper time each, about 5 seconds in all, and stops
        // at the first dialog found.
        for (int i = 0; i < 100 && dialog == null; i++) {
            SdkSession.idleMainLooper(50);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull("no message shown", dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Rate the grip", ((TextView) dialog.findViewById(R.id.inapp_simple_title)).getText().toString());
        assertEquals("Tell us how it works", ((TextView) dialog.findViewById(R.id.inapp_simple_body)).getText().toString());
        Button rate = dialog.findViewById(R.id.in_app_simple_button1);
        Button later = dialog.findViewById(R.id.in_app_simple_button2);
        assertEquals("Rate", rate.getText().toString());
        // Both buttons show; the second one's unparsable text colour doesn't hide it.
        assertEquals(View.VISIBLE, later.getVisibility());
        assertEquals("Later", later.getText().toString());
        // The displayed report is awaited only after the dialog is found, since it can arrive
        // later than the dialog.
        awaitRequest("POST /v4/inapp/messages/welcome/displayed");

        rate.performClick();
        // The first button has shouldDismiss true, so the click closes the dialog, and its
        // AppStoreRate action starts an activity from the host activity.
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.miderex.pictar", shadowOf(controller.get()).getNextStartedActivity().getDataString());
        // Takes the activity through the rest of its lifecycle so it doesn't stay resumed after
        // the test.
        controller.pause().stop().destroy();
    }

    private void awaitRequest(String request) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds of looper time. The final assert prints
        // every request received, showing what arrived instead.
        for (int i = 0; i < 200 && !mServer.requests().contains(request); i++)
            SdkSession.idleMainLooper(50);
        assertTrue(request + " not received: " + mServer.requests(), mServer.requests().contains(request));
    }
}
