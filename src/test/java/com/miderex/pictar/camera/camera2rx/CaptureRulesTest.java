/*
 * Checks the static rules in CameraStrategy and ImageSaverRxWrapper against cameras registered on
 * Robolectric's shadow CameraManager. The camera helper builds characteristics with a lens facing
 * and, when given, a stream configuration map; preview supplies a map with one 1920x1080 output.
 * The tests cover which camera id a mode opens and what switching returns, which still size is
 * picked for an aspect ratio and a format (and the RAW-support flag that selection stores in
 * Preferences), and how the saver names files and rejects formats.
 */
package com.miderex.pictar.camera.camera2rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.util.Size;

import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.utils.ScreenOrientation;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** The rules the capture jobs rest on: which camera opens, which still size, which file. */
@RunWith(RobolectricTestRunner.class)
public class CaptureRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Cameras are added to this manager's shadow inside each test, so each test sees only its own
     * cameras.
     */
    private final CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

    private static CameraCharacteristics camera(int facing, StreamConfigurationMapBuilder map) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
        // With a null map the stream-configuration key is left unset, giving a camera with no
        // stream map.
        if (map != null) {
            shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        }
        return camera;
    }

    private static StreamConfigurationMapBuilder preview() {
        // One 1920x1080 size added without a format argument; tests chain format-specific sizes
        // onto this builder.
        return StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1920, 1080));
    }

    @Test
    public void selfieModeOpensTheFrontCameraAndTheSwitchTurnsToTheOtherFacing() throws Exception {
        shadowOf(manager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, preview()));
        shadowOf(manager).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, preview()));
        // A camera without a stream map is never chosen.
        shadowOf(manager).addCamera("2", camera(CameraCharacteristics.LENS_FACING_FRONT, null));
        // Mode 0 opens the front camera "1" and mode 1 opens the back camera "0".
        assertEquals("1", CameraStrategy.getCameraByCameraMode(manager, 0));
        assertEquals("0", CameraStrategy.getCameraByCameraMode(manager, 1));
        // Switching goes from the given camera's facing to the opposite one.
        assertEquals("1", CameraStrategy.switchCamera(manager, "0"));
        assertEquals("0", CameraStrategy.switchCamera(manager, "1"));
        assertEquals("no previous camera: the back one", "0", CameraStrategy.switchCamera(manager, null));
    }

    @Test
    public void withOnlyABackCameraSelfieModeAndTheSwitchStayOnIt() throws Exception {
        shadowOf(manager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, preview()));
        // With no front camera, mode 0 falls back to the back camera, and switching stays on it.
        assertEquals("0", CameraStrategy.getCameraByCameraMode(manager, 0));
        assertEquals("0", CameraStrategy.switchCamera(manager, "0"));
    }

    @Test
    public void stillSizeIsTheLargestOfTheAspectRatioInTheChosenFormat() {
        Preferences prefs = new Preferences(context);
        // Three sizes in the annotated format: one 16:9 (1920x1080) and two 4:3 (4000x3000 and
        // 2000x1500).
        CameraCharacteristics jpegOnly = camera(CameraCharacteristics.LENS_FACING_BACK, preview()
                .addOutputSize(0x21 /* JPEG */, new Size(1920, 1080))
                .addOutputSize(0x21, new Size(4000, 3000))
                .addOutputSize(0x21, new Size(2000, 1500)));
        // Format 1 is JPEG: for 4:3 the larger of the two 4:3 sizes wins; for 16:9 the only 16:9
        // size is returned.
        assertEquals(new Size(4000, 3000), CameraStrategy.getStillImageSize(jpegOnly, new Size(4, 3), 1, prefs));
        assertEquals(new Size(1920, 1080), CameraStrategy.getStillImageSize(jpegOnly, new Size(16, 9), 1, prefs));
        // No RAW_SENSOR size was offered, so the stored RAW-support flag stays false.
        assertFalse(prefs.isRawFormatSupported());

        CameraCharacteristics raw = camera(CameraCharacteristics.LENS_FACING_BACK, preview()
                .addOutputSize(0x21, new Size(1920, 1080))
                .addOutputSize(ImageFormat.RAW_SENSOR, new Size(4032, 3024)));
        // Format 2 selects among the RAW_SENSOR sizes: 4032x3024 is 4:3. Offering a RAW size sets
        // the support flag.
        assertEquals(new Size(4032, 3024), CameraStrategy.getStillImageSize(raw, new Size(4, 3), 2, prefs));
        assertTrue(prefs.isRawFormatSupported());
        try {
            // Any format number other than 1 or 2 throws IllegalStateException.
            CameraStrategy.getStillImageSize(raw, new Size(4, 3), 3, prefs);
            fail("only JPEG (1) and RAW (2) are formats");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void rawCapturesAreSavedAsDngAndOtherFormatsAreRefused() throws Exception {
        File dir = context.getExternalFilesDir(null);
        // A stub Image with RAW_SENSOR format, a 4x3 size and no planes; its close does nothing.
        // The last argument is null.
        File dng = ImageSaverRxWrapper.save(new Image() {
            @Override public int getFormat() { return ImageFormat.RAW_SENSOR; }
            @Override public int getWidth() { return 4; }
            @Override public int getHeight() { return 3; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return new Plane[0]; }
            @Override public void close() { }
        }, dir, ScreenOrientation.LANDSCAPE, ImageFormat.RAW_SENSOR, null).blockingGet();
        // The DNG lands in the given directory, named Pictar_ followed by 8 digits, an underscore,
        // 6 digits and .dng.
        assertEquals(dir, dng.getParentFile());
        assertTrue(dng.getName(), dng.getName().matches("Pictar_\\d{8}_\\d{6}\\.dng"));
        assertTrue(dng.exists());

        // A YUV_420_888 request is not saved: the returned Single fails with
        // CameraSaveFileException.
        ImageSaverRxWrapper.save(null, dir, ScreenOrientation.PORTRAIT, ImageFormat.YUV_420_888, null).test()
                .assertError(CameraRxWrapper.CameraSaveFileException.class);
        // The GIF path uses the same Pictar_ digits pattern with a .gif extension.
        assertTrue(ImageSaverRxWrapper.getVideoFilePathAsGif(dir, false).getName().matches("Pictar_\\d{8}_\\d{6}\\.gif"));
    }
}
