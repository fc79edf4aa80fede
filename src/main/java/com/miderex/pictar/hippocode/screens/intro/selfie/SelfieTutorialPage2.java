/*
 * Second tutorial page: it inflates its own layout, advances on the first tv_continue click and
 * has a cancel signal that never fires.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class SelfieTutorialPage2 extends SelfieTutorialPage {

    SelfieTutorialPage2(Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(Context context) {
        inflate(context, R.layout.intro_selfie_page2, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // The Single emits on the first click; if the click stream completes first, the
        // placeholder object passed to first is emitted.
        return RxView.clicks(this.findViewById(R.id.tv_continue))
                .first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // No code keeps the subject, so nothing can push a value into it and cancellation can
        // never be signalled from this page.
        return PublishSubject.create()
                .firstOrError();
    }
}
