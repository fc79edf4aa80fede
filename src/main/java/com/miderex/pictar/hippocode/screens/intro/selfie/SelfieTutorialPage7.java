/*
 * Plain tutorial step that inflates its layout and moves on when its continue text is tapped; it
 * never signals a cancel.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class SelfieTutorialPage7 extends SelfieTutorialPage {

    SelfieTutorialPage7(Context context) {
        super(context);

        inflate(context, R.layout.intro_selfie_page7, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Emits once, on the first tap of the continue view.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return PublishSubject.create().firstOrError();
    }
}
