/*
 * Ninth tutorial page, the last one the adapter builds. It inflates its layout into itself, gives
 * the first click on its continue view as the next-page signal, and gives a cancel signal that
 * never fires.
 */
package com.miderex.pictar.screens.intro.selfie;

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
        // The default object is emitted only if the click stream completes before any click.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        //there is no cancel on this page
        return PublishSubject.create().firstOrError();
    }

}
