/*
 * Base for lens tutorial pages. Each subclass supplies a Single that fires when the user may move
 * on.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

import android.content.Context;
import android.support.constraint.ConstraintLayout;

import io.reactivex.Single;

public abstract class LensPage extends ConstraintLayout {

    /**
     * Static, so one counter is shared by every LensPage instance and survives across pager
     * instances.
     */
    public static int currentPage = 0;

    public LensPage(Context context) {
        super(context);
    }

    public abstract Single<?> getNextPageSignalRx();
}
