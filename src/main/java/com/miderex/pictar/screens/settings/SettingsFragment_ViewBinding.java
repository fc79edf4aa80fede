/*
 * Connects a SettingsFragment to the views of an inflated layout. The constructor looks up each
 * view by id, stores it in the fragment's fields, attaches click handlers that call back into the
 * fragment, and keeps every clicked view in its own fields. unbind undoes all of that and may be
 * called only once; the fragment's view fields are valid only between construction and unbind.
 */
package com.miderex.pictar.screens.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private SettingsFragment target;

  /**
   * Each of these view fields holds a view that was given a click listener here, so unbind can
   * remove the listener without looking the view up again.
   */
  private View view7f0a0198;

  private View view7f0a0193;

  private View view7f0a0191;

  private View view7f0a0199;

  private View view7f0a0197;

  private View view7f0a0196;

  private View view7f0a0195;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException, with the quoted description, when the id is
    // missing or the view has the wrong type, so a layout lacking any of these views fails at bind
    // time rather than later.
    target.properties = Utils.findRequiredViewAsType(source, R.id.new_settings_properties, "field 'properties'", RecyclerView.class);
    target.cameraStandImv = Utils.findRequiredViewAsType(source, R.id.new_camera_stand, "field 'cameraStandImv'", ImageView.class);
    // The view is fetched once, cast for the field, and kept for unbind; the listener captures the
    // final target, which is why unbind has to remove it.
    view = Utils.findRequiredView(source, R.id.new_question, "field 'questionButton' and method 'onQuestionClick'");
    target.questionButton = Utils.castView(view, R.id.new_question, "field 'questionButton'", ImageView.class);
    view7f0a0198 = view;
    // The debouncing listener ignores further clicks until the main thread has run a pass after
    // the first one, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_edit_camera_buttons, "field 'allocationsButton' and method 'onAllocationsClick'");
    target.allocationsButton = Utils.castView(view, R.id.new_edit_camera_buttons, "field 'allocationsButton'", ImageView.class);
    view7f0a0193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllocationsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_camera, "field 'modesButton' and method 'onCameraClick'");
    target.modesButton = Utils.castView(view, R.id.new_camera, "field 'modesButton'", ImageView.class);
    view7f0a0191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_setting, "field 'settingsButton' and method 'onSettingClick'");
    target.settingsButton = Utils.castView(view, R.id.new_setting, "field 'settingsButton'", ImageView.class);
    view7f0a0199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_profile, "field 'profileButton' and method 'onProfileClick'");
    target.profileButton = Utils.castView(view, R.id.new_profile, "field 'profileButton'", ImageView.class);
    view7f0a0197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    target.sideScroll = Utils.findRequiredViewAsType(source, R.id.new_side_scroll_settings, "field 'sideScroll'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.new_side_scroll_line, "field 'line'");
    target.changeButtonsText = Utils.findRequiredViewAsType(source, R.id.new_edit_camera_buttons_txt, "field 'changeButtonsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_front_buttons, "field 'frontButtons' and method 'onButtonAllocationClicked'");
    target.frontButtons = Utils.castView(view, R.id.new_front_buttons, "field 'frontButtons'", Button.class);
    view7f0a0196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAllocationClicked();
      }
    });
    target.availableSoonToastTextView = Utils.findRequiredView(source, R.id.new_available_soon_toast_text_view, "field 'availableSoonToastTextView'");
    target.wbTitle = Utils.findRequiredViewAsType(source, R.id.new_wb_title, "field 'wbTitle'", TextView.class);
    target.focusSoundBar = Utils.findRequiredViewAsType(source, R.id.focus_sound_bar, "field 'focusSoundBar'", SeekBar.class);
    // The exit view gets no fragment field; it is kept only here for its listener and as one entry
    // of settingsMainOptions below.
    view = Utils.findRequiredView(source, R.id.new_exit, "method 'onExitClick'");
    view7f0a0195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
    // Required lookups never return null, so the filtered list always holds six views in this
    // fixed order: question, edit-buttons, camera, setting, exit, profile; code that indexes into
    // settingsMainOptions relies on that order.
    target.settingsMainOptions = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.new_question, "field 'settingsMainOptions'"), 
        Utils.findRequiredView(source, R.id.new_edit_camera_buttons, "field 'settingsMainOptions'"), 
        Utils.findRequiredView(source, R.id.new_camera, "field 'settingsMainOptions'"), 
        Utils.findRequiredView(source, R.id.new_setting, "field 'settingsMainOptions'"), 
        Utils.findRequiredView(source, R.id.new_exit, "field 'settingsMainOptions'"), 
        Utils.findRequiredView(source, R.id.new_profile, "field 'settingsMainOptions'"));
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Because target is cleared before anything else, a second unbind call fails this check and
    // throws instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.properties = null;
    target.cameraStandImv = null;
    target.questionButton = null;
    target.allocationsButton = null;
    target.modesButton = null;
    target.settingsButton = null;
    target.profileButton = null;
    target.sideScroll = null;
    target.line = null;
    target.changeButtonsText = null;
    target.frontButtons = null;
    target.availableSoonToastTextView = null;
    target.wbTitle = null;
    target.focusSoundBar = null;
    target.settingsMainOptions = null;

    // Removing the listeners drops their references to the fragment, so these views no longer keep
    // it reachable after unbind.
    view7f0a0198.setOnClickListener(null);
    view7f0a0198 = null;
    view7f0a0193.setOnClickListener(null);
    view7f0a0193 = null;
    view7f0a0191.setOnClickListener(null);
    view7f0a0191 = null;
    view7f0a0199.setOnClickListener(null);
    view7f0a0199 = null;
    view7f0a0197.setOnClickListener(null);
    view7f0a0197 = null;
    view7f0a0196.setOnClickListener(null);
    view7f0a0196 = null;
    view7f0a0195.setOnClickListener(null);
    view7f0a0195 = null;
  }
}
