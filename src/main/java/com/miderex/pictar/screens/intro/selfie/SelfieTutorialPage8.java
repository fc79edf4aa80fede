/*
 * Tutorial page that introduces the camera mode wheel. Physical button presses are handled on the
 * main thread while currentPage is 7. Types 9 and 8 hide the intro text and picture, show the
 * wheel, move it one mode forward or back, and reveal the continue button. The wheel is a
 * RecyclerView fed by getModesList and opened on the selfie item, and curMode tracks its position
 * between presses.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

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

public class SelfieTutorialPage8 extends SelfieTutorialPage{
    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;

    @BindView(R.id.tv_title) public TextView textViewTitle;
    @BindView(R.id.tv_subtext) public TextView textViewSubText;
    @BindView(R.id.tv_description) public TextView tvDescription;
    @BindView(R.id.tv_continue) public TextView btnContinue;
    @BindView(R.id.iv_camera) public ImageView imageViewCameraPic;
    @BindView(R.id.side_scroll_settings) RecyclerView modeScroller;

    /**
     * Direction arguments for onModeChange. Only NEXT is tested there, so PREV reaches the else
     * branch.
     */
    private final int NEXT = 1;
    private final int PREV = -1;
    /**
     * Adapter position of the wheel, clamped to 1 through 9 by onModeChange. initSideScroll sets it
     * to the position it shows, the selfie item at 1.
     */
    private int curMode;
    /**
     * Posting to this handler runs each press in a later main-loop message, after the current
     * dispatch has returned.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private final Disposable btnDisposable;

    SelfieTutorialPage8(Context context) {
        super(context);
        inflate(context, R.layout.intro_selfie_page8, this);
        PictarApplication.getAppComponent().inject(this);
        // initSideScroll needs the bound modeScroller, and the subscription needs
        // physicalButtonsManager, so injection and binding come first.
        ButterKnife.bind(this);
        initSideScroll();
        btnDisposable =  physicalButtonsManager.getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(button -> currentPage == 7)
                .subscribe(button -> handler.post(() -> {
                    // Both cases differ only in direction; other button types match no case and
                    // change nothing. The visibility check shows the continue button on the first
                    // wheel move.
                    switch (button.getButtonType()){
                        case 9 :
                            changeCurrentPageScreen();
                            onModeChange(NEXT);
                            if(btnContinue.getVisibility() == View.GONE)
                                btnContinue.setVisibility(View.VISIBLE);
                            break;
                        case 8 :
                            changeCurrentPageScreen();
                            onModeChange(PREV);
                            if(btnContinue.getVisibility() == View.GONE)
                                btnContinue.setVisibility(View.VISIBLE);
                            break;
                    }
                }));
    }

    private void initSideScroll() {
        SideScrollManager layoutManager = new SideScrollManager(getContext(), LinearLayoutManager.HORIZONTAL, false, false);
        modeScroller.setLayoutManager(layoutManager);
        SideScrollAdapter sideIconAdapter = new SideScrollAdapter(getModesList(), false);
        modeScroller.setAdapter(sideIconAdapter);
        // Snaps the item nearest the center into place after a scroll, so the wheel comes to rest
        // on a single mode.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(modeScroller);
        modeScroller.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The lookup is by mode value, not by position. curMode still holds its default 0, which
        // matches the value "0" of the item at position 1.
        int defaultOption = getCurrentModePos(curMode);
        if (defaultOption != -1) {
            // Half the full display height minus 600 px. On a 1920 px tall display that is 960 -
            // 600 = 360 px from the list's start edge.
            int offset = Resources.getSystem().getDisplayMetrics().heightPixels / 2 - 600;
            layoutManager.scrollToPositionWithOffset(defaultOption, offset);
            curMode = defaultOption;
        }
    }

    /**
     * Swaps the intro title, subtitle, description and picture for the wheel.
     */
    public void changeCurrentPageScreen() {
        textViewTitle.setVisibility(View.GONE);
        textViewSubText.setVisibility(View.GONE);
        tvDescription.setVisibility(View.GONE);
        imageViewCameraPic.setVisibility(View.GONE);
        modeScroller.setVisibility(View.VISIBLE);
    }

    public void onModeChange(int direction) {
        // Any direction other than NEXT counts as backward. curMode stays between 1 (selfie) and 9
        // (video), so the spacers at 0 and 10 are never landed on.
        if (direction == NEXT && curMode < 9) {
            curMode++;
        } else if (direction != NEXT && curMode > 1) {
            curMode--;
        }
        // Scrolls even when curMode did not change; for example, a NEXT at 9 just re-centers
        // position 9.
        modeScroller.smoothScrollToPosition(curMode);
    }

    /**
     * Eleven items: spacers at positions 0 and 10, with no value and the true flag, and nine modes
     * between them. The value strings don't follow position order: filter sits at 2 with value
     * "8", and auto sits at 3 with value "1".
     */
    public List<SideScrollItem> getModesList() {
        List<SideScrollItem> modes = new ArrayList<>();
        modes.add(new SideScrollItem(0, 0, null, null, true, null));
        modes.add(new SideScrollItem(R.drawable.wheel_mode_selfi, R.drawable.wheel_mode_selfi, "selfie", String.valueOf(0), false, null));
        modes.add(new SideScrollItem(R.drawable.wheel_mode_filter, R.drawable.wheel_mode_filter, "filter", String.valueOf(8), false, null));
        modes.add(new SideScrollItem(R.drawable.wheel_mode_auto, R.drawable.wheel_mode_auto, "auto", String.valueOf(1), false, null));
        modes.add(new SideScrollItem(R.drawable.wheel_mode_iso, R.drawable.wheel_mode_iso, "iso", String.valueOf(2), false, null));
        modes.add(new SideScrollItem(R.drawable.wheel_mode_shutter, R.drawable.wheel_mode_shutter, "shutter", String.valueOf(3), false, null));
        modes.add(new SideScrollItem(R.drawable.wheel_mode_manual, R.drawable.wheel_mode_manual, "manual", String.valueOf(4), false, null));
        modes.add(new SideScrollItem(R.drawable.wheel_mode_sport, R.drawable.wheel_mode_sport, "sport", String.valueOf(5), false, null));
        modes.add(new SideScrollItem(R.drawable.wheel_mode_macro, R.drawable.wheel_mode_macro, "macro", String.valueOf(6), false, null));
        modes.add(new SideScrollItem(R.drawable.wheel_mode_video, R.drawable.wheel_mode_video, "video", String.valueOf(7), false, null));
        modes.add(new SideScrollItem(0, 0, null, null, true, null));
        return modes;
    }

    /**
     * Builds a fresh list on each call and returns the first position whose value equals value as
     * text; for example, 8 gives 2 and 7 gives 9. The null check skips the spacers, and a value
     * with no match, such as 9, gives -1.
     */
    public int getCurrentModePos(int value) {
        List<SideScrollItem> modes = getModesList();
        for (int i = 0; i < modes.size(); i++) {
            if (modes.get(i).getValue() != null && Objects.equals(modes.get(i).getValue(), String.valueOf(value)))
                return i;
        }
        return -1;
    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        // The same tv_continue view as btnContinue; its first click completes the Single.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Never emits, so this page has no cancel signal.
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // btnDisposable is created only in the constructor, so after a detach this page ignores
        // button presses even if it is attached again.
        if (btnDisposable != null && !btnDisposable.isDisposed())
            btnDisposable.dispose();
    }
}
