/*
 * Builds the third tutorial page. It follows the same construction order as the second page:
 * inflate, inject, bind, then fill the scroller. Before the side scroller gets its items from mode
 * settings 1, it also switches the injected mode state machine to the mode menu selection. It
 * signals that it is done on the first click of the continue view.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;
import com.miderex.pictar.model.MenuSelection;
import com.miderex.pictar.model.SideScrollItem;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.screens.mainscreen.MainScreenScrollItem;
import com.miderex.pictar.screens.mainscreen.MainScreenSideScrollAdapter;
import com.miderex.pictar.sidescroll.SideScrollImpl;
import com.miderex.pictar.sidescroll.SideScrollLayoutManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainScreenTutorialPage3 extends MainScreenTutorialPage {


    /**
     * Injected shared state. initScroller changes its current menu selection while the page is
     * being built.
     */
    @Inject
    public ModeStateMachineManager modeStateMachine;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    @Inject
    CameraControllerAPI cameraControllerAPI;

    @Inject
    LocalData prefs;

    /**
     * Injection must come before initScroller, because initScroller uses both modeStateMachine and
     * prefs.
     */
    MainScreenTutorialPage3(Context context) {
        super(context);
        inflate(context, R.layout.intro_dashboard_page4, this);
        // Fills prefs, cameraControllerAPI and modeStateMachine before anything reads them.
        PictarApplication.getAppComponent().inject(this);

        ButterKnife.bind(this);
        initScroller();
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Succeeds on the first click of the continue view and then stops listening.
        return RxView.clicks(findViewById(R.id.tv_continue))
                .first(new Object());
    }

    private void initScroller() {
        // The scroller and its adapter are local variables here and the raw type is used, so the
        // compiler does not check the item type passed to setItems.
        SideScrollImpl sideScrollImpl = new SideScrollImpl();
        MainScreenSideScrollAdapter adapter = new MainScreenSideScrollAdapter();
        int space = 0;

        sideScrollImpl.init(recyclerView, adapter, new SideScrollLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, space));
        // Changes shared state each time this page is built. The pager adapter builds a fresh page
        // every time it instantiates position 2.
        modeStateMachine.setCurrentMenuSelection(MenuSelection.MENU_MODE);
        // Items start at position 0, and the float margin is truncated to whole pixels.
        sideScrollImpl.setItems(getNewSideScrollData(), 0, (int) getContext().getResources().getDimension(R.dimen.side_scroll_margin));
    }

    public List<MainScreenScrollItem> getNewSideScrollData() {
        return getItemsFromData(getSideScrollData());
    }

    /**
     * Wraps each stored item one to one and keeps the order. An empty input gives an empty list.
     */
    private List<MainScreenScrollItem> getItemsFromData(List<SideScrollItem> sideScrollItems) {
        List<MainScreenScrollItem> items = new ArrayList<>();
        for (int i = 0; i < sideScrollItems.size(); i++) {
            items.add(new MainScreenScrollItem(sideScrollItems.get(i)));
        }
        return items;
    }

    public List<SideScrollItem> getSideScrollData()
    {
        // Returns a copy of the scroll items from mode settings 1, the same source the second page
        // uses.
        return new ArrayList<>(prefs.getModeSettings(1).getSliderActions().getSliderActions().getScrollItems());
    }

}
