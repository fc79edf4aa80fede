/*
 * Third tutorial page: a physical button press takes a photo, and once the save is reported the
 * page shows the newest JPEG from the photos folder as its background and reveals a continue
 * button. The constructor injects dependencies, inflates the layout and binds views, then starts
 * two subscriptions. One listens to button events, sets the saved-picture value to 0 and triggers
 * takePicture. The other listens to the saved-picture status and swaps the background. Both are
 * disposed when the view leaves the window. A click on continue is the next-page signal, and the
 * page never emits a cancel signal.
 */
package com.miderex.pictar.screens.tutorial;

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
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

public class TutorialPage3 extends TutorialPage {

    /**
     * TutorialPage.currentPage must equal this value for a button press to take a photo on this
     * page.
     */
    public static final int TUTORIAL_2 = 2;

    @BindView(R.id.tv_title)
    public TextView textViewTitle;

    @BindView(R.id.tv_subtext)
    public TextView textViewSubText;

    @BindView(R.id.p3_btn_continue)
    public TextView buttonContinue;

    @BindView(R.id.white_flash)
    public View white_view;

    /**
     * Main-thread handler; capture is posted through it so the camera call, the sound and the
     * animation run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    CameraActionsManager cameraActionsManager;

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;

    @Inject
    LocalData prefs;

    private final Disposable disposable;
    private final Disposable pictureSavedDisposable;
    /**
     * Absolute folder path under the public DCIM directory, ending in a slash. getContext()
     * already works here because field initializers run after super(context).
     */
    private String PICTAR_DIRECTORY = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getContext().getString(R.string.photos_directory_name) + "/";

    TutorialPage3(Context context) {
        super(context);
        // Injection must come before the subscriptions below, which dereference prefs and
        // physicalButtonsManager.
        PictarApplication.getAppComponent().inject(this);

        inflate(context, R.layout.tutorial_screen_page3, this);
        // Views have to be bound before any status event can reach changeCurrentPageScreen.
        ButterKnife.bind(this);

        // This subscription is disposed in onDetachedFromWindow.
        // Errors are swallowed by the empty handler.
        this.pictureSavedDisposable = prefs.getPictureSavedObservable()
                .filter(status -> status == 1)
                .doOnNext(status -> {
                    // Only status 1 gets here. The newest photo is decoded and rotated on whatever
                    // thread delivered the status, since there is no observeOn, and then the texts
                    // and continue button are revealed.
                    setBackground(new BitmapDrawable(getResources(), getLastImage()));
                    changeCurrentPageScreen();
                })
                .subscribe(b -> {
                }, t -> {
                });

        // Every button event first sets the saved-picture value to 0, even events that are
        // filtered out later. Only type 1 while currentPage equals TUTORIAL_2 then posts
        // takePicture. For example, a type-1 press while currentPage is 3 still resets the value
        // but takes no photo.
        this.disposable = physicalButtonsManager.getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(buttonClicked -> prefs.setIsSavedPicture(0))
                .filter(buttonClicked -> buttonClicked.getButtonType() == 1)
                .filter(buttonClicked -> TutorialPage.currentPage == TUTORIAL_2)
                .doOnNext(buttonClicked -> handler.post(this::takePicture))
                .subscribe(b -> {
                }, t -> {
                });
    }

    /**
     * Asks the camera manager for a photo, then plays the shutter sound and flashes the white
     * overlay; the background change waits for the saved status, not for this call.
     */
    private void takePicture() {
        cameraActionsManager.takePhoto();
        playTakePhotoSound();
        takePictureAnimation(getContext(), white_view);
    }

    public void playTakePhotoSound() {
        // A new MediaActionSound is created for each shot and plays the standard shutter click.
        MediaActionSound sound = new MediaActionSound();
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }

    /**
     * Makes the overlay visible and runs the flash animation over 300 ms, whatever duration the
     * resource sets; fill-after keeps the final frame applied when it ends.
     */
    public void takePictureAnimation(final Context context, final View view) {
        view.setVisibility(VISIBLE);
        Animation flashAnimation = AnimationUtils.loadAnimation(context, R.anim.flash_animation);
        flashAnimation.setDuration(300);
        flashAnimation.setFillAfter(true);
        flashAnimation.setFillEnabled(true);
        view.startAnimation(flashAnimation);
    }

    /**
     * Sorts the photos newest first and decodes the first one. With no photos it returns a blank
     * ARGB_8888 bitmap sized to this view's current width and height.
     */
    public Bitmap getLastImage() {
        ArrayList<File> files = getPhotosList();
        // Comparing o2 with o1 gives descending modification time, so index 0 is the most recent
        // file.
        Collections.sort(files, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));

        if (files.size() > 0) {
            return getCurrentRotation(files.get(0));
        } else {
            return Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Reveals the title and continue button and switches the subtext to the first-picture message.
     */
    public void changeCurrentPageScreen() {
        textViewTitle.setVisibility(VISIBLE);
        textViewSubText.setText(R.string.first_picture);
        buttonContinue.setVisibility(VISIBLE);
    }

    private ArrayList<File> getPhotosList() {
        File directory = new File(PICTAR_DIRECTORY);
        // Keeps names that contain ".jpeg" anywhere, so ".jpg" names do not match; listFiles
        // returns null when the folder is missing or unreadable, handled next.
        File[] photosArray = directory.listFiles((file, s) -> s.contains(".jpeg"));
        if (photosArray == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(photosArray));
    }

    // Decodes the photo and rotates it by 90 degrees
    Bitmap getCurrentRotation(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap tempBitmap = BitmapFactory.decodeStream(fis);
        // Only a decoded bitmap is rotated by 90 degrees; a null decode result is returned as is.
        if (tempBitmap != null) {
            return TransformationUtils.rotateImage(tempBitmap, 90);
        } else {
            return tempBitmap;
        }
    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        // Succeeds with the first click on the continue button; the default object is used only if
        // the click stream completes before any click.
        return RxView.clicks(buttonContinue).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // A new subject that nothing else can reach, so this Single never succeeds or fails and
        // the page offers no way to cancel.
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the button and saved-picture subscriptions.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (null != pictureSavedDisposable && !pictureSavedDisposable.isDisposed()) {
            pictureSavedDisposable.dispose();
        }
    }
}
