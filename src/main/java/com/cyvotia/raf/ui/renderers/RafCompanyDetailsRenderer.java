/*
 * Renders the footer row: a company title plus an optional terms-and-conditions link.
 * createViewHolder inflates the row and keeps both views; bindView sets the title, hides the link
 * when the model has no terms URL, and wires the link to log an analytics event and open the URL
 * in an external browser, using the context passed to the constructor.
 */
package com.cyvotia.raf.ui.renderers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvotia.analytics.predifined.raf.RafTapTermsAndConditionsAnalyticsEvent;
import com.cyvotia.core.Copilot;
import com.cyvotia.core.R;
import com.cyvotia.raf.ui.RafItemType;
import com.cyvotia.raf.ui.ViewRenderer;
import com.cyvotia.raf.ui.uiModel.RafCompanyDetailsModel;
import com.cyvotia.raf.ui.utils.IntentUtils;

public class RafCompanyDetailsRenderer extends ViewRenderer<RafCompanyDetailsModel, RafCompanyDetailsRenderer.HeaderViewHolder> {
    /**
     * Context used to open the browser; it comes from the constructor rather than from the row's
     * view.
     */
    private final Context mContext;

    public RafCompanyDetailsRenderer(Context context) {
        mContext = context;
    }

    @Override
    public void bindView(final RafCompanyDetailsModel model, HeaderViewHolder viewHolder) {
        viewHolder.mTitle.setText(model.getFooterTitle());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the link.
        viewHolder.mTermsOfUse.setVisibility(TextUtils.isEmpty(model.getTermsOfUseUrl()) ? View.GONE : View.VISIBLE);
        // The listener is replaced on every bind, so a recycled holder opens the URL of the model
        // it now shows, not an earlier one.
        viewHolder.mTermsOfUse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Copilot.getInstance().Report.logEvent(new RafTapTermsAndConditionsAnalyticsEvent(RafTapTermsAndConditionsAnalyticsEvent.TermsLocation.Footer));
                IntentUtils.openExternalBrowser(mContext, model.getTermsOfUseUrl());
            }
        });
    }

    @Override
    public HeaderViewHolder createViewHolder(ViewGroup viewGroup) {
        return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raf_item_company_details, viewGroup, false));
    }

    @Override
    public RafItemType getType() {
        return RafItemType.CompanyDetails;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;
        final TextView mTermsOfUse;

        /**
         * Both views are looked up once per holder and reused on every rebind.
         */
        HeaderViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.raf_company_details);
            mTermsOfUse = itemView.findViewById(R.id.raf_terms_and_conditions_link);
        }
    }
}
