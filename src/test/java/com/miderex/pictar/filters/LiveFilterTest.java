/*
 * Checks the filters mode of the camera screen inside a fully set-up MainActivity with one back
 * camera. Setup registers the camera and Picasso's provider, builds the activity, then posts a
 * fragment removal and a mode-8 button action on the activity's EventBus, and advances the main
 * looper one second. The tests read private state by reflection: the activity's LocalData and the
 * preview renderer's pendingFilter. One test covers selecting a filter by tap, by slider and by
 * the next-filter action; the other checks that a filtered photo is handed to the save service.
 */
package com.miderex.pictar.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraButtonAction;
import com.miderex.pictar.actions.buttons.ChangeModeButtonAction;
import com.miderex.pictar.actions.buttons.NextPrevFilterPreviewButtonAction;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.camera.FrameRenderer;
import com.miderex.pictar.camera.camera2rx.CameraPreviewTest;
import com.miderex.pictar.events.RemoveFragmentEvent;
import com.miderex.pictar.model.SideScrollItem;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.MakeButtonActionEvent;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The filters mode of the camera screen as MainActivity hosts it. */
@RunWith(RobolectricTestRunner.class)
public class LiveFilterTest {

    private MainActivity activity;
    private LocalData prefs;

    @Before
    public void openTheFiltersMode() {
        // The camera must be registered before the activity is built, since setup runs the
        // camera-opening lifecycle.
        CameraPreviewTest.addBackCamera(RuntimeEnvironment.getApplication());
        // the manifest's provider, which hands Picasso its context, as the platform starts it
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read by reflection because this test lives in another package.
        prefs = ReflectionHelpers.getField(activity, "prefs");
        EventBus eventBus = ReflectionHelpers.getField(activity, "eventBus");
        // The removal is posted before the mode change; the mode action is wrapped in a
        // side-scroll item labelled filters.
        eventBus.post(new RemoveFragmentEvent());
        eventBus.post(new MakeButtonActionEvent(
                new SideScrollItem(0, 0, "filters", "8", false, new ChangeModeButtonAction(8)), 0));
        // Advances the looper clock by one second, so delayed main-thread tasks from the mode
        // switch also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The filter the preview's renderer draws with from its next frame. */
    private DefaultFilter previewFilter() {
        AutoFitTextureView preview = activity.findViewById(R.id.tvCameraPreview);
        // pendingFilter is the renderer's next filter, which lets the test see a change before any
        // GL frame is drawn.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(preview, "renderer"), "pendingFilter");
    }

    private void tap(RecyclerView list, int position) {
        // The filter panel gets no size under Robolectric's layout, so the list is laid out alone.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        View item = list.getLayoutManager().findViewByPosition(position);
        // The centre of the item, so both touch events hit it.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart, which the list's touch handling treats as a
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFilterTappedOrTurnedToIsDrawnWithItsSliderValueAndStored() {
        tap(activity.findViewById(R.id.filters_recycler_view), 1);
        // List position 1 is the posterize filter, and the stored current filter index is 1.
        assertTrue(previewFilter() instanceof PosterizeFilter);
        assertEquals(1, prefs.getCurrentSavedFilter());

        ((SeekBar) activity.findViewById(R.id.seekBar_First_Param)).setProgress(15);
        shadowOf(Looper.getMainLooper()).idle();
        // The first slider of filter 1 as stored in the preferences list.
        FilterViewItem.FilterSlidersParams slider = prefs.getFiltersList().get(1).getFirstParameter();
        // Progress maps to min + progress * step, so progress 15 gives min plus 15 steps in the
        // filter's value field.
        assertEquals(slider.getMinParam() + 15 * slider.getStepParam(),
                (float) ReflectionHelpers.getField(previewFilter(), "value"), 1e-4);

        // the grip's wheel turns to the next filter in the list
        new NextPrevFilterPreviewButtonAction(CameraButtonAction.NEXT).doAction();
        shadowOf(Looper.getMainLooper()).idle();
        // The next action moves from index 1 to index 2, the hard-edge black-and-white filter, and
        // stores 2.
        assertTrue(previewFilter() instanceof BWHardEdgeFilter);
        assertEquals(2, prefs.getCurrentSavedFilter());
    }

    @Test
    public void aPhotoTakenWithAFilterIsFilteredAndHandedToTheSaveService() throws Exception {
        File photo = File.createTempFile("Pictar_", ".jpeg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x6 JPEG at quality 90 gives the filtered save a real image to read.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AutoFitTextureView bitmapSurface = activity.findViewById(R.id.render_bitmap_surface);
        // Only queues the save; the work happens on the renderer's next frame.
        bitmapSurface.saveFilteredImage(photo);
        // the GL thread's next frame
        ((FrameRenderer) ReflectionHelpers.getField(bitmapSurface, "renderer")).onDrawFrame(null);

        // The frame drawn above starts the save service, with the image action and the photo's
        // absolute path as filePath.
        Intent save = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals("Start save image", save.getAction());
        assertEquals(photo.getAbsolutePath(), save.getSerializableExtra("filePath"));
    }
}
