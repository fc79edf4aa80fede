/*
 * Binds LensPage2's views and lens-option clicks from a source view. Each required view is looked
 * up by id, cast to the field's declared type and stored on the target. Eight option views, four
 * images and four labels, also get a debounced click listener that forwards to target.submit.
 * Those eight views are kept in this object so unbind can still detach their listeners after the
 * target's fields are nulled. unbind must run at most once, because the null target it leaves
 * behind is the signal that bindings are gone.
 */
package com.miderex.pictar.hippoCode.screens.intro.lens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class LensPage2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its nullness is the only guard against a second
     * unbind.
     */
    private LensPage2 target;

    /**
     * References to the clickable option views, kept separately from the target's fields so that
     * unbind can reach them after those fields are cleared.
     */
    private View ivWideAngleView;
    private View ivTelephotoView;
    private View ivWideMacroView;
    private View ivOffView;
    private View tvWideLensView;
    private View tvTelephotoView;
    private View tvMacroView;
    private View tvLensOffView;

    @UiThread
    public LensPage2_ViewBinding(LensPage2 target) {
        // Uses the page as both the object to fill and the root view searched for ids. This works
        // because the page itself holds the inflated layout.
        this(target, target);
    }

    @UiThread
    public LensPage2_ViewBinding(final LensPage2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source, and the description string is put
        // into that error message.
        view = Utils.findRequiredView(source, R.id.iv_wide_angle, "field 'ivWideAngle' and method 'submit'");
        // castView throws if the found view is not an ImageView, so a layout change of this view's
        // type fails at bind time rather than later.
        target.ivWideAngle = Utils.castView(view, R.id.iv_wide_angle, "field 'ivWideAngle'", ImageView.class);
        ivWideAngleView = view;
        // Butterknife's debouncer ignores clicks on any debounced view until it re-enables itself
        // on the main thread, so a quick double tap reaches submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight option handlers call the same submit with the clicked view, so submit
                // must tell options apart by the view it receives.
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_telephoto, "field 'ivTelephoto' and method 'submit'");
        target.ivTelephoto = Utils.castView(view, R.id.iv_telephoto, "field 'ivTelephoto'", ImageView.class);
        ivTelephotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wide_macro, "field 'ivWideMacro' and method 'submit'");
        target.ivWideMacro = Utils.castView(view, R.id.iv_wide_macro, "field 'ivWideMacro'", ImageView.class);
        ivWideMacroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_off, "field 'ivOff' and method 'submit'");
        target.ivOff = Utils.castView(view, R.id.iv_off, "field 'ivOff'", ImageView.class);
        ivOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        // Looked up and cast in one step. No listener is attached, so this label is not tracked
        // for unbind.
        target.tvChooseLens = Utils.findRequiredViewAsType(source, R.id.tv_choose_lens, "field 'tvChooseLens'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wide_lens, "field 'tvWideLens' and method 'submit'");
        target.tvWideLens = Utils.castView(view, R.id.tv_wide_lens, "field 'tvWideLens'", TextView.class);
        tvWideLensView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_telephoto, "field 'tvTelephoto' and method 'submit'");
        target.tvTelephoto = Utils.castView(view, R.id.tv_telephoto, "field 'tvTelephoto'", TextView.class);
        tvTelephotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_macro, "field 'tvMacro' and method 'submit'");
        target.tvMacro = Utils.castView(view, R.id.tv_macro, "field 'tvMacro'", TextView.class);
        tvMacroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lens_off, "field 'tvLensOff' and method 'submit'");
        target.tvLensOff = Utils.castView(view, R.id.tv_lens_off, "field 'tvLensOff'", TextView.class);
        tvLensOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        // tvContinue and tvTitle are bound as fields only, with no click handling here.
        target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local variable so the field can be cleared before the target's
        // fields are nulled.
        LensPage2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes a repeated call hit the exception above instead of
        // nulling fields twice.
        this.target = null;

        target.ivWideAngle = null;
        target.ivTelephoto = null;
        target.ivWideMacro = null;
        target.ivOff = null;
        target.tvChooseLens = null;
        target.tvWideLens = null;
        target.tvTelephoto = null;
        target.tvMacro = null;
        target.tvLensOff = null;
        target.tvContinue = null;
        target.tvTitle = null;

        // Removes each listener so the views no longer hold the anonymous listeners, which
        // reference the unbound target.
        ivWideAngleView.setOnClickListener(null);
        ivWideAngleView = null;
        ivTelephotoView.setOnClickListener(null);
        ivTelephotoView = null;
        ivWideMacroView.setOnClickListener(null);
        ivWideMacroView = null;
        ivOffView.setOnClickListener(null);
        ivOffView = null;
        tvWideLensView.setOnClickListener(null);
        tvWideLensView = null;
        tvTelephotoView.setOnClickListener(null);
        tvTelephotoView = null;
        tvMacroView.setOnClickListener(null);
        tvMacroView = null;
        tvLensOffView.setOnClickListener(null);
        tvLensOffView = null;
    }
}
