/*
 * Tutorial page that inflates its own layout and advances on the first tap of its continue view.
 * Its cancel signal never fires.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.content.Context;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.sound.PhysicalButton;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

public class SelfieTutorialPage3 extends SelfieTutorialPage {
    SelfieTutorialPage3(Context context) {
        super(context);
        inflate(context, R.layout.intro_selfie_page3, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        View continueBtn = findViewById(R.id.tv_continue);
        // first emits the first click as a Single. The default object applies only if the click
        // stream completes with no click.
        return RxView.clicks(continueBtn)
                .first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Nothing else holds this freshly created subject, so it never emits and this Single never
        // completes.
        return PublishSubject.<PhysicalButton>create()
                .firstOrError();
    }
}
