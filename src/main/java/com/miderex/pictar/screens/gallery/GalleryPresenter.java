/*
 * Feeds the gallery screen. getData scans the DCIM folder tree into a list sorted oldest-first and
 * hands it to the view. It then subscribes to physical-button events and to orientation changes,
 * and pushes the current orientation once. Each subscription's Disposable is given to the view
 * through addDisposable, so the view decides when the streams stop. The animation methods act on
 * views passed in by the caller. The photo list lives in one field that the recursive folder scan
 * appends to before it is sorted.
 */
package com.miderex.pictar.screens.gallery;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.miderex.pictar.model.ModeSettingsModel;
import com.miderex.pictar.screens.gallery.photosrv.PhotoItem;
import com.miderex.pictar.screens.gallery.photosrv.PhotosListAdapter;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.utils.MyLog;
import com.miderex.pictar.utils.PhoneOrientationManager;
import com.miderex.pictar.utils.ScreenOrientation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GalleryPresenter implements GalleryContract.UserActionsListener {

    public static final String TAG = "In gallery";

    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by getFilesInFolder, which appends to it, and getPhotosList, which sorts it and
     * returns this same list instance to the view.
     */
    private @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    List<PhotoItem> galleryFiles = new ArrayList<>();

    private PhoneOrientationManager angleManager;

    private ModeSettingsModel modeSettings;

    private Context context;

    private GalleryContract.View view;

    private IPhysicalButtonsManager physicalButtonsManager;

    @Inject
    public GalleryPresenter(GalleryContract.View mainActivity, PhoneOrientationManager angleManager, Context context,
                            IPhysicalButtonsManager physicalButtonsManager) {
        this.view = mainActivity;
        this.angleManager = angleManager;
        this.context = context;
        this.physicalButtonsManager = physicalButtonsManager;

    }

    @Override
    public void getData() {
        //init photos recycler view
        view.initPhotosRV(getPhotosList());
        //init button listen - buttons observer
        view.addDisposable(physicalButtonsManager.getButtonsObservable().
                doOnNext(physicalButton -> {
                    // Button types reach the view from this doOnNext side effect, and the
                    // subscribe consumers are empty. The error consumer keeps a stream error away
                    // from RxJava's global error handler, which would otherwise crash the app.
                    MyLog.debugLog(TAG, "attach: physicalButton = " + physicalButton.getButtonType());
                    view.onPhysicalButtonChange(physicalButton.getButtonType());
                }).subscribe(actionType -> {
                    //if action received, do nothing
                }, throwable -> {
                    //do nothing
                }));
        //init orientation listen - orientation observer (angles)
        view.addDisposable(angleManager.getOrientationObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orientation -> {
                    // subscribeOn moves the subscription work onto the io scheduler, while
                    // observeOn delivers each orientation on the main thread, where the view may
                    // touch widgets.
                    view.onOrientationChanged(orientation);
                })
        );
        //init first angle
        view.onOrientationChanged(angleManager.getCurrentOrientation());

    }

    /**
     * Opens another orientation subscription built the same way as in getData, also handed to the
     * view for disposal.
     */
    @Override
    public void attachOrientation() {
        view.addDisposable(angleManager.getOrientationObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orientation -> {
                    view.onOrientationChanged(orientation);
                }));
    }

    /**
     * Slides the view up by its own height over 500 ms. While it is out of place, the layout
     * direction and item rotation are swapped, and then it slides back down over another 500 ms.
     */
    @Override
    public void setTranslateAnimation(View view, boolean isReverseLayout, final LinearLayoutManager rvLayoutManager, final PhotosListAdapter photoListAdapter, final float lastAngle) {
        // UP or DOWN
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        // fillAfter holds the view at the -1 offset after this half ends, so it does not jump back
        // before the return slide starts.
        animation.setDuration(500);
        animation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // In this listener, view means the animated View parameter, which shadows the
                // presenter's contract view field. Layout direction, item angle and scroll
                // position are all set before the return slide starts.
                rvLayoutManager.setReverseLayout(isReverseLayout);
                photoListAdapter.rotate(lastAngle);
                rvLayoutManager.scrollToPosition(photoListAdapter.getLastSelected());
                // Runs from -1 to 0 of the view's own height, the reverse of the first slide,
                // bringing it back to its resting place.
                TranslateAnimation animation2 = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
                animation2.setDuration(500);
                animation2.setFillAfter(true);
                view.startAnimation(animation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    @Override
    public void rotateAnimation(View view, float lastAngle, float newAngle) {
        // The pivot at 0.5, 0.5 relative to self is the view's centre. For example, lastAngle 0
        // and newAngle 90 turn it a quarter turn clockwise in 500 ms, and fillAfter with
        // fillEnabled keeps it at 90 degrees afterwards.
        RotateAnimation rotate = new RotateAnimation(lastAngle, newAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        rotate.setFillAfter(true);
        rotate.setFillEnabled(true);
        view.startAnimation(rotate);
    }

    @Override
    public void deletePhoto(PhotoItem photoItem) {
        // Only the file on disk is removed; the gallery list and adapter are not updated here.
        photoItem.getFile().delete();
    }

    @Override
    public ScreenOrientation getOrientation() {
        // Reports the orientation currently known to the orientation manager.
        return angleManager.getCurrentOrientation();
    }

    /**
     * Return a list of photos stored in the device.
     *
     * @return List of photo items, sorted by last modification time.
     */
    private List<PhotoItem> getPhotosList() {
        getFilesInFolder(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/"));

        // Returns the sign of the time difference, so files sort oldest first. For example,
        // lastModified 1000 against 2000 gives k = -1000, which returns -1 and places the 1000
        // file first.
        Collections.sort(galleryFiles, (o1, o2) -> {

            long k = o1.getFile().lastModified() - o2.getFile().lastModified();
            if (k > 0) {
                return 1;
            }
            if (k == 0) {
                return 0;
            } else {
                return -1;

            }
        });

        return galleryFiles;
    }

    /**
     * Walks depth-first: each subdirectory is scanned recursively where it is met. Every other
     * entry is appended to galleryFiles as a PhotoItem, with no check of its file type.
     */
    private void getFilesInFolder(File file) {
        File listFile[] = file.listFiles();
        // listFiles() returns null when the folder is missing or unreadable
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    getFilesInFolder(listFile[i]);
                } else {
                    galleryFiles.add(new PhotoItem(listFile[i]));
                }
            }
        }
    }


}
