/*
 * First lens page: inflates its layout and signals next page on the first Continue click.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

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
        // Emits the first click. If the click stream completes without any click, it emits the
        // fallback object instead.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }
}
