/*
 * Drives MainActivity's camera screen end to end under Robolectric and checks the capture jobs
 * beyond a plain photo: the self-timer, video recording, the two edited-clip modes, the front/back
 * switch, and the RAW format with aspect ratio. The camera2 session is
 * CameraPreviewTest.RecordingSession, which keeps static lists of the requests it gets.
 * DeviceLikeSession extends it so that closing is delayed. Each test calls open(), then moves time
 * in two separate ways: idle() runs the main looper, and advance() also moves the TestScheduler
 * that setUp installs as the computation scheduler. The camera's answers to preview requests are
 * delivered by hand through answerPreview(), and app state is read through reflected private
 * fields.
 */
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
import android.graphics.ImageFormat;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.MotionEvent;
import android.widget.TextView;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.CurrentCaptureSettings;
import com.miderex.pictar.camera.FrameRenderer;
import com.miderex.pictar.camera.SaveVideoImageService;
import com.miderex.pictar.camera.SaveVideoImageServiceTest;
import com.miderex.pictar.camera.VideoModeEffects;
import com.miderex.pictar.events.RemoveFragmentEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.MainScreenFragment;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The capture jobs beyond a plain photo, through MainActivity over Robolectric's camera2 shadows:
 * the self-timer, video recording, the edited clips, the camera switch, format and aspect ratio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CaptureJobsTest.DeviceLikeSession.class)
public class CaptureJobsTest {

    /** Reports a closed session on the looper, after close() returns, as a device does. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class DeviceLikeSession extends CameraPreviewTest.RecordingSession {
        @Implementation
        @Override
        protected void close() {
            // Posting the parent close to the main looper means the session reports itself closed
            // only when the looper next runs, so tests must idle before code that waits for the
            // close can go on.
            new Handler(Looper.getMainLooper()).post(super::close);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every computation-scheduler request returns this scheduler, so timed Rx work moves only when
     * advance() moves it; the main looper's clock is separate from it.
     */
    private final TestScheduler clock = new TestScheduler();
    private MainActivity activity;
    private LocalData prefs;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // IO work runs at once on the calling thread, so it finishes within the idle() or
        // advance() that triggers it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // These lists are static and shared by every test using RecordingSession, so they are
        // emptied first; answerPreview's index and the size checks count from this point.
        CameraPreviewTest.RecordingSession.repeating.clear();
        CameraPreviewTest.RecordingSession.captures.clear();
        CameraPreviewTest.RecordingSession.repeatingCallbacks.clear();
        // Registers camera "0", which addCamera later copies its characteristics from, so this
        // must run before any addCamera call.
        CameraPreviewTest.addBackCamera(context);
        // Reads the LocalData held in a new CurrentCaptureSettings's private field; the tests
        // change settings through this object and read them back from it.
        prefs = ReflectionHelpers.getField(new CurrentCaptureSettings(), "prefs");
    }

    @After
    public void tearDown() {
        // Puts back the default schedulers so the handlers set in setUp do not carry into other
        // tests.
        RxJavaPlugins.reset();
    }

    /** Opens the camera screen in the given mode, past its splash, with the preview running. */
    private void open(int mode) {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EventBus) ReflectionHelpers.getField(activity, "eventBus")).post(new RemoveFragmentEvent());
        AutoFitTextureView preview = activity.findViewById(R.id.tvCameraPreview);
        FrameRenderer renderer = ReflectionHelpers.getField(preview, "renderer");
        // The preview opens only after the renderer is told its surface exists, and the test makes
        // that call itself, with null arguments.
        renderer.onSurfaceCreated(null, null);
        idle();
        // Completes the preview request the screen has just made.
        answerPreview();
        // The mode changes only when it differs from the stored one, so a test that asks for the
        // current mode gets no second preview request.
        if (mode != prefs.getCurrentMode()) {
            // Lets 500 ms pass on both clocks before the mode is saved; the new mode then leads to
            // another preview request, which also needs an answer.
            advance(500);
            prefs.saveMode(mode);
            idle();
            answerPreview();
        }
    }

    /** The camera's answer to the latest preview request. */
    private void answerPreview() {
        // Index of the newest repeating request; the list must hold at least one, or the get below
        // throws.
        int last = CameraPreviewTest.RecordingSession.repeating.size() - 1;
        CameraPreviewTest.RecordingSession.repeatingCallbacks.get(last).onCaptureCompleted(
                CameraPreviewTest.RecordingSession.session, CameraPreviewTest.RecordingSession.repeating.get(last),
                TotalCaptureResultBuilder.newBuilder().build());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void advance(long millis) {
        // The first idle runs posted work that may start Rx timers, and the second runs whatever
        // those timers post once the scheduler has moved.
        idle();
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
        idle();
        TextView seconds = activity.findViewById(R.id.timer_secs);
        // A plain click, not shutter(), because shutter() idles the looper, which would run the
        // countdown before its first value could be read.
        activity.findViewById(R.id.take_photo_iv).performClick();
        // Runs one main-looper task at a time until the seconds label shows anything, with a limit
        // of 100 tasks so the loop always ends.
        for (int task = 0; task < 100 && seconds.getText().length() == 0; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("3", seconds.getText().toString());
        assertEquals("no capture while counting down", 0, CameraPreviewTest.RecordingSession.captures.size());
        // Uptime is taken before the rest of the countdown runs, so the difference below is the
        // time idle() lets pass before the capture.
        long start = SystemClock.uptimeMillis();
        idle();
        assertEquals(1, CameraPreviewTest.RecordingSession.captures.size());
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
    }

    @Test
    public void videoModeRecordsUntilTheSecondTapAndHandsTheFilesToTheSaveService() throws Exception {
        // A front camera, so the selfie tap below has a camera to switch to if it were allowed.
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, null);
        open(21);
        shutter();
        // Gives recording one second to start before the recorder's state is checked.
        advance(1000);
        MediaRecorder recorder = ReflectionHelpers.getField(controller(), "videoRecorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // A camera switch tapped while recording must leave the back camera in use.
        activity.findViewById(R.id.selfie_iv).performClick();
        idle();
        assertFalse("no camera switch while recording", screen().presenter.isFrontFacing());
        advance(2000);
        // The second shutter tap stops recording and starts the save service, which the
        // application shadow records as the next started service.
        shutter();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        assertEquals("Start save video", intent.getAction());
        assertEquals(SaveVideoImageService.class.getName(), intent.getComponent().getClassName());
        // Both outputs are handed over as temporary files, the video with an .mp4.tmp name and the
        // sound with a .wav.tmp name.
        assertTrue(((File) intent.getSerializableExtra("videoFile")).getName().endsWith(".mp4.tmp"));
        assertTrue(((File) intent.getSerializableExtra("wavFile")).getName().endsWith(".wav.tmp"));
    }

    /** Long-presses the shutter in an edited-clip mode; returns the folder it records to. */
    private File startClip(int mode) throws Exception {
        open(mode);
        // A long click starts recording in the clip modes; the one second that follows counts
        // toward the clip's length in the tests.
        activity.findViewById(R.id.take_photo_iv).performLongClick();
        advance(1000);
        File video = new File((String) ReflectionHelpers.getField(controller(), "videoTempFile"));
        // What the recorder would have written: a 2 s clip, whose length the editor reads.
        SaveVideoImageServiceTest.machine("ffmpeg", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-t", "2",
                "-pix_fmt", "yuv420p", "-f", "mp4", video.getPath());
        // The metadata shadow does not read the file, so the 2000 ms length the editor looks up
        // has to be registered by hand.
        setLength(video, 2000);
        return video.getParentFile();
    }

    private void setLength(File clip, int millis) {
        // The length is keyed by a DataSource built from the file's Uri, so the value is found
        // only when the retriever is given an equal source; metadata values are strings, hence the
        // concatenation.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.fromFile(clip)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "" + millis);
    }

    private TestObserver<Boolean> editing() {
        // test() subscribes now, so only values emitted after this call are recorded; callers
        // subscribe before the recording ends so that both the true and the false value are
        // caught.
        return ((VideoModeEffects) ReflectionHelpers.getField(screen().presenter, "videoModeEffects"))
                .getVideoEditingInProcessObservable().test();
    }

    /**
     * Lets the editor's ffmpeg steps run to the end of the edit, a second of real time a round: each
     * step names its clip by the second it starts in, and on a phone a step takes about that long.
     * The clips the editor writes, the recording's first second and its rest, are 1 s long.
     */
    private void finishEditing(TestObserver<Boolean> editing, File folder) throws InterruptedException {
        // Stops after the true/false pair arrives or after 20 rounds, so a stalled edit fails at
        // the assertion below instead of hanging.
        for (int round = 0; round < 20 && editing.values().size() < 2; round++) {
            // Sleeps until the next whole second of wall-clock time; for example, at 12.300 s it
            // sleeps 700 ms.
            Thread.sleep(1000 - System.currentTimeMillis() % 1000);
            // Step clips appear as the edit runs, so every .mp4 in the folder gets a 1000 ms
            // length again each round.
            for (File clip : folder.listFiles((dir, name) -> name.endsWith(".mp4"))) {
                setLength(clip, 1000);
            }
            // Runs the main-looper tasks due within the next half second, letting the editor take
            // its next step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        editing.assertValues(true, false);
    }

    /**
     * The folder, under DCIM, holds the edit's GIF alone (no recording, sound or step clip left),
     * and the GIF is announced to the media scanner.
     */
    private void assertOnlyTheGif(File folder) throws Exception {
        assertEquals(Environment.DIRECTORY_DCIM, folder.getParentFile().getName());
        String[] names = folder.list();
        // Exactly one file may remain, and the message lists the names when more remain.
        assertEquals(Arrays.toString(names), 1, names.length);
        assertTrue(names[0], names[0].matches("Pictar_\\d{8}_\\d{6}\\.gif"));
        byte[] gif = Files.readAllBytes(new File(folder, names[0]).toPath());
        // A GIF starts with the six ASCII bytes checked here.
        assertEquals("GIF89a", new String(gif, 0, 6, StandardCharsets.US_ASCII));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is checked, so it must be the scan request for this GIF.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(folder, names[0])), scan.getData());
    }

    @Test
    public void boomerangReleasedEarlyRecordsItsShortestLengthThenEndsAsAGif() throws Exception {
        // Mode 19; by the time it returns, startClip has recorded for 1 s.
        File folder = startClip(19);
        TestObserver<Boolean> editing = editing();
        // An ACTION_UP reaches the shutter after 1 s of recording.
        activity.findViewById(R.id.take_photo_iv).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        assertTrue("released before 2 s: recording goes on", controller().getIsRecordingVideo());
        // 1 s from startClip plus this 1 s makes 2 s, and recording has stopped by then.
        advance(1000);
        assertFalse(controller().getIsRecordingVideo());
        finishEditing(editing, folder);
        assertOnlyTheGif(folder);
    }

    @Test
    public void loopHeldDownStopsAtItsLongestLengthThenEndsAsAGif() throws Exception {
        // Mode 20, held down: startClip has already counted 1 s.
        File folder = startClip(20);
        TestObserver<Boolean> editing = editing();
        // 1000 + 3400 = 4400 ms, and recording still runs.
        advance(3400);
        assertTrue(controller().getIsRecordingVideo());
        // At 4500 ms recording has stopped without any release.
        advance(100);
        assertFalse(controller().getIsRecordingVideo());
        finishEditing(editing, folder);
        assertOnlyTheGif(folder);
    }

    @Test
    public void selfieButtonSwitchesToTheFrontCameraAndBack() throws Exception {
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, null);
        open(1);
        advance(500);
        activity.findViewById(R.id.selfie_iv).performClick();
        idle();
        // The back camera's request from open() plus the new front-camera request.
        assertEquals("the front camera's preview runs", 2, CameraPreviewTest.RecordingSession.repeating.size());
        answerPreview();
        assertTrue(screen().presenter.isFrontFacing());
        advance(500);
        activity.findViewById(R.id.selfie_iv).performClick();
        idle();
        // A third request, for the back camera again.
        assertEquals(3, CameraPreviewTest.RecordingSession.repeating.size());
        assertFalse(screen().presenter.isFrontFacing());
    }

    @Test
    public void rawFormatAndAspectRatioRebuildTheSession() throws Exception {
        // Camera "1" gets a back-facing map with a square size, one JPEG size and one RAW_SENSOR
        // size.
        addCamera("1", CameraCharacteristics.LENS_FACING_BACK, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1920, 1080)).addOutputSize(new Size(1440, 1080))
                .addOutputSize(new Size(1080, 1080)).addOutputSize(new Size(320, 320))
                .addOutputSize(0x21 /* JPEG */, new Size(1920, 1080))
                .addOutputSize(ImageFormat.RAW_SENSOR, new Size(4000, 3000)).build());
        // Camera "0" is removed only after addCamera has copied from it, leaving "1" as the only
        // camera.
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).removeCamera("0");
        open(1);
        assertTrue("a square size fits the screen", prefs.is1X1Supported());
        AutoFitTextureView preview = activity.findViewById(R.id.tvCameraPreview);
        assertEquals("16:9 by default", 2, prefs.getCurrentAspectRatio());
        // The preview's ratio is stored as width by height, so 16:9 is checked as 9:16.
        assertRatio(preview, 9, 16);
        advance(500);
        prefs.setCameraAspectRatio(3);
        idle();
        assertRatio(preview, 1, 1);
        answerPreview();
        advance(500);
        // Format mode 2 is expected to give a RAW_SENSOR image reader, as the next assertion
        // checks.
        prefs.setCurrentImageFormatMode(2);
        advance(400);
        ImageReader reader = ReflectionHelpers.getField(controller(), "mImageReader");
        assertEquals(ImageFormat.RAW_SENSOR, reader.getImageFormat());
        assertTrue("RAW blocks the zoom", prefs.isZoomBlocked());
        ((CameraActionsManager) ReflectionHelpers.getField(screen().presenter, "cameraActionsManager")).changeZoom(2f);
        // The 2x zoom request is refused, and the zoom stays at 1.
        assertEquals(1f, controller().getCurrentZoom(), 0f);
        assertEquals("and goes back to 4:3", 1, prefs.getCurrentAspectRatio());
        assertRatio(preview, 3, 4);
    }

    private static void assertRatio(AutoFitTextureView preview, int width, int height) {
        int w = ReflectionHelpers.getField(preview, "mRatioWidth");
        int h = ReflectionHelpers.getField(preview, "mRatioHeight");
        // Compares the proportion, not the raw numbers: w must equal width*h/height within 1. For
        // example, a height of 1920 with 9:16 expects 1080, and the tolerance absorbs integer
        // truncation.
        assertEquals(w + "x" + h, width * h / height, w, 1);
    }

    /** A camera like CameraPreviewTest's back camera, with its own facing and stream map. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addCamera(String id, int facing, StreamConfigurationMap map) throws Exception {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = manager.getCameraCharacteristics("0");
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Copies seven characteristics from camera "0" so that the new camera looks like that back
        // camera.
        for (CameraCharacteristics.Key key : new CameraCharacteristics.Key[]{CameraCharacteristics.SENSOR_ORIENTATION,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP,
                CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM,
                CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP}) {
            shadowOf(camera).set(key, back.get(key));
        }
        // Only the facing always differs from camera "0"; the stream map is replaced only when one
        // is given.
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
        if (map != null) {
            shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map);
        }
        shadowOf(manager).addCamera(id, camera);
    }

    private MainScreenFragment screen() {
        return (MainScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_screen_container);
    }

    private Camera2Controller controller() {
        // Follows presenter, then cameraActionsManager, then cameraControllerAPI by reflection,
        // and casts the result to Camera2Controller.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(screen().presenter, "cameraActionsManager"),
                "cameraControllerAPI");
    }
}
