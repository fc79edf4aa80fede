/*
 * Second tutorial page, which advances once the type 6 shutter button has been held for at least
 * DELAY milliseconds. A press starts a timer; any other button event counts as the release, which
 * cancels the timer and, if the timer had not fired, shows a dialog on the main thread about
 * pressing the shutter. Button events are ignored while that dialog is up. The page offers no
 * cancel signal.
 */
package com.miderex.pictar.screens.tutorial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.sound.PhysicalButton;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TutorialPage2 extends TutorialPage {
    private static final String TAG = "TutorialPage2";
    public static final int DELAY = 200;

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;

    @Inject
    LocalData prefs;
    /**
     * Pending hold timer; non-null only between a press and either its release or the timer
     * firing.
     */
    private DisposableObserver<Long> disposableObserver;

    /**
     * Set by the timer and never cleared, so once it is true any later button event lets
     * getNextPageSignalRx emit.
     */
    private boolean next = false;
    boolean dialogDisplayed = false;

    Handler handler = new Handler(Looper.getMainLooper());

    TutorialPage2(Context context) {
        super(context);
        PictarApplication.getAppComponent().inject(this);
        inflate(context, R.layout.tutorial_screen_page2, this);
    }

    @Override
    public Single<PhysicalButton> getNextPageSignalRx() {
        // doOnNext runs before the filter for the same event, so the event that ends a long enough
        // hold passes at once. Example: press at 0 ms and release at 250 ms; the timer fired at
        // 200 ms, onPressEnd sees next true and shows no dialog, and the release is emitted. With
        // a release at 100 ms instead, the timer is disposed and the dialog is shown.
        return physicalButtonsManager.getButtonsObservable().doOnNext(physicalButton -> {
            Log.d(TAG, "getNextPageSignalRx: " + physicalButton.getButtonType());
            // Each event at page 1 with no dialog showing clears the saved-picture flag first.
            if (currentPage == 1 && !dialogDisplayed) {
                prefs.setIsSavedPicture(0);
                if (physicalButton.getButtonType() == 6) {
                    // Repeated type 6 events while a timer is pending do not restart it.
                    if (disposableObserver == null) {
                        onPressStart();
                    }
                } else {
                    onPressEnd();
                }
            }
        }).filter(physicalButton -> next).firstOrError();
    }


    @Override
    public Single<?> cancelTutorialSignalRx() {
        // A fresh subject that nothing emits into, so this Single never succeeds.
        return PublishSubject.create().firstOrError();
    }


    void onPressStart() {

        // Observable.timer runs on RxJava's computation scheduler by default, so onNext sets next
        // off the main thread.
        disposableObserver = Observable
                .timer(DELAY, TimeUnit.MILLISECONDS)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        next = true;
                        disposableObserver = null;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void onPressEnd() {
        if (disposableObserver != null) {
            disposableObserver.dispose();
            disposableObserver = null;
        }
        if (!next) {
            // Posting to the main looper creates the dialog on the UI thread, whatever thread
            // delivered the button event.
            handler.post(this::showShutterPressingDialog);
        }
    }

    public void showShutterPressingDialog() {
        // Set before showing, so events that arrive meanwhile are skipped; the OK button clears
        // it.
        dialogDisplayed = true;
        TutorialShutterPressingDialog tutorialShutterPressingDialog = new TutorialShutterPressingDialog(getContext());
        // Gives the dialog a transparent window background; requireNonNull throws if the dialog
        // has no window.
        Objects.requireNonNull(tutorialShutterPressingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tutorialShutterPressingDialog.show();

        Button bt = (Button) tutorialShutterPressingDialog.findViewById(R.id.btn_ok);
        bt.setOnClickListener(v -> handler.post(() -> {
            tutorialShutterPressingDialog.dismiss();
            dialogDisplayed = false;
        }));
    }
}
