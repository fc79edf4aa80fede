package com.miderex.pictar.camera.camera2rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.widget.TextView;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.CurrentCaptureSettings;
import com.miderex.pictar.camera.FrameRenderer;
import com.miderex.pictar.camera.SaveVideoImageService;
import com.miderex.pictar.events.RemoveFragmentEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.MainScreenFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The capture jobs beyond a plain photo, through MainActivity over Robolectric's camera2 shadows:
 * the self-timer, video recording, the edited clips, the camera switch, format and aspect ratio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraPreviewTest.RecordingSession.class)
public class CaptureJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TestScheduler clock = new TestScheduler();
    private MainActivity activity;
    private LocalData prefs;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        CameraPreviewTest.RecordingSession.repeating.clear();
        CameraPreviewTest.RecordingSession.captures.clear();
        CameraPreviewTest.RecordingSession.repeatingCallbacks.clear();
        CameraPreviewTest.addBackCamera(context);
        prefs = ReflectionHelpers.getField(new CurrentCaptureSettings(), "prefs");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Opens the camera screen in the given mode, past its splash, with the preview running. */
    private void open(int mode) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((org.greenrobot.eventbus.EventBus) ReflectionHelpers.getField(activity, "eventBus")).post(new RemoveFragmentEvent());
        AutoFitTextureView preview = activity.findViewById(R.id.tvCameraPreview);
        FrameRenderer renderer = ReflectionHelpers.getField(preview, "renderer");
        renderer.onSurfaceCreated(null, null);
        idle();
        answerPreview();
        if (mode != prefs.getCurrentMode()) {
            advance(500);
            prefs.saveMode(mode);
            idle();
            answerPreview();
        }
    }

    /** The camera's answer to the latest preview request. */
    private void answerPreview() {
        int last = CameraPreviewTest.RecordingSession.repeating.size() - 1;
        CameraPreviewTest.RecordingSession.repeatingCallbacks.get(last).onCaptureCompleted(
                CameraPreviewTest.RecordingSession.session, CameraPreviewTest.RecordingSession.repeating.get(last),
                TotalCaptureResultBuilder.newBuilder().build());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void advance(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        idle();
    }

    private void shutter() {
        activity.findViewById(R.id.take_photo_iv).performClick();
        idle();
    }

    @Test
    public void selfTimerCountsDownThenCaptures() {
        open(1);
        prefs.setCurrentTimerMode(2);
        activity.findViewById(R.id.take_photo_iv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals("1", ((TextView) activity.findViewById(R.id.timer_secs)).getText().toString());
        assertEquals("no capture while counting down", 0, CameraPreviewTest.RecordingSession.captures.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, CameraPreviewTest.RecordingSession.captures.size());
    }

    @Test
    public void videoModeRecordsUntilTheSecondTapAndHandsTheFilesToTheSaveService() {
        open(21);
        shutter();
        advance(1000);
        MediaRecorder recorder = ReflectionHelpers.getField(controller(), "videoRecorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        advance(2000);
        shutter();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        assertEquals("Start save video", intent.getAction());
        assertEquals(SaveVideoImageService.class.getName(), intent.getComponent().getClassName());
        assertTrue(((File) intent.getSerializableExtra("videoFile")).getName().endsWith(".mp4.tmp"));
        assertTrue(((File) intent.getSerializableExtra("wavFile")).getName().endsWith(".wav.tmp"));
    }

    private Camera2Controller controller() {
        MainScreenFragment screen = (MainScreenFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_screen_container);
        Object manager = ReflectionHelpers.getField(screen.presenter, "cameraActionsManager");
        return ReflectionHelpers.getField(manager, "cameraControllerAPI");
    }
}
