/*
 * Binds the seekbar child of a sepia bar layout to its field and clears it again; the one-argument
 * constructor searches inside the layout itself.
 */
package com.miderex.pictar.hippocode.views;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SepiaBarCustomLayout_ViewBinding implements Unbinder {
    private SepiaBarCustomLayout target;

    public SepiaBarCustomLayout_ViewBinding(SepiaBarCustomLayout target) {
        this(target, target);
    }

    public SepiaBarCustomLayout_ViewBinding(SepiaBarCustomLayout target, View source) {
        this.target = target;

        // Throws if no view with this id exists under source or it is not a SeekBar, so binding
        // must follow inflation.
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        SepiaBarCustomLayout target = this.target;
        // A repeated unbind fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekbar = null;
    }
}
