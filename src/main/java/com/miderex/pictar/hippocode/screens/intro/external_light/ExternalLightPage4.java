/*
 * Fourth and last tutorial page: inflates its own layout and, like the earlier pages, emits a
 * single advance signal on the first click of its continue view.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.repository.Preferences;

import io.reactivex.Single;

import javax.inject.Inject;

public class ExternalLightPage4 extends ExternalLightPage {
    /**
     * Filled through ExternalLightPage4_MembersInjector when that injector is applied to the page.
     */
    @Inject Preferences prefs;

    ExternalLightPage4(Context context) {
        super(context);
        inflate(context, R.layout.intro_external_light_page4, this);
    }


    @Override public Single<?> getNextPageSignalRx() {
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }
}
