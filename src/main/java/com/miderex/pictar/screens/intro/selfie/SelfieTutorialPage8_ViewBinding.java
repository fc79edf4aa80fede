/*
 * Binds the six views of a SelfieTutorialPage8 to its fields and clears them again on unbind. Each
 * id is looked up in a source view and cast to the field's type. The single-argument constructor
 * uses the page itself as the source, so the page must already have inflated its layout. Every
 * lookup is required, so a missing id throws at once and the fields after it stay unset.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SelfieTutorialPage8_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, and null afterwards marks the binding as spent.
     */
    private SelfieTutorialPage8 target;

    public SelfieTutorialPage8_ViewBinding(SelfieTutorialPage8 target) {
        this(target, target);
    }

    public SelfieTutorialPage8_ViewBinding(SelfieTutorialPage8 target, View source) {
        this.target = target;
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
        target.textViewSubText = Utils.findRequiredViewAsType(source, R.id.tv_subtext, "field 'textViewSubText'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.imageViewCameraPic = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'imageViewCameraPic'", ImageView.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'btnContinue'", TextView.class);
        target.modeScroller = Utils.findRequiredViewAsType(source, R.id.side_scroll_settings, "field 'modeScroller'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelfieTutorialPage8 target = this.target;
        // A second unbind call fails here instead of nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewSubText = null;
        target.tvDescription = null;
        target.imageViewCameraPic = null;
        target.btnContinue = null;
        target.modeScroller = null;
    }
}
