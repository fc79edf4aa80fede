/*
 * Shows gallery files as a strip of thumbnails with one selected entry. That entry is tracked by
 * lastSelected and mirrored in each PhotoItem's selected flag. Taps, selectItem, selectNext and
 * selectPrev all clear the old item, mark the new one and notify both rows, so each redraws its
 * background. One rotation angle is shared by every row and takes effect on the next full rebind.
 */
package com.miderex.pictar.screens.gallery.photosrv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.R;

import java.util.ArrayList;
import java.util.List;

public class PhotosListAdapter extends RecyclerView.Adapter<PhotosListHolder> {
    private List<PhotoItem> urilist = new ArrayList<>();
    private float rotateAngle = 0f;
    private int lastSelected;

    /**
     * The list is kept as given, not copied, so the flags set here are seen by anything else
     * holding it. The constructor selects the last item: five items give lastSelected 4, and an
     * empty list leaves it at -1 with nothing marked.
     */
    public PhotosListAdapter(List<PhotoItem> list) {
        this.urilist = list;
        lastSelected = urilist.size()-1;
        if (lastSelected != -1) {
            urilist.get(lastSelected).setSelected(true);
        }
    }

    @NonNull
    @Override
    public PhotosListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.photo_item, viewGroup, false);
        return new PhotosListHolder(view, new OnSelectListener() {
            @Override
            public void onSelect(int position) {
                urilist.get(lastSelected).setSelected(false);
                notifyItemChanged(lastSelected);
                lastSelected = position;
                urilist.get(lastSelected).setSelected(true);
                notifyItemChanged(lastSelected);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull PhotosListHolder photosListHolder, int i) {
        photosListHolder.setData(urilist.get(i), rotateAngle);
    }

    @Override
    public int getItemCount() {
        if (urilist == null) {
            return 0;
        }
        return urilist.size();
    }

    public void rotate(float angle) {
        rotateAngle = angle;
        notifyDataSetChanged();
    }

    /**
     * Positions past the end are ignored, but negative positions aren't checked, so callers must
     * pass zero or more.
     */
    public void selectItem(int position) {
        if (position < urilist.size()) {
            urilist.get(lastSelected).setSelected(false);
            notifyItemChanged(lastSelected);
            lastSelected = position;
            urilist.get(lastSelected).setSelected(true);
            notifyItemChanged(lastSelected);
        }
    }

    /**
     * Removes the entry and selects the one before it, so deleting position 3 selects 2. At
     * position 0, lastSelected is left unchanged and no item is newly marked.
     */
    public void imageDeleted(int position) {
        urilist.remove(position);
        notifyItemRemoved(position);
        if (position > 0) {
            lastSelected = position - 1;
            urilist.get(lastSelected).setSelected(true);
            notifyItemChanged(lastSelected);
        }

    }

    public int getLastSelected() {
        return lastSelected;
    }

    /**
     * Returns null for an empty list, or when nothing has been selected and lastSelected is -1.
     */
    public PhotoItem getLastSelectedItem() {
        if (lastSelected >= 0 && urilist.size() != 0) {
            return urilist.get(lastSelected);
        }
        return null;

    }

    /**
     * Stops at either end of the list instead of wrapping around.
     */
    public void selectNext() {
        if ((lastSelected + 1) < urilist.size()) selectItem(lastSelected + 1);
    }

    public void selectPrev() {
        if ((lastSelected - 1) >= 0) selectItem(lastSelected - 1);
    }

    interface OnSelectListener {
        void onSelect(int position);
    }

}
