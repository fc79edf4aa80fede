/*
 * RecyclerView adapter over a list of CustomModeItem: each row is inflated from the custom mode
 * row layout into a CustomModeViewHolder, and binding copies the item's name into that holder's
 * text field.
 */
package com.miderex.pictar.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miderex.pictar.R;

import java.util.ArrayList;

public class CustomModeSliderAdapter extends RecyclerView.Adapter<CustomModeViewHolder> {
    /**
     * Held by reference, not copied, so changes to the caller's list appear only after the
     * matching notify call.
     */
    private ArrayList<CustomModeItem> customModeItemArrayList;

    public CustomModeSliderAdapter(ArrayList<CustomModeItem> customModeItemArrayList) {
        this.customModeItemArrayList = customModeItemArrayList;
    }

    @Override
    public CustomModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_mode_row, parent, false);
        return new CustomModeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomModeViewHolder holder, int position) {
        CustomModeItem customModeItem = customModeItemArrayList.get(position);
        holder.name.setText(customModeItem.getCustomModeName());
    }

    @Override
    public int getItemCount() {
        return customModeItemArrayList.size();
    }

}
