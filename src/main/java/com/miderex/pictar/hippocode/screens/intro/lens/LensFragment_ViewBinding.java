/*
 * ButterKnife binding that looks up LensFragment's pager and welcome view in the inflated layout.
 * unbind nulls those fields so a destroyed view is not kept reachable.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class LensFragment_ViewBinding implements Unbinder {
    private LensFragment target;

    @UiThread
    public LensFragment_ViewBinding(LensFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id, so a renamed id fails at bind time
        // and not later.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", LensVerticalNoScrollViewPager.class);
        target.welcomeView = Utils.findRequiredView(source, R.id.welcome_screen_view, "field 'welcomeView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LensFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.welcomeView = null;
    }
}
