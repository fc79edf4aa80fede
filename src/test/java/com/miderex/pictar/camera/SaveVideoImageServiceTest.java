/*
 * Runs SaveVideoImageService under Robolectric with native graphics and checks the files it leaves
 * in a JUnit temporary folder. The media inputs are real: the machine helper runs the host's
 * ffmpeg to make them and ffprobe to inspect the result, so both programs must be on the PATH. The
 * start helper starts the service and polls until the service stops itself, then hands back its
 * LocalData. assertScanned checks that the last broadcast asks the media scanner to index a given
 * file. The three cases are a recorded video and WAV merged under a final name, a filtered bitmap
 * written over its JPEG, and an image request with no bitmap, which must write and broadcast
 * nothing.
 */
package com.miderex.pictar.camera;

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
import java.nio.charset.StandardCharsets;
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

    /**
     * The folder the service writes into; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder dcim = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service and waits until it stops itself, its work done. */
    private LocalData start(Intent intent) throws InterruptedException {
        // Start flags 0 and start id 1, the values onStartCommand receives.
        ServiceController<SaveVideoImageService> service =
                Robolectric.buildService(SaveVideoImageService.class, intent).create().startCommand(0, 1);
        // Polls at most 250 rounds of 20 ms, about five seconds. Each round idles the main looper,
        // so work the service posts there from another thread can go on. The loop exits early once
        // the service has stopped itself.
        for (int i = 0; i < 250 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the service has not stopped itself within the time limit.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The service's own LocalData, so a test can check what the service recorded.
        return service.get().prefs;
    }

    private void assertScanned(File file) {
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Only the newest broadcast is checked, so the scan request must be the last one the
        // service sent.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
    }

    /** Runs one of the machine's programs (ffmpeg, ffprobe) to its end; returns what it printed. */
    public static String machine(String... command) throws Exception {
        // Stderr is merged into stdout, so a single stream holds all output and the process cannot
        // stall on a full unread stderr pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Closing stdin means a program that reads input sees end of file instead of waiting.
        process.getOutputStream().close();
        // All output is read before waitFor, so a full output pipe cannot block the child while
        // the test waits on it.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A nonzero exit fails the test and shows the program's output as the message.
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    @Test
    public void aRecordedVideoGetsItsSoundUnderItsFinalName() throws Exception {
        // Both inputs carry a .tmp suffix after the extension; the service must produce a plain
        // .mp4 from them.
        File video = new File(dcim.getRoot(), "Pictar_20200101_101010.mp4.tmp");
        // Two seconds of 320x240 test pattern at 10 fps in yuv420p.
        machine("ffmpeg", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-t", "2", "-pix_fmt", "yuv420p",
                "-f", "mp4", video.getPath());
        File sound = new File(dcim.getRoot(), "Pictar_20200101_101010.wav.tmp");
        // Two seconds of 440 Hz tone at 22050 Hz, a rate the output's audio stream must keep.
        machine("ffmpeg", "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=22050", "-t", "2", "-f", "wav",
                sound.getPath());
        Intent intent = new Intent(app, SaveVideoImageService.class).setAction("Start save video")
                .putExtra("file", dcim.getRoot())
                .putExtra("wavFile", sound)
                .putExtra("videoFile", video);
        LocalData prefs = start(intent);

        // The regex matches only the final name, so the .tmp inputs are never counted; exactly one
        // file must match.
        File[] saved = dcim.getRoot().listFiles((dir, name) -> name.matches("Pictar_\\d{8}_\\d{6}\\.mp4"));
        assertEquals(1, saved.length);
        // ffprobe prints one CSV line per stream: an h264 video stream and an aac audio stream
        // still at 22050 Hz.
        assertEquals("h264,video\naac,audio,22050\n", machine("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type,codec_name,sample_rate", "-of", "csv=p=0", saved[0].getPath()));
        // Both temporary inputs are gone once the merge is done.
        assertFalse(video.exists());
        assertFalse(sound.exists());
        assertScanned(saved[0]);
        // The service records 1 in isSavedPicture after saving the video.
        assertEquals(1, prefs.getIsSavedPicture());
    }

    @Test
    public void theFilteredBitmapReplacesThePhotoItWasMadeFrom() throws Exception {
        // newFile creates the JPEG empty, so any decodable content afterwards came from the
        // service.
        File photo = dcim.newFile("Pictar_20200101_101010.jpeg");
        // The bitmap is handed to the service through a static call before the service starts; the
        // service's intent carries only the target path.
        SaveVideoImageService.saveBitmap(Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888));
        start(new Intent(app, SaveVideoImageService.class).setAction("Start save image")
                .putExtra("filePath", photo.getAbsolutePath()));

        byte[] jpeg = Files.readAllBytes(photo.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The decoded size 6x4 matches the handed bitmap, showing it was written over the file.
        assertEquals(6, saved.getWidth());
        assertEquals(4, saved.getHeight());
        assertScanned(photo);
    }

    @Test
    public void anImageRequestWithoutABitmapWritesNothing() throws Exception {
        File photo = dcim.newFile("Pictar_20200101_101010.jpeg");
        start(new Intent(app, SaveVideoImageService.class).setAction("Start save image")
                .putExtra("filePath", photo.getAbsolutePath()));
        // With no bitmap handed over, the file keeps length 0 and no broadcast at all is sent, so
        // no scan request either.
        assertEquals(0, photo.length());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
