/*
 * Shows intro_lens_page5; the next-page signal is a Single that succeeds on the first tv_continue
 * click, and later clicks are ignored by that Single.
 */
package com.miderex.pictar.screens.intro.lens;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;

public class LensPage5 extends LensPage {
    LensPage5(Context context) {
        super(context);
        inflate(context, R.layout.intro_lens_page5, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }
}
