/*
 * Base for lens tutorial pages, each supplying a Single that signals when the user continues.
 */
package com.miderex.pictar.screens.intro.lens;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.Single;

public abstract class LensPage extends ConstraintLayout {
    public static int currentPage = 0;

    public LensPage(Context context) {
        super(context);
    }

    public abstract Single<?> getNextPageSignalRx();
}
