/*
 * Connects a LargePhotoHolder to its layout. The constructor finds the photo, video and
 * play-button views by id, stores them in the holder's fields, and routes play-button clicks to
 * onVideoClick. unbind undoes all of this once, clearing the fields and the click listener.
 */
package com.miderex.pictar.screens.gallery.largephotorv;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderex.pictar.R;

public class LargePhotoHolder_ViewBinding implements Unbinder {
  private LargePhotoHolder target;

  private View playVideoButtonView;

  @UiThread
  public LargePhotoHolder_ViewBinding(final LargePhotoHolder target, View source) {
    this.target = target;

    target.photoDisplay = Utils.findRequiredViewAsType(source, R.id.photo_display, "field 'photoDisplay'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    View view;
    // The play button is both a field and a click source, so its raw view is kept here in order to
    // detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.play_video_button, "field 'playVideoButton' and method 'onVideoClick'");
    target.playVideoButton = Utils.castView(view, R.id.play_video_button, "field 'playVideoButton'", ImageView.class);
    playVideoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LargePhotoHolder target = this.target;
    // A second call throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoDisplay = null;
    target.videoView = null;
    target.playVideoButton = null;

    playVideoButtonView.setOnClickListener(null);
    playVideoButtonView = null;
  }
}
