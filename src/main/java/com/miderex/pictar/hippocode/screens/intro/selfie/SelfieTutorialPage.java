/*
 * Base for the tutorial page views: each subclass supplies one-shot Single signals for moving to
 * the next page and for cancelling, and all pages share the static currentPage.
 */
package com.miderex.pictar.hippoCode.screens.intro.selfie;

import android.content.Context;
import android.support.constraint.ConstraintLayout;

import io.reactivex.Single;

public abstract class SelfieTutorialPage extends ConstraintLayout {

    /**
     * Static, so every page reads and writes one value; SelfieTutorialPage4 acts on button events
     * only while it equals 3.
     */
    public static int currentPage = 0;

    public SelfieTutorialPage(Context context) {
        super(context);
    }

    public abstract Single<?> getNextPageSignalRx();

    public abstract Single<?> cancelTutorialSignalRx();

}
