/*
 * Runs the tutorial step that introduces mode selection: the page lays out intro text, a camera
 * picture and a horizontal mode list, and while currentPage is 6 two physical button types step
 * through that list. Each such press switches the screen to the list, moves curMode one position
 * and scrolls there, and reveals the continue button. curMode is shared by initSideScroll and
 * onModeChange and holds a list position once setup has run. The next-page signal is the first
 * click on the continue button, and detaching ends the button subscription.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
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

public class TutorialPage7 extends TutorialPage {

    @BindView(R.id.p7_btn_continue) public TextView btnContinue;
    @BindView(R.id.tv_title) public TextView textViewTitle;
    @BindView(R.id.tv_subtext) public TextView textViewSubText;
    @BindView(R.id.tv_smart_wheel) public TextView textViewSmartWheel;
    @BindView(R.id.iv_camera) public ImageView imageViewCameraPic;
    @BindView(R.id.side_scroll_settings) RecyclerView modeScroller;

    /**
     * Directions passed to onModeChange; any value other than NEXT steps back.
     */
    private final int NEXT = 1;
    private final int PREV = -1;
    Handler handler = new Handler(Looper.getMainLooper());
    @Inject public IPhysicalButtonsManager physicalButtonsManager;
    private final Disposable btnDisposable;
    /**
     * Starts at 0, which initSideScroll looks up as a mode value and replaces with the matching
     * list position.
     */
    private int curMode;

    TutorialPage7(Context context) {
        super(context);
        inflate(context, R.layout.tutorial_screen_page7, this);
        // Both injection and binding must finish before initSideScroll and the subscription below
        // use their fields.
        PictarApplication.getAppComponent().inject(this);
        ButterKnife.bind(this);
        initSideScroll();
        btnDisposable = physicalButtonsManager.getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(b -> currentPage == 6)
                .subscribe(button -> {
                    handler.post(() -> {
                        // Type 9 steps forward and type 8 back; both first switch the screen to
                        // the mode list, and other types do nothing.
                        if (button.getButtonType() == 9) {
                            changeCurrentPageScreen();
                            onModeChange(NEXT);
                            if (btnContinue.getVisibility() == GONE) {
                                btnContinue.setVisibility(VISIBLE);
                            }
                        } else if (button.getButtonType() == 8) {
                            changeCurrentPageScreen();
                            onModeChange(PREV);
                            if (btnContinue.getVisibility() == GONE) {
                                btnContinue.setVisibility(VISIBLE);
                            }
                        }
                    });
                }, e -> {});
    }

    private void initSideScroll() {
        LinearLayoutManager manager = new SideScrollManager(getContext(), RecyclerView.HORIZONTAL, false, false);
        modeScroller.setLayoutManager(manager);
        SideScrollAdapter adapter = new SideScrollAdapter(getModesList(), false);
        modeScroller.setAdapter(adapter);

        // Snaps each drag or fling to the item nearest the centre of the list.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(modeScroller);

        modeScroller.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // curMode is 0 here, matching the selfie entry's value, so currentModePos is 1; on a
        // 1920-pixel-high display the offset is 1920 / 2 - 600 = 360 pixels.
        int currentModePos = getCurrentModePos(curMode);
        if (currentModePos != -1) {
            manager.scrollToPositionWithOffset(currentModePos, Resources.getSystem().getDisplayMetrics().heightPixels / 2 - 600);
            curMode = currentModePos;
        }
    }


    /**
     * Repeated calls only set the same visibilities again.
     */
    public void changeCurrentPageScreen() {
        textViewTitle.setVisibility(GONE);
        textViewSubText.setVisibility(GONE);
        textViewSmartWheel.setVisibility(GONE);
        imageViewCameraPic.setVisibility(GONE);
        modeScroller.setVisibility(VISIBLE);
    }

    /**
     * Keeps curMode between 1 and 9 and then scrolls to it. curMode is used as a list position,
     * not as a mode value.
     */
    public void onModeChange(int action) {
        if (action == NEXT) {
            if (curMode < 9) {
                curMode = curMode + 1;
            }
        } else {
            if (curMode > 1) {
                curMode = curMode - 1;
            }
        }
        // Positions 1 to 9 are the nine real modes from selfie to video; the blank entries at 0
        // and 10 are never a target here.
        modeScroller.smoothScrollToPosition(curMode);
    }


    /**
     * Builds a new list on each call: eleven items, blank ones with null label and value at both
     * ends and nine modes between. Values do not follow list order, so filter at position 2 has
     * value 8.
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
     * Scans a fresh list in order, skipping blank entries, and returns the first position whose
     * value equals mMode as text: 8 gives 2, 0 gives 1, and a value no item has gives -1.
     */
    public int getCurrentModePos(int mMode) {
        List<SideScrollItem> modes = getModesList();
        for (int i = 0; i < modes.size(); i++) {
            if (modes.get(i).getValue() != null) {
                if (Objects.equals(modes.get(i).getValue(), String.valueOf(mMode))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        // Same view as btnContinue; the Single succeeds with the first click.
        return RxView.clicks(findViewById(R.id.p7_btn_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // No other code holds this subject, so the Single never emits and the page offers no
        // cancel signal.
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the button subscription so a detached page no longer reacts to presses.
        if (btnDisposable != null && !btnDisposable.isDisposed()) {
            btnDisposable.dispose();
        }
    }

}
