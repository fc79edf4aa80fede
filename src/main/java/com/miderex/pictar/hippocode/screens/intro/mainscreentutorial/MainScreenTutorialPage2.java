/*
 * Tutorial page that shows the main screen's horizontal side-scroll list and asks the pager to
 * advance after the first tap on the continue view. The list is filled from the slider actions
 * stored for mode settings 1, and each stored SideScrollItem is wrapped in a MainScreenScrollItem
 * before it goes to the side-scroll helper. The constructor inflates the layout, injects fields,
 * binds views and only then builds the list, because initScroller needs both the injected prefs
 * and the bound recyclerView.
 */
package com.miderex.pictar.hippoCode.screens.intro.mainscreentutorial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.ChangeExposureButtonAction;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.camera.CameraControllerAPI;
import com.miderex.pictar.camera.CameraInfo;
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

public class MainScreenTutorialPage2 extends MainScreenTutorialPage {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @Inject LocalData prefs;
    @Inject CameraControllerAPI cameraControllerAPI;
    private SideScrollImpl<MainScreenScrollItem, MainScreenScrollViewHolder, MainScreenSideScrollAdapter> sideScrollImpl;
    private MainScreenSideScrollAdapter adapter;

    MainScreenTutorialPage2(Context context) {
        super(context);
        inflate(context, R.layout.intro_dashboard_page3, this);
        // Injection must come before initScroller, since getSideScrollData dereferences prefs,
        // which is still null until now.
        PictarApplication.getAppComponent().inject(this);
        // Binding needs the inflated layout; without it recyclerView would be null when
        // initScroller passes it to init.
        ButterKnife.bind(this);
        initScroller();
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // first turns the click stream into a Single that succeeds on the first click; the new
        // Object() is emitted only if the stream completes with no click.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    private void initScroller() {
        sideScrollImpl = new SideScrollImpl<>();
        adapter = new MainScreenSideScrollAdapter();
        sideScrollImpl.init(recyclerView, adapter, new SideScrollLayoutManager(getContext(), 0, false, 0.0F));

        // Items are set only after init has attached the adapter and layout manager; the margin
        // dimension is cast to int, which truncates, so 12.6px becomes 12.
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
        // A new list is returned, so adding or removing entries leaves the stored list alone; the
        // entries themselves are the same objects.
        return new ArrayList<>(prefs.getModeSettings(1).getSliderActions().getSliderActions().getScrollItems());
    }

    // One EV item per compensation step, from -upper to +upper.
    private List<SideScrollItem> getExposureScrollitems() {
        List<SideScrollItem> scrollItems = new ArrayList<>();

        CameraInfo cameraInfo = cameraControllerAPI.getCameraInfo();

        if (cameraInfo == null) {
            return scrollItems;
        }

        // Only the upper end of the range is read, and the loop mirrors it; with an upper end of
        // 2, i runs -2, -1, 0, 1, 2, giving five items, each labelled with the step times i.
        for (Integer i = -cameraInfo.getExposureCompensationRange().getUpper(); i <= cameraInfo.getExposureCompensationRange().getUpper(); ++i) {
            SideScrollItem item = new SideScrollItem(0, 0
                    , "EV"
                    , String.valueOf(cameraInfo.getExposureCompensationStep() * i)
                    , false
                    , new ChangeExposureButtonAction(i));
            scrollItems.add(item);
        }
        return scrollItems;
    }

}
