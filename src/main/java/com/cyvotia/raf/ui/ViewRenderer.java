/*
 * Builds and fills rows for one RafItemType; RafDataAdapter registers it under that type's
 * ordinal, then calls createViewHolder and bindView.
 */
package com.cyvotia.raf.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewRenderer<M extends RafItem, VH extends RecyclerView.ViewHolder> {

    protected abstract RafItemType getType();

    public abstract VH createViewHolder(ViewGroup parent);

    public abstract void bindView(M m, VH vh);
}
