package com.miderex.pictar.hippocode.views;

import static com.miderex.pictar.CameraScreenHost.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.miderex.pictar.CameraScreenHost;
import com.miderex.pictar.R;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Camera-screen views that follow the mode state machine, and stop when they leave the screen. */
@RunWith(RobolectricTestRunner.class)
public class ModeFollowingViewsTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theGridFollowsItsSettingOnlyWhileOnScreen() {
        CustomGridView grid = CameraScreenHost.start().findViewById(R.id.grid);
        setGrid(grid, 1);
        assertEquals(View.VISIBLE, grid.getVisibility());
        setGrid(grid, 0);
        assertEquals(View.GONE, grid.getVisibility());

        ((ViewGroup) grid.getParent()).removeView(grid);
        setGrid(grid, 1);
        assertEquals("a grid off the screen is left alone", View.GONE, grid.getVisibility());
    }

    /** The grid setting as Settings stores it, then an overlay closing, which the grid re-reads on. */
    private static void setGrid(CustomGridView grid, int mode) {
        grid.prefs.setCurrentGridMode(mode);
        grid.modeStateMachine.setIsOverlayScreenOpen(false);
        idle();
    }
}
