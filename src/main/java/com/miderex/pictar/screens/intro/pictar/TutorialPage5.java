/*
 * A tutorial page that asks the user to turn a wheel one way and then the other (button types 4
 * and 5). The constructor subscribes to the button stream, keeps events only while currentPage is
 * 4, and handles each one on the main thread through the handler. The first type 4 or 5 event is
 * remembered and changes the hint text. A later event of the opposite type shows continue, and a
 * click on continue completes getNextPageSignalRx. The subscription is disposed on detach and,
 * being created only in the constructor, is not renewed on reattach.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.sound.IPhysicalButtonsManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class TutorialPage5 extends TutorialPage {

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;

    @BindView(R.id.tv_subtext)
    public TextView textViewSubText;

    @BindView(R.id.p5_btn_continue)
    public TextView buttonContinue;

    /**
     * -1 means no turn yet; otherwise it holds the first turn type, 4 or 5, and is never reset.
     */
    private int rotateDirection = -1;
    private final Disposable btnDisposable;

    Handler handler = new Handler(Looper.getMainLooper());

    TutorialPage5(Context context) {
        super(context);
        inflate(context, R.layout.tutorial_screen_page5, this);
        PictarApplication.getAppComponent().inject(this);
        ButterKnife.bind(this);
        // Continue appears once the wheel has been turned both ways.
        btnDisposable = physicalButtonsManager
                .getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(buttonData -> currentPage == 4)
                .subscribe(buttonData -> handler.post(() -> {

                    // Trace: a 5 is stored and the hint changes; another 5 does nothing; a 4 then
                    // shows continue. Other button types are ignored in both branches.
                    if (rotateDirection < 0) {
                        if (buttonData.getButtonType() == 4 || buttonData.getButtonType() == 5) {
                            rotateDirection = buttonData.getButtonType();
                            textViewSubText.setText(R.string.try_the_other_way);
                        }
                    } else if ((rotateDirection == 4 && buttonData.getButtonType() == 5) || (rotateDirection == 5 && buttonData.getButtonType() == 4)) {
                        buttonContinue.setVisibility(View.VISIBLE);
                    }
                }), throwable -> {
                });

    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        // Completes on the first click of the continue button, which stays hidden until both
        // directions are seen.
        return RxView.clicks(findViewById(R.id.p5_btn_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once disposed, turns on a reattached page are no longer handled, since the final field
        // is never reassigned.
        if (btnDisposable != null && !btnDisposable.isDisposed())
            btnDisposable.dispose();
    }

}
