/*
 * Shows one gallery entry at full size and picks an image view or a video view from the file's
 * extension. Images load through Glide with a rotation transform that combines the screen angle
 * with the file's EXIF orientation tag. Videos get a media controller and a play button turned to
 * the same angle. A click on the play button switches between playing and paused.
 */
package com.miderex.pictar.screens.gallery.largephotorv;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miderex.pictar.R;
import com.miderex.pictar.screens.gallery.photospager.RotateTransformation;
import com.miderex.pictar.screens.gallery.photosrv.PhotoItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class LargePhotoHolder extends RecyclerView.ViewHolder {
    private View itemView;
    @BindView(R.id.photo_display)
    ImageView photoDisplay;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.play_video_button)
    ImageView playVideoButton;

    private PhotoItem item;

    private boolean isVideo = false;
    private boolean isVideoOn = false;
    private final Context context;
    private MediaPlayer mediaPlayer;

    public LargePhotoHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);

    }

    /**
     * Only toAngle is used. The text after the last dot of the path decides the branch, and the
     * match is case-sensitive: "clip.mp4" is a video, while "clip.MP4" or a name with no dot goes
     * to the image branch, since splitting a dotless path gives back the whole path.
     */
    public void setData(PhotoItem item, float fromAngle, float toAngle) {
        this.item = item;
        String[] parts = item.getFile().getPath().split("\\.");
        if (parts[parts.length - 1].equals("mp4")) {
            isVideo = true;
            photoDisplay.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);

            playVideoButton.setRotation(toAngle);
            playVideoButton.setVisibility(View.VISIBLE);

            // A new controller is built on every bind. It is anchored to the video view and
            // rotated like the play button, so its controls line up with the current screen angle.
            MediaController mediaController = new MediaController(context);
            mediaController.setRotation(toAngle);
            mediaController.setAnchorView(videoView);
            mediaController.setMediaPlayer(videoView);

            Uri uri=Uri.parse(item.getFile().getPath());
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(uri);
            videoView.requestFocus();

        } else {
            photoDisplay.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            playVideoButton.setVisibility(View.GONE);
            // Each image bind reads the EXIF orientation from disk again before Glide applies the
            // rotation transform.
            Glide.with(context)
                    .load(item.getFile())
                    .apply(
                            new RequestOptions().transform(
                                    new RotateTransformation(context, toAngle, getCurrentRotation(item.getFile()))))
                    .into(photoDisplay);

        }


    }

    /**
     * Spins the view about its own centre over 800 ms and, through fill-after, keeps the final
     * angle once the animation ends.
     */
    private void rotateAnimation(View view, float fromAngle, float toAngle) {
        RotateAnimation rotate = new RotateAnimation(fromAngle, toAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setFillAfter(true);
        view.startAnimation(rotate);
    }


    /**
     * Relies on the video view's own playing state, so the same button starts and pauses playback.
     */
    @OnClick(R.id.play_video_button)
    public void onVideoClick() {
        if (!videoView.isPlaying()){
            videoView.start();
        }else{
            videoView.pause();
        }
    }
    /**
     * Returns the raw EXIF orientation attribute as a string. It returns null when the metadata
     * can't be read or the tag is absent, and read failures are printed rather than thrown.
     */
    String getCurrentRotation(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return exif == null ? null : exif.getAttribute(ExifInterface.TAG_ORIENTATION);

    }
}
