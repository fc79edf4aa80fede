/*
 * Shows the modes in a snapping horizontal carousel, steps the selection on each
 * ScrollerChangeEvent from the event bus, and applies the selected mode when it closes. onCreate
 * turns the incoming mode value into a list position. onCreateView builds the carousel, applies
 * the first step and starts a one-second exit timer, and every effective step restarts that timer.
 * When the timer fires it calls the activity's onBackPressed; this fragment's onBackPressed sends
 * the mode at curMode to the presenter and posts a FragmentExitEvent. Events arrive only between
 * onStart and onStop.
 */
package com.miderex.pictar.screens.modesslide;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.mainscreen.SideScrollAdapter;
import com.miderex.pictar.screens.mainscreen.SideScrollManager;
import com.miderex.pictar.screens.modesslide.injection.ModesSliderModule;
import com.miderex.pictar.utils.FragmentExitEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ModesSliderFragment extends BasicFragment implements ModesSliderContract.View {
    private static final String TAG = "ModesSliderFragment";
    private static final String CUR_MODE = "curMode";
    private static final String NEXT_MODE = "nextMode";

    @Inject
    ModesSliderContract.UserActionsListener presenter;

    @BindView(R.id.side_scroll_settings)
    RecyclerView modeScroller;

    private SideScrollAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * A position in the presenter's list, not a mode value; it is ModesSliderPresenter.ERROR_INT
     * when the incoming value was not found.
     */
    private int curMode;
    /**
     * Step direction applied once at start: 1 moves forward, any other value moves back.
     */
    private int nextMode;
    private int heightPixels;

    private Handler handler = new Handler();
    private boolean screenTouched = false;

    public ModesSliderFragment() {
        // Required empty public constructor
    }

    /**
     * curValue is a mode value, turned into a position in onCreate; nextValue is the step
     * direction later passed to changeMode.
     */
    public static ModesSliderFragment newInstance(int curValue, int nextValue) {
        Bundle args = new Bundle();
        args.putInt(CUR_MODE, curValue);
        args.putInt(NEXT_MODE, nextValue);
        ModesSliderFragment fragment = new ModesSliderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before presenter is used below; without arguments, curMode and
        // nextMode stay 0.
        PictarApplication.getAppComponent().plus(new ModesSliderModule(this)).inject(this);
        if (getArguments() != null) {
            curMode = presenter.getCurrentModePos(getArguments().getInt(CUR_MODE));
            nextMode = getArguments().getInt(NEXT_MODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modes_slider, container, false);
        ButterKnife.bind(this, view);
        heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        initSideScroll();
        setExitTimer();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    private void initSideScroll() {
        layoutManager =
                new SideScrollManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false, false);
        modeScroller.setLayoutManager(layoutManager);
        adapter = new SideScrollAdapter(presenter.getModesList(), false);
        modeScroller.setAdapter(adapter);
        LinearSnapHelper startSnapHelper = new LinearSnapHelper();
        startSnapHelper.attachToRecyclerView(modeScroller);

        modeScroller.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Jumps back to position 0 whenever the first visible position is a nonzero
                // multiple of the list size; with five items, reaching 5 or 10 returns to 0. The
                // presenter rebuilds the list on every scroll callback.
                if (firstVisibleItem != 0 && firstVisibleItem % presenter.getModesList().size() == 0) {
                    recyclerView.getLayoutManager().scrollToPosition(0);
                }
            }
        });

        if (curMode != ModesSliderPresenter.ERROR_INT) {
            // Offsets the current item by half the screen height minus 600 px, e.g. 360 px on a
            // 1920 px tall screen. The step comes after this so that smoothScrollToPosition
            // animates from the old item to the new one.
            layoutManager.scrollToPositionWithOffset(curMode, (heightPixels / 2) - 600);
            changeMode(nextMode);
            modeScroller.smoothScrollToPosition(curMode);
        }
    }

    /**
     * Reposts itself once per frame, scrolling 3 px per frame until the fragment's view is
     * destroyed.
     */
    public void autoScroll() {
        modeScroller.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                modeScroller.scrollBy(0, 3);
                modeScroller.postOnAnimation(this);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        int cameraMode;
        // Clamps curMode to the real items between the two spacers: with five items, position 0
        // maps to 1 and position 4 maps to 3. The item's value string is then parsed back into the
        // numeric mode.
        if (curMode > 0 && curMode < adapter.getItemCount()-1)
            cameraMode = Integer.parseInt(adapter.getItemAtPosition(curMode).getValue());
        else if(curMode <= 0)
            cameraMode = Integer.parseInt(adapter.getItemAtPosition(1).getValue());
        else
            cameraMode = Integer.parseInt(adapter.getItemAtPosition(adapter.getItemCount() -2).getValue());
        presenter.onModeSelected(cameraMode);
        eventBus.post(new FragmentExitEvent("Modes slider"));
        return super.onBackPressed();
    }

    @Subscribe
    public void onModeChange(ScrollerChangeEvent event) {
        int oldMode = curMode;
        changeMode(event.getModeNum());
        // At either end changeMode leaves curMode as it is, so there is no scroll and the running
        // exit timer is not extended.
        if (curMode != oldMode) {
            modeScroller.smoothScrollToPosition(curMode);
            setExitTimer();
        }
    }

    /**
     * Forward steps stop at the last index, where a further step starts auto-scroll instead.
     * Backward steps stop at index 1, the first real item.
     */
    private void changeMode(int modeNum) {
        // In the presenter's list the index size - 1 holds the trailing spacer; onBackPressed maps
        // that position back to the last real item.
        if (modeNum == 1) {
            if (curMode < presenter.getModesList().size() - 1)
                curMode++;
            else {
                autoScroll();
            }
        } else {
            if (curMode > 1)
                curMode--;
        }
    }

    /**
     * The method restarts the timer for the exit of this screen
     */
    private void setExitTimer() {
        // Clearing every pending callback keeps only one exit runnable queued, so each call pushes
        // the exit a full 1000 ms past the latest step.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            // Skips the exit if the fragment is no longer attached when the delay runs out.
            if (getActivity() != null)
                getActivity().onBackPressed();
        }, 1000);
    }
}
