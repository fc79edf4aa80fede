/*
 * Lists discount codes, each with its amount prefixed by a currency symbol and a copy button.
 * Tapping copy logs an analytics event with the code's value and currency, puts the shown code
 * text on the system clipboard and shows a long toast. The adapter keeps and mutates the list it
 * was built with, so setItems refills that same list.
 */
package com.cyvotia.raf.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotia.analytics.predifined.raf.RafTapCopyRewardCouponCodeAnalyticsEvent;
import com.cyvotia.core.Copilot;
import com.cyvotia.core.R;
import com.cyvotia.raf.model.DiscountCode;
import com.cyvotia.raf.ui.utils.ValueFormatter;

import java.util.List;

public class DiscountCodesAdapter extends RecyclerView.Adapter<DiscountCodesAdapter.DiscountCodeViewHolder> {
    private final Context mContext;
    private final List<DiscountCode> mDiscountCodes;

    public DiscountCodesAdapter(Context context, List<DiscountCode> discountCodes) {
        mContext = context;
        mDiscountCodes = discountCodes;
    }

    /**
     * Clears and refills the constructor's list, so that list must be mutable, and items must be a
     * different list object, since clearing first would otherwise empty both.
     */
    public void setItems(List<DiscountCode> items) {
        mDiscountCodes.clear();
        mDiscountCodes.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DiscountCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new DiscountCodeViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.raf_item_single_discount_code, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountCodeViewHolder holder, int position) {
        // Final so the click listener below can still use it after this bind returns.
        final DiscountCode discountCode = mDiscountCodes.get(position);
        holder.mCopyDiscountCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Copilot.getInstance().Report
                        .logEvent(new RafTapCopyRewardCouponCodeAnalyticsEvent(discountCode.getValue(),
                                discountCode.getCurrencyCode()));
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies what the row shows, which is set from discountCode.getCode() further down
                // in this method; the click runs after binding, so the text is already in place.
                ClipData clip = ClipData.newPlainText(v.getContext().getString(R.string.raf_discount_code),
                        holder.mDiscountCode.getText().toString());

                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, mContext.getString(R.string.raf_copied_to_clipboard), Toast.LENGTH_LONG).show();
            }
        });

        holder.mDiscountCode.setText(discountCode.getCode());
        // Symbol and formatted value are joined with no space between them.
        holder.mDiscountCodeValue.setText(String.format("%s%s", discountCode.getCurrencySymbol(), ValueFormatter.formatAmount(discountCode.getValue())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDiscountCodes != null ? mDiscountCodes.size() : 0;
    }

    static class DiscountCodeViewHolder extends RecyclerView.ViewHolder {
        final View mCopyDiscountCodeButton;
        final TextView mDiscountCodeValue;
        final TextView mDiscountCode;

        DiscountCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            mCopyDiscountCodeButton = itemView.findViewById(R.id.raf_copy_discount_code_button);
            mDiscountCodeValue = itemView.findViewById(R.id.raf_discount_code_value);
            mDiscountCode = itemView.findViewById(R.id.raf_discount_code);

        }
    }
}
