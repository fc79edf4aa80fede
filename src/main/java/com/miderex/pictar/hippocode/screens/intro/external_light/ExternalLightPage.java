/*
 * Base for the tutorial's pages: each is a ConstraintLayout that exposes a Single emitting once
 * when that page's advance signal fires.
 */
package com.miderex.pictar.hippoCode.screens.intro.external_light;

import android.content.Context;
import android.support.constraint.ConstraintLayout;

import io.reactivex.Single;

public abstract class ExternalLightPage extends ConstraintLayout {
    /**
     * Static, so one value is shared by every page instance.
     */
    public static int currentPage=0;

    public ExternalLightPage(Context context) {
        super(context);
    }
    public abstract Single<?> getNextPageSignalRx();
}
