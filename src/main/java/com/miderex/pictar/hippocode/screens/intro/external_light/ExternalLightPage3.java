/*
 * Third tutorial page: inflates its layout into itself and emits one advance signal when its
 * continue view is first clicked.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;

public class ExternalLightPage3 extends ExternalLightPage {
    ExternalLightPage3(Context context) {
        super(context);
        inflate(context, R.layout.intro_external_light_page3, this);
    }

    @Override public Single<?> getNextPageSignalRx() {
        // Each call attaches a new click stream, so each subscriber gets its own first click, or
        // the default object if clicks end first.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }
}
