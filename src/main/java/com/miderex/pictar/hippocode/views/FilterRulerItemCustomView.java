/*
 * Ruler item that shows a filter icon only in modes with a custom filter, choosing the drawable
 * from the current mode number. The icon is re-checked when a visibility state is requested, after
 * each UI update, and after the view is enabled; every path goes through setVisibilityOfIcon.
 * Visibility changes go through setVisibilityInSuper.
 */
package com.miderex.pictar.hippocode.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.miderex.pictar.R;
import com.miderex.pictar.hippocode.state.ModeStateMachineManager;

public class FilterRulerItemCustomView extends RulerItemCustomView {

    public FilterRulerItemCustomView(Context context) {
        super(context);
    }

    public FilterRulerItemCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterRulerItemCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setVisibilityState(ModeStateMachineManager modeStateMachine) {
        // Replaces the parent's mode-based visibility with the custom filter check alone.
        setVisibilityOfIcon();
    }

    @Override
    public void onUpdateUI(ModeStateMachineManager modeStateMachine) {
        super.onUpdateUI(modeStateMachine);
        // Runs after the parent's UI update so the icon decision is applied last.
        setVisibilityOfIcon();
    }

    private void setVisibilityOfIcon() {
        if(prefs.isModeWithCustomFilter()) {
            // The drawable is only replaced when the icon is shown. When it is hidden, the last
            // icon stays set.
            setImageDrawable(getDrawableByMode());
            super.setVisibilityInSuper(View.VISIBLE);
        } else {
            super.setVisibilityInSuper(View.GONE);
        }
    }

    private Drawable getDrawableByMode() {
        // Modes 10, 11, 13, 15 and 17 each get their own selector. Every other mode number falls
        // back to the tan selector.
        switch(prefs.getCurrentMode()) {
            case 10:
                return getResources().getDrawable(R.drawable.selector_baby_button);
            case 11:
                return getResources().getDrawable(R.drawable.selector_party_button);
            case 13:
                return getResources().getDrawable(R.drawable.selector_beach_button);
            case 15:
                return getResources().getDrawable(R.drawable.selector_food_button);
            case 17:
                return getResources().getDrawable(R.drawable.selector_retro_button);
            default:
                return getResources().getDrawable(R.drawable.selector_tan_button);
        }
    }

    @Override
    public void enableView() {
        super.enableView();
        setVisibilityOfIcon();
    }
}
