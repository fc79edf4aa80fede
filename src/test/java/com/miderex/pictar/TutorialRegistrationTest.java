/*
 * Walks the intro flow to the e-mail registration page and checks what a local mailing-list server
 * receives. Each test starts its own server and points the app at it through the
 * pictar.mailingList.baseUrl system property. openEmailPage passes the external light tutorial,
 * the main-screen tutorial and the profile choice. submit types an address and presses OK, and
 * members polls the server, since the request can arrive after the click returns. Each next screen
 * is built by hand from the intent the previous one recorded.
 */
package com.miderex.pictar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.miderex.pictar.events.StartRegistrationEvent;
import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.screens.intro.pictar.TutorialPage9;
import com.miderex.pictar.screens.intro.pictar.TutorialRegistrationFragment;
import com.miderex.pictar.screens.intro.external_light.ExternalLightFragment;
import com.miderex.pictar.screens.intro.external_light.ExternalLightTutorialActivity;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialActivity;
import com.miderex.pictar.stubs.MailingListServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Profile choice, then the e-mail sign-up to the mailing-list stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TutorialRegistrationTest {
    /**
     * The app's subscription is looked for under this list id only; members(LIST) ignores any
     * other list.
     */
    private static final String LIST = "LIST_ID_PLACEHOLDER";
    private MailingListServer server;

    @Before
    public void startServer() throws Exception {
        server = new MailingListServer().start();
        // Set before any screen is built, so the registration request goes to this server.
        System.setProperty("pictar.mailingList.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared first so no later test reads the URL of a stopped server.
        System.clearProperty("pictar.mailingList.baseUrl");
        server.stop();
    }

    private static void settle() {
        // Advances the main looper 300 ms, running the tasks a click or page switch posts within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static Fragment shown(TutorialRegistrationActivity activity) {
        // The container holds whichever page is current, and pages replace each other, so callers
        // look it up again after every settle instead of keeping a fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The external light tutorial goes on to the main-screen tutorial, whose last page asks for the
     * registration; the family profile is then chosen.
     */
    private TutorialRegistrationActivity openEmailPage() {
        ExternalLightTutorialActivity light =
                Robolectric.buildActivity(ExternalLightTutorialActivity.class).setup().get();
        settle();
        ExternalLightFragment pages = (ExternalLightFragment) light.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // One continue click per page; the click on the last page starts
        // MainScreenTutorialActivity, whose recorded intent is read next.
        for (int page = 0; page < ExternalLightFragment.getTotalNumberOfPages(); page++) {
            pages.getCurrentPage().findViewById(R.id.tv_continue).performClick();
            settle();
        }
        MainScreenTutorialActivity tutorial = Robolectric.buildActivity(MainScreenTutorialActivity.class,
                shadowOf(light).getNextStartedActivity()).setup().get();
        // The tutorial answers this event on the default EventBus by starting
        // TutorialRegistrationActivity, whose intent is read from its shadow.
        EventBus.getDefault().post(new StartRegistrationEvent());
        settle();
        Intent next = shadowOf(tutorial).getNextStartedActivity();
        TutorialRegistrationActivity activity =
                Robolectric.buildActivity(TutorialRegistrationActivity.class, next).setup().get();
        View root = shown(activity).getView();
        root.findViewById(R.id.iv_family).performClick();
        settle();
        root.findViewById(R.id.tv_continue).performClick();
        settle();
        // The family icon is stored as profile 1, and the registration page then replaces the
        // profile choice.
        assertEquals(1, new Preferences(RuntimeEnvironment.getApplication()).getProfile());
        assertTrue(shown(activity) instanceof TutorialRegistrationFragment);
        return activity;
    }

    private static void submit(TutorialRegistrationActivity activity, String email) {
        View root = shown(activity).getView();
        ((EditText) root.findViewById(R.id.et_email)).setText(email);
        root.findViewById(R.id.btn_ok).performClick();
        settle();
    }

    /** The members stored once the expected number arrived, or after a second when none is expected. */
    private List<JsonObject> members(int expected) throws InterruptedException {
        // With nothing expected, the loop waits up to 10 x 100 ms = 1 s for a first member
        // (Math.max(0, 1) = 1), so a late stray sign-up is still caught. With one expected, it
        // waits up to 10 s but stops as soon as one arrives. The list is returned either way, and
        // the caller checks its size.
        for (int wait = 0; wait < (expected == 0 ? 10 : 100) && server.members(LIST).size() < Math.max(expected, 1); wait++) {
            Thread.sleep(100);
        }
        return server.members(LIST);
    }

    @Test
    public void anInvalidAddressIsShownAsSuchAndNothingIsSent() throws Exception {
        TutorialRegistrationActivity activity = openEmailPage();
        // An address without an at sign must show the error, keep the page and send nothing.
        submit(activity, "not-an-address");
        assertEquals(View.VISIBLE, shown(activity).getView().findViewById(R.id.email_not_valid).getVisibility());
        assertTrue(shown(activity) instanceof TutorialRegistrationFragment);
        assertTrue(members(0).isEmpty());
    }

    @Test
    public void aValidAddressReachesTheListWithItsInterestsAndTheFlowGoesOn() throws Exception {
        TutorialRegistrationActivity activity = openEmailPage();
        // The spaces around the address are dropped before it is sent, as the stored email_address
        // shows.
        submit(activity, " user@example.com ");
        // The flow has already moved on to TutorialPage9 after the 300 ms settle, without waiting
        // for the server.
        assertTrue(shown(activity) instanceof TutorialPage9);
        List<JsonObject> members = members(1);
        assertEquals(1, members.size());
        assertEquals("user@example.com", members.get(0).get("email_address").getAsString());
        assertEquals("subscribed", members.get(0).get("status").getAsString());
        // The member's interests object carries this interest id set to true.
        assertTrue(members.get(0).getAsJsonObject("interests").get("0a1d8aa258").getAsBoolean());

        // Continue on this last page marks the tutorial done and starts SplashActivity.
        shown(activity).getView().findViewById(R.id.tv_continue).performClick();
        settle();
        assertTrue(new Preferences(RuntimeEnvironment.getApplication()).isTutorialDone());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noThanksGoesOnWithoutSending() throws Exception {
        TutorialRegistrationActivity activity = openEmailPage();
        shown(activity).getView().findViewById(R.id.btn_no_thanks).performClick();
        settle();
        assertTrue(shown(activity) instanceof TutorialPage9);
        // members(0) waits the full second, so a request sent late would still show up here.
        assertTrue(members(0).isEmpty());
    }
}
