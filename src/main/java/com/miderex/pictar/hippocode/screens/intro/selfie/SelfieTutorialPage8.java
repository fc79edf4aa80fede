/*
 * Tutorial step that teaches mode switching with the stick's buttons. While page index 7 is
 * current, button type 9 or 8 hides the intro text and picture and shows a horizontal, snapping
 * mode wheel. The same press moves the wheel's selection one position forward or back and reveals
 * the continue button. The wheel is built once in the constructor from an eleven-entry list with
 * blank padding at both ends, and curMode tracks the selected list position. Taps on continue give
 * the next-page signal, and the button subscription is disposed on detach.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.model.SideScrollItem;
import com.miderex.pictar.screens.mainscreen.SideScrollAdapter;
import com.miderex.pictar.screens.mainscreen.SideScrollManager;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class SelfieTutorialPage8 extends SelfieTutorialPage {

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;
    private final Disposable btnDisposable;

    @BindView(R.id.tv_title)
    public TextView textViewTitle;
    @BindView(R.id.tv_subtext)
    public TextView textViewSubText;
    @BindView(R.id.iv_camera)
    public ImageView imageViewCameraPic;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.side_scroll_settings)
    RecyclerView modeScroller;
    @BindView(R.id.tv_continue)
    public TextView btnContinue;
    /**
     * Directions passed to onModeChange: forward for button type 9, back for type 8.
     */
    private final int NEXT = 1;
    private final int PREV = -1;
    /**
     * A list position. It starts at 0, the mode value of the "selfie" entry, and initSideScroll
     * sets it to that entry's position 1.
     */
    private int curMode;

    /**
     * Main-looper handler; button handling is posted through it so view changes run on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    SelfieTutorialPage8(Context context) {
        super(context);
        // Order matters: inflate before binding, binding before initSideScroll uses modeScroller,
        // and injection before the subscription reads physicalButtonsManager.
        inflate(context, R.layout.intro_selfie_page8, this);
        PictarApplication.getAppComponent().inject(this);
        ButterKnife.bind(this);
        initSideScroll();
        // Only presses while currentPage is 7 get through; events on other pages are dropped.
        btnDisposable = physicalButtonsManager.getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(buttons -> currentPage == 7)
                .subscribe(
                        (btn) -> {
                            handler.post(() -> {
                                switch (btn.getButtonType()) {
                                    case 9:
                                        // Every press re-hides the intro views and shows the
                                        // wheel, so the first press is what reveals it.
                                        changeCurrentPageScreen();
                                        onModeChange(NEXT);
                                        // Continue appears after the first forward or back press
                                        // and then stays visible.
                                        if (btnContinue.getVisibility() == GONE) {
                                            btnContinue.setVisibility(VISIBLE);
                                        }
                                        break;
                                    case 8:
                                        changeCurrentPageScreen();
                                        onModeChange(PREV);
                                        if (btnContinue.getVisibility() == GONE) {
                                            btnContinue.setVisibility(VISIBLE);
                                        }
                                        break;
                                }
                            });
                        }
                );
    }

    /**
     * Sets up the wheel: a horizontal SideScrollManager, an adapter over getModesList, and a
     * LinearSnapHelper so scrolling settles on one entry. It then finds the entry whose value
     * equals curMode and jumps to it.
     */
    private void initSideScroll() {
        LinearLayoutManager llm = new SideScrollManager(getContext(), LinearLayoutManager.HORIZONTAL, false, false);
        modeScroller.setLayoutManager(llm);
        SideScrollAdapter ssAdapter = new SideScrollAdapter(getModesList(), false);
        modeScroller.setAdapter(ssAdapter);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(modeScroller);
        modeScroller.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // curMode is 0 here, which matches the selfie entry's value "0", so curModePos is 1.
        int curModePos = getCurrentModePos(curMode);
        if (curModePos != -1) {
            // The offset is half the screen height minus 600 pixels; on a 1920-pixel-high screen
            // that is 960 - 600 = 360.
            llm.scrollToPositionWithOffset(curModePos, Resources.getSystem().getDisplayMetrics().heightPixels / 2 - 600);
            // From here on curMode holds a list position, not a mode value.
            curMode = curModePos;
        }
    }

    /**
     * Swaps the intro views for the wheel; calling it again changes nothing.
     */
    public void changeCurrentPageScreen() {
        textViewTitle.setVisibility(GONE);
        textViewSubText.setVisibility(GONE);
        tvDescription.setVisibility(GONE);
        imageViewCameraPic.setVisibility(GONE);
        modeScroller.setVisibility(VISIBLE);
    }

    public void onModeChange(int direction) {
        if (direction == NEXT) {
            // curMode is a list position, clamped to 1 through 9 so the blank padding entries at
            // 0 and 10 are never landed on.
            if (curMode < 9) curMode++;
        } else {
            if (curMode > 1) curMode--;
        }
        // Scrolls to the clamped position; from 9 a NEXT press leaves curMode at 9 and scrolls to
        // 9 again.
        modeScroller.smoothScrollToPosition(curMode);
    }

    /**
     * Builds a new list on each call: blank padding entries at 0 and 10 and nine modes at 1 to 9.
     * The value string is a mode number and does not follow list order; filter is "8" at position
     * 2, while auto is "1" at position 3.
     */
    public List<SideScrollItem> getModesList() {
        List<SideScrollItem> list = new ArrayList<>();

        list.add(new SideScrollItem(0, 0, null, null, true, null));
        list.add(new SideScrollItem(R.drawable.wheel_mode_selfi, R.drawable.wheel_mode_selfi, "selfie", String.valueOf(0), false, null));
        list.add(new SideScrollItem(R.drawable.wheel_mode_filter, R.drawable.wheel_mode_filter, "filter", String.valueOf(8), false, null));
        list.add(new SideScrollItem(R.drawable.wheel_mode_auto, R.drawable.wheel_mode_auto, "auto", String.valueOf(1), false, null));
        list.add(new SideScrollItem(R.drawable.wheel_mode_iso, R.drawable.wheel_mode_iso, "iso", String.valueOf(2), false, null));
        list.add(new SideScrollItem(R.drawable.wheel_mode_shutter, R.drawable.wheel_mode_shutter, "shutter", String.valueOf(3), false, null));
        list.add(new SideScrollItem(R.drawable.wheel_mode_manual, R.drawable.wheel_mode_manual, "manual", String.valueOf(4), false, null));
        list.add(new SideScrollItem(R.drawable.wheel_mode_sport, R.drawable.wheel_mode_sport, "sport", String.valueOf(5), false, null));
        list.add(new SideScrollItem(R.drawable.wheel_mode_macro, R.drawable.wheel_mode_macro, "macro", String.valueOf(6), false, null));
        list.add(new SideScrollItem(R.drawable.wheel_mode_video, R.drawable.wheel_mode_video, "video", String.valueOf(7), false, null));
        list.add(new SideScrollItem(0, 0, null, null, true, null));

        return list;
    }

    /**
     * Linear search by value string over a freshly built list; blank entries have null values and
     * are skipped. For modeVal 8 it returns 2, and for a value with no entry it returns -1.
     */
    public int getCurrentModePos(int modeVal) {
        List<SideScrollItem> list = getModesList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue() != null && Objects.equals(list.get(i).getValue(), String.valueOf(modeVal))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        // Emits once, on the first tap of the continue view.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the button subscription so posts stop reaching this detached view.
        if (btnDisposable != null && !btnDisposable.isDisposed()) {
            btnDisposable.dispose();
        }
    }
}
