/*
 * Exercises the rules under the camera controls without a camera screen. The
 * CameraActionsManagerImpl under test talks to a dynamic proxy of CameraControllerAPI. Its getters
 * answer from the mutable iso, shutter and exposure fields and from a Camera2Info built over
 * shadow characteristics. Every other call is recorded as its name plus arguments, so a test
 * asserts the exact commands sent. Other tests use the app's LocalData directly, together with
 * VideoFlashModePicker, ModeStateMachine and RegionConverter.
 */
package com.miderex.pictar.actions.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.camera.RegionConverter;
import com.miderex.pictar.camera.camera2rx.Camera2Info;
import com.miderex.pictar.hippocode.state.ModeStateMachine;
import com.miderex.pictar.model.MenuSelection;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.repository.VideoFlashModePicker;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

/** The rules under the camera controls: steps and ranges, zoom blocking, menus, wheel allocation. */
@RunWith(RobolectricTestRunner.class)
public class ControlRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The application's own LocalData, read by reflection, so values written here are the ones the
     * manager, the picker and the state machine read.
     */
    private final LocalData prefs = ReflectionHelpers.getField(context, "prefs");
    private final List<String> calls = new ArrayList<>();
    private final CameraActionsManagerImpl manager = new CameraActionsManagerImpl();
    /**
     * Held as Object so the proxy hands back exactly the boxed type each getter declares; tests
     * reassign them to put the camera at the ends of its ranges.
     */
    private Object iso = 150;
    private Object shutter = 50_000_000L;
    private Object exposure = 6;

    /** The manager drives a camera whose ISO, shutter and exposure lists come from Camera2Info. */
    @Before
    public void cameraWithKnownRanges() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{0});
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 3));
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        shadow.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(100, 400));
        shadow.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(40_000_000L, 100_000_000L));
        // The camera has ISO 100..400, exposure times 40..100 ms and compensation -6..6 in steps
        // of 1/3 EV; Camera2Info derives the lists the manager steps through from these.
        Camera2Info info = new Camera2Info(characteristics, new Size(1920, 1080), prefs);
        manager.cameraControllerAPI = (CameraControllerAPI) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CameraControllerAPI.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCameraInfo": return info;
                        case "getCurrentIso": return iso;
                        case "getCurrentShutterSpeed": return shutter;
                        case "getCurrentExposureCompensation": return exposure;
                        default:
                            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                            // Boolean methods get false because a null would fail when unboxed to
                            // the primitive; other recorded commands return null.
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
    }

    @Test
    public void isoAndShutterStepFromTheNearestListedValueAndStopAtTheEnds() {
        // ISO 150 lies between the listed 125 and 160: next sends 160 and prev sends 125. ISO 400
        // is the top of the range, so the next step after it sends nothing.
        manager.nextIso();
        manager.prevIso();
        iso = 400;
        manager.nextIso();
        // Of the two shutter steps, only the step from 66_666_666 ns reaches the camera, as
        // 50_000_000; 100_000_000 ns is the longest time in range, so prev from it sends nothing.
        shutter = 66_666_666L;
        manager.nextShutter();
        shutter = 100_000_000L;
        manager.prevShutter();
        assertEquals(Arrays.asList("changeIso[160]", "changeIso[125]", "changeShutter[50000000]"), calls);
    }

    @Test
    public void exposureStaysWithinTheCamerasRange() {
        List<Integer> published = new ArrayList<>();
        manager.getExposureCompensationPublishSubject().subscribe(published::add);
        // At 6, the top of the -6..6 range, next sends nothing, and at -6 prev sends nothing. Only
        // the step from 0 to -1 is sent, saved for the priority modes and published once.
        manager.nextExposure();
        exposure = -6;
        manager.prevExposure();
        exposure = 0;
        manager.prevExposure();
        assertEquals(Arrays.asList("changeExposureCompensation[-1]"), calls);
        assertEquals(-1, prefs.getExposureForPriorityModes());
        assertEquals(Arrays.asList(-1), published);
    }

    @Test
    public void blockedZoomLetsOnlyTheResetThroughAsOneX() {
        manager.getZoomScrolledObservable();
        prefs.setIsZoomBlocked(true);
        // While zoom is blocked, 2f is dropped, but the reset passes and reaches the camera as
        // 1.0.
        manager.changeZoom(2f);
        manager.changeZoom(CameraActionsManagerImpl.RESET_ZOOM);
        prefs.setIsZoomBlocked(false);
        manager.changeZoom(2f);
        assertEquals(Arrays.asList("changeZoom[1.0]", "changeZoom[2.0]"), calls);
    }

    @Test
    public void zoomSpeedAdvancesOnlyWhileItsBarIsOpenAndWrapsAfterSix() {
        List<Integer> speeds = new ArrayList<>();
        manager.getZoomSpeedObservable().subscribe(speeds::add);
        prefs.setCurrentZoomSpeed(6);
        // The bar is closed here, so the speed stays 6; once it is open, 6 wraps round to 1, which
        // gives the published 6 and 1.
        manager.nextZoomSpeed();
        prefs.setZoomSpeedBarIsOpen(true);
        manager.nextZoomSpeed();
        assertEquals(Arrays.asList(6, 1), speeds);
    }

    @Test
    public void videoFlashScrollKnowsOnlyOffAndTorch() {
        VideoFlashModePicker picker = new VideoFlashModePicker();
        prefs.saveFlashMode(2);
        // Mode 2, which the video picker does not offer, falls back to position 0, while mode 3
        // keeps position 3.
        assertEquals(0, picker.getPosition());
        prefs.saveFlashMode(3);
        assertEquals(3, picker.getPosition());
    }

    @Test
    public void aSwapOfTheWheelsIsUndoneByTheResetOfTheAllocation() {
        // Swapping wheels 1 and 2 moves FlashProperty to the head of wheel 1; the reset restores
        // Exposure there and FlashProperty on wheel 2.
        prefs.swapButtonAllocation(1, 2);
        assertEquals("FlashProperty", prefs.getCurrentButtonAllocationDisplayItems().get(1).get(0));
        prefs.resetButtonAllocation();
        assertEquals("Exposure", prefs.getCurrentButtonAllocationDisplayItems().get(1).get(0));
        assertEquals("FlashProperty", prefs.getCurrentButtonAllocationDisplayItems().get(2).get(0));
    }

    @Test
    public void menuChosenAgainTogglesItsSubmenuAndMacroOpensFocusByItself() {
        ModeStateMachine machine = new ModeStateMachine(prefs, context);
        machine.setCurrentMenuSelection(MenuSelection.MENU_ISO);
        // Choosing a menu opens its submenu and stores its scroll name; choosing the same menu
        // again closes it, and MENU_NONE leaves it closed.
        assertTrue(machine.getIsSubMenuOpen());
        assertEquals("iso scroll", prefs.getMenuSelection());
        machine.setCurrentMenuSelection(MenuSelection.MENU_ISO);
        assertFalse(machine.getIsSubMenuOpen());
        machine.setCurrentMenuSelection(MenuSelection.MENU_NONE);
        assertFalse(machine.getIsSubMenuOpen());

        machine.setCurrentMode(6);
        // Mode 6 reaches the focus menu only after the looper runs, so it is advanced 500 ms
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MenuSelection.MENU_FOCUS, machine.getCurrentMenuSelection());
        assertTrue(machine.getIsSubMenuOpen());
    }

    @Test
    public void aScreenPointMetersTheSensorSquareUnderItClampedToTheSensor() {
        RegionConverter converter = RegionConverter.getInstance();
        // The middle of the 1000 x 2000 screen lands on the sensor centre (2000, 1500) with a
        // 300-wide square, 1850..2150 by 1350..1650. The top-left screen corner lands at (0, 3000)
        // on the sensor, and its square is shifted inside instead of cut: 0..300 by 2700..3000.
        MeteringRectangle centre = converter.convertScreenPointToSensorRegion(new Point(500, 1000), 3000, 4000, 1000, 2000);
        assertEquals(new Rect(1850, 1350, 2150, 1650), centre.getRect());
        MeteringRectangle corner = converter.convertScreenPointToSensorRegion(new Point(0, 0), 3000, 4000, 1000, 2000);
        assertEquals(new Rect(0, 2700, 300, 3000), corner.getRect());
    }
}
