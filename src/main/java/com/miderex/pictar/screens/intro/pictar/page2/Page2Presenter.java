/*
 * Turns physical button events into one next-page signal for the second tutorial page. While page
 * 1 is current and no dialog is shown, a press start arms a 700 ms timer that sets next. A press
 * end before the timer fires cancels it and asks the view for the shutter-pressing dialog. Once
 * next is set, the following button event ends the subscription and is pushed into the subject
 * behind getNextPageSignalRx. notifyDialogExit re-enables press handling after the dialog closes.
 */
package com.miderex.pictar.screens.intro.pictar.page2;

import com.miderex.pictar.screens.intro.pictar.TutorialPage;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.sound.PhysicalButton;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class Page2Presenter implements Page2Contract.Presenter {
    public static final int DELAY = 700;
    private Page2Contract.View view;
    private boolean next;
    private DisposableObserver<Long> disposableObserver;
    private IPhysicalButtonsManager physicalButtonsManager;
    private boolean dialogDisplayed;
    /**
     * PublishSubject does not replay, so getNextPageSignalRx must be subscribed before the
     * qualifying button event, or that signal is lost.
     */
    private PublishSubject<PhysicalButton> subject = PublishSubject.create();

    @Inject
    public Page2Presenter(Page2Contract.View view, IPhysicalButtonsManager physicalButtonsManager) {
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
        // The chain runs on the main thread. Its filter passes any event once next is set, even
        // one from another page, and firstOrError then ends the subscription after that single
        // event.
        physicalButtonsManager
                .getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(button -> {
                    // Events on other pages are ignored, so a button held there neither arms the
                    // timer nor opens the dialog.
                    if (TutorialPage.currentPage == 1) {
                        if (!dialogDisplayed) {
                            // button type 6 starts a press, any other type ends it
                            if (button.getButtonType() == 6) {
                                onPressStart();
                            } else {
                                onPressEnd();
                            }
                        }
                    }
                })
                .filter(button -> next)
                .doOnNext(button -> disposableObserver.dispose())
                .firstOrError()
                .subscribeWith(new DisposableSingleObserver<PhysicalButton>() {
                    @Override
                    public void onSuccess(PhysicalButton button) {
                        subject.onNext(button);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    private void onPressStart() {
        disposableObserver = Observable.timer(DELAY, TimeUnit.MILLISECONDS)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long tick) {
                        next = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onPressEnd() {
        // A release after the timer fired finds next true and does nothing. An early release, say
        // at 300 ms, cancels the timer and shows the dialog, which blocks press handling until
        // notifyDialogExit.
        if (!next) {
            if (disposableObserver != null) {
                disposableObserver.dispose();
            }
            dialogDisplayed = true;
            view.showShutterPressingDialog();
        }
    }
}
