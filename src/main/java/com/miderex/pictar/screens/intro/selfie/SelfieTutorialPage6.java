/*
 * Tutorial page that inflates its layout and listens to physical button presses on the main thread
 * while currentPage is 5. It advances on the first click of tv_continue. The button subscription
 * is created only in the constructor, because btnDisposable is final, and it is disposed when the
 * view is detached.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.actions.buttons.CameraActionsManager;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class SelfieTutorialPage6 extends SelfieTutorialPage{
    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;
    @Inject
    CameraActionsManager cameraActionsManager;

    Handler handler = new Handler(Looper.getMainLooper());
    private final Disposable btnDisposable;

    SelfieTutorialPage6(Context context) {
        super(context);
        inflate(context, R.layout.intro_selfie_page6, this);
        // Injection must come before the subscription below, which dereferences
        // physicalButtonsManager.
        PictarApplication.getAppComponent().inject(this);
        btnDisposable =  physicalButtonsManager.getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(button -> currentPage == 5)
                .subscribe(button -> handler.post(() -> button.getButtonType()));
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // tv_continue is looked up in the inflated layout on each call; its first click completes
        // the Single.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Never emits, so this page offers no cancel signal.
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (btnDisposable != null && !btnDisposable.isDisposed())
            btnDisposable.dispose();
    }
}
