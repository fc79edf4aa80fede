/*
 * Base for each tutorial page. It is a ConstraintLayout that supplies one Single that fires to
 * advance and another that fires to cancel.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.Single;

public abstract class SelfieTutorialPage extends ConstraintLayout {

    /**
     * Static, so one value is shared by all page instances. SelfieTutorialPage4 reads it to decide
     * whether to react to button events.
     */
    public static int currentPage;

    public SelfieTutorialPage(Context context) {
        super(context);
    }

    public abstract Single<?> getNextPageSignalRx();

    public abstract Single<?> cancelTutorialSignalRx();

}
