/*
 * First tutorial page. It inflates its own layout into itself and signals advance on the first
 * click of its continue view.
 */
package com.miderex.pictar.screens.intro.external_light;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;

public class ExternalLightPage1 extends ExternalLightPage {

    ExternalLightPage1(Context context) {
        super(context);
        inflate(context, R.layout.intro_external_light_page1, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // first(new Object()) reduces the click stream to a Single of the first click. The
        // fallback object is emitted only if the stream completes with no click at all.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }
}
