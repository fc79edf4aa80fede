/*
 * Opens settings over the camera screen in Robolectric and checks that a flash choice and the
 * reset action reach the stored preferences. Setup runs Rx IO work inline on the calling thread,
 * waits in real time for the splash to close itself, then opens settings and takes the presenter's
 * preference store. Rows of the properties grid are found by name by polling, because the grid's
 * list is computed off the main thread.
 */
package com.miderex.pictar.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.camera.camera2rx.CameraPreviewTest;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.settings.dialogs.ResetPictarCaseDialog;
import com.miderex.pictar.screens.settings.properties.PropertiesAdapter;
import com.miderex.pictar.screens.settings.properties.SettingProperties;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings opened from the camera screen: an option of the current mode, and reset. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private MainActivity activity;
    private SettingsFragment settings;
    private LocalData prefs;

    @Before
    public void openSettings() throws InterruptedException {
        // The trampoline runs IO-scheduled work at once on the caller, so stores land before the
        // test reads them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = startCameraScreen();
        activity.findViewById(R.id.settings).performClick();
        idle();
        Fragment top = top(activity);
        assertTrue(top instanceof SettingsFragment);
        settings = (SettingsFragment) top;
        // The presenter's own store, so assertions read exactly what the screen wrote.
        prefs = settings.presenter.getPrefs();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void flashChosenForTheCurrentModeIsStored() throws Exception {
        // Position 2 with the flag false ends up as flash mode 2 in the store.
        settings.presenter.handleSideScrollSelection(2, false, property(R.string.flash));
        idle();
        assertEquals(2, prefs.getCurrentFlashMode());
    }

    @Test
    public void resetAsksFirstThenRestoresDefaultsButKeepsDeviceAndTutorial() throws Exception {
        // Non-default values are set first, so it shows what reset changes and what it keeps.
        prefs.saveFlashMode(2);
        prefs.setSelectedHardware(2);
        prefs.setTutorialDone(true);
        settings.onSettingClick();
        property(R.string.reset).getAction().doAction();
        idle();
        // Cancelling the confirm dialog leaves the flash mode as it was.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertEquals(2, prefs.getCurrentFlashMode());

        property(R.string.reset).getAction().doAction();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.reset_btn).performClick();
        idle();
        // A confirmed reset puts flash back to 1 while grip 2 and the finished tutorial stay, and
        // then asks about the case.
        assertEquals(1, prefs.getCurrentFlashMode());
        assertEquals(2, prefs.getSelectedHardware());
        assertTrue(prefs.isTutorialDone());
        Dialog caseDialog = ShadowDialog.getLatestDialog();
        assertTrue(caseDialog instanceof ResetPictarCaseDialog && caseDialog.isShowing());
    }

    /** The property named so in the grid; the grid's list is diffed off the main thread. */
    private SettingProperties property(int name) throws InterruptedException {
        String text = activity.getString(name);
        // Up to 200 tries 10 ms apart, about 2 s; each try idles the looper so a list diffed in
        // the background gets applied.
        for (int tries = 0; tries < 200; tries++, Thread.sleep(10)) {
            idle();
            for (SettingProperties p : ((PropertiesAdapter) settings.properties.getAdapter()).getCurrentList()) {
                if (text.equals(p.getName())) return p;
            }
        }
        throw new AssertionError("no property " + text);
    }

    /**
     * The camera screen over a back camera, once its splash has closed itself: the splash closes
     * the top overlay when its own timer ends, so nothing is opened before that.
     */
    public static MainActivity startCameraScreen() throws InterruptedException {
        CameraPreviewTest.addBackCamera(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No test clock here, so the real splash timer is awaited: up to 100 checks 50 ms apart,
        // about 5 s.
        for (int tries = 0; tries < 100 && top(activity) != null; tries++, Thread.sleep(50)) {
            idle();
        }
        assertNull(top(activity));
        return activity;
    }

    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
