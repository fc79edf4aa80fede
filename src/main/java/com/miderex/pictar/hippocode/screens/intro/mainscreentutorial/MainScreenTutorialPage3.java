/*
 * Tutorial page that shows the same side-scroll list as MainScreenTutorialPage2, filled from mode
 * settings 1's slider actions, but first switches ModeStateMachine to the mode menu selection.
 * Construction runs inflate, inject, bind and then list setup, since the list needs the bound
 * recyclerView and the injected prefs. The helper and adapter are locals, so the page keeps no
 * reference to them after setup. The pager is told to advance on the first tap on the continue
 * view.
 */
package com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.hippoCode.ModeStateMachine;
import com.miderex.pictar.model.SideScrollItem;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.MainScreenScrollItem;
import com.miderex.pictar.screens.mainscreen.MainScreenScrollViewHolder;
import com.miderex.pictar.screens.mainscreen.MainScreenSideScrollAdapter;
import com.miderex.pictar.sidescroll.SideScrollImpl;
import com.miderex.pictar.sidescroll.SideScrollLayoutManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainScreenTutorialPage3 extends MainScreenTutorialPage {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @Inject LocalData prefs;
    @Inject CameraControllerAPI cameraControllerAPI;

    MainScreenTutorialPage3(Context context) {
        super(context);
        inflate(context, R.layout.intro_dashboard_page4, this);
        PictarApplication.getAppComponent().inject(this);
        ButterKnife.bind(this);
        // Must run after inject and bind, because getSideScrollData reads prefs and init receives
        // recyclerView.
        initScroller();
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Succeeds on the first click; the default object is emitted only if the click stream
        // completes without a click.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    private void initScroller() {
        SideScrollImpl<MainScreenScrollItem, MainScreenScrollViewHolder, MainScreenSideScrollAdapter> sideScrollImpl = new SideScrollImpl<>();
        MainScreenSideScrollAdapter adapter = new MainScreenSideScrollAdapter();
        sideScrollImpl.init(recyclerView, adapter, new SideScrollLayoutManager(getContext(), 0, false, 0.0F));
        // Sets the selection on the instance that ModeStateMachine.getInstance returns for this
        // context, and does so before the items are set.
        ModeStateMachine.getInstance(getContext()).setCurrentMenuSelection(ModeStateMachine.MenuSelection.MENU_MODE);
        sideScrollImpl.setItems(getNewSideScrollData(), 0, (int) getContext().getResources().getDimension(R.dimen.side_scroll_margin));
    }

    public List<MainScreenScrollItem> getNewSideScrollData() {
        return getItemsFromData(getSideScrollData());
    }

    private List<MainScreenScrollItem> getItemsFromData(List<SideScrollItem> scrollItems) {
        List<MainScreenScrollItem> newItems = new ArrayList<>();

        for (int i = 0; i < scrollItems.size(); i++) {
            MainScreenScrollItem item = new MainScreenScrollItem(scrollItems.get(i));
            newItems.add(item);
        }
        return newItems;
    }

    public List<SideScrollItem> getSideScrollData() {
        // A new list is returned, so edits to it leave the stored list alone; the entries are the
        // same objects.
        return new ArrayList<>(prefs.getModeSettings(1).getSliderActions().getSliderActions().getScrollItems());
    }

}
