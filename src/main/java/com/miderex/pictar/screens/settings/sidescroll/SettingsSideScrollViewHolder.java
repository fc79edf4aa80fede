/*
 * Binds one SettingsSideScrollItem to a row that shows its label, its icon and a height chosen by
 * its mode flag. ButterKnife fills the three view fields in the constructor. setSelectedState then
 * redraws the text, height and icon from the item on every call, so a reused row keeps nothing
 * from the item it showed before.
 */
package com.miderex.pictar.screens.settings.sidescroll;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.sidescroll.SideScrollViewHolder;

public class SettingsSideScrollViewHolder extends SideScrollViewHolder<SettingsSideScrollItem> {
    private final Context context;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.side_scroll_icon)
    ImageView imageView;
    @BindView(R.id.layout)
    ConstraintLayout layout;

    SettingsSideScrollViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Binding must follow super(itemView) and happen before any setSelectedState call, because
        // every step of that method uses the bound views.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setSelectedState(SettingsSideScrollItem item) {
        setText(item);
        setLayoutHeight(item.isModeItem());
        setImageResource(item);
    }

    private void setText(SettingsSideScrollItem item){
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText(item.getText());
        if (item.isSelected()) {
            textTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            textTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    private void setLayoutHeight(boolean isModeItem){
        // Builds new params on every call. A mode item fills its parent's height and any other
        // item wraps its content; the width always wraps.
        layout.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                isModeItem ? ConstraintLayout.LayoutParams.MATCH_PARENT : ConstraintLayout.LayoutParams.WRAP_CONTENT));
    }

    private void setImageResource(SettingsSideScrollItem item){
        int settingItemResourceId;
        if (item.isSelected())
            settingItemResourceId = item.getSelectedResourceId();
        else
            settingItemResourceId = item.getUnSelectedResourceId();

        // The icon id is chosen by the selection state, so a selected item whose selected id is 0
        // shows no icon even when its unselected id is set. INVISIBLE keeps the icon's space in
        // the layout, unlike GONE.
        if (noResourceId(settingItemResourceId))
            imageView.setVisibility(View.INVISIBLE);
        else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), settingItemResourceId));
        }
    }

    private boolean noResourceId(int id){
        return id == 0;
    }
}
