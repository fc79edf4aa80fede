/*
 * Drives the camera screen in Robolectric to its device chooser and checks which grip gets stored,
 * with the microphone fed by a synthetic source. Setup swaps the Rx computation scheduler for a
 * test clock, so splash and button timers move only when that clock is advanced, and the main
 * looper is idled by hand after each step. A test ends the case check either by playing the case
 * tone until the stored first-check flag clears, or by clearing that flag directly.
 */
package com.miderex.pictar.screens.chooser.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.TutorialActivity;
import com.miderex.pictar.camera.camera2rx.CameraPreviewTest;
import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.screens.chooser.activationscreen.ActivationScreenFragment;
import com.miderex.pictar.screens.intro.pictar.TutorialFragment;
import com.miderex.pictar.screens.intro.pictar.TutorialPage;
import com.miderex.pictar.screens.settings.dialogs.ResetPictarCaseDialog;
import com.miderex.pictar.sound.SignalCommandManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The grip chosen on the camera screen, and the case on it found again by its tone. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChooserTest {
    /**
     * Installed as the computation scheduler in setup, so nothing timed on it runs until
     * advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();
    private final Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
    /**
     * Set on the test thread and read on the listening threads, hence volatile.
     */
    private volatile boolean caseTone;
    private MainActivity activity;

    @Before
    public void openCameraScreen() {
        // Every listening thread hears the same: silence, or the case's tone while it plays.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // One sample counter per reading thread, kept in a one-slot array so it can be
            // incremented in place; each thread's sine then continues across reads without a phase
            // jump.
            private final ThreadLocal<int[]> time = ThreadLocal.withInitial(() -> new int[1]);

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i < offset + size; i++, time.get()[0]++) {
                    // At sample n, t is 2πn/SAMPLE_RATE, so sin(18657·t) is an 18657 Hz sine.
                    double t = 2 * Math.PI * time.get()[0] / SignalCommandManager.SAMPLE_RATE;
                    // Each sine has amplitude 8000, so their sum stays within ±16000 and the cast
                    // to short never wraps.
                    data[i] = caseTone ? (short) (8000 * (Math.sin(18657 * t) + Math.sin(19157 * t))) : 0;
                }
                // A short pause per read keeps the listening loop from spinning and leaves the
                // test thread time to run.
                try { Thread.sleep(2); } catch (InterruptedException ignored) { }
                return size;
            }
        });
        // Camera screens of earlier tests stay subscribed to the default bus: this one gets its own.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // A static field, reset so a page reached in an earlier test does not carry over.
        TutorialPage.currentPage = 0;
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        CameraPreviewTest.addBackCamera(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ten seconds on the test clock fire the splash's timer; idling then runs what that timer
        // posted.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertNull("the splash is gone", top());
        openChooser();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so later tests do not keep this test's clock.
        RxJavaPlugins.reset();
        ShadowAudioRecord.clearSource();
    }

    /** The hardware icon of the camera screen. */
    private void openChooser() {
        activity.getSupportFragmentManager().findFragmentById(R.id.main_screen_container).getView()
                .findViewById(R.id.pro_iv).performClick();
        idle();
        assertTrue(top() instanceof DeviceChooserFragment);
    }

    private Fragment top() {
        // The overlay container above the camera screen; null means nothing is open over it.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The grip's main button with the Pro case's tone, as the microphone hears it, until the case is known. */
    private void playFancyCaseTone() throws InterruptedException {
        caseTone = true;
        // Polls every 10 ms, at most 500 times (about 5 s), and stops as soon as the stored
        // first-check flag clears.
        for (int wait = 0; wait < 500 && prefs.isFirstCheckCase(); wait++) Thread.sleep(10);
        caseTone = false;
    }

    @Test
    public void aGripSeenBeforeIsChosenOnceItsCaseIsHeard() throws Exception {
        // The Pro activation screen is marked seen and the check flag cleared, so the assertion
        // after the click shows that the click itself set the flag.
        prefs.setActivationScreenSeenPictarPro();
        prefs.setIsFancyFirstCheck(false);
        click(R.id.ivPro);
        assertTrue(prefs.isFirstCheckCase());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ResetPictarCaseDialog && dialog.isShowing());

        // Pressed before the case was heard: the dialog only flashes its button.
        dialog.findViewById(R.id.shutter_pressed).performClick();
        assertTrue(dialog.isShowing());
        assertFalse(dialog.findViewById(R.id.shutter_pressed).isEnabled());
        // Re-enabling waits on the test clock: 200 ms are advanced, then the looper runs what that
        // posted.
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        idle();
        assertTrue(dialog.findViewById(R.id.shutter_pressed).isEnabled());

        playFancyCaseTone();
        assertFalse("the case check is done", prefs.isFirstCheckCase());
        // Hearing the tone stored the case as fancy; only after that does the button close the
        // dialog and store grip 2.
        assertTrue(prefs.isFancy());
        dialog.findViewById(R.id.shutter_pressed).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, prefs.getSelectedHardware());
        assertNull("the chooser closed", top());
    }

    @Test
    public void aNewGripIsActivatedOrItsTutorialOpenedFromItsActivationScreen() {
        // With nothing marked seen, the grip's label opens its activation screen first.
        click(R.id.tvPictar);
        assertTrue(top() instanceof ActivationScreenFragment);
        click(R.id.tvActivate);
        assertTrue(prefs.isFirstCheckCase());
        prefs.setIsFancyFirstCheck(false); // as the case check does once it hears the case
        ShadowDialog.getLatestDialog().findViewById(R.id.shutter_pressed).performClick();
        idle();
        assertEquals(1, prefs.getSelectedHardware());
        assertTrue(prefs.isActivationScreenSeenPictar());
        assertNull(top());

        // Not yet seen: the Pro's activation screen offers its tutorial, which can be left again.
        openChooser();
        click(R.id.tvPro);
        // The intro already stores grip 2 before the tutorial starts.
        click(R.id.tvIntro);
        assertEquals(2, prefs.getSelectedHardware());
        // Robolectric records the started intent without launching it, so the tutorial is built
        // from that intent.
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        TutorialActivity opened = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
        TutorialFragment pages = (TutorialFragment) opened.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        View cancel = pages.getCurrentPage().findViewById(R.id.cancel_btn);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        idle();
        assertTrue(opened.isFinishing());
        assertNull("back to the camera screen below", shadowOf(opened).getNextStartedActivity());
    }
}
