/*
 * First lens page; its continue signal is a Single that completes on the first tv_continue click,
 * or yields the default if clicks end without one.
 */
package com.miderex.pictar.screens.intro.lens;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;

public class LensPage1 extends LensPage {

    LensPage1(Context context) {
        super(context);
        inflate(context, R.layout.intro_lens_page1, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

}
