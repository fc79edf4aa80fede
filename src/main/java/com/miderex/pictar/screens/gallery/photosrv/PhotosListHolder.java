/*
 * Binds one thumbnail row. It loads the file through Glide with a tenth-size thumbnail first,
 * rotates the image to the shared angle, shows a play marker for ".mp4" files, and sets the
 * background from the selected flag. A tap updates the adapter's selection through the listener,
 * then posts a SelectPhotoEvent with the same position on the default EventBus.
 */
package com.miderex.pictar.screens.gallery.photosrv;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.miderex.pictar.R;
import com.miderex.pictar.screens.gallery.SelectPhotoEvent;

import org.greenrobot.eventbus.EventBus;

public class PhotosListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.play_video_button)
    ImageView playVideoButton;
    private Bitmap bitmap;
    private final Context context;

    public PhotosListHolder(@NonNull View itemView, final PhotosListAdapter.OnSelectListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        itemView.setOnClickListener(v -> {
            // A click that arrives while the row has no adapter position, for example during
            // removal, is dropped before the listener or the event sees it.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onSelect(getAdapterPosition());
            EventBus.getDefault().post(new SelectPhotoEvent(getAdapterPosition()));
        });
    }

    public void setData(PhotoItem item, float angle) {
        String[] parts = item.getFile().getPath().split("\\.");
        if (parts[parts.length - 1].equals("mp4")) {
            playVideoButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space in the layout, so photo rows and
            // video rows are laid out alike.
            playVideoButton.setVisibility(View.INVISIBLE);
        }

        Glide.with(context).load(item.getFile()).thumbnail(0.1f).into(photo);
        photo.setRotation(angle);

        if (item.isSelected()) {
            photo.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_selected_photo));
        } else {
            photo.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_not_selected_photo));
        }
    }
}
