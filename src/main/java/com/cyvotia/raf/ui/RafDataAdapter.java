/*
 * Drives a mixed list where each item's RafItemType picks a registered ViewRenderer that creates
 * and fills its row. The type's ordinal serves as the RecyclerView view type and as the key into
 * the renderer table, so renderers must be registered for every type present before rows are
 * created.
 */
package com.cyvotia.raf.ui;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RafDataAdapter extends RecyclerView.Adapter {

    private final List<RafItem> mRafItems;
    private final SparseArray<ViewRenderer> mRenderers;

    public RafDataAdapter() {
        mRafItems = new ArrayList<>();
        mRenderers = new SparseArray<>();
    }

    public void setItems(List<RafItem> items) {
        mRafItems.clear();
        mRafItems.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        ViewRenderer renderer = mRenderers.get(viewType);
        if (renderer == null) {
            // An item whose type has no registered renderer fails here rather than showing a blank
            // row.
            throw new RuntimeException("Renderer not supported for viewType = " + viewType +
                    " Currently have " + mRenderers.size() + " rendereres");
        } else {
            return renderer.createViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewRenderer renderer = mRenderers.get(getItemViewType(position));
        if (renderer == null) {
            throw new RuntimeException("Renderer not supported");
        } else {
            // Raw types: the renderer gets the item unchecked, so a renderer whose model type does
            // not match the item fails with a ClassCastException.
            renderer.bindView(mRafItems.get(position), holder);
        }
    }

    @Override
    public int getItemCount() {
        return mRafItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRafItems.get(position).getType().ordinal();
    }

    @SuppressWarnings("unchecked")
    public void registerRenderers(ViewRenderer... renderers) {
        for (ViewRenderer renderer : renderers) {
            int key = renderer.getType().ordinal();
            // The first renderer registered for a type wins; later ones for the same type are
            // ignored.
            if (mRenderers.get(key) == null) {
                mRenderers.put(key, renderer);
            }
        }
    }
}
