/*
 * Last walkthrough page, whose only action is continue. Its next signal completes on the first
 * continue click. The skip and cancel signals use fresh subjects that nothing can emit on, so they
 * never complete.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class BarcodePage4 extends BarcodePage {
    BarcodePage4(final Context context) {
        super(context);
        inflate(context, R.layout.barcode_screen_page4, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        return RxView.clicks(BarcodePage4.this.findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> skipNextPageSignalRx() {
        // Only user action can call to next page
        return PublishSubject.create().firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return PublishSubject.create().firstOrError();
    }
}
