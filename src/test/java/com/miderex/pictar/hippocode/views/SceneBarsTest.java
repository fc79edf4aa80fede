/*
 * Checks the scene-mode adjust bars on the camera screen. Each test opens a mode with
 * ChangeModeButtonAction and asserts that the matching bar is visible. Moving that bar by a touch
 * or by a grip-wheel step must store its integer progress in LocalData and send a float to the
 * filter through CameraActionsManager. Setup takes the preferences and the actions manager from
 * the saturation bar's fields and subscribes TestObservers to the first and second parameter
 * streams; the assertions read their newest values. Rx plugins are reset after each test.
 */
package com.miderex.pictar.hippocode.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.miderex.pictar.CameraScreenHost;
import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.actions.buttons.CameraActionsManagerImpl;
import com.miderex.pictar.actions.buttons.ChangeModeButtonAction;
import com.miderex.pictar.repository.LocalData;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.function.IntSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scene modes' adjust bars on the camera screen: opened by their mode, moved by touch or grip wheel. */
@RunWith(RobolectricTestRunner.class)
public class SceneBarsTest {
    private MainActivity activity;
    private LocalData prefs;
    private CameraActionsManager camera;
    /**
     * Record every value sent on the filter parameter streams; only the newest is checked.
     */
    private TestObserver<Float> first;
    private TestObserver<Float> second;

    @Before
    public void start() {
        activity = CameraScreenHost.start();
        SaturationBarCustomLayout bar = activity.findViewById(R.id.saturation_bar);
        prefs = bar.prefs;
        camera = bar.cameraActionsManager;
        // Subscribed before any bar moves, so every value sent in the test is captured.
        first = camera.getFilterFirstParamFloat().test();
        second = camera.getFilterSecondParamFloat().test();
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void eachSceneBarOpensWithItsModeThenStoresAndSendsTheValueItIsMovedTo() {
        // baby: softening on the saturation filter (0..2), kept under the saturation value
        SeekBar soften = open(10, R.id.soften_bar);
        // The soften bar's range 0..2 runs in tenths, so progress 7 sends 0.7 to filter 12 and
        // stores 7 as the saturation value.
        touch(soften, 7);
        assertFilter(12, 0.7f, 7, prefs::getSaturationBarValue);
        // party, beach and food share the saturation bar
        touch(open(13, R.id.saturation_bar), 15);
        assertFilter(12, 1.5f, 15, prefs::getSaturationBarValue);
        // retro: sepia (0..2)
        touch(open(17, R.id.sepia_bar), 5);
        assertFilter(4, 0.5f, 5, prefs::getSepiaBarValue);
        // tan: colour correction (0..1 each side), below the middle only the first value moves
        touch(open(14, R.id.color_correction_bar), 30);
        assertFilter(8, 0.6f, 30, prefs::getColorCorrectionValue);
        assertEquals(1f, second.values().get(second.values().size() - 1), 1e-4);
        // Opening one scene bar hides the bar that was open before.
        assertEquals(View.GONE, activity.findViewById(R.id.sepia_bar).getVisibility());
    }

    @Test
    public void gripWheelStepsTheOpenBarWithinItsRange() {
        SeekBar sepia = open(17, R.id.sepia_bar);
        // From 19, one step reaches 20, the top; the second step is held at 20, which sends 2.0.
        sepia.setProgress(19);
        wheel(1);
        wheel(1);
        assertEquals(20, prefs.getSepiaBarValue());
        assertEquals(2f, lastFirst(), 1e-4);
        // At 0 a downward step stays at 0.
        sepia.setProgress(0);
        wheel(-1);
        assertEquals(0, prefs.getSepiaBarValue());

        // colour correction steps by 5; at the top the second value is down to 0, the first full
        SeekBar colour = open(14, R.id.color_correction_bar);
        // 95 plus one step of 5 is 100; the next step is held at 100, where the first value is 1
        // and the second 0.
        colour.setProgress(95);
        wheel(1);
        wheel(1);
        assertEquals(100, prefs.getColorCorrectionValue());
        assertEquals(1f, lastFirst(), 1e-4);
        assertEquals(0f, second.values().get(second.values().size() - 1), 1e-4);
        // 3 minus a step of 5 is held at 0, which sends 0 as the first value.
        colour.setProgress(3);
        wheel(-1);
        assertEquals(0, prefs.getColorCorrectionValue());
        assertEquals(0f, lastFirst(), 1e-4);
        // The wheel moved only the open colour bar; the sepia bar keeps its 0.
        assertEquals(0, sepia.getProgress());
    }

    private SeekBar open(int mode, int barId) {
        new ChangeModeButtonAction(mode).doAction();
        // One second of looper time lets the mode's delayed UI work finish before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View bar = activity.findViewById(barId);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Each bar layout holds its SeekBar under the shared id seekbar.
        return bar.findViewById(R.id.seekbar);
    }

    private void touch(SeekBar bar, int progress) {
        // setProgress is wrapped in start and stop tracking calls, as a finger drag would be, so
        // handlers tied to those calls also run.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        CameraScreenHost.idle();
    }

    private void wheel(int direction) {
        // Up sends NEXT_VALUE and down sends -1 on the subject the grip wheel feeds.
        camera.getChangeFilterFirstSliderValuePublishSubject().onNext(direction == 1 ? CameraActionsManagerImpl.NEXT_VALUE : -1);
        CameraScreenHost.idle();
    }

    private void assertFilter(int filter, float sent, int stored, IntSupplier storedValue) {
        // Every scene bar sets filter mode 1, along with the filter index and the stored value
        // given.
        assertEquals(1, prefs.getCurrentFilterMode());
        assertEquals(filter, prefs.getCurrentSavedFilter());
        assertEquals(sent, lastFirst(), 1e-4);
        assertEquals(stored, storedValue.getAsInt());
    }

    private float lastFirst() {
        return first.values().get(first.values().size() - 1);
    }
}
