/*
 * Base for tutorial pages, each of which supplies one Single for advancing and one for cancelling.
 */
package com.miderex.pictar.screens.tutorial;

import android.content.Context;
import android.support.constraint.ConstraintLayout;

import io.reactivex.Single;

public abstract class TutorialPage extends ConstraintLayout {
    /**
     * Static, so every page shares one index; TutorialPage1 reacts only at 0 and TutorialPage2
     * only at 1.
     */
    public static int currentPage = 0;

    public TutorialPage(Context context) {
        super(context);
    }

    public abstract Single<?> getNextPageSignalRx();

    public abstract Single<?> cancelTutorialSignalRx();
}
