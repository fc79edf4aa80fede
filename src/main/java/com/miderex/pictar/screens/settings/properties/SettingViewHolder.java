/*
 * Shows one setting entry as an icon and a title. Both switch to their selected look when the
 * bound property reports isSelected. A click on the row reports the property bound most recently,
 * so a recycled holder reports its new item.
 */
package com.miderex.pictar.screens.settings.properties;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.utils.MyLog;

/**
 * {@link RecyclerView.ViewHolder} for each item in the RV of the settings screen.
 */
class SettingViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "SettingViewHolder";
    private final Context context;

    @BindView(R.id.item_image)
    ImageView imageView;
    @BindView(R.id.item_text)
    TextView textTitle;

    private SettingProperties item;

    SettingViewHolder(@NonNull View itemView, PropertiesAdapter.OnSettingClickListener listener) {
        super(itemView);
        // The lambda reads the item field when the click happens, not when the listener is set. A
        // click before the first bind therefore passes null, and the listener must be non-null or
        // the click throws.
        itemView.setOnClickListener(view -> listener.onPropertyClicked(item));
        this.context = itemView.getContext();
        // Fills imageView and textTitle from item_image and item_text in the layout. bind depends
        // on both being set.
        ButterKnife.bind(this, itemView);
    }

    public void bind(SettingProperties currentProperty) {
        item = currentProperty;

        setText(item);

        int imageIcon;
        if (item.isSelected()) {
            /*
            * If this property is the one selected by user we present the selected icon
            * */
            imageIcon = item.getSelectedIcon();
        } else {
            imageIcon = item.getIcon();
        }

        MyLog.debugLog(TAG, "bind: SettingViewHolder, " + imageIcon + "," + item.isSelected());
        imageView.setVisibility(View.VISIBLE);
        // imageIcon must be a drawable resource id. Both icons and the flag that chooses between
        // them are checked by the adapter's content comparison, so a change to any of them rebinds
        // this image.
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), imageIcon));
    }

    private void setText(SettingProperties item) {

        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText(item.getName());

        // Set text selected color
        if (item.isSelected()) {
            // The selected title uses colorAccent and every other title uses white, matching the
            // icon choice made in bind.
            textTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            textTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }
}
