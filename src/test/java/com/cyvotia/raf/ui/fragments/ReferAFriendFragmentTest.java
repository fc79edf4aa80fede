package com.cyvotia.raf.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotia.core.Copilot;
import com.cyvotia.core.R;
import com.cyvotia.core.SdkSession;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.standin.SdkBackendStandIn;
import com.cyvotia.user.model.UserMeModel;
import com.cyvotia.user.model.enums.FetchMeError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The refer-a-friend screen hosted in an activity, signed in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferAFriendFragmentTest {

    /**
     * The program JSON, in single quotes, whose banner, share text, reward and footer are the
     * values the tests later read from the screen.
     */
    private static final String PROGRAM = "{'programMetadata':{'mainProductName':'Grip','topBanner':'Give friends 15% off the grip',"
            + "'shareText':'Get 15% off with my code','reward':{'type':'FIXED_AMOUNT','currencySymbol':'$','value':10},"
            + "'discount':{'type':'PERCENTAGE','currencySymbol':'%','value':15}},"
            + "'altruisticProgramMetadata':{'description':'Tell your friends','shareText':'Shoot with the grip'},"
            + "'generalMetadata':{'footerTitle':'Grips Inc., Main Street','storeName':'Grip store','termsAndConditions':'https://example.com/terms'}}";

    /** A host as the app would write it. */
    public static class HostActivity extends AppCompatActivity implements ReferAFriendFragment.Callbacks {
        /**
         * The host has to implement the fragment's Callbacks; an empty body is enough, since no
         * assertion depends on it.
         */
        @Override
        public void onUnauthorized() {
        }
    }

    private final Application mApplication = RuntimeEnvironment.getApplication();
    private SdkBackendStandIn mServer;

    @Before
    public void setUp() throws Exception {
        mServer = SdkSession.startStandIn(mApplication);
        SdkSession.setUpCopilot(mApplication);
        SdkSession.signUp();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void showsTheProgramOfTheServer() throws Exception {
        // The program is set before show, because the screen loads its data when it is first
        // shown.
        mServer.setRafProgram(PROGRAM);
        Fragment screen = show();
        assertTrue(screen instanceof RafProgramFragment);
        assertEquals("Give friends 15% off the grip", text(screen, R.id.raf_header_text));
        // No reward was added in this test, so the counter shows the empty text.
        assertEquals("No rewards yet", text(screen, R.id.raf_rewards_number_value));
        RecyclerView list = screen.getView().findViewById(R.id.raf_data_recycler_view);
        // The footer sits in the list's last item, which the RecyclerView binds only once it is
        // scrolled into view; idling afterwards lets that layout run.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        SdkSession.idleMainLooper(100);
        assertEquals("Grips Inc., Main Street", text(screen, R.id.raf_company_details));
    }

    @Test
    public void sharingGeneratesTheReferralCouponAndOpensTheShareSheet() throws Exception {
        mServer.setRafProgram(PROGRAM);
        Fragment screen = show();
        screen.getView().findViewById(R.id.raf_share_button2).performClick();

        Intent started = null;
        // Up to 200 rounds of idling, stopping as soon as the activity records a started intent.
        for (int i = 0; i < 200 && started == null; i++) {
            SdkSession.idleMainLooper(50);
            started = shadowOf(screen.getActivity()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent share = started.getParcelableExtra(Intent.EXTRA_INTENT);
        // \w{8} matches the eight word characters of the generated code, which follows the
        // program's share text and a space.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("Get 15% off with my code \\w{8}"));
        // The job was still running at the first poll, which then waited as Retry-After said.
        int polls = 0;
        // Counts the GETs on the referral job; two or more show that the first poll found the job
        // unfinished and that polling went on.
        for (String request : mServer.requests())
            if (request.startsWith("GET /v4/raf/jobs/"))
                polls++;
        assertTrue(polls >= 2);
    }

    @Test
    public void claimingASelectedRewardTurnsItIntoADiscountCode() throws Exception {
        mServer.setRafProgram(PROGRAM);
        // The reward goes to the signed-in user, whose ID userId fetches from the backend: 10 in
        // "$", currency USD.
        mServer.addRafReward(userId(), 10, "$", "USD");
        Fragment screen = show();
        // The one reward added gives "1 active rewards".
        assertEquals("1 active rewards", text(screen, R.id.raf_rewards_number_value));
        RecyclerView credits = screen.getView().findViewById(R.id.raf_rewards_recycler_view);
        // After the first credit is selected, the button label combines the symbol and the value:
        // "$" and 10 give "Get $10 discount".
        credits.getChildAt(0).performClick();
        Button getDiscount = screen.getView().findViewById(R.id.raf_rewards_get_discount_button);
        assertEquals("Get $10 discount", getDiscount.getText().toString());
        getDiscount.performClick();
        // Idling lets the confirmation dialog appear, and its positive button confirms the claim.
        SdkSession.idleMainLooper(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Once the job is done the screen shows the discount code (the list's third item).
        ReferAFriendFragment host = (ReferAFriendFragment) screen.getParentFragment();
        // Each round reads the container's current fragment again, scrolls its list to the third
        // item so that item gets bound, and stops once the codes list exists and has an adapter,
        // or after 100 rounds.
        RecyclerView codes = null;
        for (int i = 0; i < 100 && (codes == null || codes.getAdapter() == null); i++) {
            SdkSession.idleMainLooper(100);
            View shown = host.getChildFragmentManager().findFragmentById(R.id.raf_fragment_container).getView();
            ((RecyclerView) shown.findViewById(R.id.raf_data_recycler_view)).scrollToPosition(2);
            SdkSession.idleMainLooper(50);
            codes = shown.findViewById(R.id.raf_discount_codes_recycler_view);
        }
        // The one claimed reward yields exactly one discount code.
        assertEquals(1, codes.getAdapter().getItemCount());
    }

    @Test
    public void noActiveProgramShowsTheErrorScreen() throws Exception {
        Fragment screen = show();
        // The screen asked for the referrer's data before it fell back to the error screen.
        assertTrue(mServer.requests().contains("GET /v4/raf/referrers/me"));
        assertTrue(screen instanceof RafErrorFragment);
        assertEquals("Something went wrong. Please try again.", text(screen, R.id.raf_error_indication));
    }

    /** Hosts the screen and returns what it shows in its container once the data is in. */
    private Fragment show() throws InterruptedException {
        // setup takes the activity through create, start and resume, so fragments can be added to
        // it.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so the lookup on the next line finds it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ReferAFriendFragment.newInstance()).commitNow();
        ReferAFriendFragment host = (ReferAFriendFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Fragment shown = null;
        // The child fragment appears only after the data arrives, so the looper is idled up to 200
        // times until the container holds it.
        for (int i = 0; i < 200 && shown == null; i++) {
            SdkSession.idleMainLooper(50);
            shown = host.getChildFragmentManager().findFragmentById(R.id.raf_fragment_container);
        }
        // One more idle lets the child bind its views before they are read.
        SdkSession.idleMainLooper(200);
        return shown;
    }

    /**
     * Blocks until fetchMe answers, and returns the signed-in user's ID, or null if the request
     * fails.
     */
    private static String userId() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous listener write the ID back to this method.
        final String[] id = new String[1];
        Copilot.getInstance().Manage.CopilotConnect.User.fetchMe().build().execute(new RequestListener<UserMeModel, FetchMeError>() {
            @Override
            public void success(UserMeModel me) {
                id[0] = me.getUser().getID();
                done.countDown();
            }

            @Override
            public void error(FetchMeError error) {
                // An error also counts down, so the wait ends and the method returns the
                // still-null ID.
                done.countDown();
            }
        });
        // Fails the test if neither callback arrives within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return id[0];
    }

    /**
     * Reads the text of a TextView inside the fragment's view by its ID.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
