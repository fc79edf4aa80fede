package com.miderex.pictar.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import com.miderex.pictar.repository.LocalData;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/** The service the camera hands finished videos and filtered photos to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveVideoImageServiceTest {

    @Rule
    public TemporaryFolder dcim = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service and waits until it stops itself, its work done. */
    private LocalData start(Intent intent) throws InterruptedException {
        ServiceController<SaveVideoImageService> service =
                Robolectric.buildService(SaveVideoImageService.class, intent).create().startCommand(0, 1);
        for (int i = 0; i < 250 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        return service.get().prefs;
    }

    private void assertScanned(File file) {
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
    }

    @Test
    public void aRecordedVideoWithoutSoundIsKeptUnderItsFinalName() throws Exception {
        File video = dcim.newFile("Pictar_20200101_101010.mp4.tmp");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(app, SaveVideoImageService.class).setAction("Start save video")
                .putExtra("file", dcim.getRoot())
                .putExtra("wavFile", new File(dcim.getRoot(), "Pictar_20200101_101010.wav.tmp"))
                .putExtra("videoFile", video);
        LocalData prefs = start(intent);

        File[] saved = dcim.getRoot().listFiles((dir, name) -> name.matches("Pictar_\\d{8}_\\d{6}\\.mp4"));
        assertEquals(1, saved.length);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(saved[0].toPath()));
        assertFalse(video.exists());
        assertScanned(saved[0]);
        assertEquals(1, prefs.getIsSavedPicture());
    }

    @Test
    public void theFilteredBitmapReplacesThePhotoItWasMadeFrom() throws Exception {
        File photo = dcim.newFile("Pictar_20200101_101010.jpeg");
        SaveVideoImageService.saveBitmap(Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888));
        start(new Intent(app, SaveVideoImageService.class).setAction("Start save image")
                .putExtra("filePath", photo.getAbsolutePath()));

        byte[] jpeg = Files.readAllBytes(photo.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(6, saved.getWidth());
        assertEquals(4, saved.getHeight());
        assertScanned(photo);
    }

    @Test
    public void anImageRequestWithoutABitmapWritesNothing() throws Exception {
        File photo = dcim.newFile("Pictar_20200101_101010.jpeg");
        start(new Intent(app, SaveVideoImageService.class).setAction("Start save image")
                .putExtra("filePath", photo.getAbsolutePath()));
        assertEquals(0, photo.length());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
