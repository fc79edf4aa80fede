/*
 * Watches physical button events while the tutorial is on page index 1 and decides whether the
 * user held the shutter long enough to advance. A press start (type 6) arms a 700 ms timer that
 * sets next. A release before the timer fires cancels it and asks the view for a dialog, and while
 * that dialog is up further events are ignored until notifyDialogExit. The first event that
 * arrives after next is set ends the chain and is forwarded through subject, which
 * getNextPageSignalRx exposes as a Single. init must be called once to start listening.
 */
package com.miderex.pictar.screens.tutorial.page2;

import com.miderex.pictar.screens.tutorial.TutorialPage;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.sound.PhysicalButton;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class Page2Presenter implements Page2Contract.Presenter {
    public static final int DELAY = 700;
    private Page2Contract.View view;
    /**
     * A PublishSubject replays nothing, so getNextPageSignalRx must be subscribed before the
     * qualifying button arrives, or the signal is missed.
     */
    private PublishSubject<PhysicalButton> subject;
    private DisposableObserver<Long> disposableObserver;
    private IPhysicalButtonsManager physicalButtonsManager;
    /**
     * Set on the timer's thread and read on the main thread. Once true, it is never reset.
     */
    private boolean next;
    private boolean dialogDisplayed;

    @Inject
    public Page2Presenter(Page2Contract.View view, IPhysicalButtonsManager physicalButtonsManager) {
        this.subject = PublishSubject.create();
        this.view = view;
        this.physicalButtonsManager = physicalButtonsManager;
    }

    @Override
    public void init() {
        main();
    }

    @Override
    public Single<PhysicalButton> getNextPageSignalRx() {
        return subject.firstOrError();
    }

    @Override
    public void notifyDialogExit() {
        dialogDisplayed = false;
        view.hideDialog();
    }

    private void main() {
        physicalButtonsManager.getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(button -> {
                    if (TutorialPage.currentPage != 1 || dialogDisplayed) {
                        return;
                    }
                    // button type 6 marks the start of a shutter press
                    if (button.getButtonType() == 6) {
                        onPressStart();
                    } else {
                        onPressEnd();
                    }
                })
                .filter(button -> next)
                .doOnNext(button -> disposableObserver.dispose())
                .firstOrError()
                .subscribeWith(new DisposableSingleObserver<PhysicalButton>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull PhysicalButton button) {
                        subject.onNext(button);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }
                });


    }

    private void onPressStart() {
        disposableObserver = Observable.timer(DELAY, TimeUnit.MILLISECONDS)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        next = true;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onPressEnd() {
        // A release after the timer has fired is left to the filter in main. Otherwise the press
        // was too short.
        if (!next) {
            if (disposableObserver != null) {
                disposableObserver.dispose();
            }
            dialogDisplayed = true;
            view.showShutterPressingDialog();
        }
    }

}
