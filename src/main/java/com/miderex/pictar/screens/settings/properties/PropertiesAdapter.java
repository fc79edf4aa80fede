/*
 * Feeds a RecyclerView with SettingProperties entries. Each holder inflates setting_item and
 * receives the single click listener given to the adapter. Lists are submitted through
 * ListAdapter, which diffs old and new lists with the callback below. It matches entries by name
 * and rebinds only those whose selection or icons changed.
 */
package com.miderex.pictar.screens.settings.properties;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.miderex.pictar.R;
import com.miderex.pictar.utils.MyLog;

public class PropertiesAdapter extends ListAdapter<SettingProperties, SettingViewHolder> {

    private static final String TAG = "PropertiesAdapter";

    private OnSettingClickListener onSettingClickListener;

    public PropertiesAdapter(OnSettingClickListener onSettingClickListener) {
        super(new DiffUtil.ItemCallback<SettingProperties>() {
            @Override
            public boolean areItemsTheSame(SettingProperties oldItem, SettingProperties newItem) {
                // Identity is the name string alone, so two entries with equal names in one list
                // are treated as one item. The old item's name must not be null, or equals throws.
                return oldItem.getName().equals(newItem.getName());
            }

            @Override
            public boolean areContentsTheSame(SettingProperties oldItem, SettingProperties newItem) {
                // Icons are compared as int resource ids. For example, selecting Flash changes
                // only its isSelected flag, so only that row is rebound. A change limited to side
                // items or the action causes no rebind.
                return oldItem.isSelected() == newItem.isSelected()
                        && oldItem.getSelectedIcon() == newItem.getSelectedIcon()
                        && oldItem.getIcon() == newItem.getIcon();
            }
        });
        this.onSettingClickListener = onSettingClickListener;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View settingItem = layoutInflater.inflate(R.layout.setting_item, parent, false);
        return new SettingViewHolder(settingItem, onSettingClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        SettingProperties currentProperty = getItem(position);
        holder.bind(currentProperty);
        // Logs the selection state of every item in the current list on each bind, so a single
        // bind walks the whole list.
        for (int i = 0; i < getItemCount(); i++) {
            MyLog.debugLog(TAG, "onBindViewHolder: " + i + " - isSelected: " + getItem(i).isSelected());
        }
    }

    /**

     Interface defined for callbacks when an item or property in the settings is clicked.
     */
    public interface OnSettingClickListener {
        /**

         Called when a property in the settings is clicked.
         @param clickedProperty The property that was clicked.
         */
        void onPropertyClicked(SettingProperties clickedProperty);
    }

}
