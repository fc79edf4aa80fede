/*
 * Drives the splash routing and three tutorial flows end to end under Robolectric. A stored
 * barcode makes SplashActivity choose a tutorial activity, and the test builds that activity from
 * the returned intent. It then moves through the pages by pushing button codes into the page's
 * PhysicalButtonsManager subject and clicking continue views, checking stored preferences and the
 * next started activity. The main looper only moves by explicit durations, and the Rx computation
 * scheduler is swapped for a TestScheduler, so hold timers fire only when the test advances it.
 */
package com.miderex.pictar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.cyvotia.core.Copilot;
import com.cyvotia.core.SdkSession;
import com.cyvotia.standin.SdkBackendStandIn;
import com.miderex.pictar.camera.camera2rx.CameraPreviewTest;
import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.screens.intro.lens.LensFragment;
import com.miderex.pictar.screens.intro.lens.LensPage;
import com.miderex.pictar.screens.intro.lens.LensTutorialActivity;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialActivity;
import com.miderex.pictar.screens.intro.pictar.TutorialFragment;
import com.miderex.pictar.screens.intro.pictar.TutorialPage;
import com.miderex.pictar.screens.intro.pictar.TutorialPage1;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialActivity;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialFragment;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialPage4;
import com.miderex.pictar.sound.PhysicalButton;
import com.miderex.pictar.sound.PhysicalButtonsManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The product tutorials as the splash routing opens them, walked with the grip's buttons as the
 * pages ask for them (button events enter the app's own buttons manager, whose tone decoding
 * SignalCommandManagerTest covers).
 */
@RunWith(RobolectricTestRunner.class)
public class GripTutorialsTest {
    /**
     * Preferences is built over the same Application the activities run in, so values set here
     * (barcode, fancy flag) are what the splash and tutorials read, and what they store is read
     * back here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Preferences prefs = new Preferences(app);
    /**
     * Installed as the computation scheduler in setUp; its time only moves through advanceTimeBy,
     * which is how page 2's 700 ms hold is played out.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Only the grip test starts a server; tearDown stops it only when this is non-null.
     */
    private SdkBackendStandIn server;

    @Before
    public void setUp() {
        // The page counters are static, so each test sets them back to 0 rather than inheriting an
        // index from an earlier test.
        TutorialPage.currentPage = 0;
        SelfieTutorialPage.currentPage = 0;
        LensPage.currentPage = 0;
        // Page 2 times the shutter hold on the computation scheduler: the test moves its clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Registers a back camera with the framework shadows, so screens that open the camera find
        // one.
        CameraPreviewTest.addBackCamera(app);
    }

    @After
    public void tearDown() {
        // Puts the default schedulers back so the TestScheduler does not reach later tests.
        RxJavaPlugins.reset();
        if (server != null) server.stop();
    }

    private static void idle(long millis) {
        // Advances the shadow main looper's clock by millis and runs every task due within it, so
        // delayed UI work posted by the screens fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Button events as the grip's buttons manager hands them on. */
    private static void press(PhysicalButtonsManager buttons, int... codes) {
        // Each code is emitted on its own, followed by 50 ms of looper time: press(buttons, 1, 10)
        // emits 1, idles 50 ms, emits 10, idles 50 ms, so a press and its release reach the page
        // as two separate events.
        for (int code : codes) {
            buttons.physicalButtonObservable.onNext(new PhysicalButton(code));
            idle(50);
        }
    }

    private static void tapContinue(View page, int id) {
        View button = page.findViewById(id);
        // performClick would act on a hidden view too, so visibility is asserted first; a continue
        // button that the page has not revealed fails here, with the page class in the message.
        assertEquals("continue shown on " + page.getClass().getSimpleName(), View.VISIBLE, button.getVisibility());
        button.performClick();
        // 300 ms of looper time lets the page change and its posted work finish before the caller
        // reads getCurrentPage again.
        idle(300);
    }

    /** The next screen the splash opens with the stored barcode (a first start: it also signs up). */
    private Intent routeFromSplash(String barcode) {
        // Both the barcode and its done flag are stored before the splash is built, because the
        // routing depends on them; for example, the grip test's barcode leads to TutorialActivity
        // with selected hardware 1.
        prefs.setBarcode(barcode);
        prefs.setBarcodeDone(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getNextStartedActivity returns the intent the splash started; if it started none, this
        // is null and the caller fails on getComponent.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** A photo as the saver leaves it in the app's DCIM folder, and the saved flag it raises. */
    private void photoSaved() throws Exception {
        // The folder is DCIM plus the app's photos_directory_name; mkdirs leaves an existing
        // folder as it is.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                app.getString(R.string.photos_directory_name));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Pictar_20260101_120000.jpeg"))) {
            // A 4x3 ARGB bitmap compressed at quality 90, so the folder holds a decodable JPEG
            // rather than an empty file.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The saved flag is raised after the file exists, and 100 ms of looper time lets whatever
        // watches it react.
        prefs.setIsSavedPicture(1);
        idle(100);
    }

    @Test
    public void gripTutorialIsWalkedWithTheButtonsAndRegistersTheGripAsAThing() throws Exception {
        // The backend server runs before the SDK is set up, so the signup made during splash
        // routing reaches it.
        server = SdkSession.startStandIn(app);
        SdkSession.setUpCopilot(app);
        // The fancy flag is stored before routing, since the splash reads the preferences when it
        // is built.
        prefs.setIsFancy(true);
        Intent next = routeFromSplash("7290016290011");
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, prefs.getSelectedHardware());
        // Signup finishes asynchronously: this polls up to 200 rounds of 50 ms (10 s of looper
        // time) until a user id is stored.
        for (int wait = 0; wait < 200 && prefs.getUserId().isEmpty(); wait++) SdkSession.idleMainLooper(50);
        assertFalse("the splash signed up and stored the user", prefs.getUserId().isEmpty());

        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
        // 4.5 s of looper time lets the activity's delayed start-up work run before the fragment
        // is looked up.
        idle(4500);
        TutorialFragment tutorial = (TutorialFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The manager is read from page 1 and reused for every later page, so the test relies on
        // all pages sharing this one instance.
        PhysicalButtonsManager buttons = (PhysicalButtonsManager) ((TutorialPage1) tutorial.getCurrentPage()).physicalButtonsManager;
        assertEquals(View.GONE, tutorial.getCurrentPage().findViewById(R.id.cancel_btn).getVisibility());

        // Page 1: the main button pressed and released; each event also registers the grip, and
        // the case found to be the Pro's sets the hardware.
        press(buttons, 1, 10);
        // After the press and release, the pager is on item 1 and the selected hardware has moved
        // from 1 to 2.
        assertEquals(1, tutorial.viewPager.getCurrentItem());
        assertEquals(2, prefs.getSelectedHardware());
        assertTrue(prefs.isActivationScreenSeenPictarPro());
        // The thing's id is the stored user id followed by ":pictar"; the poll below waits up to
        // 200 rounds of 50 ms for the backend to return 200 for it.
        String thing = prefs.getUserId() + ":pictar";
        for (int wait = 0; wait < 200 && getThing(thing) != 200; wait++) SdkSession.idleMainLooper(50);
        assertEquals("the backend holds the grip as the user's thing", 200, getThing(thing));

        // Page 2: a short press asks to hold the shutter; a hold of 700 ms goes on.
        press(buttons, 6, 11);
        // The short press (6 then 11 without time on the Rx clock) shows a dialog; its OK button
        // dismisses it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle(100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The short press's timer ended with its release: a later button event doesn't go on.
        clock.advanceTimeBy(700, TimeUnit.MILLISECONDS);
        press(buttons, 11);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle(100);
        // Still item 1: neither the short press nor the late release moved the pager.
        assertEquals(1, tutorial.viewPager.getCurrentItem());
        // Press, 700 ms on the TestScheduler, then release: this is the hold the page accepts, and
        // it moves the pager to item 2.
        press(buttons, 6);
        clock.advanceTimeBy(700, TimeUnit.MILLISECONDS);
        press(buttons, 11);
        idle(300);
        assertEquals(2, tutorial.viewPager.getCurrentItem());

        // Pages 3 and 4: a photo each with the main button.
        press(buttons, 1, 10);
        // The main button's press and release show the white flash view on the photo page.
        assertEquals("the shutter flash", View.VISIBLE, tutorial.getCurrentPage().findViewById(R.id.white_flash).getVisibility());
        // The photo and flag are in place before continue is tapped; tapContinue fails if the page
        // has not shown its continue button.
        photoSaved();
        tapContinue(tutorial.getCurrentPage(), R.id.p3_btn_continue);
        press(buttons, 1, 10);
        assertEquals(View.VISIBLE, tutorial.getCurrentPage().findViewById(R.id.white_flash).getVisibility());
        tapContinue(tutorial.getCurrentPage(), R.id.p4_btn_continue);
        // Page 5: the back wheel both ways; page 6: the right wheel; page 7: the left wheel.
        press(buttons, 4);
        // One back-wheel direction alone leaves page 5's continue invisible; the other direction
        // (code 5) is also needed before it can be tapped.
        assertEquals(View.INVISIBLE, tutorial.getCurrentPage().findViewById(R.id.p5_btn_continue).getVisibility());
        press(buttons, 5);
        tapContinue(tutorial.getCurrentPage(), R.id.p5_btn_continue);
        press(buttons, 3);
        tapContinue(tutorial.getCurrentPage(), R.id.p6_btn_continue);
        press(buttons, 9);
        tapContinue(tutorial.getCurrentPage(), R.id.p7_btn_continue);

        // The last continue starts TutorialRegistrationActivity and finishes the tutorial
        // activity.
        assertEquals(TutorialRegistrationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selfieTutorialIsWalkedToTheRegistration() throws Exception {
        // This barcode routes to SelfieTutorialActivity and stores selected hardware 3.
        Intent next = routeFromSplash("7290016290035");
        assertEquals(SelfieTutorialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, prefs.getSelectedHardware());
        SelfieTutorialActivity activity = Robolectric.buildActivity(SelfieTutorialActivity.class, next).setup().get();
        idle(4500);
        SelfieTutorialFragment tutorial = (SelfieTutorialFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Three continue taps move the pager from item 0 to item 3, the page that takes the grip's
        // main button.
        for (int page = 0; page < 3; page++) tapContinue(tutorial.getCurrentPage(), R.id.tv_continue);
        assertEquals(3, tutorial.viewPager.getCurrentItem());
        PhysicalButtonsManager buttons = (PhysicalButtonsManager) ((SelfieTutorialPage4) tutorial.getCurrentPage()).physicalButtonsManager;
        // Press and release on item 3 move the pager to item 4; the next press and release take a
        // photo there.
        press(buttons, 1, 10);
        assertEquals(4, tutorial.viewPager.getCurrentItem());
        press(buttons, 1, 10);
        photoSaved();
        tapContinue(tutorial.getCurrentPage(), R.id.p3_btn_continue);
        tapContinue(tutorial.getCurrentPage(), R.id.tv_continue);
        tapContinue(tutorial.getCurrentPage(), R.id.tv_continue);
        // Code 8 is sent on this page before its continue is tapped, which leaves the pager on
        // item 8.
        press(buttons, 8);
        tapContinue(tutorial.getCurrentPage(), R.id.tv_continue);
        assertEquals(8, tutorial.viewPager.getCurrentItem());
        tapContinue(tutorial.getCurrentPage(), R.id.tv_continue);
        assertEquals(TutorialRegistrationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lensTutorialStoresTheLensChosenAndGoesOnToTheMainScreenTutorial() {
        Intent next = routeFromSplash("7290016290042");
        assertEquals(LensTutorialActivity.class.getName(), next.getComponent().getClassName());
        LensTutorialActivity activity = Robolectric.buildActivity(LensTutorialActivity.class, next).setup().get();
        idle(4500);
        LensFragment lens = (LensFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The first continue leads to the lens choice page, whose continue stays disabled until a
        // lens is selected.
        tapContinue(lens.getCurrentPage(), R.id.tv_continue);
        View choice = lens.getCurrentPage();
        assertFalse("no lens chosen yet", choice.findViewById(R.id.tv_continue).isEnabled());
        choice.findViewById(R.id.iv_telephoto).performClick();
        assertTrue(choice.findViewById(R.id.iv_telephoto).isSelected());
        assertTrue(choice.findViewById(R.id.tv_continue).isEnabled());
        // The loop starts at 1 because one tap was already made, so continue is tapped
        // getTotalNumberOfPages() times in all; for example, with 4 pages that is 1 tap above and
        // 3 here, the last one leaving the activity.
        for (int page = 1; page < LensFragment.getTotalNumberOfPages(); page++) {
            tapContinue(lens.getCurrentPage(), R.id.tv_continue);
        }
        assertTrue(prefs.isTutorialDone());
        // Choosing telephoto stores selected lens 2 and marks its activation screen as seen.
        assertEquals(2, prefs.getSelectedLens());
        assertTrue(prefs.isActivationScreenSeenLensTelephoto());
        Intent dashboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainScreenTutorialActivity.class.getName(), dashboard.getComponent().getClassName());

        // Left within a second, the main-screen tutorial's welcome timers end with it.
        Robolectric.buildActivity(MainScreenTutorialActivity.class, dashboard).setup().pause().stop().destroy();
        idle(5000);
    }

    /** The status of the signed-in user's GET of the thing from the backend stand-in. */
    private static int getThing(String physicalId) throws Exception {
        // Flag 128 is PackageManager.GET_META_DATA, so metaData is filled and the backend base URL
        // can be read from the manifest.
        String base = RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo(RuntimeEnvironment.getApplication().getPackageName(), 128)
                .metaData.getString("com.cyvotia.ENVIRONMENT_URL");
        // The base URL is used as a prefix, so it is expected to end with a slash before
        // "v4/things/".
        HttpURLConnection get = (HttpURLConnection) new URL(base + "v4/things/" + physicalId).openConnection();
        // The bearer token is the signed-in user's access token, so the status reflects whether
        // that user can read the thing.
        get.setRequestProperty("Authorization", "Bearer "
                + Copilot.getInstance().Manage.CopilotConnect.getAuthTokenProvider().getToken().getAccessToken());
        try {
            // getResponseCode sends the request and returns its status; the connection is closed
            // in finally whether or not it throws.
            return get.getResponseCode();
        } finally {
            get.disconnect();
        }
    }
}
