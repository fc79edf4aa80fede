/*
 * View holder for one mode option row. setData stores the option and shows its on or off icon,
 * with accent or white text, according to the option's selected flag. A click marks the bound
 * option selected, posts a SetScrollerListEvent for it, then reports the adapter position to the
 * adapter's listener. The listener clears the previous selection and refreshes the list.
 */
package com.miderex.pictar.screens.settings.modeoptionsrv;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.model.ModeOptionModel;
import com.miderex.pictar.screens.settings.events.SetScrollerListEvent;

import org.greenrobot.eventbus.EventBus;

public class ModeOptionsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_text)
    TextView itemTv;
    @BindView(R.id.item_image)
    ImageView itemIv;

    private ModeOptionModel item;
    /**
     * Kept for resolving color resources in setData.
     */
    private Context context;

    public ModeOptionsHolder(View itemView, ModeOptionsAdapter.onClickListener listener) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(v -> {
            // Acts on the option from the latest setData call.
            item.setSelected(true);
            EventBus.getDefault().post(new SetScrollerListEvent(item));
            // The position is read at click time, so it reflects any moves since the row was
            // bound.
            listener.onClick(getAdapterPosition());
        });
    }

    /**
     * Both branches set the same title; only the icon and text color depend on selection.
     */
    public void setData(ModeOptionModel option) {
        this.item = option;
        if (option.isSelected()) {
            itemIv.setImageResource(option.getIconResIdOn());
            itemTv.setText(option.getTitle());
            itemTv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            itemIv.setImageResource(option.getIconResIdOff());
            itemTv.setText(option.getTitle());
            itemTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }
}
