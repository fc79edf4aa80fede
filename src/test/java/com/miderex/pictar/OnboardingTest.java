/*
 * Drives the first-run flow under Robolectric from the splash through the barcode screen to each
 * product's tutorial, and on to the camera once a tutorial is done. The helpers build an activity,
 * idle the main looper for 500 ms, and read the activity it started; typeBarcode walks the barcode
 * pages to the typed-code field. The scanner test feeds preview frames drawn with ZXing into the
 * scanner's shadow camera. It checks that an unlisted code changes nothing and that a listed one
 * stores the barcode, writes one photo and moves the pager on. Robolectric gives each test fresh
 * preferences, which the fresh-start test relies on.
 */
package com.miderex.pictar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.miderex.pictar.repository.Preferences;
import com.miderex.pictar.screens.intro.barcode.BarcodeActivity;
import com.miderex.pictar.screens.intro.barcode.BarcodeFragment;
import com.miderex.pictar.screens.intro.barcode.BarcodePage2;
import com.miderex.pictar.screens.intro.barcode.BarcodePage4;
import com.miderex.pictar.screens.intro.external_light.ExternalLightFragment;
import com.miderex.pictar.screens.intro.external_light.ExternalLightTutorialActivity;
import com.miderex.pictar.screens.intro.lens.LensTutorialActivity;
import com.miderex.pictar.screens.intro.mainscreentutorial.MainScreenTutorialActivity;
import com.miderex.pictar.screens.intro.selfie.SelfieTutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/** From the first start through the barcode step into the product tutorials. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private static void settle() {
        // Each step waits 500 ms of main looper time, running what was posted in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent start(Class<? extends Activity> type, Intent intent) {
        // setup() runs create through resume, so the activity's routing has happened before settle
        // and before its next started intent is read.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return nextStarted(activity);
    }

    private static BarcodeFragment barcodeFragment(BarcodeActivity activity) {
        return (BarcodeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Walks the barcode pages to the typed-code page and types the code. */
    private static BarcodeActivity typeBarcode(String code) {
        BarcodeActivity activity = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        settle();
        BarcodeFragment fragment = barcodeFragment(activity);
        // The first page's continue leads to the scanner page, and its manual input link opens the
        // typed-code page.
        fragment.getCurrentPage().findViewById(R.id.tv_continue).performClick();
        settle();
        // The text is set directly in place of typing; the tests then read whether continue is
        // enabled.
        fragment.getCurrentPage().findViewById(R.id.tv_manual_input).performClick();
        settle();
        ((EditText) fragment.getCurrentPage().findViewById(R.id.et_code_input)).setText(code);
        return activity;
    }

    @Test
    public void aFreshStartOpensTheBarcodeScreen() {
        // With no intent and nothing stored, the splash routes to the barcode screen.
        Intent next = start(SplashActivity.class, null);
        assertEquals(BarcodeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A preview frame (NV21, the camera's preview size) showing the EAN-13 code, drawn with ZXing. */
    private static byte[] previewFrame(Camera camera, String code) throws Exception {
        // NV21 holds a full-size luma plane followed by interleaved chroma at a quarter of that
        // size per channel, so a frame is width × height × 3 / 2 bytes. For example, 640 × 480
        // gives 460800.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // White luma everywhere, and chroma 128 from the end of the luma plane, which is neutral,
        // so the frame starts plain white.
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        // The code is drawn full width and half height, starting a quarter of the way down, so it
        // sits vertically centred. For example, a height of 480 puts it on rows 120 to 359.
        BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, size.width, size.height / 2);
        int top = size.height / 4;
        // Only luma is written, with dark bars set to 0; the chroma stays neutral.
        for (int y = 0; y < bars.getHeight(); y++)
            for (int x = 0; x < bars.getWidth(); x++)
                if (bars.get(x, y)) frame[(top + y) * size.width + x] = 0;
        return frame;
    }

    @Test
    public void theScannerReadsAProductBarcodeFromTheCameraStoresItPhotographsItAndMovesOn() throws Exception {
        // Storage is mounted so the scanner can write its photo to DCIM.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent barcodeScreen = start(SplashActivity.class, null);
        BarcodeActivity activity = Robolectric.buildActivity(BarcodeActivity.class, barcodeScreen).setup().get();
        settle();
        BarcodeFragment fragment = barcodeFragment(activity);
        fragment.getCurrentPage().findViewById(R.id.tv_continue).performClick();
        settle();
        assertTrue(fragment.getCurrentPage() instanceof BarcodePage2);
        // The BarcodeCapture child fragment owns the camera, and its shadow accepts injected
        // preview frames.
        Camera camera = ((BarcodeCapture) fragment.getChildFragmentManager().findFragmentById(R.id.barcode))
                .retrieveCamera();
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        File photos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                activity.getString(R.string.photos_directory_name));

        // An EAN-13 that isn't listed: the page stays, nothing is stored, and no photos folder is
        // created.
        shadowOf(camera).invokePreviewCallback(previewFrame(camera, "1234567890128"));
        settle();
        assertTrue(fragment.getCurrentPage() instanceof BarcodePage2);
        assertFalse(prefs.isBarcodeDone());
        assertTrue(prefs.getBarcode().isEmpty());
        assertFalse(photos.exists());

        // A listed code is stored and marked done, photographed once into the photos folder, and
        // the pager moves to BarcodePage4.
        shadowOf(camera).invokePreviewCallback(previewFrame(camera, "7290016290035"));
        settle();
        assertEquals("7290016290035", prefs.getBarcode());
        assertTrue(prefs.isBarcodeDone());
        String[] written = photos.list();
        assertEquals(1, written.length);
        // The file name must match the pattern: a fixed prefix, eight digits, an underscore, six
        // digits and .jpg.
        assertTrue(written[0], written[0].matches("Pictar_\\d{8}_\\d{6}\\.jpg"));
        assertTrue(fragment.getCurrentPage() instanceof BarcodePage4);
    }

    @Test
    public void aTypedBarcodeOfEachProductOpensItsTutorial() {
        // Each listed barcode paired with the tutorial the splash opens for it; two codes share
        // TutorialActivity.
        Object[][] products = {
                {"7290016290011", TutorialActivity.class},
                {"7290016290028", TutorialActivity.class},
                {"7290016290035", SelfieTutorialActivity.class},
                {"7290016290042", LensTutorialActivity.class},
                {"7290016290059", ExternalLightTutorialActivity.class},
        };
        for (Object[] product : products) {
            BarcodeActivity activity = typeBarcode((String) product[0]);
            View continueButton = barcodeFragment(activity).getCurrentPage().findViewById(R.id.tv_continue);
            // A listed code enables continue straight after it is typed.
            assertTrue(continueButton.isEnabled());
            continueButton.performClick();
            settle();
            // Continue returns to the splash, which then routes by the stored barcode.
            Intent splash = nextStarted(activity);
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            // The splash is started with the intent the barcode screen sent.
            Intent tutorial = start(SplashActivity.class, splash);
            assertEquals(((Class<?>) product[1]).getName(), tutorial.getComponent().getClassName());
        }
    }

    @Test
    public void aBarcodeNotInTheListIsRefused() {
        // A code not in the list keeps continue disabled and stores nothing.
        BarcodeActivity activity = typeBarcode("1234567890123");
        assertFalse(barcodeFragment(activity).getCurrentPage().findViewById(R.id.tv_continue).isEnabled());
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        assertFalse(prefs.isBarcodeDone());
        assertTrue(prefs.getBarcode().isEmpty());
    }

    @Test
    public void aTutorialWalkedToItsEndMarksItDoneAndTheNextStartOpensTheCamera() {
        ExternalLightTutorialActivity activity =
                Robolectric.buildActivity(ExternalLightTutorialActivity.class).setup().get();
        settle();
        ExternalLightFragment fragment = (ExternalLightFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // One continue per page, getTotalNumberOfPages taps in all; the last tap finishes the
        // tutorial.
        for (int page = 0; page < ExternalLightFragment.getTotalNumberOfPages(); page++) {
            fragment.getCurrentPage().findViewById(R.id.tv_continue).performClick();
            settle();
        }
        assertTrue(new Preferences(RuntimeEnvironment.getApplication()).isTutorialDone());
        assertEquals(MainScreenTutorialActivity.class.getName(),
                nextStarted(activity).getComponent().getClassName());
        // A new splash, with the tutorial marked done, opens MainActivity.
        Intent next = start(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
