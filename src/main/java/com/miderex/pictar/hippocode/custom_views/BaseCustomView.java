/*
 * A plain View whose public setVisibility is overridden with an empty body, so visibility set
 * through that method has no effect; the three constructors only pass through to View.
 */
package com.miderex.pictar.hippoCode.custom_views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class BaseCustomView extends View {
    public BaseCustomView(Context context) {
        super(context);
    }

    public BaseCustomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCustomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {

    }
}
