/*
 * Last page of the barcode pager. It inflates its layout and has one way out: a click on
 * tv_continue. Its skip and cancel Singles come from subjects that nothing emits to, so they never
 * fire.
 */
package com.miderex.pictar.screens.intro.barcode;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class BarcodePage4 extends BarcodePage {
    BarcodePage4(Context context) {
        super(context);
        inflate(context, R.layout.barcode_screen_page4, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Takes only the first click. The default Object would be used only if the click stream
        // completed empty.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

    @Override
    public Single<?> skipNextPageSignalRx() {
        return PublishSubject.create().firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return PublishSubject.create().firstOrError();
    }
}
