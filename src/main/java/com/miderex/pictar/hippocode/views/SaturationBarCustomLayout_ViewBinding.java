/*
 * Binds the seekbar child of a saturation bar layout to its field and clears it again; the
 * one-argument constructor searches inside the layout itself.
 */
package com.miderex.pictar.hippocode.views;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SaturationBarCustomLayout_ViewBinding implements Unbinder {
    private SaturationBarCustomLayout target;

    public SaturationBarCustomLayout_ViewBinding(SaturationBarCustomLayout target) {
        this(target, target);
    }

    public SaturationBarCustomLayout_ViewBinding(SaturationBarCustomLayout target, View source) {
        this.target = target;

        // Throws if no view with this id exists under source or it is not a SeekBar, so the layout
        // must already be inflated.
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        SaturationBarCustomLayout target = this.target;
        // A second unbind call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekbar = null;
    }
}
