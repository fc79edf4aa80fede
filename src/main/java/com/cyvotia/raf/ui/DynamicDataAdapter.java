/*
 * Lists content cards, each with a title, description, optional auxiliary text and an image loaded
 * through Picasso with a placeholder. When a card has an action URL a details view is shown;
 * tapping it logs an analytics event with the title, URL and position, then opens the URL in an
 * external browser. Like the discount code list, setItems refills the list passed to the
 * constructor.
 */
package com.cyvotia.raf.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotia.analytics.predifined.raf.RafTapDynamicContentItemAnalyticsEvent;
import com.cyvotia.core.Copilot;
import com.cyvotia.core.R;
import com.cyvotia.raf.model.DynamicItem;
import com.cyvotia.raf.ui.utils.IntentUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DynamicDataAdapter extends RecyclerView.Adapter<DynamicDataAdapter.DynamicDataViewHolder> {
    private final Context mContext;
    private final List<DynamicItem> mDynamicItems;

    public DynamicDataAdapter(Context context, List<DynamicItem> dynamicItems) {
        mContext = context;
        mDynamicItems = dynamicItems;
    }

    /**
     * Clears and refills the constructor's list in place, so that list must be mutable and items
     * must be a different list object.
     */
    public void setItems(List<DynamicItem> items) {
        mDynamicItems.clear();
        mDynamicItems.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DynamicDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new DynamicDataViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raf_item_single_dynamic_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicDataViewHolder holder, final int position) {

        final DynamicItem dynamicItem = mDynamicItems.get(position);

        // An empty or null URL hides the details view (GONE, taking no space), so its listener
        // can't be reached for such items.
        boolean hasActionUrl = !TextUtils.isEmpty(dynamicItem.getActionUrl());
        holder.dynamicContentDetails.setVisibility(hasActionUrl ? View.VISIBLE : View.GONE);
        holder.dynamicContentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; setItems rebinds every row through
                // notifyDataSetChanged, which sets a fresh listener.
                Copilot.getInstance().Report.logEvent(new RafTapDynamicContentItemAnalyticsEvent(dynamicItem.getTitle(), dynamicItem.getActionUrl(), position));
                IntentUtils.openExternalBrowser(mContext, dynamicItem.getActionUrl());
            }
        });

        holder.title.setText(dynamicItem.getTitle());
        holder.description.setText(dynamicItem.getText());
        // INVISIBLE rather than GONE keeps the auxiliary view's space reserved when it has no
        // text.
        holder.auxiliaryText.setVisibility(TextUtils.isEmpty(dynamicItem.getAuxiliaryText()) ? View.INVISIBLE : View.VISIBLE);
        holder.auxiliaryText.setText(dynamicItem.getAuxiliaryText());
        // Picasso shows the placeholder until the image arrives; a new request into the same
        // ImageView replaces one left from the row's earlier binding.
        Picasso.get().load(dynamicItem.getImageUrl())
                .placeholder(R.drawable.ic_dynamic_image_placeholder)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return mDynamicItems.size();
    }

    static class DynamicDataViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView description;
        private final TextView title;
        private final TextView auxiliaryText;
        private final View dynamicContentDetails;

        DynamicDataViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.raf_dynamic_data_image);
            description = itemView.findViewById(R.id.raf_dynamic_data_description);
            title = itemView.findViewById(R.id.raf_dynamic_data_title);
            auxiliaryText = itemView.findViewById(R.id.raf_dynamic_data_auxiliary_text);
            dynamicContentDetails = itemView.findViewById(R.id.raf_dynamic_data_details);
        }
    }
}
