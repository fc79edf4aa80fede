/*
 * Base class for tutorial pages. Each page supplies Singles that signal next, skip and cancel, and
 * the pager subscribes to them while that page is current.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

import android.content.Context;
import android.support.constraint.ConstraintLayout;

import io.reactivex.Single;

public abstract class BarcodePage extends ConstraintLayout {

    /**
     * Static, so one value is shared by all pages; the pager advances it by 1 or 2 as it moves.
     */
    public static int currentPage;

    public BarcodePage(Context context) {
        super(context);
    }

    public abstract Single<?> getNextPageSignalRx();

    public abstract Single<?> skipNextPageSignalRx();

    public abstract Single<?> cancelTutorialSignalRx();
}
