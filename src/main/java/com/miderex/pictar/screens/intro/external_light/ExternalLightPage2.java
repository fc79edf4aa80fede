/*
 * Second tutorial page. It inflates its layout into itself and offers a one-shot signal taken from
 * its continue view's clicks.
 */
package com.miderex.pictar.screens.intro.external_light;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;

public class ExternalLightPage2 extends ExternalLightPage {

    ExternalLightPage2(Context context) {
        super(context);
        inflate(context, R.layout.intro_external_light_page2, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Each call subscribes to clicks afresh and completes after one click, or with the
        // fallback object if clicks end with none.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }
}
