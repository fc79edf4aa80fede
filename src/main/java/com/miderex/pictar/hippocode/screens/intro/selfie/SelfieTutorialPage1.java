/*
 * First tutorial page: it inflates its layout into itself and advances on the first click of
 * tv_continue; its cancel signal never fires.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class SelfieTutorialPage1 extends SelfieTutorialPage {

    SelfieTutorialPage1(Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(Context context) {
        inflate(context, R.layout.intro_selfie_page1, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // first(new Object()) turns the click stream into a Single that emits the first click, or
        // the given object if the stream completes with no click.
        return RxView.clicks(this.findViewById(R.id.tv_continue))
                .first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // The new subject is referenced nowhere else, so nothing calls onNext on it and this
        // Single never emits.
        return PublishSubject.create()
                .firstOrError();
    }
}
