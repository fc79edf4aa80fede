/*
 * First tutorial page: inflates its layout into itself and signals advancing on the first click of
 * its continue view.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;

public class ExternalLightPage1 extends ExternalLightPage {
    ExternalLightPage1(Context context) {
        super(context);
        inflate(context, R.layout.intro_external_light_page1, this);
    }

    @Override public Single<?> getNextPageSignalRx() {
        // first(new Object()) turns the click stream into a Single that emits the first click, or
        // that default object if the stream completes before any click.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }

}
