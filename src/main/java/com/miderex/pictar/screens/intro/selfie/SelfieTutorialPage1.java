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

public class SelfieTutorialPage1 extends SelfieTutorialPage {
    SelfieTutorialPage1(Context context) {
        super(context);
        inflate(context, R.layout.intro_selfie_page1, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        View continueBtn = findViewById(R.id.tv_continue);
        // first turns the click stream into a Single of the first click. The default object is
        // used only if the stream completes without a click.
        return RxView.clicks(continueBtn)
                .first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Nothing else holds this new subject, so it never emits and the Single never succeeds or
        // fails.
        return PublishSubject.<PhysicalButton>create()
                .firstOrError();
    }
}
