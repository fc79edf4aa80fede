/*
 * Shows up to twelve credits in a checkable grid and tracks which ones the user has ticked. Each
 * bind derives an icon, background, label and enabled state from the credit type and restores the
 * checked state from the item's selected flag. It also wires a tap that flips that flag and
 * reports the whole list to an optional listener. Rows bound past the furthest position reached so
 * far get a drop-in animation, cleared when the row leaves the window. The selection getters scan
 * every item, including those past the display cap.
 */
package com.cyvotia.raf.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotia.core.R;
import com.cyvotia.core.utils.Triplet;
import com.cyvotia.raf.ui.utils.CheckableConstraintLayout;
import com.cyvotia.raf.ui.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CreditsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MIN_NUM_OF_ROWS = 2;
    public static final int CREDIT_LIST_NUMBER_OF_SPANS = 4;
    private static final int MAX_NUM_OF_ROWS = 3;
    /**
     * Twelve cells (4 spans by 3 rows); getItemCount never reports more, though the list may hold
     * more.
     */
    private static final int MAX_NUMBER_OF_ITEMS = CREDIT_LIST_NUMBER_OF_SPANS * MAX_NUM_OF_ROWS;

    private final CreditsAdapter.OnCheckedChanged mCheckedChangedListener;
    /**
     * Highest adapter position animated so far; starts at -1 so position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;
    private List<CreditItem> mCreditItems;

    public CreditsAdapter(List<CreditItem> credits,
                          @Nullable CreditsAdapter.OnCheckedChanged checkedChangedListener) {
        mCreditItems = credits;
        mCheckedChangedListener = checkedChangedListener;
    }

    public void setCreditItems(List<CreditItem> credits) {
        mCreditItems = credits;

        // Sorts the caller's list in place by type ordinal; the sort is stable, so credits of one
        // type keep their incoming order.
        Collections.sort(mCreditItems, new Comparator<CreditItem>() {
            @Override
            public int compare(CreditItem o1, CreditItem o2) {
                return o1.getCreditType().ordinal() - o2.getCreditType().ordinal();
            }
        });

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raf_credit_item, parent, false);
        return new CreditItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCreditItem((CreditItemViewHolder) holder, position);
        setAnimation(((PlaysAnimation) holder).getViewToAnimate(), position);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_animation_fall_down);
            viewToAnimate.startAnimation(animation);
            // Only moves forward, so rows already seen do not replay the animation; e.g. after
            // binding 0 to 5, rebinding 3 is skipped.
            lastPosition = position;
        }
    }

    /**
     * Stops any running fall-down animation before the view is reused.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((PlaysAnimation) holder).clearAnimation();
    }

    private void bindCreditItem(final CreditItemViewHolder creditItemViewHolder, int position) {
        final CreditItem current = mCreditItems.get(position);

        Context context = creditItemViewHolder.background.getContext();
        // Zero means not yet chosen, which lets the fall-through cases below fill in only what an
        // earlier case left unset.
        int creditTypeImage = 0;
        int backgroundResId = 0;
        boolean enabled = false;

        // Cases fall through on purpose. PENDING sets its icon and the unselected background,
        // ACTIVE keeps them and leaves enabled false, then the amount is shown at size 19. ACTIVE
        // alone gets enabled true, the active icon and the selector background. DUMMY shows the
        // amount, then switches to a disabled, transparent placeholder.
        switch (current.getCreditType()) {
            case PENDING:
                creditTypeImage = R.drawable.ic_reward_pending;
                backgroundResId = R.drawable.raf_reward_background_unselected;
                // flow into active type

            case ACTIVE:
                enabled = current.getCreditType() == CreditItem.CreditType.ACTIVE;
                creditTypeImage = creditTypeImage != 0 ? creditTypeImage : R.drawable.ic_reward_credit_active;
                backgroundResId = backgroundResId != 0 ? backgroundResId : R.drawable.selector_reward_background;
            case DUMMY:
                // set string for active, pending and dummy
                creditItemViewHolder.creditValue.setText(String.format("%s%s", current.getCurrencySymbol(), ValueFormatter.formatAmount(current.getAmount())));
                creditItemViewHolder.creditValue.setTextSize(19);

                if (current.getCreditType() == CreditItem.CreditType.DUMMY) {
                    enabled = false;
                    creditTypeImage = R.drawable.ic_reward_credit_dummy_placeholder;
                    backgroundResId = android.R.color.transparent;
                }

                break;

            // Claimed and returned credits show a word instead of the amount, in smaller text, and
            // stay disabled.
            case CLAIMED:
                creditItemViewHolder.creditValue.setText(context.getString(R.string.raf_claimed));
                creditItemViewHolder.creditValue.setTextSize(12);
                creditTypeImage = R.drawable.ic_reward_claimed;
                backgroundResId = R.drawable.raf_reward_background_unselected;
                break;

            case RETURNED:
                creditItemViewHolder.creditValue.setText(context.getString(R.string.raf_returned));
                creditItemViewHolder.creditValue.setTextSize(12);
                creditTypeImage = R.drawable.ic_reward_returned;
                backgroundResId = R.drawable.raf_reward_background_unselected;
                break;
        }

        creditItemViewHolder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle first, then read the new state and store it in the item, so a later
                // rebind restores it through the setChecked calls below.
                creditItemViewHolder.background.toggle();
                boolean isChecked = creditItemViewHolder.background.isChecked();
                current.setSelected(isChecked);
                creditItemViewHolder.background.setChecked(isChecked);
                creditItemViewHolder.creditValue.setChecked(isChecked);

                if (mCheckedChangedListener != null) {
                    // Receives the full list, not only the selected items, along with the item
                    // just tapped.
                    mCheckedChangedListener.onSelectedItemChanged(mCreditItems, current, isChecked);
                }
            }
        });

        creditItemViewHolder.background.setBackgroundResource(backgroundResId);
        creditItemViewHolder.background.setChecked(current.isSelected());
        creditItemViewHolder.creditValue.setChecked(current.isSelected());
        creditItemViewHolder.background.setEnabled(enabled);
        creditItemViewHolder.creditValue.setEnabled(enabled);
        creditItemViewHolder.creditTypeImage.setImageDrawable(context.getDrawable(creditTypeImage));
    }

    @Override
    public int getItemCount() {
        // E.g. with 15 credits only the first 12 rows are shown; getAllNumberOfItems still returns
        // 15.
        return Math.min(mCreditItems.size(), MAX_NUMBER_OF_ITEMS);
    }

    public int getAllNumberOfItems() {
        return mCreditItems.size();
    }

    /**
     * Scans every item, including those past the display cap, and returns a new list in list
     * order.
     */
    public List<CreditItem> getSelectedCredits() {
        List<CreditItem> selectedCredits = new ArrayList<>();
        for (CreditItem creditItem : mCreditItems) {
            if (creditItem.isSelected()) {
                selectedCredits.add(creditItem);
            }
        }
        return selectedCredits;
    }

    /**
     * Returns the summed amount, the currency symbol only when all selected credits share the
     * first one's currency code (else null), and the first one's code. E.g. 5 and 3 in one code
     * give (8.0, that symbol, that code); 5 and 3 in two codes give (8.0, null, first code).
     * Amounts are added whatever their currency. No selection gives (0.0, null, null).
     */
    public Triplet<Double, String, String> getSelectedCreditSumAndSymbol() {
        List<CreditItem> selectedCredits = getSelectedCredits();
        double creditValue = 0;

        String selectedCreditSymbol = null;
        String currencyCode = null;
        String currencySymbol = null;

        boolean isEveryCurrencyTheSame = true;

        for (CreditItem creditItem : selectedCredits) {
            creditValue += creditItem.getAmount();

            if (currencyCode == null) {
                currencyCode = creditItem.getCurrencyCode();
                currencySymbol = creditItem.getCurrencySymbol();
            }

            if (!currencyCode.equals(creditItem.getCurrencyCode())) {
                isEveryCurrencyTheSame = false;
            }
        }

        if (isEveryCurrencyTheSame) {
            selectedCreditSymbol = currencySymbol;
        }

        return Triplet.of(creditValue, selectedCreditSymbol, currencyCode);
    }

    public interface OnCheckedChanged {
        void onSelectedItemChanged(List<CreditItem> creditItems, CreditItem lastItemChecked, boolean isClicked);
    }

    interface PlaysAnimation {
        void clearAnimation();

        View getViewToAnimate();
    }

    static class CreditItemViewHolder extends RecyclerView.ViewHolder implements PlaysAnimation {
        final CheckableConstraintLayout background;
        final CheckedTextView creditValue;
        final ImageView creditTypeImage;

        CreditItemViewHolder(View itemView) {
            super(itemView);
            // The layout root itself must be a CheckableConstraintLayout, so it serves as both the
            // tappable cell and the animated view.
            background = (CheckableConstraintLayout) itemView;
            creditValue = itemView.findViewById(R.id.raf_credit_value);
            creditTypeImage = itemView.findViewById(R.id.raf_credit_type_image);
        }

        @Override
        public View getViewToAnimate() {
            return background;
        }

        @Override
        public void clearAnimation() {
            background.clearAnimation();
        }
    }
}
