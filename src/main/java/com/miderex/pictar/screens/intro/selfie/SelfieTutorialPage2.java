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

public class SelfieTutorialPage2 extends SelfieTutorialPage {
    SelfieTutorialPage2(Context context) {
        super(context);
        inflate(context, R.layout.intro_selfie_page2, this);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        View continueBtn = findViewById(R.id.tv_continue);
        // Emits the first click as a Single. The default object is used only if the click stream
        // completes empty.
        return RxView.clicks(continueBtn)
                .first(new Object());
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Nothing else references this new subject, so it never emits and cancellation cannot come
        // from this page.
        return PublishSubject.<PhysicalButton>create()
                .firstOrError();
    }
}
