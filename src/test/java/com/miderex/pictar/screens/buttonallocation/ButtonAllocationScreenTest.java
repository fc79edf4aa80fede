/*
 * Checks a row drag on the button allocation screen, started from the camera screen. The screen is
 * opened once and closed with back, then opened again. The drag is made by calling
 * ItemTouchHelperCallback.onMove on the second list's first two view holders, and the stored
 * display items must then show those two entries swapped. If the list from the first visit were
 * still listening, the rows would be swapped twice and come back in their first order.
 */
package com.miderex.pictar.screens.buttonallocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.screens.settings.SettingsScreenTest;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.buttonallocation.helper.ItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A drag in the allocation list swaps two buttons in the stored allocation. */
@RunWith(RobolectricTestRunner.class)
public class ButtonAllocationScreenTest {

    @Test
    public void draggingARowOntoAnotherSwapsTheirStoredAllocations() throws InterruptedException {
        MainActivity activity = SettingsScreenTest.startCameraScreen();
        // A visit before this one: its list must not swap the rows again.
        activity.addFragment(new AddFragmentEvent(ButtonAllocationFragment.Companion.newInstance(), false, true));
        layOut(activity);
        // Back closes the first visit before the tested fragment is added.
        activity.onBackPressed();
        ButtonAllocationFragment fragment = ButtonAllocationFragment.Companion.newInstance();
        activity.addFragment(new AddFragmentEvent(fragment, false, true));
        layOut(activity);
        LocalData prefs = ((ButtonAllocationPresenter) fragment.presenter).getPrefs();
        // Copies the list so that the later read cannot change the values compared against.
        List<List<String>> before = new ArrayList<>(prefs.getCurrentButtonAllocationDisplayItems());

        RecyclerView list = fragment.recyclerView;
        // A new callback on the list's adapter takes the place of real touch events.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback((ButtonAllocationAdapter) list.getAdapter());
        // View holders exist only after layOut, so layOut must run first.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));

        List<List<String>> after = prefs.getCurrentButtonAllocationDisplayItems();
        assertEquals(before.get(1), after.get(0));
        assertEquals(before.get(0), after.get(1));
    }

    /** The camera screen's window is not shown under Robolectric, so its views are laid out here. */
    public static void layOut(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at a fixed 480x800 size, so the lists inside it
        // create view holders.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }
}
