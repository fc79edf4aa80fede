package com.miderex.pictar;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.miderex.pictar.camera.camera2rx.CameraPreviewTest;
import com.miderex.pictar.events.RemoveFragmentEvent;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The camera screen as the app opens it, for tests: MainActivity over a back camera, its splash
 * closed. Rx timers run on the test's clock (never moved, so the splash's own timer stays
 * pending) and io work runs in place; the caller resets RxJavaPlugins after the test.
 */
public final class CameraScreenHost {
    private CameraScreenHost() {
    }

    public static MainActivity start() {
        TestScheduler clock = new TestScheduler();
        // The test clock is never moved, so nothing scheduled on the computation scheduler ever
        // fires.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Trampoline runs io work on the subscribing thread, in order, before the call returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The back camera is added before the activity is built, so MainActivity finds it when it
        // opens.
        CameraPreviewTest.addBackCamera(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The event closes the splash, and idle runs what that posted to the main looper. The
        // container must then be empty.
        EventBus.getDefault().post(new RemoveFragmentEvent());
        idle();
        assertNull(top(activity));
        return activity;
    }

    public static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
