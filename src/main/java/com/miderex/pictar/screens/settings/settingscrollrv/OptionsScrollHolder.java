/*
 * Draws one row of the settings scroll list as blank space, icon only, text only, or icon and
 * text, depending on whether the item has a title and an on-icon. The selected flag decides which
 * drawable and text colour are used and how much padding goes around the icon. Whenever a selected
 * non-blank item is bound, a MakeActionEvent is posted on the default EventBus. Because the
 * adapter notifies the newly selected position, each selection change triggers that event.
 */
package com.miderex.pictar.screens.settings.settingscrollrv;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.model.SettingsScrollItem;
import com.miderex.pictar.screens.settings.events.MakeActionEvent;

import org.greenrobot.eventbus.EventBus;

public class OptionsScrollHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.side_scroll_icon)
    ImageView icon;

    @BindView(R.id.text_title)
    TextView textTitle;

    private final Context context;


    OptionsScrollHolder(final View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Every branch sets the visibility of both the icon and the title, so a recycled row never
     * shows views left over from its previous item. position is the adapter position, blanks
     * included, and it is passed on in the event.
     */
    public void setData(SettingsScrollItem scrollItem, boolean isSmallIcons, int position) {


        // For Blank spaces
        if (scrollItem.getTitle() == null && scrollItem.getIconResIdOn() == -1) {

            icon.setVisibility(View.GONE);
            textTitle.setVisibility(View.GONE);


        } else {
            // Icon only
            if (scrollItem.getTitle() == null && scrollItem.getIconResIdOn() != -1) {
                textTitle.setVisibility(View.GONE);
                setIcon(scrollItem, isSmallIcons);
            }
            // Text Only
            else if (scrollItem.getTitle() != null && scrollItem.getIconResIdOn() == -1) {

                icon.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = textTitle.getLayoutParams();

                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textTitle.setLayoutParams(layoutParams);
                textTitle.requestLayout();
                setText(scrollItem);

                // Text-only rows use the 35 sp size and a wrap-content height, so the larger text
                // is not clipped.
                textTitle.setTextSize(35.0F);


                // Text + Icon
            } else {
                setIcon(scrollItem, isSmallIcons);

                if (scrollItem.isTitleVisible()) {
                    textTitle.setTextSize(15.0F);
                    setText(scrollItem);
                } else {
                    // When the title is hidden, the icon alone fills the row. An unselected icon
                    // gets more padding and so draws smaller than a selected one.
                    if (!scrollItem.isSelected()) {
                        icon.setPadding(0, 50, 100, 50);
                    } else {
                        icon.setPadding(0, 20, 55, 20);
                    }
                    icon.requestLayout();
                    textTitle.setVisibility(View.GONE);
                }
            }

            // The event fires on every bind of a selected item, including rebinds caused by
            // notifyItemChanged, so receivers may see the same item more than once.
            if (scrollItem.isSelected()) {

                EventBus.getDefault().post(new MakeActionEvent(scrollItem, position));
            }
        }
    }


    private void setIcon(SettingsScrollItem scrollItem, boolean isSmallIcons) {



        icon.setVisibility(View.VISIBLE);
        // A selected item shows its on-icon and an unselected one its off-icon. In small-icon mode
        // the selected icon also gets the same padding as an unselected one.
        if (scrollItem.isSelected()) {

            icon.setImageDrawable(ContextCompat.getDrawable(context, scrollItem.getIconResIdOn()));

            if(isSmallIcons){
                icon.setPadding(0, 50, 100, 50);
            }
        } else if (!scrollItem.isSelected()) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, scrollItem.getIconResIdOff()));
        }

    }

    private void setText(SettingsScrollItem scrollItem) {
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText(scrollItem.getTitle());
        if (scrollItem.isSelected()) {
            textTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else if (!scrollItem.isSelected()) {
            textTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

    }
}
