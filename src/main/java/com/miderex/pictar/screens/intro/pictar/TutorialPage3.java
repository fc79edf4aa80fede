/*
 * A tutorial page where the user takes a first photo with the physical button (type 1).
 * subscribeToPage joins two streams. Type 1 presses reset the saved-picture flag and, while
 * currentPage is 2, post takePicture to the main thread. When prefs later report the value 1, the
 * newest .jpeg in the photos directory is decoded and rotated. It becomes the page background and
 * the continue controls are revealed, and a click on continue completes getNextPageSignalRx. Both
 * subscriptions sit in one CompositeDisposable, which is cleared on detach and refilled on attach.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaActionSound;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

public class TutorialPage3 extends TutorialPage {
    public static final int TUTORIAL_2 = 2;

    @Inject
    CameraActionsManager cameraActionsManager;

    @Inject
    LocalData prefs;

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;

    @BindView(R.id.tv_title)
    public TextView textViewTitle;

    @BindView(R.id.tv_subtext)
    public TextView textViewSubText;

    @BindView(R.id.p3_btn_continue)
    public TextView buttonContinue;

    @BindView(R.id.white_flash)
    public View white_view;

    /**
     * Holds both page subscriptions; it is only cleared, never disposed, so onAttachedToWindow can
     * add to it again.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Built in a field initializer, which runs after super(context), so getContext() is already
     * set; the result is the public DCIM directory joined with the photos_directory_name string
     * and a trailing slash.
     */
    private String PICTAR_DIRECTORY = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getContext()
            .getString(R.string.photos_directory_name) + "/";

    TutorialPage3(Context context) {
        super(context);
        PictarApplication.getAppComponent().inject(this);
        inflate(context, R.layout.tutorial_screen_page3, this);
        ButterKnife.bind(this);

        subscribeToPage();
    }

    /**
     * Subscribes two streams into one container; onAttachedToWindow calls this again once the
     * container has been cleared.
     */
    private void subscribeToPage() {

        // Only the value 1 passes. The button stream below writes 0 on every type 1 press, so each
        // shot must report a save again before the background updates. The empty error handlers
        // end a failed stream silently, with no retry.
        disposable.addAll(prefs.getPictureSavedObservable()
                        .filter(isSaved -> isSaved == 1)
                        .doOnNext(isSaved -> {
                            Bitmap last = getLastImage();
                            setBackground(new BitmapDrawable(getResources(), last));
                            changeCurrentPageScreen();
                        })
                        .subscribe(isSaved -> {
                        }, throwable -> {
                        }),
                physicalButtonsManager
                        .getButtonsObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(buttonData -> buttonData.getButtonType() == 1)
                        .doOnNext(aLong -> prefs.setIsSavedPicture(0)).filter(aLong -> currentPage == 2)
                        .doOnNext(aLong -> handler.post(this::takePicture))
                        .subscribe(aLong -> {
                        }, throwable -> {
                        }));

    }

    /**
     * Order: camera action first, then the shutter sound, then the white flash over the page.
     */
    private void takePicture() {
        cameraActionsManager.takePhoto();
        playTakePhotoSound();
        takePictureAnimation(getContext(), white_view);
    }

    public void playTakePhotoSound() {
        new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);
    }

    /**
     * The 300 ms duration overrides the resource's own, and fillAfter with fillEnabled keeps the
     * flash view on its last animation frame after it ends.
     */
    public void takePictureAnimation(Context context, View whiteFlash) {
        whiteFlash.setVisibility(View.VISIBLE);
        Animation takePictureAnimation = AnimationUtils.loadAnimation(context, R.anim.flash_animation);
        takePictureAnimation.setDuration(300);
        takePictureAnimation.setFillAfter(true);
        takePictureAnimation.setFillEnabled(true);
        whiteFlash.startAnimation(takePictureAnimation);
    }

    /**
     * Sorts newest first by comparing o2 to o1; files modified at 100 and 200 come out as 200,
     * 100. If the list is empty it falls back to a blank bitmap of the view's size, which needs a
     * laid-out view because createBitmap rejects a zero width or height.
     */
    public Bitmap getLastImage() {
        ArrayList<File> photosList = getPhotosList();
        Collections.sort(photosList, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
        if (photosList.size() > 0) {
            return getCurrentRotation(photosList.get(0));
        } else
            return Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    }

    public void changeCurrentPageScreen() {
        textViewTitle.setVisibility(View.VISIBLE);
        textViewSubText.setText(R.string.first_picture);
        buttonContinue.setVisibility(View.VISIBLE);
    }

    private ArrayList<File> getPhotosList() {
        File f = new File(PICTAR_DIRECTORY);
        // Matches on the name containing ".jpeg", so "a.jpeg" is listed and "a.jpg" is not.
        // listFiles returns null when the directory is missing or cannot be read.
        File file[] = f.listFiles((dir, name) -> name.contains(".jpeg"));
        if (file == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(file));
    }

    // Decodes the photo and turns it by 90 degrees.
    Bitmap getCurrentRotation(File file) {

        // If the file cannot be opened, the stream stays null and the exception is only printed. A
        // null bm skips the 90-degree turn and is returned as it is.
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bm = BitmapFactory.decodeStream(inputStream);
        if (bm != null) {
            bm = TransformationUtils.rotateImage(bm, 90);
        }
        return bm;
    }


    @Override
    public Single<Object> getNextPageSignalRx() {
        // Completes on the first click of continue, which changeCurrentPageScreen makes visible
        // only after a saved picture.
        return RxView.clicks(buttonContinue).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing keeps the CompositeDisposable usable for new additions, hence the re-subscribe
        // after reattachment.
        if (!disposable.isDisposed()) {
            disposable.clear();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After construction the container already holds two subscriptions, so the first attach
        // adds nothing; after a detach it is empty and gets refilled.
        if (disposable.size() == 0) {
            subscribeToPage();
        }
    }
}
