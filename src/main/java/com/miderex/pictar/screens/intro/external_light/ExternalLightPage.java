/*
 * Base class for the external light tutorial pages. Each page is a ConstraintLayout that gives a
 * Single the pager can wait on before it moves to the next page.
 */
package com.miderex.pictar.screens.intro.external_light;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.Single;

public abstract class ExternalLightPage extends ConstraintLayout {
    public static int currentPage = 0;

    public ExternalLightPage(Context context) {
        super(context);
    }

    /**
     * Each subclass returns a Single that succeeds on the first click of its continue view.
     */
    public abstract Single<?> getNextPageSignalRx();
}
