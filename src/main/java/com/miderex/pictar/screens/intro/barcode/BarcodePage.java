/*
 * Base for a pager page: a layout exposing three one-shot signals for next page, skip a page and
 * cancel.
 */
package com.miderex.pictar.screens.intro.barcode;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.Single;

public abstract class BarcodePage extends ConstraintLayout {

    public BarcodePage(Context context) {
        super(context);
    }

    public abstract Single<?> getNextPageSignalRx();
    public abstract Single<?> skipNextPageSignalRx();
    public abstract Single<?> cancelTutorialSignalRx();

    /**
     * One counter for the whole class; nextPage adds 1 or 2 to it.
     */
    public static int currentPage = 0;
}
