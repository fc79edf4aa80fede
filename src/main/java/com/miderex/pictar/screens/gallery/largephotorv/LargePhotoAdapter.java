/*
 * Feeds a list of PhotoItem entries into full-size LargePhotoHolder rows and shows a "no pictures"
 * label whenever that list is empty. Rotation works by storing a target angle and then rebinding
 * every row, and each bind passes the stored angles to its holder.
 */
package com.miderex.pictar.screens.gallery.largephotorv;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.R;
import com.miderex.pictar.screens.gallery.photosrv.PhotoItem;

import java.util.List;

public class LargePhotoAdapter extends RecyclerView.Adapter<LargePhotoHolder> {
    private List<PhotoItem> PhotoItemlist;
    private TextView noPicText;
    private Handler handler;
    public static boolean isOnOrientationChange = false;
    private float fromAngle;
    private float toAngle;

    /**
     * The list must be non-null here, because checkIfNoPhotos reads its size right away; only
     * getItemCount tolerates a null list.
     */
    public LargePhotoAdapter(List<PhotoItem> list, TextView noPicText) {
        handler = new Handler(Looper.getMainLooper());
        this.PhotoItemlist = list;
        this.noPicText = noPicText;
        checkIfNoPhotos();
    }

    @NonNull
    @Override
    public LargePhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_photo_item, parent, false);
        return new LargePhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LargePhotoHolder holder, int i) {
        holder.setData(PhotoItemlist.get(i), fromAngle, toAngle);
    }

    /**
     * Keeps the angles for later binds and sets the static flag. The full rebind is posted to the
     * main looper, so it runs on a later pass of the message loop rather than inside this call.
     */
    public void rotate(float fromAngle, float toAngle) {
        this.fromAngle = fromAngle;
        this.toAngle = toAngle;
        isOnOrientationChange = true;


        handler.post(this::notifyDataSetChanged);
    }

    @Override
    public int getItemCount() {
        if (PhotoItemlist == null) {
            return 0;
        }
        return PhotoItemlist.size();
    }

    /**
     * Only notifies RecyclerView. The entry must already be gone from the list this adapter holds,
     * or the reported count will disagree with the data.
     */
    public void imageDeleted(int position) {

        notifyItemRemoved(position);
        checkIfNoPhotos();
    }

    private void checkIfNoPhotos() {
        if (PhotoItemlist.size() == 0) {
            noPicText.setVisibility(View.VISIBLE);

        } else {
            noPicText.setVisibility(View.GONE);
        }
    }
}
