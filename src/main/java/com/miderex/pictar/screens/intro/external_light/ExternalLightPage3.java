/*
 * Third tutorial page. It inflates its own layout and completes its advance signal on the first
 * tap of its continue view.
 */
package com.miderex.pictar.screens.intro.external_light;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;

public class ExternalLightPage3 extends ExternalLightPage {

    ExternalLightPage3(Context context) {
        super(context);
        inflate(context, R.layout.intro_external_light_page3, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Takes the first click as a Single. If the click stream completes before any click, the
        // supplied Object is emitted instead.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }
}
