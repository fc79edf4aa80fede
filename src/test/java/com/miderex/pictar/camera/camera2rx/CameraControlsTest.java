/*
 * Exercises the camera screen's controls through MainActivity under Robolectric, with camera2
 * sessions shadowed by CameraPreviewTest.RecordingSession, whose static lists keep every repeating
 * preview request, every still capture and the repeating callbacks. openCameraScreen gives the
 * back camera its characteristics and builds the activity. It then calls the GL renderer's
 * onSurfaceCreated so the camera starts, and completes the first preview frame. Tests drive the
 * grip by pushing codes into the presenter's PhysicalButtonsManager subject, tap views or post
 * EventBus events, and read the last repeating request through preview(). Rx computation time is a
 * TestScheduler and io work runs inline, so settle() is what moves timers and posted work forward.
 */
package com.miderex.pictar.camera.camera2rx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Range;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.actions.buttons.ChangeModeButtonAction;
import com.miderex.pictar.camera.FrameRenderer;
import com.miderex.pictar.model.SideScrollItem;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.flashslide.FlashSliderFragment;
import com.miderex.pictar.screens.mainscreen.MainScreenFragment;
import com.miderex.pictar.screens.mainscreen.MainScreenPresenter;
import com.miderex.pictar.screens.mainscreen.MakeButtonActionEvent;
import com.miderex.pictar.screens.modesslide.ScrollerChangeEvent;
import com.miderex.pictar.screens.settings.SettingsContract;
import com.miderex.pictar.screens.settings.SettingsFragment;
import com.miderex.pictar.screens.settings.properties.PropertiesAdapter;
import com.miderex.pictar.screens.settings.properties.SettingProperties;
import com.miderex.pictar.sound.PhysicalButton;
import com.miderex.pictar.sound.PhysicalButtonsManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The camera screen's controls driven as the user (screen, side scroll) and the grip (button codes)
 * drive them, checked in the stored preferences and in the preview request the camera runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraPreviewTest.RecordingSession.class)
public class CameraControlsTest {
    /**
     * The computation scheduler for the whole test; Rx timers fire only when advanceTimeBy is
     * called, by settle, changeMode or a test.
     */
    private final TestScheduler clock = new TestScheduler();
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private MainScreenFragment main;
    /**
     * Every object that may be on the default EventBus; closeCameraScreen unregisters each one
     * that still is.
     */
    private final List<Object> subscribers = new ArrayList<>();
    private MainScreenPresenter presenter;
    /**
     * The presenter's own store, so values read here are the ones the camera screen acts on.
     */
    private LocalData prefs;

    @Before
    public void openCameraScreen() throws Exception {
        // The recording lists are static and keep requests from earlier tests; since preview()
        // reads the last entry, they are emptied before the screen opens.
        CameraPreviewTest.RecordingSession.repeating.clear();
        CameraPreviewTest.RecordingSession.captures.clear();
        CameraPreviewTest.RecordingSession.repeatingCallbacks.clear();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Trampoline runs io work at once on the calling thread, so stored results are visible as
        // soon as the posting call returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        CameraPreviewTest.addBackCamera(context);
        CameraCharacteristics camera = ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE))
                .getCameraCharacteristics("0");
        // Sensitivity from 100 to 1600 and exposure time from 1 ms to 100 ms (values in
        // nanoseconds); the manual-mode test's ISO and shutter values fall within these.
        shadowOf(camera).set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(100, 1600));
        shadowOf(camera).set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(1_000_000L, 100_000_000L));
        shadowOf(camera).set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[]{1, 2, 3, 5, 6, 8});
        shadowOf(camera).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{0, 1, 2, 3});
        shadowOf(camera).set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{0, 1, 4});
        // The manual focus test expects bar progress 50 to give a focus distance of 5, half of
        // this value.
        shadowOf(camera).set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 10f);
        // A grip of the fancy case: its back button sets the zoom speed, its left-wheel press swaps wheels.
        ((LocalData) ReflectionHelpers.getField(context, "prefs")).setIsFancy(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        main = (MainScreenFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_screen_container);
        presenter = (MainScreenPresenter) main.presenter;
        prefs = presenter.getPrefs();
        // This runs last because it needs the built activity's preview view.
        previewSurfaceCreated();
    }

    @After
    public void closeCameraScreen() {
        // The screen leaves the app-wide event bus, so no later test posts to it. (It is not stopped:
        // FragmentActivity.onStop fails here, NoSuchMethodError in LifecycleRegistry.setCurrentState.)
        subscribers.add(activity);
        subscribers.add(main);
        for (Object subscriber : subscribers) {
            // Only subscribers still registered are removed; the list can hold a fragment that has
            // already left the bus.
            if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
        }
        RxJavaPlugins.reset();
    }

    /** The GL thread's first call hands the preview texture to the camera; then the splash ends. */
    private void previewSurfaceCreated() {
        AutoFitTextureView preview = activity.findViewById(R.id.tvCameraPreview);
        // The renderer is a private field of the preview view, read by reflection.
        FrameRenderer renderer = ReflectionHelpers.getField(preview, "renderer");
        // Null GL arguments are passed, so only the camera hand-off in this call is exercised.
        renderer.onSurfaceCreated(null, null);
        settle();
        firstFrame();
    }

    /** The camera's first preview frame, which starts what waits for a running preview. */
    private void firstFrame() {
        List<CaptureRequest> requests = CameraPreviewTest.RecordingSession.repeating;
        // Callbacks are recorded in step with the repeating requests, so the same last index picks
        // a request and its callback (with 3 requests, index 2); the result passed is an empty
        // TotalCaptureResult.
        CameraPreviewTest.RecordingSession.repeatingCallbacks.get(requests.size() - 1).onCaptureCompleted(
                CameraPreviewTest.RecordingSession.session, requests.get(requests.size() - 1),
                TotalCaptureResultBuilder.newBuilder().build());
        settle();
    }

    /** Runs the main thread and the Rx clock on past every timer the screen and camera start. */
    private void settle() {
        // Three rounds, because work started in one round, such as a timer scheduled from a looper
        // task, may only become due in the next; each round idles, moves the Rx clock 5 s, then
        // runs 5 s of looper time.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        }
    }

    private void grip(int code) {
        // grip settles after the event; press alone leaves Rx timers pending, which is how tests
        // send quick steps back to back.
        press(code);
        settle();
    }

    /** A grip button code as the tone decoder hands it on. */
    private void press(int code) {
        ((PhysicalButtonsManager) presenter.physicalButtonsManager).physicalButtonObservable.onNext(new PhysicalButton(code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseSideScrollItem(int index) {
        // Items come from the current mode's slider actions, so the same index can mean a
        // different item in another mode.
        List<SideScrollItem> items = prefs.getModeSettings(prefs.getCurrentMode()).getSliderActions()
                .getSliderActions().getScrollItems();
        EventBus.getDefault().post(new MakeButtonActionEvent(items.get(index), index));
        settle();
    }

    private <T> T preview(CaptureRequest.Key<T> key) {
        List<CaptureRequest> requests = CameraPreviewTest.RecordingSession.repeating;
        // The last repeating request is the preview the camera runs now; this throws if none has
        // been recorded.
        return requests.get(requests.size() - 1).get(key);
    }

    /** Steps the modes with the grip's left wheel; the modes slider closes by itself and applies the mode. */
    private void changeMode(int mode) {
        // From mode 2 to mode 4, code 8 is pressed at i = 2 and i = 3, with 200 ms on the Rx clock
        // after each; going down uses code 9.
        for (int i = prefs.getCurrentMode(); i != mode; i += i < mode ? 1 : -1) {
            press(i < mode ? 8 : 9);
            clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        }
        settle();
        assertEquals(mode, prefs.getCurrentMode());
        // The frame is completed again for the latest repeating request, so work that waits on a
        // running preview goes on after the mode change.
        firstFrame();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens Settings over the camera screen, picks an item of the named option, and closes it. */
    private void chooseInSettings(int option, int item) throws InterruptedException {
        click(R.id.settings);
        SettingsFragment settings = (SettingsFragment) top();
        // Recorded so the Settings fragment is unregistered from the event bus when the test ends.
        subscribers.add(settings);
        // The list view and the presenter are private fields, read by reflection.
        RecyclerView properties = ReflectionHelpers.getField(settings, "properties");
        SettingsContract.Presenter settingsPresenter = ReflectionHelpers.getField(settings, "presenter");
        String name = activity.getString(option);
        // The list fills asynchronously: up to 200 rounds with a 10 ms sleep each, and an
        // AssertionError if the option never appears.
        for (int tries = 0; tries < 200; tries++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (SettingProperties p : ((PropertiesAdapter) properties.getAdapter()).getCurrentList()) {
                if (name.equals(p.getName())) {
                    // The item is chosen through the presenter directly rather than by tapping a
                    // row; back then closes Settings, and settle lets the change reach the
                    // preview.
                    settingsPresenter.handleSideScrollSelection(item, false, p);
                    activity.onBackPressed();
                    settle();
                    return;
                }
            }
        }
        throw new AssertionError("no option " + name);
    }

    @Test
    public void backFromTheGalleryTheShutterAndTheGripWorkAgain() {
        click(R.id.gallery);
        // The gallery is started for a result with ACTION_VIEW, and a cancelled result is handed
        // back to the activity.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, gallery.intent.getAction());
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        settle();
        click(R.id.take_photo_iv);
        List<CaptureRequest> captures = CameraPreviewTest.RecordingSession.captures;
        // The last still capture must carry the still-capture intent, so the shutter works again
        // after the gallery returns.
        assertEquals("a still capture", (Integer) CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE,
                captures.get(captures.size() - 1).get(CaptureRequest.CONTROL_CAPTURE_INTENT));
        grip(2);
        assertEquals(1, prefs.getExposureForPriorityModes());
    }

    @Test
    public void exposureCompensationFollowsTheGripWheelAndTheSideScroll() {
        grip(2);
        assertEquals(1, prefs.getExposureForPriorityModes());
        // Positions run 0..12 for values -6..6, so position = value + 6: value 1 is position 7,
        // and value -6 below is position 0.
        assertEquals("position in the -6..6 scroll", 7, prefs.getCurrentExposurePosition());
        assertEquals(Integer.valueOf(1), preview(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION));

        click(R.id.light_iv);
        // Item 0 of the exposure scroll is -6.
        chooseSideScrollItem(0);
        assertEquals(-6, prefs.getExposureForPriorityModes());
        assertEquals(0, prefs.getCurrentExposurePosition());
        assertEquals(Integer.valueOf(-6), preview(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION));
        grip(3);
        // Code 3 steps down, but -6 is the lowest value, so the preview stays at -6.
        assertEquals("the floor holds", Integer.valueOf(-6), preview(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION));
        // Two presses with no settle between them: both steps count, taking -6 to -4.
        press(2);
        press(2);
        settle();
        assertEquals("a quick second step reaches the camera too", Integer.valueOf(-4), preview(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION));
    }

    @Test
    public void manualModeTakesIsoAndShutterFromTheSideScrollAndTheWheel() {
        // In mode 4, choosing item 2 of the ISO menu turns auto exposure off (AE mode 0) and sets
        // ISO 160.
        changeMode(4);
        click(R.id.iso_iv);
        chooseSideScrollItem(2);
        assertEquals(Integer.valueOf(0), preview(CaptureRequest.CONTROL_AE_MODE));
        assertEquals(Integer.valueOf(160), preview(CaptureRequest.SENSOR_SENSITIVITY));
        assertEquals(2, prefs.getCurrentISOPosition());
        // With the ISO menu open, code 2 moves to the next ISO value, 200.
        grip(2);
        assertEquals("the right wheel follows the ISO menu", Integer.valueOf(200), preview(CaptureRequest.SENSOR_SENSITIVITY));

        click(R.id.shutter_iv);
        chooseSideScrollItem(3);
        // 50_000_000 ns is 50 ms for item 3; code 2 then moves the shutter time to 40 ms.
        assertEquals(Long.valueOf(50_000_000L), preview(CaptureRequest.SENSOR_EXPOSURE_TIME));
        assertEquals(3, prefs.getCurrentShutterPosition());
        grip(2);
        assertEquals(Long.valueOf(40_000_000L), preview(CaptureRequest.SENSOR_EXPOSURE_TIME));
    }

    @Test
    public void aTapMetersThereAndTheLockHoldsExposureUntilTheHalfPressEnds() {
        View overlay = activity.findViewById(R.id.focus_circle);
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at (100, 200), 50 ms apart, make a tap on the focus overlay.
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 200, 0));
        settle();
        MeteringRectangle[] focus = null;
        // Every recorded request is searched for the auto-focus one, because the latest may
        // already be back to continuous focus.
        for (CaptureRequest request : CameraPreviewTest.RecordingSession.repeating) {
            if (Integer.valueOf(CaptureRequest.CONTROL_AF_MODE_AUTO).equals(request.get(CaptureRequest.CONTROL_AF_MODE))) {
                focus = request.get(CaptureRequest.CONTROL_AF_REGIONS);
                assertArrayEquals("focus and exposure meter the same spot", focus, request.get(CaptureRequest.CONTROL_AE_REGIONS));
            }
        }
        // The crop rectangle below shows a 4000x3000 sensor, whose short side is 3000, so a tenth
        // of it is 300.
        assertEquals("a square a tenth of the sensor's short side", 300, focus[0].getWidth());
        assertEquals("and back to continuous focus once the focus timer ends", Integer.valueOf(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE),
                preview(CaptureRequest.CONTROL_AF_MODE));

        // The lock stores the focus lock and sets AE lock on the preview; code 11 releases both.
        click(R.id.exposure_lock_img);
        assertTrue(prefs.isFocusLocked());
        assertEquals(Boolean.TRUE, preview(CaptureRequest.CONTROL_AE_LOCK));
        grip(11);
        assertFalse(prefs.isFocusLocked());
        assertEquals(Boolean.FALSE, preview(CaptureRequest.CONTROL_AE_LOCK));
    }

    @Test
    public void manualFocusBarSetsTheLensDistance() throws Exception {
        changeMode(4);
        chooseInSettings(R.string.focus, 1);
        // Item 1 of the focus option stores focus mode 2, which the manual focus bar needs.
        assertEquals(2, prefs.getCurrentFocusMode());
        click(R.id.focus_iv);
        ((SeekBar) activity.findViewById(R.id.focus_bar)).setProgress(50);
        settle();
        assertEquals(Integer.valueOf(0), preview(CaptureRequest.CONTROL_AF_MODE));
        assertEquals(5f, preview(CaptureRequest.LENS_FOCUS_DISTANCE), 0.001f);
    }

    @Test
    public void zoomStepsWithTheBackWheelAtTheSpeedTheBackButtonSets() {
        grip(5);
        // Zoom 2.5x on 4000x3000 crops 1600x1200 around the centre: left (4000 - 1600) / 2 = 1200,
        // top (3000 - 1200) / 2 = 900.
        assertEquals("1x + 3 x 0.5", new Rect(1200, 900, 2800, 2100), preview(CaptureRequest.SCALER_CROP_REGION));
        // Code 4 zooms back out to the full sensor.
        grip(4);
        assertEquals(new Rect(0, 0, 4000, 3000), preview(CaptureRequest.SCALER_CROP_REGION));

        // Without settle between them, the first press of code 7 opens the speed bar and the
        // second stores speed 4; settle then lets the bar's timer hide it.
        press(7);
        View bar = activity.findViewById(R.id.zoomSpeedSeekBar);
        assertEquals("the first press opens the speed bar", View.VISIBLE, bar.getVisibility());
        press(7);
        assertEquals(4, prefs.getCurrentZoomSpeed());
        settle();
        assertEquals("the bar closes by itself", View.GONE, bar.getVisibility());
        grip(5);
        // At speed 4 one step gives 3x: 4000 / 3 = 1333 and 3000 / 3 = 1000, centred at left 1333,
        // top 1000.
        assertEquals("1x + 4 x 0.5", new Rect(1333, 1000, 2666, 2000), preview(CaptureRequest.SCALER_CROP_REGION));
        ((SeekBar) bar).setProgress(5);
        settle();
        assertEquals("the bar's last step is the top speed", 6, prefs.getCurrentZoomSpeed());
    }

    @Test
    public void flashFollowsTheRightWheelOnceTheLeftWheelPressSwapsItIn() {
        click(R.id.light_iv);
        // Code 13 swaps the wheels, so code 2 steps the flash mode instead of exposure.
        grip(13);
        // The state is checked before settle, while the flash slider is still open; settle then
        // lets it close itself.
        press(2);
        assertEquals(2, prefs.getCurrentFlashMode());
        assertTrue("the flash slider opens over the screen", top() instanceof FlashSliderFragment);
        settle();
        assertNull("and closes by itself", top());
        // Flash mode 2 runs the preview with always-flash auto exposure; mode 3 runs the torch.
        assertEquals(Integer.valueOf(CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH), preview(CaptureRequest.CONTROL_AE_MODE));
        grip(2);
        assertEquals(3, prefs.getCurrentFlashMode());
        assertEquals(Integer.valueOf(CaptureRequest.FLASH_MODE_TORCH), preview(CaptureRequest.FLASH_MODE));
        grip(2);
        assertEquals("torch is the last mode", 3, prefs.getCurrentFlashMode());
        press(2);
        // Two quick steps past torch leave mode 3, matching the single step above.
        press(2);
        settle();
        assertEquals("quick steps past torch keep it", 3, prefs.getCurrentFlashMode());
    }

    @Test
    public void stepsPastTheLastModeAreNotCountedWhenTheWheelTurnsBack() {
        List<Integer> modes = prefs.getProfileModeMap();
        // the grip steps the modes slider to its end, then two more steps and five back reach it at once
        for (int step = modes.indexOf(prefs.getCurrentMode()) + 1; step <= modes.size(); step++) {
            press(8);
        }
        // Posted straight to the bus without settle, so all seven steps arrive before the slider
        // applies a mode: two steps forward past the end, then five back.
        for (int direction : new int[]{1, 1, -1, -1, -1, -1, -1}) {
            EventBus.getDefault().post(new ScrollerChangeEvent(direction));
        }
        settle();
        // Steps past the end are not counted, so five steps back from the last mode lands on
        // modes.get(size - 5); with 8 modes that is index 3.
        assertEquals("five steps back from the wheel's end", (int) modes.get(modes.size() - 5), prefs.getCurrentMode());
    }

    @Test
    public void theExternalLightRulerItemTurnsOnTheLightsFilter() {
        // With an external light selected, the ISO ruler shows the external light item, which
        // stores filter mode 1 and saved filter 8.
        prefs.setSelectedExternalLight(1);
        settle();
        click(R.id.iso_iv);
        click(R.id.external_light_iv);
        assertEquals(1, prefs.getCurrentFilterMode());
        assertEquals(8, prefs.getCurrentSavedFilter());
    }

    @Test
    public void whiteBalanceChosenInSettingsReachesTheCamera() throws Exception {
        // In mode 2, item 2 of the white balance option stores mode 3, and the preview runs
        // daylight white balance.
        changeMode(2);
        chooseInSettings(R.string.wb, 2);
        assertEquals(3, prefs.getCurrentWhiteBalanceMode());
        assertEquals(Integer.valueOf(CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT), preview(CaptureRequest.CONTROL_AWB_MODE));
    }
}
