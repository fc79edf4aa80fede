/*
 * Converts density-independent pixels to physical pixels using the context's display metrics; for
 * example, 10 dp at density 2.0 gives 20.0 px.
 */
package com.cyvotia.raf.ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class ScreenUtils {

    public static float dpToPixel(Context context, int dp)
    {
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
}
