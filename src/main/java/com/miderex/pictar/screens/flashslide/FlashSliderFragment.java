/*
 * Shows the flash modes from the presenter as a horizontal snapping list and closes itself after a
 * one-second idle period. onCreate injects the presenter and reads the arguments, and onCreateView
 * builds the list, applies the initial step and starts the exit timer. FlashScrollerChangeEvent
 * posts received between onStart and onStop step the selection and restart the timer. When the
 * timer fires it asks the activity to handle back; onBackPressed reads the selected item's mode
 * number, hands it to the presenter and posts a FragmentExitEvent.
 */
package com.miderex.pictar.screens.flashslide;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.flashslide.injection.FlashSliderModule;
import com.miderex.pictar.screens.mainscreen.SideScrollAdapter;
import com.miderex.pictar.screens.mainscreen.SideScrollManager;
import com.miderex.pictar.utils.FragmentExitEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.Subscribe;

public class FlashSliderFragment extends BasicFragment implements FlashSliderContract.View {

    private static final String TAG = FlashSliderFragment.class.getSimpleName();

    /**
     * Keys for the Bundle arguments that newInstance writes and onCreate reads back.
     */
    private static final String CUR_FLASH = "curMode";
    private static final String NEXT_FLASH = "nextMode";
    private static final String IS_VIDEO_MODE = "videoMode";

    /**
     * Bound to the looper of the thread that constructs the fragment; it carries only the exit
     * timer.
     */
    private Handler handler = new Handler();
    /**
     * Adapter position of the selection; changeFlash raises it only while it is below the last
     * index and lowers it only while it is above 1.
     */
    private int curFlash;
    /**
     * Step applied once in initSideScroll: 1 moves forward, any other value moves back.
     */
    private int nextFlashDirection;
    private boolean isVideoMode;
    private boolean screenTouched = false;

    @BindView(R.id.flash_scroll_settings)
    RecyclerView flashScroller;

    private LinearLayoutManager layoutManager;
    private SideScrollAdapter adapter;

    private int heightPixels;

    @Inject
    FlashSliderContract.UserActionsListener presenter;

    @Singleton
    public static FlashSliderFragment newInstance(int curFlash, int nextFlash, boolean isVideoMode) {
        Bundle args = new Bundle();
        args.putInt(CUR_FLASH, curFlash);
        args.putInt(NEXT_FLASH, nextFlash);
        args.putBoolean(IS_VIDEO_MODE, isVideoMode);

        FlashSliderFragment fragment = new FlashSliderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before the arguments are read, so presenter is ready by the time
        // onCreateView uses it.
        PictarApplication.getAppComponent()
                .plus(new FlashSliderModule(this))
                .inject(this);
        // Without arguments the fields keep their defaults: position 0, a backward step and photo
        // mode.
        if (getArguments() != null) {
            curFlash = getArguments().getInt(CUR_FLASH);
            nextFlashDirection = getArguments().getInt(NEXT_FLASH);
            isVideoMode = getArguments().getBoolean(IS_VIDEO_MODE);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flash_slider, container, false);
        ButterKnife.bind(this, view);
        heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        initSideScroll();
        // Starts the one-second countdown; unless a change event moves the selection, the fragment
        // closes when it ends.
        setExitTimer();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so change events posted while the fragment
        // is stopped are not received.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Removes the pending exit callback so the timer cannot fire once the view has been torn
        // down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void initSideScroll() {
        // Must come before getFlashList, because the presenter leaves out the auto and on items in
        // video mode.
        presenter.setVideoMode(isVideoMode);
        layoutManager = new SideScrollManager(getContext(), RecyclerView.HORIZONTAL, false, false);
        flashScroller.setLayoutManager(layoutManager);
        // getFlashList builds a new list on each call, so the adapter holds its own copy.
        adapter = new SideScrollAdapter(presenter.getFlashList(), false);
        flashScroller.setAdapter(adapter);

        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(flashScroller);
        flashScroller.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstElem = layoutManager.findFirstVisibleItemPosition();
                // Jumps back to position 0 when the first visible position is a nonzero multiple
                // of the list size; with 5 items, positions 5 and 10 trigger the jump and 0 does
                // not. getFlashList builds a new list on every scroll callback to get that size.
                if (firstElem != 0 && (firstElem % presenter.getFlashList().size()) == 0) {
                    recyclerView.getLayoutManager().scrollToPosition(0);
                }
            }
        });

        // A value of -1 skips this jump, and so does video mode; otherwise the item is placed at
        // half the display height minus 600 px, for example 360 px on a 1920 px display.
        if (curFlash != -1 && !isVideoMode) {
            layoutManager.scrollToPositionWithOffset(curFlash, (heightPixels / 2) - 300 * 2);
        }

        // The requested step is applied after the jump, and the smooth scroll then animates to the
        // resulting position.
        changeFlash(nextFlashDirection);
        flashScroller.smoothScrollToPosition(curFlash);

    }

    /**
     * Reposts itself once per frame, scrolling 3 px per frame until the fragment's view is
     * destroyed.
     */
    public void autoScroll() {
        flashScroller.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                flashScroller.scrollBy(0, 3);
                flashScroller.postOnAnimation(this);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        int newFlash;
        // Reads the mode number from the selected item's value string. Position 0 is the blank
        // leading item with a null value, so 0 or below reads position 1, and a position at or
        // past the end reads the item count minus 2. With 5 items, curFlash 2 gives 1, 0 gives 0
        // and 5 gives 2.
        if (curFlash > 0 && curFlash < adapter.getItemCount()) {
            newFlash = Integer.parseInt(adapter.getItemAtPosition(curFlash).getValue());
        } else if (curFlash <= 0) {
            newFlash = Integer.parseInt(adapter.getItemAtPosition(0 + 1).getValue());
        } else {
            newFlash = Integer.parseInt(adapter.getItemAtPosition(adapter.getItemCount() - 2).getValue());
        }

        // The mode is applied before the exit event is posted and before the base class handles
        // back.
        presenter.onFlashSelected(newFlash);
        eventBus.post(new FragmentExitEvent("FlashProperty slider"));
        return super.onBackPressed();
    }

    @Subscribe
    public void onModeChange(FlashScrollerChangeEvent flash) {
        // The list scrolls and the timer restarts only if the step moved curFlash. A backward step
        // at 1, or a forward step at the last index (which starts autoScroll instead), leaves the
        // earlier countdown running.
        int temp = curFlash;
        changeFlash(flash.getFlashNum());
        if (curFlash != temp) {
            flashScroller.smoothScrollToPosition(curFlash);
            setExitTimer();
        }
    }

    /**
     * Any value other than 1 is a backward step. Backward steps stop at 1, which keeps the
     * selection off the blank item at 0; from 1, a backward step leaves it at 1.
     */
    private void changeFlash(int newFlash) {
        if (newFlash == 1) {
            // A step past the last index leaves it there and starts autoScroll.
            if (curFlash < presenter.getFlashList().size() - 1) {
                curFlash += 1;
            } else {
                autoScroll();
            }
        } else if (curFlash > 1) {
            curFlash -= 1;
        }
    }

    private void setExitTimer() {
        // removeCallbacksAndMessages(null) clears every pending post on this handler, so only the
        // newest countdown can fire.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> getActivity().onBackPressed(), 1000);
    }

}
