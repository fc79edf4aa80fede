/*
 * Static tutorial page that inflates intro_selfie_page7 and moves on at the first click of
 * tv_continue; its cancel signal never fires.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class SelfieTutorialPage7 extends SelfieTutorialPage{
    SelfieTutorialPage7(Context context) {
        super(context);
        inflate(context, R.layout.intro_selfie_page7, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Nothing emits on this subject, so the Single never completes.
        return PublishSubject.create().firstOrError();
    }
}
