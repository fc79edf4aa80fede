package com.miderex.pictar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvotia.core.configuration.ManifestConfigurationProvider;
import com.cyvotia.standin.SdkBackendStandIn;
import com.miderex.pictar.camera.camera2rx.CameraPreviewTest;
import com.miderex.pictar.repository.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app under Robolectric, its host here. It launches the launcher,
 * SplashActivity, in the app's own PictarApplication, follows each activity the app starts, prints
 * what each screen shows and writes a PNG of it under target/start/, on a 411 dp wide xxhdpi phone.
 * Route: -Dpictar.route=fresh (default, fresh preferences) or -Dpictar.route=tutorial-done.
 * Run: mvn -B -q test -Dtest=PictarStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PictarStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK's backend stand-in, at the address the manifest's setting names.
        SdkBackendStandIn backend = new SdkBackendStandIn(new ManifestConfigurationProvider(app).getBaseUrl(),
                new ManifestConfigurationProvider(app).getApplicationID());
        backend.start();
        // The device: a back camera, as Robolectric's camera2 shadows give it.
        CameraPreviewTest.addBackCamera(app);
        // Any other value runs the fresh route.
        if (System.getProperty("pictar.route", "fresh").equals("tutorial-done")) {
            new Preferences(app).setTutorialDone(true);
        }
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // Follows at most 5 screens and stops early once an activity starts none; the number also
        // prefixes each PNG name.
        for (int screen = 1; next != null && screen <= 5; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            // Runs what setup posted before the screen is read.
            ShadowLooper.idleMainLooper();
            show(screen, activity);
            if (activity instanceof MainActivity) {
                tour(screen, (MainActivity) activity);
            }
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        backend.stop();
    }

    /**
     * The camera screen once its splash is gone, then each screen its buttons open (Settings and
     * the grip, lens, external light and timer choosers), each closed with Back before the next.
     */
    private static void tour(int screen, MainActivity activity) throws Exception {
        // No scheduler handler is set here, so the splash runs on real time: up to 100 sleeps of
        // 50 ms, 5 s in all, for it to leave R.id.container.
        for (int tries = 0; tries < 100 && top(activity) != null; tries++, Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
        }
        show(screen, activity, "camera");
        int[] buttons = {R.id.settings, R.id.pro_iv, R.id.wide_iv, R.id.el_iv, R.id.timer_iv};
        for (int button : buttons) {
            activity.findViewById(button).performClick();
            ShadowLooper.idleMainLooper();
            // Each button is expected to open a fragment in R.id.container; its class names the
            // PNG.
            show(screen, activity, top(activity).getClass().getSimpleName());
            // Back closes the chooser, so the next button is clicked on the camera screen.
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
    }

    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void show(int screen, Activity activity) throws Exception {
        show(screen, activity, activity.getClass().getSimpleName());
    }

    private static void show(int screen, Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen " + screen + ": " + activity.getClass().getName() + " " + name
                + (activity.isFinishing() ? " (finished)" : ""));
        System.out.println("  texts: " + texts);
        // A window that was never laid out has zero size, and createBitmap throws on a zero
        // dimension, so only its texts are printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/start/" + screen + "-" + name + ".png");
            // target/start is resolved against the working directory and created on first use.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("  picture: " + out.getPath());
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
