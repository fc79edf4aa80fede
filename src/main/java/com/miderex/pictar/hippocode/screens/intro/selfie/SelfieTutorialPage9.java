/*
 * A tutorial page that inflates the page-nine layout into itself; it advances on the first click
 * of its continue view and never signals cancellation.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class SelfieTutorialPage9 extends SelfieTutorialPage {

    SelfieTutorialPage9(Context context) {
        super(context);
        inflate(context, R.layout.intro_selfie_page9, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // The subject is created here and never stored, so nothing can emit into it and this
        // Single never succeeds or fails.
        return PublishSubject.create().firstOrError();
    }
}
