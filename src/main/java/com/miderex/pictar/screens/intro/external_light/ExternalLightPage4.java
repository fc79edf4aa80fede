/*
 * Last tutorial page. It inflates its layout into itself, signals advance on the first continue
 * click, and holds an injectable Preferences field.
 */
package com.miderex.pictar.screens.intro.external_light;

import android.content.Context;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.repository.Preferences;

import io.reactivex.Single;

import javax.inject.Inject;

public class ExternalLightPage4 extends ExternalLightPage {

    /**
     * Set only when ExternalLightPage4_MembersInjector is applied to this instance.
     */
    @Inject
    Preferences prefs;

    ExternalLightPage4(Context context) {
        super(context);
        inflate(context, R.layout.intro_external_light_page4, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // Completes on the first click of the continue view, or with the fallback object if clicks
        // end with none.
        return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
    }
}
