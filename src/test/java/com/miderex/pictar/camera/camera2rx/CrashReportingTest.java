/*
 * Checks that a camera which disappears between activity setup and preview start is reported: a
 * log under the Crashlytics tag carries an OpenCameraException, and the error toast is shown.
 */
package com.miderex.pictar.camera.camera2rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.FrameRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Crash reporting, started by PictarApplication, receives the camera's errors as non-fatals. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {

    @Test
    public void aCameraThatCannotOpenIsReportedAndShown() {
        Context context = RuntimeEnvironment.getApplication();
        CameraPreviewTest.addBackCamera(context);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The camera goes away (taken by another app) before the preview opens it.
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).removeCamera("0");
        AutoFitTextureView preview = activity.findViewById(R.id.tvCameraPreview);
        ((FrameRenderer) ReflectionHelpers.getField(preview, "renderer")).onSurfaceCreated(null, null);
        // The open attempt and its error handling run on the main looper, so they happen here.
        shadowOf(Looper.getMainLooper()).idle();

        // ShadowLog keeps every log call, and any Crashlytics entry whose throwable is an
        // OpenCameraException passes.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(log -> log.throwable instanceof OpenCameraException));
        assertEquals(context.getString(R.string.errorToast), ShadowToast.getTextOfLatestToast());
    }
}
