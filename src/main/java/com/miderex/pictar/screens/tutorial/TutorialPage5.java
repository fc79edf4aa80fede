/*
 * Fifth tutorial page: the user has to press button type 4 or 5 and then the other one before the
 * continue button appears. Button events that arrive while currentPage is 4 are posted to the main
 * thread. There rotateDirection records the first type 4 or 5 seen, and a later press of the
 * opposite type reveals continue. The subscription is disposed when the view leaves the window.
 */
package com.miderex.pictar.screens.tutorial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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

    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Stays -1 until the first type 4 or 5 press, then holds that type for the rest of the page's
     * life; nothing resets it.
     */
    private int rotateDirection = -1;

    private final Disposable btnDisposable;

    TutorialPage5(Context context) {
        super(context);
        inflate(context, R.layout.tutorial_screen_page5, this);
        PictarApplication.getAppComponent().inject(this);
        ButterKnife.bind(this);
        // Events are moved to the main thread and then posted again through the handler, so the
        // checks below run on the UI thread in arrival order.
        btnDisposable = physicalButtonsManager.getButtonsObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(buttonClicked -> TutorialPage.currentPage == 4)
                .subscribe(buttonClicked -> handler.post(() -> {

                    // Example: a press of 5 sets rotateDirection to 5 and changes the hint;
                    // another 5 then does nothing, and a 4 shows continue. Any other type is
                    // ignored in both states.
                    if (rotateDirection < 0) {
                        if (buttonClicked.getButtonType() == 4 ||
                                buttonClicked.getButtonType() == 5) {
                            rotateDirection = buttonClicked.getButtonType();
                            textViewSubText.setText(R.string.try_the_other_way);
                        }
                    } else {
                        if ((rotateDirection == 4 &&
                                buttonClicked.getButtonType() == 5) ||
                                (rotateDirection == 5 &&
                                        buttonClicked.getButtonType() == 4)) {
                            buttonContinue.setVisibility(VISIBLE);
                        }
                    }

                }));
    }

    @Override
    public Single<Object> getNextPageSignalRx() {
        // Succeeds on the first click of the continue button, found by id.
        return RxView.clicks(findViewById(R.id.p5_btn_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return PublishSubject.create().firstOrError();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skips the subscription if it is already disposed.
        if (null != btnDisposable && !btnDisposable.isDisposed()) {
            btnDisposable.dispose();
        }
    }
}
