/*
 * A tutorial page built from intro_lens_page9 that signals advancement through its continue view.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;

public class LensPage9 extends LensPage {

    LensPage9(Context context) {
        super(context);
        inflate(context, R.layout.intro_lens_page9, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // The default object stands in only when the click stream ends before any click occurs.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }
}
