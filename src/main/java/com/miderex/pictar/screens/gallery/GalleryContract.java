/*
 * Defines both sides of the gallery screen. View holds the callbacks the presenter makes to the
 * fragment: the photo list, orientation changes, disposables and physical key codes.
 * UserActionsListener holds the calls the fragment makes to the presenter to load data, track
 * orientation, delete photos and run animations.
 */
package com.miderex.pictar.screens.gallery;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miderex.pictar.screens.gallery.photosrv.PhotoItem;
import com.miderex.pictar.screens.gallery.photosrv.PhotosListAdapter;
import com.miderex.pictar.utils.ScreenOrientation;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface GalleryContract {

    interface View {
        void initPhotosRV(List<PhotoItem> photos);

        void onOrientationChanged(ScreenOrientation orientation);

        void addDisposable(Disposable disposable);

        void onPhysicalButtonChange(int keyCode);
    }

    interface UserActionsListener {
        void getData();

        void attachOrientation();

        void deletePhoto(PhotoItem photoItem);

        ScreenOrientation getOrientation();

        void rotateAnimation(android.view.View view, float from, float to);

        /**
         * The fragment passes in its own thumbnail layout manager, adapter and current rotation
         * angle, so the presenter animates the strip against the screen's present state.
         */
        void setTranslateAnimation(android.view.View view, boolean rotateOnly, LinearLayoutManager rvLayoutManager, PhotosListAdapter photoListAdapter, float lastAngle);
    }

}
