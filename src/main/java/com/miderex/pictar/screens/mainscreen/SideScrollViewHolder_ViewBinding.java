/*
 * Assigns the holder's icon and line fields by view id and clears them on unbind. findRequiredView
 * fails when an id is absent from the inflated layout.
 */
package com.miderex.pictar.screens.mainscreen;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SideScrollViewHolder_ViewBinding implements Unbinder {
    private SideScrollViewHolder target;

    public SideScrollViewHolder_ViewBinding(SideScrollViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.side_scroll_icon, "field 'icon'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.side_scroll_line, "field 'line'");
    }

    @Override
    public void unbind() {
        SideScrollViewHolder target = this.target;
        // A second unbind throws, because the first unbind sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.line = null;
    }
}
