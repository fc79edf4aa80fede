/*
 * Checks two camera-screen indicators on a MainActivity started through CameraScreenHost: grip
 * codes that move the camera preview into the small view-finder window and out again, with arrow
 * buttons that shift it and store its margins, and battery broadcasts that set the percentage text
 * and icon. Each input (a grip code, a tap, a broadcast) is followed by an idle of the main
 * looper, so the activity's posted work has run before anything is asserted. Global Rx hooks are
 * cleared after each test.
 */
package com.miderex.pictar;

import static com.miderex.pictar.CameraScreenHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.screens.mainscreen.MainScreenFragment;
import com.miderex.pictar.sound.PhysicalButton;
import com.miderex.pictar.sound.PhysicalButtonsManager;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Camera-screen indicators: the clip-on view finder's small preview window, the battery level. */
@RunWith(RobolectricTestRunner.class)
public class ViewFinderAndBatteryTest {
    /**
     * One application context serves both the preferences written before launch and the broadcasts
     * sent in the battery test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetRx() {
        // Clears any RxJava plugin hooks set during the test, so the next test starts from the
        // library defaults.
        RxJavaPlugins.reset();
    }

    @Test
    public void gripCodesPutThePreviewInTheSmallWindowWhoseArrowsMoveItAndStoreWhereItIs() {
        // the grip tells its case first: only the fancy case has the view finder codes
        Preferences stored = new Preferences(app);
        // Written before CameraScreenHost.start so the activity reads these values when it
        // launches.
        stored.setIsFancy(true);
        // X starts at 0.5, the top of its range as the top-arrow check below shows, so any step up
        // from here must be refused.
        stored.setViewFinderMarginX(0.5f);
        MainActivity activity = CameraScreenHost.start();
        MainScreenFragment screen = (MainScreenFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_screen_container);
        View preview = activity.findViewById(R.id.tvCameraPreview);

        // Code 14 switches the view finder on: the preview's top is now pinned to the small window
        // instead of the parent layout.
        grip(activity, 14);
        assertEquals(R.id.small_view_finder, ((ConstraintLayout.LayoutParams) preview.getLayoutParams()).topToTop);
        assertTrue(screen.isViewFinderOn());
        View move = activity.findViewById(R.id.move_on);
        assertEquals(View.VISIBLE, move.getVisibility());
        // The move button reveals the four arrow buttons.
        click(move);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_arrow).getVisibility());
        click(activity.findViewById(R.id.top_arrow));
        assertEquals("no step past half the screen", 0.5f, activity.prefs.getViewFinderMarginX(), 1e-6);
        // The bottom arrow takes one step of 0.01 off X (0.5 to 0.49); the right arrow leaves Y at
        // 0.11.
        click(activity.findViewById(R.id.bottom_arrow));
        click(activity.findViewById(R.id.right_arrow));
        assertEquals(0.49f, activity.prefs.getViewFinderMarginX(), 1e-6);
        assertEquals(0.11f, activity.prefs.getViewFinderMarginY(), 1e-6);
        // The X guideline's percent follows the stored X, so the window is drawn where the
        // preference says.
        assertEquals(0.49f, ((ConstraintLayout.LayoutParams) activity.findViewById(R.id.guideline_X).getLayoutParams()).guidePercent, 1e-6);

        // Code 15 switches the view finder off: the preview goes back to the parent, the controls
        // hide, and the stored margin is kept.
        grip(activity, 15);
        assertEquals(R.id.father, ((ConstraintLayout.LayoutParams) preview.getLayoutParams()).topToTop);
        assertEquals(View.INVISIBLE, move.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.top_arrow).getVisibility());
        assertEquals(0.49f, activity.prefs.getViewFinderMarginX(), 1e-6);
        assertFalse(screen.isViewFinderOn());
    }

    @Test
    public void batteryBroadcastsShowTheLevelAndCharging() {
        MainActivity activity = CameraScreenHost.start();
        TextView percentage = activity.findViewById(R.id.battery_percentage);
        ImageView icon = activity.findViewById(R.id.battery_iv);
        // Each row is level, scale and expected icon; the text is the integer level*100/scale, so
        // 24/100 shows 24% with the empty icon, 50/200 shows 25% with the 25 icon, 99/100 shows
        // 99% with the 75 icon, and 100/100 shows the full icon.
        int[][] levels = {{24, 100, R.drawable.battery_0_new}, {50, 200, R.drawable.battery_25_new},
                {99, 100, R.drawable.battery_75_new}, {100, 100, R.drawable.battery_100_new}};
        for (int[] level : levels) {
            // Sticky, so the latest battery extras stay available to anyone who registers for
            // ACTION_BATTERY_CHANGED afterwards; the discharging status goes with each level.
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, level[0]).putExtra(BatteryManager.EXTRA_SCALE, level[1])
                    .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
            // A power-disconnected broadcast after each level, so the icon shows the level and not
            // the charging image.
            app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
            idle();
            assertEquals(level[0] * 100 / level[1] + "%", percentage.getText().toString());
            assertEquals(level[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Connecting power replaces the level icon with the charging one.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertEquals(R.drawable.charging, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** A tap; the arrows take the next one once the main thread has run (ButterKnife's debouncing). */
    private static void click(View view) {
        view.performClick();
        // Drains the main looper so the next tap counts as a new click.
        idle();
    }

    /** A grip code as the microphone's decoder hands it on. */
    private static void grip(MainActivity activity, int code) {
        ((PhysicalButtonsManager) activity.physicalButtonsManager).physicalButtonObservable.onNext(new PhysicalButton(code));
        // Runs whatever the code's subscribers posted to the main thread before the caller
        // asserts.
        idle();
    }
}
