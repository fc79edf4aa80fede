/*
 * Tutorial page that has the user take a first picture with a physical button and then shows that
 * picture. Presses of button type 1 clear the saved-picture flag in LocalData. While currentPage
 * is 4, the press also triggers the camera, the shutter sound and a white flash on the main
 * thread. When LocalData reports the flag as 1, the newest .jpeg in the photos folder is decoded,
 * rotated and set as the page background, and the success text and continue button appear. Both
 * subscriptions live in one CompositeDisposable that is disposed on detach and rebuilt on
 * reattach.
 */
package com.miderex.pictar.screens.intro.selfie;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

public class SelfieTutorialPage5 extends SelfieTutorialPage {
    /**
     * Page index at which a button press takes a picture; subscribeToPage compares it with
     * currentPage.
     */
    public static final int TUTORIAL_4 = 4;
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
     * Holds both page subscriptions; onAttachedToWindow replaces it with a fresh instance once it
     * has been disposed.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Bound to the main looper, so takePicture runs on the UI thread, where the flash view may be
     * changed.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Folder scanned for the last photo: the DCIM folder, then the photos_directory_name string,
     * then a trailing slash. getContext() works here because field initializers run after
     * super(context) has returned.
     */
    private String PICTAR_DIRECTORY = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getContext().getString(R.string.photos_directory_name) + "/";

    SelfieTutorialPage5(Context context) {
        super(context);
        // Injection and ButterKnife.bind must come before subscribeToPage, which reads prefs,
        // physicalButtonsManager and the bound views. bind must also come after inflate so the ids
        // exist.
        PictarApplication.getAppComponent().inject(this);
        inflate(context, R.layout.intro_selfie_page5, this);
        ButterKnife.bind(this);
        subscribeToPage();
    }

    private void subscribeToPage(){
        // The first stream reacts to the saved-picture flag becoming 1. The second resets that
        // flag to 0 on every type-1 press, before the page check, so it does so on any page. The
        // empty error callbacks end a stream without passing the error to RxJava's global handler.
        disposable.addAll(
                prefs.getPictureSavedObservable()
                        .filter(integer -> integer == 1)
                        .doOnNext(integer -> {
                            // This stream has no observeOn, so the disk read, the decode and the
                            // view updates run on whatever thread the prefs observable emits on.
                            setBackground(new BitmapDrawable(getResources(), getLastImage()));
                            changeCurrentPageScreen();
                        })
                        .subscribe(integer -> {},throwable -> {}),
                physicalButtonsManager.getButtonsObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(button -> button.getButtonType() == 1)
                        .doOnNext(button -> prefs.setIsSavedPicture(0))
                        .filter(button -> currentPage == TUTORIAL_4)
                        .doOnNext(button -> handler.post(this::takePicture))
                        .subscribe(button -> {},throwable -> {})
        );
    }

    /**
     * Asks cameraActionsManager for the capture first, then starts the shutter sound and the
     * flash.
     */
    private void takePicture() {
        cameraActionsManager.takePhoto();
        playTakePhotoSound();
        takePictureAnimation(getContext(), white_view);
    }

    public void playTakePhotoSound() {
        // Each call makes a new MediaActionSound and plays the standard shutter click.
        MediaActionSound sound = new MediaActionSound();
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }

    /**
     * Makes the flash view visible and plays flash_animation on it, with the duration overridden
     * to 300 ms. fillAfter keeps the view in the animation's end state instead of snapping back.
     */
    public void takePictureAnimation(Context context, View view){
        view.setVisibility(View.VISIBLE);
        Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.flash_animation);
        fadeOut.setDuration(300);
        fadeOut.setFillAfter(true);
        fadeOut.setFillEnabled(true);
        view.startAnimation(fadeOut);
    }

    public Bitmap getLastImage() {
        ArrayList<File> images = getPhotosList();
        // Sorts newest first: comparing t1 against file by lastModified reverses the natural
        // order, so of two files with times 100 and 200, the 200 file comes first.
        Collections.sort(images, (file, t1) -> Long.compare(t1.lastModified(), file.lastModified()));
        if(images.size() > 0){
            return getCurrentRotation(images.get(0));
        }else {
            // With no photos, a blank bitmap the size of the view is returned instead.
            return Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Shows the success text and reveals the continue button whose clicks getNextPageSignalRx
     * waits for.
     */
    public void changeCurrentPageScreen() {
        textViewTitle.setText(R.string.congratulations);
        textViewSubText.setText(R.string.first_picture_smart_stick);
        buttonContinue.setVisibility(View.VISIBLE);
    }

    private ArrayList<File> getPhotosList(){
        File dir = new File(PICTAR_DIRECTORY);
        // Keeps only names that contain ".jpeg", so a file named a.jpg is skipped. listFiles
        // returns null when the folder is missing or can't be read, and that becomes an empty
        // list.
        File[] files = dir.listFiles((dir1, name) -> name.contains(".jpeg"));
        if (files == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(files));
    }

    /**
     * Decodes the whole file and turns it by 90 degrees; the result is null when decoding yields
     * no bitmap.
     */
    Bitmap getCurrentRotation(File file){
        FileInputStream fileStream = null;
        try {
            fileStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fileStream);
        if (bitmap != null){
            bitmap = TransformationUtils.rotateImage(bitmap,90);
        }
        return bitmap;
    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        // Completes on the first click of the continue button. The default object is emitted only
        // if the click stream ends without a click.
        return RxView.clicks(buttonContinue).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // A fresh subject that nothing emits on, so this page never signals a cancel.
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    protected void onAttachedToWindow() {
        // Rebuilds only after an earlier detach; on the first attach the subscriptions made in the
        // constructor are still live.
        super.onAttachedToWindow();
        if(disposable.isDisposed()) {
            // a disposed composite drops anything added to it
            disposable = new CompositeDisposable();
            subscribeToPage();
        }
    }
}
