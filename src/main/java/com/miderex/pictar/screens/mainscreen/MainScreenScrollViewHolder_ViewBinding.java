/*
 * Fills MainScreenScrollViewHolder's imageView and line from the row's view, throwing if either id
 * is missing, and clears both on unbind.
 */
package com.miderex.pictar.screens.mainscreen;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class MainScreenScrollViewHolder_ViewBinding implements Unbinder {
    private MainScreenScrollViewHolder target;

    public MainScreenScrollViewHolder_ViewBinding(MainScreenScrollViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.side_scroll_line, "field 'line'");
    }

    @Override
    public void unbind() {
        MainScreenScrollViewHolder target = this.target;
        // unbind works only once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.line = null;
    }
}
