/*
 * Builds MainActivity with Robolectric through its real Application and dependency graph, and
 * checks the camera screen's fragment stack. The main screen sits in its own container, while the
 * splash and the choosers are added to R.id.container, which top() reads. The splash timing runs
 * on the Rx computation scheduler, swapped for a TestScheduler so the test decides when it ends;
 * closeSplash removes it at once through the activity's event bus. The choosers are checked
 * through the values they write to activity.prefs and through top() becoming null once they close.
 */
package com.miderex.pictar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.miderex.pictar.actions.buttons.ChangeModeButtonAction;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.events.RemoveFragmentEvent;
import com.miderex.pictar.model.SideScrollItem;
import com.miderex.pictar.screens.chooser.externallight.ExternalLightChooserFragment;
import com.miderex.pictar.screens.chooser.lens.LensChooserFragment;
import com.miderex.pictar.screens.chooser.timer.TimerChooserFragment;
import com.miderex.pictar.screens.mainscreen.MainScreenFragment;
import com.miderex.pictar.screens.mainscreen.MakeButtonActionEvent;
import com.miderex.pictar.screens.splash.SplashScreenFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera screen as MainActivity hosts it, through the app's own Application and Dagger graph. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Rebuilt in setUp for every test.
     */
    private MainActivity activity;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // The splash animation runs on the computation scheduler: the test moves its clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The screen opens over the device's camera.
        com.miderex.pictar.camera.camera2rx.CameraPreviewTest.addBackCamera(org.robolectric.RuntimeEnvironment.getApplication());
        // The scheduler handler and the camera are set before the build, since setup() runs the
        // create, start and resume steps that start the splash timer and open the camera.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Restores the default Rx schedulers so the TestScheduler does not reach other tests.
        RxJavaPlugins.reset();
    }

    private Fragment top() {
        // Null when no fragment is above the main screen, which is how the tests see that the
        // splash or a chooser has closed.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void closeSplash() {
        // Posting the event removes the splash, and idling runs the fragment transaction so top()
        // is already null afterwards.
        activity.eventBus.post(new RemoveFragmentEvent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(com.miderex.pictar.screens.basic.BasicFragment fragment) {
        // Calls the same method the event bus would, then idles so the transaction is committed
        // before the chooser's views are looked up.
        activity.addFragment(new AddFragmentEvent(fragment, false, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheMainScreenUnderTheSplashUntilTheSplashEnds() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_screen_container)
                instanceof MainScreenFragment);
        assertNotNull(activity.findViewById(R.id.take_photo_iv));
        assertTrue(top() instanceof SplashScreenFragment);
        // Back while the splash is on top leaves it in place.
        activity.onBackPressed();
        assertTrue("back is swallowed by the splash", top() instanceof SplashScreenFragment);
        // Ten seconds on the Rx clock runs past the splash animation; idling then runs the removal
        // it posts, leaving top() null.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(top());
    }

    @Test
    public void modeChosenInTheSideScrollIsStoredAndOpensItsSubMenu() {
        closeSplash();
        // A side-scroll item carrying ChangeModeButtonAction(10); after a second of looper time,
        // mode 10 is stored and its soften bar is shown.
        activity.eventBus.post(new MakeButtonActionEvent(
                new SideScrollItem(0, 0, "baby", "10", false, new ChangeModeButtonAction(10)), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(10, activity.prefs.getCurrentMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.soften_bar).getVisibility());
    }

    @Test
    public void timerChooserStoresItsChoiceAndBackClosesIt() throws InterruptedException {
        closeSplash();
        open(new TimerChooserFragment());
        activity.findViewById(R.id.timer_5).performClick();
        // The timer_5 view stores timer mode 3, and the chooser closes itself within a second.
        assertEquals(3, activity.prefs.getCurrentTimerMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("the chooser closes after its choice", top());

        open(new TimerChooserFragment());
        ImageView chosen = activity.findViewById(R.id.timer_5);
        // The highlight arrives after work outside the main looper, so this sleeps 10 ms and idles
        // up to 200 times (about 2 s of real time) before the assert.
        for (int tries = 0; tries < 200 && chosen.getColorFilter() == null; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the stored choice is highlighted", chosen.getColorFilter());
        activity.onBackPressed();
        assertNull(top());
        // A closed chooser no longer follows the stored timer.
        activity.prefs.setCurrentTimerMode(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(chosen.getColorFilter());
    }

    @Test
    public void lensAndExternalLightChoosersStoreTheirChoice() {
        closeSplash();
        // Telephoto is marked as seen, so its click stores the lens directly; wide macro below is
        // not marked, and it goes through the tvActivate button.
        activity.prefs.setActivationScreenSeenLensTelephoto();
        open(new LensChooserFragment());
        activity.findViewById(R.id.iv_telephoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.prefs.getSelectedLens());

        // Wide macro not seen yet: its activation screen stores the lens and leaves the grip's own
        // hardware and activation screen alone.
        int hardware = activity.prefs.getSelectedHardware();
        open(new LensChooserFragment());
        activity.findViewById(R.id.iv_wide_macro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tvActivate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.prefs.getSelectedLens());
        assertEquals(hardware, activity.prefs.getSelectedHardware());
        assertFalse(activity.prefs.isActivationScreenSeenPictar());

        // Both external-light flags are set first, so the tvYes and tvNo clicks store 1 and 0
        // directly.
        activity.prefs.setExternalLightBarcodeSubmitted();
        activity.prefs.setActivationScreenSeenLensExternalLight();
        open(new ExternalLightChooserFragment());
        activity.findViewById(R.id.tvYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.prefs.getSelectedExternalLight());

        open(new ExternalLightChooserFragment());
        activity.findViewById(R.id.tvNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.prefs.getSelectedExternalLight());
    }
}
