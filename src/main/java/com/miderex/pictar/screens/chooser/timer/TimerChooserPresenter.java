/*
 * Stores the chosen timer mode in LocalData and keeps the view's highlight in step with it. The
 * constructor subscribes to the stored-mode stream, and each emission redraws the buttons on the
 * main thread. setSelectedTimer maps the tapped view's id to a mode, saves it, disposes the
 * subscription and schedules the exit. onDestroy disposes the subscription as well.
 */
package com.miderex.pictar.screens.chooser.timer;

import android.os.Handler;
import android.view.View;

import com.miderex.pictar.R;
import com.miderex.pictar.repository.LocalData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TimerChooserPresenter implements TimerChooserContract.Presenter {
    private TimerChooserContract.View view;
    private LocalData prefs;
    private Disposable disposable;

    @Inject
    public TimerChooserPresenter(TimerChooserContract.View view, LocalData prefs) {
        this.view = view;
        this.prefs = prefs;
        initListeners();
    }

    private void initListeners() {
        disposable = prefs.getSelectedTimerObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(integer -> view.resetImages())
                .doOnNext(integer -> view.setSelectedImage())
                .subscribe(integer -> {
                }, (error) -> {

                });
    }

    @Override
    public int getSelectedTimer() {
        return prefs.getCurrentTimerMode();
    }

    @Override
    public void setSelectedTimer(View view) {
        int timerMode;
        // For example, a tap on timer_10 stores 4. An id outside this list stores 0, which
        // setSelectedImage leaves untinted.
        switch (view.getId()) {
            case R.id.timer_off:
                timerMode = 1;
                break;
            case R.id.timer_3:
                timerMode = 2;
                break;
            case R.id.timer_5:
                timerMode = 3;
                break;
            case R.id.timer_10:
                timerMode = 4;
                break;
            case R.id.timer_15:
                timerMode = 5;
                break;
            default:
                timerMode = 0;
        }

        prefs.setCurrentTimerMode(timerMode);
        closeScreen();
    }


    @Override
    public void onDestroy() {
        disposeDisposables();
    }

    private void disposeDisposables() {
        disposable.dispose();
    }

    private void closeScreen() {
        disposeDisposables();
        // new Handler() binds to the calling thread's looper, which is the main thread for click
        // callbacks. notifyExit therefore runs there 400 ms later.
        new Handler().postDelayed(() -> view.notifyExit(), 400);
    }
}
