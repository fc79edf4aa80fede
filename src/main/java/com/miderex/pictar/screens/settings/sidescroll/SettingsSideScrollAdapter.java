/*
 * Only view-holder creation is overridden here. Each row is inflated from
 * settings_side_scroll_item and wrapped in a SettingsSideScrollViewHolder, and all other adapter
 * behaviour comes from SideScrollAdapter.
 */
package com.miderex.pictar.screens.settings.sidescroll;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miderex.pictar.R;
import com.miderex.pictar.sidescroll.SideScrollAdapter;

/**
 * Side scroll of the options of the selected settings property.
 */
public class SettingsSideScrollAdapter extends SideScrollAdapter<SettingsSideScrollItem, SettingsSideScrollViewHolder> {

    @Override
    public SettingsSideScrollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_side_scroll_item, parent, false);
        return new SettingsSideScrollViewHolder(v);
    }
}
