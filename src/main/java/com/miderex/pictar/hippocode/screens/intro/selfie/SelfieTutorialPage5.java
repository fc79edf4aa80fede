/*
 * Runs the tutorial step where a stick button takes a photo. While this is the current page, a
 * type-1 press posts takePicture to the main thread. When the picture-saved preference later emits
 * 1, the page shows the newest JPEG from the photos folder as its background, swaps in the
 * congratulation text and shows the continue button. Both subscriptions start in the constructor
 * after injection and binding, and both end in onDetachedFromWindow.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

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
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

/*
    Press the button to take a picture
*/

public class SelfieTutorialPage5 extends SelfieTutorialPage {
    /**
     * Page index this step answers to; button presses are acted on only while the inherited
     * currentPage equals it.
     */
    public static final int TUTORIAL_4 = 4;
    @Inject
    CameraActionsManager cameraActionsManager;
    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;
    private final Disposable disposable;
    private final Disposable pictureSavedDisposable;
    @Inject
    LocalData prefs;
    @BindView(R.id.tv_title)
    public TextView textViewTitle;
    @BindView(R.id.tv_subtext)
    public TextView textViewSubText;
    @BindView(R.id.p3_btn_continue)
    public TextView buttonContinue;
    @BindView(R.id.white_flash)
    public View white_view;


    /**
     * Bound to the main looper so takePicture, which touches views, runs on the UI thread even
     * though it is scheduled from the button stream.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Field initializers run after super(context), so getContext() is already usable here. The
     * path is the public DCIM folder, the app's photo folder name and a trailing slash, and it is
     * what getPhotosList reads.
     */
    private String PICTAR_DIRECTORY = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            + "/" + getContext().getString(R.string.photos_directory_name) + "/";

    SelfieTutorialPage5(Context context) {
        super(context);
        // Injection must come before the subscriptions below, which read prefs,
        // physicalButtonsManager and, through takePicture, cameraActionsManager.
        PictarApplication.getAppComponent().inject(this);
        inflate(context, R.layout.intro_selfie_page5, this);
        // Binding must follow inflate; the views it fills are used by changeCurrentPageScreen and
        // takePicture.
        ButterKnife.bind(this);

        // Only the value 1 counts as a saved picture. This subscription is disposed in
        // onDetachedFromWindow.
        pictureSavedDisposable = prefs.getPictureSavedObservable()
                .filter(pictureTaken -> pictureTaken == 1)
                .doOnNext(i -> {
                    // The background becomes the newest photo, rotated, or a blank bitmap if the
                    // folder holds no JPEG.
                    setBackground(new BitmapDrawable(getResources(), getLastImage()));
                    changeCurrentPageScreen();
                })
                .subscribe(pictureTaken -> {

                }, throwable -> {
                });


        // Any button event, of any type and on any page, first resets the saved flag to 0. Only
        // after that are presses narrowed to type 1 while currentPage equals TUTORIAL_4.
        disposable = physicalButtonsManager.getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((b) -> prefs.setIsSavedPicture(0))
                .filter(buttons -> buttons.getButtonType() == 1)
                .filter(buttons -> currentPage == TUTORIAL_4)
                .doOnNext((b) -> handler.post(this::takePicture))
                .subscribe(
                        (b) -> {
                        }, (err) -> {
                        }
                );
    }

    /**
     * Fires the capture, plays the shutter sound, then flashes the white overlay; the text changes
     * only later, when the picture-saved preference emits 1.
     */
    private void takePicture() {
        cameraActionsManager.takePhoto();
        playTakePhotoSound();
        takePictureAnimation(getContext(),white_view);
    }

    public void playTakePhotoSound() {
        MediaActionSound sound = new MediaActionSound();
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }

    /**
     * Makes the overlay visible and runs the flash animation over 300 ms; fill-after keeps the
     * last animation frame on screen after it ends instead of snapping back.
     */
    public void takePictureAnimation(Context c, View view) {
        view.setVisibility(VISIBLE);
        Animation animation  = AnimationUtils.loadAnimation(c, R.anim.flash_animation);
        animation.setDuration(300L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
    }

    public Bitmap getLastImage() {
        ArrayList<File> fileList = getPhotosList();
        // Sorts newest first by modification time, so index 0 is the latest photo.
        Collections.sort(fileList, (left, right) -> Long.compare(right.lastModified(), left.lastModified()));
        // With no photos, a transparent bitmap the size of this view is returned; createBitmap
        // rejects a zero width or height, so that path needs the view to be laid out.
        if (fileList.size() > 0) {
            return getCurrentRotation(fileList.get(0));
        }
        else return Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    }

    public void changeCurrentPageScreen() {
        textViewTitle.setText(R.string.congratulations);
        textViewSubText.setText(R.string.first_picture_smart_stick);
        buttonContinue.setVisibility(VISIBLE);
    }

    private ArrayList<File> getPhotosList() {
        // Matches any name containing .jpeg anywhere, not only as the extension, and the match is
        // case sensitive.
        FilenameFilter filter = (dir, filename) -> filename.contains(".jpeg");
        // listFiles returns null when the directory is missing or cannot be read, and
        // an empty list is returned then.
        File[] files = new File(PICTAR_DIRECTORY).listFiles(filter);
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * Decodes the whole file and rotates it 90 degrees; if decoding yields null, no rotation is
     * applied and null is returned.
     */
    Bitmap getCurrentRotation(File file) {
        FileInputStream fi = null;
        try {
            fi = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap myBitmap = BitmapFactory.decodeStream(fi);
        if (myBitmap != null) {
            myBitmap  = TransformationUtils.rotateImage(myBitmap, 90);
        }
        return myBitmap;
    }

    /**
     * Emits once, on the first click of the continue button, which changeCurrentPageScreen makes
     * visible.
     */
    @Override
    public Single<Object> getNextPageSignalRx() {
        return RxView.clicks(buttonContinue)
                .first(new Object());
    }

    /**
     * A new subject that nothing else holds, so it never emits and this page never signals a
     * cancel.
     */
    @Override
    public Single<?> cancelTutorialSignalRx() {
        return PublishSubject.create().firstOrError();
    }

    /**
     * Disposes both subscriptions so the button stream and the preference stream stop calling into
     * a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (pictureSavedDisposable != null && !pictureSavedDisposable.isDisposed()) {
            pictureSavedDisposable.dispose();
        }
    }
}
