/*
 * Third tutorial page, built like the first two: it inflates its layout into itself, advances on
 * the first tv_continue click and never signals cancel.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class SelfieTutorialPage3 extends SelfieTutorialPage {

    SelfieTutorialPage3(Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(Context context) {
        inflate(context, R.layout.intro_selfie_page3, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Looks up tv_continue inside this page, so the id must exist in intro_selfie_page3 or
        // findViewById returns null.
        return RxView.clicks(this.findViewById(R.id.tv_continue))
                .first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Never emits, because the only reference to the subject is dropped right after
        // firstOrError.
        return PublishSubject.create()
                .firstOrError();
    }
}
