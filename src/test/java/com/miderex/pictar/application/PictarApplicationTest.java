/*
 * Checks the Dagger graph PictarApplication builds: two Camera2Controllers injected through
 * getAppComponent share the same singletons, read from their private fields by reflection. The
 * second test feeds gravity vectors through Robolectric's SensorManager shadow to the injected
 * PhoneOrientationManager. It checks the manager's angle and orientation streams, and that
 * disposing them unregisters its listener.
 */
package com.miderex.pictar.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.camera2rx.Camera2Controller;
import com.miderex.pictar.injection.PictarModule;
import com.miderex.pictar.injection.PictarModule_MixPanelFactory;
import com.miderex.pictar.utils.MixPanel;
import com.miderex.pictar.utils.PhoneOrientationManager;
import com.miderex.pictar.utils.ScreenOrientation;

import io.reactivex.observers.TestObserver;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The app's own PictarApplication builds the Dagger graph every screen injects from. */
@RunWith(RobolectricTestRunner.class)
public class PictarApplicationTest {

    @Test
    public void theGraphHandsOutOneInstanceOfEachSingleton() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getAppComponent is only reached through PictarApplication, so the injections below need
        // the test application to be this class.
        assertTrue(app instanceof PictarApplication);
        Camera2Controller first = injected();
        Camera2Controller second = injected();

        Object localData = field(first, "prefs");
        assertSame(localData, field(second, "prefs"));
        // The LocalData binding is the Preferences singleton itself.
        assertSame(localData, field(new AutoFitTextureView(app), "prefs"));

        MixPanel mixPanel = (MixPanel) field(first, "mixpanelAPI");
        assertSame(mixPanel, field(second, "mixpanelAPI"));
        // The module's MixPanel provider hands back the instance it is given, so the graph's
        // singleton is the one injected everywhere.
        assertSame(mixPanel, PictarModule_MixPanelFactory.proxyMixPanel(new PictarModule(), mixPanel));
        assertNotNull(mixPanel.getMixPanelAPI());
        assertSame(field(first, "phoneOrientationManager"), field(second, "phoneOrientationManager"));
    }

    @Test
    public void thePhoneAngleFollowsTheAccelerometer() throws Exception {
        PhoneOrientationManager phone = (PhoneOrientationManager) field(injected(), "phoneOrientationManager");
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added before any subscription, so the streams have an accelerometer to register their
        // listener on.
        shadowOf(sensors).addSensor(accelerometer);
        TestObserver<Integer> angles = phone.getPhoneAngleObservable().test();
        TestObserver<ScreenOrientation> orientations = phone.getOrientationObservable().test();

        tilt(sensors, accelerometer, 0);   // upright
        tilt(sensors, accelerometer, 10);  // turned 10 degrees counter-clockwise
        tilt(sensors, accelerometer, 80);  // on its side, 10 degrees short of level
        tilt(sensors, accelerometer, 270); // on its other side, level

        // The gravity vector is (9.81 sin t, 9.81 cos t). At 80 degrees, about (9.66, 1.70), the
        // phone is landscape 10 degrees short of level, so the angle is -10; at 270 it is level on
        // the other side, so 0. The 10 degree tilt stays portrait and emits no orientation, so
        // four tilts give three orientations.
        angles.assertValues(0, 10, -10, 0);
        orientations.assertValues(ScreenOrientation.PORTRAIT, ScreenOrientation.LANDSCAPE,
                ScreenOrientation.REVERSED_LANDSCAPE);
        assertEquals(ScreenOrientation.REVERSED_LANDSCAPE, phone.getCurrentOrientation());
        angles.dispose();
        orientations.dispose();
        // Disposing both subscriptions leaves no sensor listener registered.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    private static Camera2Controller injected() {
        Camera2Controller controller = new Camera2Controller();
        PictarApplication.getAppComponent().inject(controller);
        return controller;
    }

    private static void tilt(SensorManager sensors, Sensor accelerometer, double degrees) {
        double radians = Math.toRadians(degrees);
        float[] gravity = {(float) (9.81 * Math.sin(radians)), (float) (9.81 * Math.cos(radians)), 0f};
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(1).setValues(gravity).build());
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones, so the named field must be declared there.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
