/*
 * Checks that three camera-screen views follow shared app state while they are attached and ignore
 * it once detached. Each test starts the screen through CameraScreenHost and changes the state the
 * view watches: a preference, the overlay state machine, or the recording subject. It then calls
 * idle to deliver the change and reads the view. After that it removes the view, or the screen
 * around it, from the hierarchy, changes the state again, and expects the earlier look to remain.
 */
package com.miderex.pictar.hippocode.views;

import static com.miderex.pictar.CameraScreenHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.miderex.pictar.CameraScreenHost;
import com.miderex.pictar.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Camera-screen views that follow the app's state, and stop when they leave the screen. */
@RunWith(RobolectricTestRunner.class)
public class ModeFollowingViewsTest {

    @After
    public void resetRx() {
        // Clears any scheduler hooks that CameraScreenHost may have installed, so later tests run
        // on the default schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void theGridFollowsItsSettingOnlyWhileOnScreen() {
        CustomGridView grid = CameraScreenHost.start().findViewById(R.id.grid);
        // Mode 1 shows the grid and mode 0 hides it.
        setGrid(grid, 1);
        assertEquals(View.VISIBLE, grid.getVisibility());
        setGrid(grid, 0);
        assertEquals(View.GONE, grid.getVisibility());

        ((ViewGroup) grid.getParent()).removeView(grid);
        // The grid was last GONE, so staying GONE after mode 1 shows it no longer reacts.
        setGrid(grid, 1);
        assertEquals("a grid off the screen is left alone", View.GONE, grid.getVisibility());
    }

    @Test
    public void theVideoTimerFollowsRecordingOnlyWhileOnScreen() {
        VideoTimerCustomView timer = CameraScreenHost.start().findViewById(R.id.video_timer);
        // Two private fields are followed by reflection to the subject that reports recording.
        // onNext then emits to every current subscriber.
        PublishSubject<Boolean> recording = ReflectionHelpers.getField(
                ReflectionHelpers.getField(timer.cameraActionsManager, "cameraControllerAPI"), "recordVideoObservable");
        recording.onNext(true);
        assertEquals(View.VISIBLE, timer.getVisibility());

        ((ViewGroup) timer.getParent()).removeView(timer);
        recording.onNext(false);
        // The timer stays VISIBLE from true even though recording reported false.
        assertEquals("a timer off the screen is left alone", View.VISIBLE, timer.getVisibility());
    }

    @Test
    public void theLensButtonFollowsTheLensOnlyWhileOnScreen() {
        LensSelectionButtonCustomView lens = CameraScreenHost.start().findViewById(R.id.wide_iv);
        // Lens 1 activates the button once idle delivers the preference change.
        lens.prefs.setSelectedLens(1);
        idle();
        assertTrue(lens.isActivated());

        // The button rotates with the phone, and a view removed mid-animation stays attached, so
        // the screen around it is taken off.
        View screen = (View) lens.getParent();
        ((ViewGroup) screen.getParent()).removeView(screen);
        lens.prefs.setSelectedLens(0);
        idle();
        // The button was activated for lens 1 and keeps that state after lens 0 is chosen off
        // screen.
        assertTrue("a button off the screen is left alone", lens.isActivated());
    }

    /** The grid setting as Settings stores it, then an overlay closing, which the grid re-reads on. */
    private static void setGrid(CustomGridView grid, int mode) {
        // This only stores the value. The grid sees it when the overlay-closed event follows.
        grid.prefs.setCurrentGridMode(mode);
        grid.modeStateMachine.setIsOverlayScreenOpen(false);
        idle();
    }
}
