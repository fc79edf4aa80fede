/*
 * Builds the second tutorial page: it inflates its layout, receives its injected fields, binds the
 * recycler view, and then fills a horizontal side scroller with the scroll items stored in the
 * mode settings. The constructor's order matters because initScroller reads both the injected
 * prefs and the bound recyclerView. The page signals that it is done through a Single that fires
 * on the first click of the continue view.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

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

    /**
     * Set once by initScroller and kept for the page's lifetime, together with the adapter.
     */
    private SideScrollImpl<MainScreenScrollItem, MainScreenScrollViewHolder, MainScreenSideScrollAdapter> sideScrollImpl;
    private MainScreenSideScrollAdapter adapter;

    @Inject
    CameraControllerAPI cameraControllerAPI;

    @Inject
    LocalData prefs;

    /**
     * The steps must stay in this order: inflate creates the views, inject fills prefs, and bind
     * finds recyclerView. Moving initScroller earlier would dereference a null field.
     */
    MainScreenTutorialPage2(Context context) {
        super(context);
        inflate(context, R.layout.intro_dashboard_page3, this);
        // Injection has to come before initScroller, because getSideScrollData calls
        // prefs.getModeSettings and prefs is null until this point.
        PictarApplication.getAppComponent().inject(this);

        // Binding looks up R.id.recyclerView in the views that inflate just added, so it only
        // works after inflate.
        ButterKnife.bind(this);
        initScroller();
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // first() turns the endless click stream into a Single that succeeds on the first click
        // and then unsubscribes from it. The fallback object would only be emitted if the stream
        // completed with no clicks at all.
        return RxView.clicks(findViewById(R.id.tv_continue))
                .first(new Object());
    }


    private void initScroller() {
        sideScrollImpl = new SideScrollImpl<>();
        adapter = new MainScreenSideScrollAdapter();
        // Zero spacing is passed to the layout manager, so it adds no gap between items.
        int space = 0;

        sideScrollImpl.init(recyclerView, adapter, new SideScrollLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, space));
        // The items start at position 0. The margin dimension is a float pixel value that the int
        // cast truncates, so 12.6 becomes 12.
        sideScrollImpl.setItems(getNewSideScrollData(), 0, (int) getContext().getResources().getDimension(R.dimen.side_scroll_margin));
    }

    public List<MainScreenScrollItem> getNewSideScrollData() {
        return getItemsFromData(getSideScrollData());
    }

    /**
     * Wraps each stored item in a MainScreenScrollItem and keeps the input order. An empty input
     * gives an empty list.
     */
    private List<MainScreenScrollItem> getItemsFromData(List<SideScrollItem> sideScrollItems) {
        List<MainScreenScrollItem> items = new ArrayList<>();
        for (int i = 0; i < sideScrollItems.size(); i++) {
            items.add(new MainScreenScrollItem(sideScrollItems.get(i)));
        }
        return items;
    }

    public List<SideScrollItem> getSideScrollData() {
        // Copies the scroll items of mode settings 1 into a new list, so changes to the returned
        // list leave the stored list as it was.
        return new ArrayList<>(prefs.getModeSettings(1).getSliderActions().getSliderActions().getScrollItems());
    }

    private List<SideScrollItem> getExposureScrollitems() {
        List<SideScrollItem> scrollItemList = new ArrayList<>();
        CameraInfo cameraInfo = cameraControllerAPI.getCameraInfo();
        if (cameraInfo != null) {
            for (Integer exposureValue = -cameraInfo.getExposureCompensationRange().getUpper(); exposureValue <= cameraInfo.getExposureCompensationRange().getUpper(); exposureValue++) {
                scrollItemList.add(new SideScrollItem(0,
                        0,
                        "EV", String.valueOf(exposureValue * cameraInfo.getExposureCompensationStep()),
                        false,
                        new ChangeExposureButtonAction(exposureValue)));
            }
        }
        return scrollItemList;
    }

}
