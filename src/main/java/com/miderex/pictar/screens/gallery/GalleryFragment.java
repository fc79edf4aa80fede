/*
 * Gallery screen that shows a horizontal thumbnail strip and a large, paged photo list kept on the
 * same photo, and turns its controls to match the device orientation. onCreate injects the
 * presenter and event bus and registers for events; onCreateView binds the views and asks the
 * presenter for data, which comes back through initPhotosRV to build both lists. Scrolling the
 * large list selects the matching thumbnail, a SelectPhotoEvent scrolls the large list, and
 * physical keys step the selection. lastAngle carries the controls' rotation from one orientation
 * change to the next, so each turn starts where the previous one ended.
 */
package com.miderex.pictar.screens.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.application.event.AddFragmentEvent;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.gallery.info.InfoFragment;
import com.miderex.pictar.screens.gallery.injection.GalleryModule;
import com.miderex.pictar.screens.gallery.largephotorv.LargePhotoAdapter;
import com.miderex.pictar.screens.gallery.photosrv.PhotoItem;
import com.miderex.pictar.screens.gallery.photosrv.PhotosListAdapter;
import com.miderex.pictar.utils.FragmentExitEvent;
import com.miderex.pictar.utils.ScreenOrientation;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GalleryFragment extends BasicFragment implements GalleryContract.View {

    @BindView(R.id.photos_rv)
    RecyclerView photosRV;
    @BindView(R.id.large_photos_rv)
    RecyclerView largePhotosRV;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.info)
    ImageView info;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.no_pic_txt)
    TextView noPicText;

    @Inject
    GalleryContract.UserActionsListener presenter;
    @Inject
    EventBus eventBus;

    private PhotosListAdapter photoListAdapter;
    private LargePhotoAdapter largePhotoAdapter;
    private LinearLayoutManager rvLayoutManager;
    private LinearLayoutManager largePhotoLayoutManager;
    /**
     * Rotation in degrees applied to the control icons and large photos by the last orientation
     * change; it is 0 at first and afterwards one of 0, 90, 180 or 270.
     */
    private float lastAngle;
    /**
     * Advances the thumbnail selection, then scrolls both lists to the new selected index so the
     * strip and the large list show the same photo.
     */
    Runnable moveNextPhoto = new Runnable() {
        @Override
        public void run() {
            photoListAdapter.selectNext();
            rvLayoutManager.scrollToPosition(photoListAdapter.getLastSelected());
            largePhotoLayoutManager.scrollToPosition(photoListAdapter.getLastSelected());
        }
    };
    Runnable movePrevPhoto = new Runnable() {
        @Override
        public void run() {
            photoListAdapter.selectPrev();
            rvLayoutManager.scrollToPosition(photoListAdapter.getLastSelected());
            largePhotoLayoutManager.scrollToPosition(photoListAdapter.getLastSelected());
        }
    };
    /**
     * Bound to the main looper, so the posted moves run on the UI thread whichever thread delivers
     * the key code.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static GalleryFragment newInstance() {
        Bundle args = new Bundle();
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates a gallery subcomponent with this fragment as the view and injects presenter and
        // eventBus. This must come before register(), because eventBus is unset until injection.
        PictarApplication.getAppComponent().plus(new GalleryModule(this)).inject(this);
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here mirrors the registration in onCreate, so a destroyed fragment no
        // longer receives SelectPhotoEvent.
        eventBus.unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        eventBus.post(new FragmentExitEvent("Gallery"));
        return super.onBackPressed();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, view);
        // Views are bound before the data request, because initPhotosRV, which the presenter's
        // data delivers to, uses photosRV, largePhotosRV and noPicText.
        presenter.getData();
        return view;
    }

    @Override
    public void initPhotosRV(List<PhotoItem> photos) {
        rvLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        photosRV.setLayoutManager(rvLayoutManager);
        photoListAdapter = new PhotosListAdapter(photos);
        photosRV.setAdapter(photoListAdapter);
        // Opens the strip at the newest end of the list, for example index 4 when there are five
        // photos.
        rvLayoutManager.scrollToPosition(photos.size() - 1);

        initViewPager(photos);
    }

    protected void initViewPager(List<PhotoItem> photos) {
        presenter.attachOrientation();
        largePhotoLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // PagerSnapHelper makes the large list settle on exactly one photo after each fling, like
        // a pager.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(largePhotosRV);
        largePhotosRV.setLayoutManager(largePhotoLayoutManager);
        largePhotoAdapter = new LargePhotoAdapter(photos, noPicText);
        largePhotosRV.setAdapter(largePhotoAdapter);
        largePhotoLayoutManager.scrollToPosition(photos.size() - 1);

        largePhotosRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On every scroll state change, the first fully visible large photo becomes the
                // selected thumbnail. The value -1, meaning no item is fully visible, is skipped,
                // so the selection is left unchanged.
                int firstCompletelyVisibleItemPosition = largePhotoLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition > -1) {
                    photoListAdapter.selectItem(firstCompletelyVisibleItemPosition);
                    rvLayoutManager.scrollToPosition(firstCompletelyVisibleItemPosition);
                }
            }
        });
    }

    @Override
    public void onOrientationChanged(ScreenOrientation orientation) {
        // Reverse layout on the thumbnail strip is always cleared; reversal is applied only to the
        // large list, through updateLargePhotoRV.
        rvLayoutManager.setReverseLayout(false);
        switch (orientation) {
            case PORTRAIT:
                // Returns to upright by the shorter way. From 270 the icons animate on to 360
                // instead of turning back through 180, and lastAngle is then stored as 0.
                if (lastAngle > 180) {
                    rotateViews(lastAngle, 360);
                    largePhotoAdapter.rotate(lastAngle, 360);
                } else {
                    rotateViews(lastAngle, 0f);
                    largePhotoAdapter.rotate(lastAngle, 0);
                }
                updateLargePhotoRV(LinearLayoutManager.HORIZONTAL, false);
                lastAngle = 0f;
                setTranslateAnimation(photosRV, false);
                break;
            case LANDSCAPE:
                // In landscape the icons turn to 90, the large list scrolls vertically, and the
                // strip is animated with rotateOnly set to true.
                rotateViews(lastAngle, 90f);
                largePhotoAdapter.rotate(lastAngle, 90);
                lastAngle = 90f;
                updateLargePhotoRV(LinearLayoutManager.VERTICAL, false);
                setTranslateAnimation(photosRV, true);

                break;
            case REVERSED_PORTRAIT:
                rotateViews(lastAngle, 180f);
                largePhotoAdapter.rotate(lastAngle, 180f);
                lastAngle = 180f;
                updateLargePhotoRV(LinearLayoutManager.HORIZONTAL, true);
                setTranslateAnimation(photosRV, true);
                break;
            case REVERSED_LANDSCAPE:
                // Starting from 0, the animation begins at 360, so reaching 270 is a 90-degree
                // turn back instead of a 270-degree turn forward.
                if (lastAngle == 0f) {
                    rotateViews(360f, 270f);
                    largePhotoAdapter.rotate(360f, 270f);

                } else {
                    rotateViews(lastAngle, 270f);
                    largePhotoAdapter.rotate(lastAngle, 270f);
                }
                updateLargePhotoRV(LinearLayoutManager.VERTICAL, true);
                lastAngle = 270f;
                setTranslateAnimation(photosRV, false);
                break;
            default:
                // Any other orientation value restores the horizontal large list and resets
                // lastAngle without running a rotation animation.
                updateLargePhotoRV(LinearLayoutManager.HORIZONTAL, false);
                lastAngle = 0f;
                setTranslateAnimation(photosRV, false);
        }
    }

    // Physical button codes step through the photos: 9 forward, 8 back
    @Override
    public void onPhysicalButtonChange(int keyCode) {
        if (keyCode == 9) {
            nextImage();
        } else if (keyCode == 8) {
            prevImage();
        }
    }

    private void nextImage() {
        // Posting rather than calling directly defers the move until the main thread finishes its
        // current work, so the move never runs mid-layout.
        handler.post(moveNextPhoto);
    }

    private void prevImage() {
        handler.post(movePrevPhoto);
    }

    private void rotateViews(float from, float to) {
        presenter.rotateAnimation(share, from, to);
        presenter.rotateAnimation(info, from, to);
        presenter.rotateAnimation(delete, from, to);
    }

    private void updateLargePhotoRV(int orientation, boolean isReverse) {
        // A fresh layout manager is built because the scroll direction changes. It first scrolls
        // to the selected thumbnail's index so the same photo stays in view, and only then applies
        // reversal.
        largePhotoLayoutManager
                = new LinearLayoutManager(getContext(), orientation, false);
        largePhotosRV.setLayoutManager(largePhotoLayoutManager);
        largePhotoLayoutManager.scrollToPosition(photoListAdapter.getLastSelected());
        largePhotoLayoutManager.setReverseLayout(isReverse);
    }

    private void setTranslateAnimation(android.view.View view, boolean rotateOnly) {
        // lastAngle has already been updated by every caller in onOrientationChanged, so the
        // presenter receives the new angle, not the previous one.
        presenter.setTranslateAnimation(view, rotateOnly, rvLayoutManager, photoListAdapter, lastAngle);
    }


    @Subscribe
    public void onPhotoSelected(SelectPhotoEvent event) {
        // A SelectPhotoEvent arriving on the bus moves the large list to the photo at that
        // position.
        largePhotoLayoutManager.scrollToPosition(event.getPhotoPosition());
    }

    @OnClick(R.id.share)
    public void onShareClick() {
        PhotoItem lastSelectedItem = photoListAdapter.getLastSelectedItem();
        // When no thumbnail is selected, the share button does nothing.
        if (lastSelectedItem == null) {
            return;
        }
        File lastSelectedFile = lastSelectedItem.getFile();
        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(lastSelectedFile));
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    @OnClick(R.id.delete)
    public void onDeleteClick() {
        PhotoItem lastSelectedItem = photoListAdapter.getLastSelectedItem();
        if (lastSelectedItem != null) {
            // The presenter deletes the photo; then both adapters are given the same index, the
            // large list's first fully visible position.
            presenter.deletePhoto(lastSelectedItem);
            photoListAdapter.imageDeleted(largePhotoLayoutManager.findFirstCompletelyVisibleItemPosition());
            largePhotoAdapter.imageDeleted(largePhotoLayoutManager.findFirstCompletelyVisibleItemPosition());
        }
    }

    @OnClick(R.id.info)
    public void onInfoClick() {
        // Opens InfoFragment for the selected photo by posting an AddFragmentEvent for another
        // component to add the fragment.
        eventBus.post(new AddFragmentEvent(InfoFragment.newInstance(photoListAdapter.getLastSelectedItem()), false, true));
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        // The back icon goes through the activity's back handling, the same path a hardware back
        // press takes.
        getActivity().onBackPressed();
    }
}
