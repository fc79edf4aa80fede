/*
 * Connects a LensChooserFragment to its inflated layout. The constructor looks up each required
 * view in source, stores the eight image and text views in the fragment's fields, and attaches
 * debouncing click listeners. These call onItemSelected with the tapped view, or onExitClick for
 * the layout view. Each listened view is also kept in a field here so unbind can detach its
 * listener. unbind may run once; it clears the fragment's fields, removes all nine listeners and
 * drops the references.
 */
package com.miderex.pictar.screens.chooser.lens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class LensChooserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private LensChooserFragment target;

    /**
     * Each of these nine fields keeps one view that got a click listener, so unbind can remove the
     * listener even after the fragment's fields are nulled.
     */
    private View view7f0a014e;
    private View view7f0a014b;
    private View view7f0a014f;
    private View view7f0a0146;
    private View view7f0a02b4;
    private View view7f0a02ae;
    private View view7f0a02a1;
    private View view7f0a02a0;
    private View view7f0a0153;

    public LensChooserFragment_ViewBinding(final LensChooserFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_wide_angle, "field 'ivWideAngle' and method 'onItemSelected'");
        // castView fails the same way if the view found is not an ImageView.
        target.ivWideAngle = Utils.castView(view, R.id.iv_wide_angle, "field 'ivWideAngle'", ImageView.class);
        view7f0a014e = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread's next pass, so a
        // quick double tap reaches onItemSelected once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view itself so the presenter can branch on its id.
                target.onItemSelected(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_telephoto, "field 'ivTelephoto' and method 'onItemSelected'");
        target.ivTelephoto = Utils.castView(view, R.id.iv_telephoto, "field 'ivTelephoto'", ImageView.class);
        view7f0a014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemSelected(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wide_macro, "field 'ivWideMacro' and method 'onItemSelected'");
        target.ivWideMacro = Utils.castView(view, R.id.iv_wide_macro, "field 'ivWideMacro'", ImageView.class);
        view7f0a014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemSelected(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_off, "field 'ivOff' and method 'onItemSelected'");
        target.ivOff = Utils.castView(view, R.id.iv_off, "field 'ivOff'", ImageView.class);
        view7f0a0146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemSelected(clicked);
            }
        });
        // Labels are bound and listened to just like the icons, so tapping a label selects the
        // same lens as its icon.
        view = Utils.findRequiredView(source, R.id.tv_wide_lens, "field 'tvWideLens' and method 'onItemSelected'");
        target.tvWideLens = Utils.castView(view, R.id.tv_wide_lens, "field 'tvWideLens'", TextView.class);
        view7f0a02b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemSelected(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_telephoto, "field 'tvTelephoto' and method 'onItemSelected'");
        target.tvTelephoto = Utils.castView(view, R.id.tv_telephoto, "field 'tvTelephoto'", TextView.class);
        view7f0a02ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemSelected(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_macro, "field 'tvMacro' and method 'onItemSelected'");
        target.tvMacro = Utils.castView(view, R.id.tv_macro, "field 'tvMacro'", TextView.class);
        view7f0a02a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemSelected(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lens_off, "field 'tvoff' and method 'onItemSelected'");
        target.tvoff = Utils.castView(view, R.id.tv_lens_off, "field 'tvoff'", TextView.class);
        view7f0a02a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemSelected(clicked);
            }
        });
        // This view is only listened to, not stored in the fragment, so unbind has no fragment
        // field to clear for it.
        view = Utils.findRequiredView(source, R.id.layout, "method 'onExitClick'");
        view7f0a0153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onExitClick();
            }
        });
    }

    @Override
    public void unbind() {
        LensChooserFragment target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so the binding already counts as cleared if a later step
        // throws.
        this.target = null;

        // Nulls the fragment's view fields so it keeps no views from the old layout.
        target.ivWideAngle = null;
        target.ivTelephoto = null;
        target.ivWideMacro = null;
        target.ivOff = null;
        target.tvWideLens = null;
        target.tvTelephoto = null;
        target.tvMacro = null;
        target.tvoff = null;

        // Each listener is removed before its field is dropped, so the views stop calling back
        // into the fragment.
        view7f0a014e.setOnClickListener(null);
        view7f0a014e = null;
        view7f0a014b.setOnClickListener(null);
        view7f0a014b = null;
        view7f0a014f.setOnClickListener(null);
        view7f0a014f = null;
        view7f0a0146.setOnClickListener(null);
        view7f0a0146 = null;
        view7f0a02b4.setOnClickListener(null);
        view7f0a02b4 = null;
        view7f0a02ae.setOnClickListener(null);
        view7f0a02ae = null;
        view7f0a02a1.setOnClickListener(null);
        view7f0a02a1 = null;
        view7f0a02a0.setOnClickListener(null);
        view7f0a02a0 = null;
        view7f0a0153.setOnClickListener(null);
        view7f0a0153 = null;
    }
}
