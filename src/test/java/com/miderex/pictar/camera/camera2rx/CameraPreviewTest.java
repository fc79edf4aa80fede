/*
 * Drives the real camera screen in MainActivity over one fake back camera and checks both the
 * preview and the photo saver. addBackCamera registers the camera's characteristics and grants
 * permissions, and it must run before the activity is built. The RecordingSession shadow catches
 * the session's setRepeatingRequest and capture calls and stores them in static lists for the
 * tests to read and answer. previewSurfaceCreated starts the camera by calling the renderer's
 * surface callback and then draining the main looper. One test goes from preview to shutter to a
 * saved file in DCIM. The other removes the camera before it opens and expects an error toast.
 */
package com.miderex.pictar.camera.camera2rx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.FrameRenderer;
import com.miderex.pictar.utils.ScreenOrientation;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The camera screen as MainActivity hosts it, over a back camera added through Robolectric's
 * camera2 shadows; capture sessions record their requests so the test can answer them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraPreviewTest.RecordingSession.class)
public class CameraPreviewTest {

    /**
     * Stands in for the platform session class, so no request reaches a device. The fields are
     * static so a test can reach them without holding the session. They outlive each test, which
     * is why setUp clears them.
     */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class RecordingSession extends ShadowCameraCaptureSessionImpl {
        public static final List<CaptureRequest> repeating = new ArrayList<>();
        public static final List<CaptureRequest> captures = new ArrayList<>();
        public static final List<CameraCaptureSession.CaptureCallback> repeatingCallbacks = new ArrayList<>();
        /**
         * The last session that started a repeating request, passed back as the session argument
         * when the test completes a preview frame.
         */
        public static CameraCaptureSession session;

        /**
         * Filled in by Robolectric with the session instance this shadow sits behind.
         */
        @RealObject
        CameraCaptureSession realSession;

        /**
         * Keeps the request and its callback at the same index, so repeatingCallbacks.get(i)
         * answers repeating.get(i). The returned 1 is the sequence id the caller receives.
         */
        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            session = realSession;
            repeating.add(request);
            repeatingCallbacks.add(callback);
            return 1;
        }

        /**
         * Only the request is kept. The callback is dropped, so no still capture ever reports a
         * result.
         */
        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            captures.add(request);
            return 1;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setUp() {
        // The splash's timer runs on this clock, so it cannot close another test's overlay later.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        // The lists are static and would otherwise still hold the previous test's requests, which
        // would break the size assertions.
        RecordingSession.repeating.clear();
        RecordingSession.captures.clear();
        RecordingSession.repeatingCallbacks.clear();
        // Runs before any activity exists, so the camera screen finds camera "0" when it lists the
        // cameras.
        addBackCamera(context);
    }

    @After
    public void resetRx() {
        // Puts back the default computation scheduler so the TestScheduler set in setUp does not
        // carry over into other test classes.
        RxJavaPlugins.reset();
    }

    /** A back camera with what the camera screen reads of it, and the permissions it asks for. */
    public static void addBackCamera(Context context) {
        // A new process of the app: its event bus starts empty (camera screens of earlier tests in
        // this JVM are never destroyed, and would still answer the bus's events).
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // Holds only the keys set below; any other key the screen reads has no value here.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(camera);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // With a step of 1/3, a compensation range of -6 to 6 spans -2 to +2 EV, since 6 × 1/3 =
        // 2.
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{0});
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 3));
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        // A 4000×3000 array with a maximum zoom of 4 gives a smallest crop of 1000×750.
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        // The only preview and JPEG size offered is 1920×1080, so any size choice the screen makes
        // lands on it.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1920, 1080))
                .addOutputSize(0x21 /* HAL_PIXEL_FORMAT_BLOB: JPEG */, new Size(1920, 1080)).build());
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);
        // Granting these up front means no permission request is needed before the camera opens.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The GL thread's first call, which hands the preview texture to the camera. */
    private void previewSurfaceCreated() {
        AutoFitTextureView preview = activity.findViewById(R.id.tvCameraPreview);
        // The renderer is a private field of the preview view, so it is read by reflection. The GL
        // arguments are null because no GL context exists in the test.
        FrameRenderer renderer = ReflectionHelpers.getField(preview, "renderer");
        renderer.onSurfaceCreated(null, null);
        // Runs the camera open and session setup that were posted to the main thread, so requests
        // are recorded before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void previewOpensAndTheShutterCapturesAPhotoThatTheSaverWritesToDcim() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        previewSurfaceCreated();
        assertEquals("the preview session runs a repeating request", 1, RecordingSession.repeating.size());

        // Reports one preview frame as complete, with an empty result, before the shutter is
        // pressed.
        RecordingSession.repeatingCallbacks.get(0).onCaptureCompleted(RecordingSession.session,
                RecordingSession.repeating.get(0), TotalCaptureResultBuilder.newBuilder().build());
        activity.findViewById(R.id.take_photo_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the shutter runs one still capture", 1, RecordingSession.captures.size());

        // Robolectric's image reader delivers no picture, so the saver gets one made here.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // The JPEG bytes are kept so the saved file can be compared to them byte for byte.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File dcim = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                context.getString(R.string.photos_directory_name));
        // blockingGet waits for the save to finish and returns the file it wrote.
        File photo = ImageSaverRxWrapper.save(new JpegImage(jpeg.toByteArray()), dcim, ScreenOrientation.PORTRAIT,
                ImageFormat.JPEG, null).blockingGet();
        assertEquals(dcim, photo.getParentFile());
        // For example, Pictar_20200101_100000.jpeg: an 8-digit date and a 6-digit time.
        assertTrue(photo.getName(), photo.getName().matches("Pictar_\\d{8}_\\d{6}\\.jpeg"));
        // With the PORTRAIT orientation, the saver writes the JPEG bytes unchanged.
        assertArrayEquals(jpeg.toByteArray(), Files.readAllBytes(photo.toPath()));

        // A second photo within the same second is saved beside the first, not over it.
        ByteArrayOutputStream other = new ByteArrayOutputStream();
        // A 2×2 bitmap gives bytes that differ from the 4×3 one, so an overwrite would show up.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, other);
        byte[] next = other.toByteArray();
        File second = ImageSaverRxWrapper.save(new JpegImage(next), dcim, ScreenOrientation.PORTRAIT,
                ImageFormat.JPEG, null).blockingGet();
        // The first file still holds its own bytes after the second save.
        assertArrayEquals(jpeg.toByteArray(), Files.readAllBytes(photo.toPath()));
        assertArrayEquals(next, Files.readAllBytes(second.toPath()));
    }

    @Test
    public void aCameraThatIsGoneWhenItOpensIsReportedToTheUser() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The camera is taken away after the screen has set up but before it opens, so the open
        // call finds no camera.
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).removeCamera("0");
        previewSurfaceCreated();
        // No session was ever started.
        assertEquals(0, RecordingSession.repeating.size());
        assertEquals(context.getString(R.string.errorToast), ShadowToast.getTextOfLatestToast());
    }

    /** A JPEG capture as ImageReader hands it over: the whole file in one plane. */
    private static class JpegImage extends Image {
        /**
         * The complete JPEG file, returned as the buffer of the single plane.
         */
        private final byte[] bytes;

        JpegImage(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override public int getFormat() { return ImageFormat.JPEG; }
        /**
         * These are 4×3 to match the first bitmap. The same values are reported for the 2×2 one.
         */
        @Override public int getWidth() { return 4; }
        @Override public int getHeight() { return 3; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() { }

        @Override
        public Plane[] getPlanes() {
            return new Plane[]{new Plane() {
                // The strides are zero because a JPEG plane has no pixel rows.
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                // Each call wraps the array again at position 0, so every reader starts at the
                // first byte.
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
            }};
        }
    }
}
