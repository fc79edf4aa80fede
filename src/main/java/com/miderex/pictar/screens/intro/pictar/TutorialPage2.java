/*
 * A tutorial page that advances only after the shutter button (button type 6) is held for DELAY
 * ms. getNextPageSignalRx watches the physical button stream. While currentPage is 1 and no dialog
 * is open, each event resets the saved-picture flag in prefs. A type 6 event starts a timer
 * through onPressStart, and any other type ends the press through onPressEnd. When the timer fires
 * it sets next, and the filter then lets a button event complete the Single. A release before the
 * timer fires cancels it and posts the shutter-pressing dialog instead.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.sound.PhysicalButton;
import com.miderex.pictar.utils.MyLog;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TutorialPage2 extends TutorialPage {
    private static final String TAG = "TutorialPage2";

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;
    @Inject
    LocalData prefs;
    /**
     * True from showShutterPressingDialog until the OK click runs; while true, getNextPageSignalRx
     * ignores button events entirely.
     */
    boolean dialogDisplayed = false;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written only by the timer and never set back to false, so one long press satisfies this page
     * for the rest of its life.
     */
    private boolean next = false;
    /**
     * Non-null only while a timer is pending; the null check before onPressStart keeps repeated
     * type 6 events from restarting the 200 ms count.
     */
    private DisposableObserver<Long> disposableObserver;
    public static final int DELAY = 200;

    TutorialPage2(Context context) {
        super(context);
        PictarApplication.getAppComponent().inject(this);
        inflate(context, R.layout.tutorial_screen_page2, this);
    }

    @Override
    public Single<PhysicalButton> getNextPageSignalRx() {
        // Trace: a type 6 event starts the timer, and 200 ms later next is true; the release event
        // (another type) calls onPressEnd, which skips the dialog, and the filter passes it, so
        // the Single succeeds with that release event. If the release comes at 150 ms, the timer
        // is disposed and the dialog is posted.
        return physicalButtonsManager
                .getButtonsObservable()
                .doOnNext(buttonData -> {
                    MyLog.debugLog(TAG, "getNextPageSignalRx: " + buttonData.getButtonType());
                    if (currentPage == 1 && !dialogDisplayed) {
                        prefs.setIsSavedPicture(0);
                        if (buttonData.getButtonType() == 6) {
                            if (disposableObserver == null) {
                                onPressStart();
                            }
                        } else
                            onPressEnd();
                    }
                })
                .filter(buttonData -> next)
                .firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // The subject is created here and never fed, so this Single never emits and the page
        // offers no cancel signal.
        return PublishSubject.create().firstOrError();
    }

    // The shutter counts as held once it stays pressed for DELAY ms.
    void onPressStart() {
        // Observable.timer without a scheduler runs on RxJava's computation scheduler, so onNext
        // writes next and disposableObserver off the main thread.
        disposableObserver = Observable.timer(DELAY, TimeUnit.MILLISECONDS).subscribeWith(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                next = true;
                disposableObserver = null;
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

    }

    void onPressEnd() {
        // Disposing here stops a short press from flipping next after the button is already up.
        if (disposableObserver != null) {
            disposableObserver.dispose();
            disposableObserver = null;
        }
        // Posting to the main-looper handler keeps dialog creation on the UI thread whatever
        // thread delivers the button event.
        if (!next)
            handler.post(this::showShutterPressingDialog);
    }

    /**
     * Sets the blocking flag before the dialog shows and clears it only on the OK click, posted
     * through the same handler. requireNonNull throws if the dialog has no window.
     */
    public void showShutterPressingDialog() {
        dialogDisplayed = true;
        final TutorialShutterPressingDialog th = new TutorialShutterPressingDialog(getContext());
        Objects.requireNonNull(th.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        th.show();
        Button ok = th.findViewById(R.id.btn_ok);
        ok.setOnClickListener(v -> handler.post(() -> {
            th.dismiss();
            dialogDisplayed = false;
        }));
    }
}
