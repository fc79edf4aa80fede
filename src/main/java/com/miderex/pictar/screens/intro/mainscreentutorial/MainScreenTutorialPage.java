/*
 * Base for tutorial pages: a ConstraintLayout whose subclasses supply a Single signalling the move
 * to the next page.
 */
package com.miderex.pictar.screens.intro.mainscreentutorial;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.Single;

public abstract class MainScreenTutorialPage extends ConstraintLayout {

    public abstract Single<?> getNextPageSignalRx();

    public MainScreenTutorialPage(Context context) {
        super(context);
    }

}
