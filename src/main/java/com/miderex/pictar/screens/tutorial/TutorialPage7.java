/*
 * Tutorial page that introduces the mode wheel: a horizontal, snapping list of camera modes that
 * the physical wheel scrolls one step at a time. The constructor inflates the layout, injects the
 * buttons manager, binds views, builds the list and subscribes to button events. Those events are
 * handled on the main thread, and only while TutorialPage.currentPage equals 6. The first event of
 * type 9 or 8 swaps the intro texts and picture for the list and reveals the continue button, and
 * each such event moves curMode one position and scrolls to it. curMode is first set from
 * getCurrentModePos, which searches the list built by getModesList.
 */
package com.miderex.pictar.screens.tutorial;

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

public class TutorialPage7 extends TutorialPage {


    @BindView(R.id.tv_title)
    public TextView textViewTitle;

    @BindView(R.id.tv_subtext)
    public TextView textViewSubText;

    @BindView(R.id.tv_smart_wheel)
    public TextView textViewSmartWheel;

    @BindView(R.id.iv_camera)
    public ImageView imageViewCameraPic;

    @BindView(R.id.p7_btn_continue)
    public TextView btnContinue;

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;
    @BindView(R.id.side_scroll_settings)
    RecyclerView modeScroller;
    /**
     * Step directions passed to onModeChange.
     */
    private final int NEXT = +1;
    private final int PREV = -1;
    /**
     * Not assigned before initSideScroll reads it, so the first lookup uses 0.
     */
    private int curMode;

    Handler handler = new Handler(Looper.getMainLooper());
    private final Disposable btnDisposable;

    TutorialPage7(Context context) {
        super(context);
        inflate(context, R.layout.tutorial_screen_page7, this);
        // Injection and binding both come first: initSideScroll needs modeScroller, and the
        // subscription needs physicalButtonsManager.
        PictarApplication.getAppComponent().inject(this);
        ButterKnife.bind(this);
        initSideScroll();
        // Wheel rotation switches the mode only while this tutorial page is shown
        btnDisposable = physicalButtonsManager.getButtonsObservable().observeOn(AndroidSchedulers.mainThread())
                .filter(button -> TutorialPage.currentPage == 6)
                .subscribe(button -> handler.post(() -> {
                    // Events of other types do nothing on this page. The visibility changes run on
                    // every matching event but only alter the views on the first one.
                    if (button.getButtonType() == 9) {
                        changeCurrentPageScreen();
                        onModeChange(NEXT);
                        if (btnContinue.getVisibility() == GONE)
                            btnContinue.setVisibility(VISIBLE);
                    } else if (button.getButtonType() == 8) {
                        changeCurrentPageScreen();
                        onModeChange(PREV);
                        if (btnContinue.getVisibility() == GONE)
                            btnContinue.setVisibility(VISIBLE);
                    }
                }));
    }

    private void initSideScroll() {
        SideScrollManager scrollManager =
                new SideScrollManager(getContext(), LinearLayoutManager.HORIZONTAL, false, false);
        modeScroller.setLayoutManager(scrollManager);

        SideScrollAdapter modeAdapter =
                new SideScrollAdapter(getModesList(), false);
        modeScroller.setAdapter(modeAdapter);

        // Snapping makes the list settle on a single item after a drag or fling instead of
        // stopping between items.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(modeScroller);

        modeScroller.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


        // With curMode still 0, this finds the entry whose value is "0", at index 1, so curMode
        // becomes 1 and the list opens scrolled to it.
        int currentModePos = getCurrentModePos(curMode);
        if (currentModePos != -1) {
            // The offset is half the full screen height from the system display metrics minus 600
            // pixels; on a 1920-pixel-high screen that is 960 - 600 = 360.
            int dif = Resources.getSystem().getDisplayMetrics().heightPixels / 2;
            scrollManager.scrollToPositionWithOffset(currentModePos, dif - 600);
            curMode = currentModePos;
        }

    }

    public void changeCurrentPageScreen() {
        // After the first wheel event these calls leave the views unchanged, so repeating them on
        // later events is harmless.
        textViewTitle.setVisibility(GONE);
        textViewSubText.setVisibility(GONE);
        textViewSmartWheel.setVisibility(GONE);
        imageViewCameraPic.setVisibility(GONE);
        modeScroller.setVisibility(VISIBLE);
    }

    /**
     * Moves curMode by one within 1..9 and scrolls the list to that adapter position. curMode is
     * an adapter position here, not the value looked up in getCurrentModePos.
     */
    public void onModeChange(int navigateTo) {
        if (navigateTo == NEXT) {
            // The check is done before the increment, so curMode can reach 9 at most.
            if (curMode <= 8) {
                curMode = curMode + 1;
            }
        } else if (curMode > 1) {
            curMode = curMode - 1;
        }
        // Scrolls even when the bound stopped the step: curMode 9 with NEXT stays 9 and scrolls to
        // 9 again.
        modeScroller.smoothScrollToPosition(curMode);
    }

    /**
     * Builds a new list on each call with eleven entries. The first and last entries have no icon,
     * label or value and pass true for the flag. The nine modes sit at indexes 1 to 9 and carry
     * the values "0" to "8" in an order that differs from their numeric order; for example,
     * filter, with value "8", is second.
     */
    public List<SideScrollItem> getModesList() {
        List<SideScrollItem> modeList = new ArrayList<>();
        modeList.add(new SideScrollItem(0, 0, null, null, true, null));
        modeList.add(new SideScrollItem(R.drawable.wheel_mode_selfi, R.drawable.wheel_mode_selfi, "selfie",
                String.valueOf(0), false, null));
        modeList.add(new SideScrollItem(R.drawable.wheel_mode_filter, R.drawable.wheel_mode_filter, "filter",
                String.valueOf(8), false, null));
        modeList.add(new SideScrollItem(R.drawable.wheel_mode_auto, R.drawable.wheel_mode_auto, "auto",
                String.valueOf(1), false, null));
        modeList.add(new SideScrollItem(R.drawable.wheel_mode_iso, R.drawable.wheel_mode_iso, "iso",
                String.valueOf(2), false, null));
        modeList.add(new SideScrollItem(R.drawable.wheel_mode_shutter, R.drawable.wheel_mode_shutter, "shutter",
                String.valueOf(3), false, null));
        modeList.add(new SideScrollItem(R.drawable.wheel_mode_manual, R.drawable.wheel_mode_manual, "manual",
                String.valueOf(4), false, null));
        modeList.add(new SideScrollItem(R.drawable.wheel_mode_sport, R.drawable.wheel_mode_sport, "sport",
                String.valueOf(5), false, null));
        modeList.add(new SideScrollItem(R.drawable.wheel_mode_macro, R.drawable.wheel_mode_macro, "macro",
                String.valueOf(6), false, null));
        modeList.add(new SideScrollItem(R.drawable.wheel_mode_video, R.drawable.wheel_mode_video, "video",
                String.valueOf(7), false, null));
        modeList.add(new SideScrollItem(0, 0, null, null, true, null));
        return modeList;
    }

    /**
     * Linear search for the first entry whose value equals the decimal form of shotPreset,
     * skipping the two end entries whose value is null. It returns -1 when nothing matches, for
     * example for 9, and it rebuilds the whole list on every call.
     */
    public int getCurrentModePos(int shotPreset) {
        List<SideScrollItem> modeList = getModesList();
        for (int i = 0; i < modeList.size(); ++i)
            if (modeList.get(i).getValue() != null)
                if (Objects.equals(modeList.get(i).getValue(), String.valueOf(shotPreset)))
                    return i;
        return -1;
    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        // Completes on the first continue click, or with the default object if the click stream
        // ends first.
        return RxView.clicks(findViewById(R.id.p7_btn_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Never emits, since the subject has no other reference.
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops wheel events from reaching this page after it is detached.
        if (btnDisposable != null && !btnDisposable.isDisposed())
            btnDisposable.dispose();
    }
}
