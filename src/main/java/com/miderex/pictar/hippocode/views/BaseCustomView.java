/*
 * A plain View whose public setVisibility does nothing, so callers cannot change its visibility
 * through that method.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseCustomView extends View {
    public BaseCustomView(Context context) {
        super(context);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every requested visibility value is ignored.
     */
    @Override
    public void setVisibility(int visibility) {
        // visibility requests from outside are ignored
    }
}
