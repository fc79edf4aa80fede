/*
 * Tutorial step with its own layout, where the only way forward is a tap on its continue text. It
 * subscribes to the physical buttons stream while page index 5 is current and disposes that
 * subscription on detach. It never signals a cancel, because the returned Single is backed by a
 * subject nothing else can reach.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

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

public class SelfieTutorialPage6 extends SelfieTutorialPage {
    private final Disposable btnDisposable;

    @Inject
    CameraActionsManager cameraActionsManager;
    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;

    Handler handler = new Handler(Looper.getMainLooper());

    SelfieTutorialPage6(Context context) {
        super(context);
        inflate(context, R.layout.intro_selfie_page6, this);
        // Injection fills physicalButtonsManager, which the subscription below needs, so it must
        // stay before it.
        PictarApplication.getAppComponent().inject(this);

        btnDisposable = physicalButtonsManager.getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(buttons -> currentPage == 5)
                .subscribe(
                        (btn) -> {
                            handler.post(() -> btn.getButtonType());
                        }
                );
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // The continue view is looked up on each call rather than bound; the Single emits on the
        // first tap.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the button subscription so it no longer runs after the view leaves the window.
        if (btnDisposable != null && !btnDisposable.isDisposed()) {
            btnDisposable.dispose();
        }
    }
}
