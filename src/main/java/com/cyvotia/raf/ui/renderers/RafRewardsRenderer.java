/*
 * Builds and binds the rewards card of the referral screen: a summary line counting active and
 * pending credits, a terms button, a four-column grid of credits and a discount button. bindView
 * reads counts, the terms URL, rewards and program values from RafRewardsModel, turns each Reward
 * into a CreditItem and hands the list to a new CreditsAdapter. Toggling a credit calls back into
 * the renderer, which reads the adapter's selected sum to update the discount button. Pressing
 * that button passes the adapter's current selection to the RafRewardsCallback supplied at
 * construction.
 */
package com.cyvotia.raf.ui.renderers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotia.analytics.predifined.raf.RafTapGetDiscountAnalyticsEvent;
import com.cyvotia.analytics.predifined.raf.RafTapRewardCreditAnalyticsEvent;
import com.cyvotia.analytics.predifined.raf.RafTapTermsAndConditionsAnalyticsEvent;
import com.cyvotia.core.Copilot;
import com.cyvotia.core.R;
import com.cyvotia.core.utils.Triplet;
import com.cyvotia.raf.model.Reward;
import com.cyvotia.raf.ui.CreditItem;
import com.cyvotia.raf.ui.CreditsAdapter;
import com.cyvotia.raf.ui.RafItemType;
import com.cyvotia.raf.ui.ViewRenderer;
import com.cyvotia.raf.ui.uiModel.RafRewardsModel;
import com.cyvotia.raf.ui.utils.GridSpacingItemDecoration;
import com.cyvotia.raf.ui.utils.IntentUtils;
import com.cyvotia.raf.ui.utils.ScreenUtils;
import com.cyvotia.raf.ui.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class RafRewardsRenderer extends ViewRenderer<RafRewardsModel, RafRewardsRenderer.RewardsViewHolder> {

    /**
     * Used for string resources, for opening the terms URL and as the context of the format calls
     * in both click handlers.
     */
    private final Context mContext;
    private final RafRewardsCallback mCallback;
    /**
     * Replaced on every bindView. The listeners read this field when they fire, not when they are
     * set, so they act on whichever adapter the latest bind created.
     */
    private CreditsAdapter mCreditsAdapter;

    public RafRewardsRenderer(Context context, RafRewardsCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    @Override
    public void bindView(final RafRewardsModel model, RewardsViewHolder holder) {
        final int numberOfActiveCredits = model.getNumberOfActiveCredits();
        final int numberOfPendingCredits = model.getNumberOfPendingCredits();
        String rewardText;
        // Picks the summary text from the two counts. For example, 2 active and 1 pending gives
        // both formatted strings joined by three spaces, a bar and three spaces; 0 and 0 gives the
        // no-rewards string.
        if (numberOfActiveCredits != 0 && numberOfPendingCredits != 0) {
            String active = String.format(mContext.getString(R.string.raf_active_rewards), numberOfActiveCredits);
            String pending = String.format(mContext.getString(R.string.raf_pending_rewards), numberOfPendingCredits);
            rewardText = String.format("%s   |   %s", active, pending);
        } else if (numberOfActiveCredits != 0) {
            rewardText = String.format(mContext.getString(R.string.raf_active_rewards), numberOfActiveCredits);
        } else if (numberOfPendingCredits != 0) {
            rewardText = String.format(mContext.getString(R.string.raf_pending_rewards), numberOfPendingCredits);
        } else {
            rewardText = mContext.getString(R.string.raf_no_rewards_yet);
        }
        holder.mRafRewardsNumberValue.setText(rewardText);

        // Hidden when the URL is null or empty. The click listener is attached in either case.
        holder.mTermsApplyButton.setVisibility(TextUtils.isEmpty(model.getTermsOfUseUrl()) ? View.GONE : View.VISIBLE);
        holder.mTermsApplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.openExternalBrowser(mContext, model.getTermsOfUseUrl());
                Copilot.getInstance().Report.logEvent(new RafTapTermsAndConditionsAnalyticsEvent(RafTapTermsAndConditionsAnalyticsEvent.TermsLocation.Rewards));
            }
        });
        holder.mRafRewardsGetDiscountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The triplet holds the selected sum, its currency symbol and its currency code,
                // in that order, as the three reads below use them.
                Triplet<Double, String, String> creditSumAndSymbol = mCreditsAdapter.getSelectedCreditSumAndSymbol();
                Double finalValue = creditSumAndSymbol.first;
                String currencySymbol = creditSumAndSymbol.second;
                String currencyCode = creditSumAndSymbol.third;
                Copilot.getInstance().Report.logEvent(new RafTapGetDiscountAnalyticsEvent(finalValue, currencyCode));
                mCallback.onClaimCreditRequested(mCreditsAdapter.getSelectedCredits(), finalValue, currencySymbol, currencyCode);
            }
        });

        // Starts empty; the credit list is supplied by setCreditItems at the end of bindView.
        mCreditsAdapter = new CreditsAdapter(new ArrayList<>(), new CreditsAdapter.OnCheckedChanged() {
            @Override
            public void onSelectedItemChanged(List<CreditItem> selectedCredits, CreditItem rewardItem, boolean isChecked) {
                Triplet<Double, String, String> creditSumAndSymbol = mCreditsAdapter.getSelectedCreditSumAndSymbol();
                double value = creditSumAndSymbol.first;
                String currencySymbol = creditSumAndSymbol.second;
                // Logs every toggle with the toggled item's amount and currency plus the model's
                // active total, which is -1 when active rewards mix currencies.
                Copilot.getInstance().Report.logEvent(new RafTapRewardCreditAnalyticsEvent(rewardItem.getAmount(),isChecked,rewardItem.getCurrencyCode(), model.getActiveCreditsSumIfSameCurrency()));
                // A nonzero sum with a known symbol enables the button and shows the symbol and
                // formatted amount. A nonzero sum without a symbol stays enabled with the generic
                // text. A zero sum disables it.
                if (value != 0 && !TextUtils.isEmpty(currencySymbol)) {
                    holder.mRafRewardsGetDiscountButton.setEnabled(true);
                    holder.mRafRewardsGetDiscountButton.setText(String.format(mContext.getString(R.string.raf_get_discount_with_value), currencySymbol, ValueFormatter.formatAmount(value)));
                } else {
                    holder.mRafRewardsGetDiscountButton.setEnabled(value != 0);
                    holder.mRafRewardsGetDiscountButton.setText(mContext.getString(R.string.raf_get_discount_no_value));
                }
            }
        });
        holder.mRafRewardsRecyclerView.setAdapter(mCreditsAdapter);
        List<Reward> rewards = model.getRewards();
        final List<CreditItem> creditItems = new ArrayList<>();
        if (rewards != null) {
            for (Reward reward : rewards) {
                // Stays null when the reward's type matches none of the four cases, and the
                // CreditItem is built with that null type.
                CreditItem.CreditType creditType = null;
                switch (reward.getType()) {
                    case Active:
                        creditType = CreditItem.CreditType.ACTIVE;
                        break;
                    case Returned:
                        creditType = CreditItem.CreditType.RETURNED;
                        break;
                    case Pending:
                        creditType = CreditItem.CreditType.PENDING;
                        break;
                    case Claimed:
                        creditType = CreditItem.CreditType.CLAIMED;
                        break;
                }
                creditItems.add(new CreditItem(
                        reward.getId(),
                        reward.getValue(),
                        reward.getCurrencyCode(),
                        reward.getCurrencySymbol(),
                        creditType
                ));
            }
        }
        holder.mNoSaleFlagsImage.setVisibility(model.isAltruistic() ? View.VISIBLE : View.GONE);
        // Altruistic means the program is null, so the padding below, which reads program value
        // and currency, runs only when a program exists.
        if (!model.isAltruistic()) {
            // The do-while always adds at least one placeholder, then continues until the count is
            // a multiple of 4 and at least 8, filling whole rows of the four-column grid. Counts
            // of 0, 3 or 5 rewards end at 8; 8 rewards end at 12, because the first placeholder
            // makes 9; 10 end at 12.
            do {
                creditItems.add(new CreditItem(
                        null,
                        model.getProgramValue(),
                        null,
                        model.getProgramCurrency(),
                        CreditItem.CreditType.DUMMY
                ));
            } while (creditItems.size() % 4 != 0 || creditItems.size() < 8);
        }
        mCreditsAdapter.setCreditItems(creditItems);
    }

    @Override
    public RewardsViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RewardsViewHolder(inflater.inflate(R.layout.raf_item_rewards, parent, false));
    }

    @Override
    public RafItemType getType() {
        return RafItemType.Rewards;
    }

    /**
     * Receives the selected credits and their total, symbol and code when the discount button is
     * pressed.
     */
    public interface RafRewardsCallback {
        void onClaimCreditRequested(List<CreditItem> creditItems,
                                    double value,
                                    String currencySymbol,
                                    String currencyCode
        );
    }

    static class RewardsViewHolder extends RecyclerView.ViewHolder {
        final ImageView mNoSaleFlagsImage;
        final View mTermsApplyButton;
        final TextView mRafRewardsNumberValue;
        final Button mRafRewardsGetDiscountButton;
        final RecyclerView mRafRewardsRecyclerView;

        RewardsViewHolder(View itemView) {
            super(itemView);

            mRafRewardsNumberValue = itemView.findViewById(R.id.raf_rewards_number_value);
            mRafRewardsRecyclerView = itemView.findViewById(R.id.raf_rewards_recycler_view);
            mRafRewardsGetDiscountButton = itemView.findViewById(R.id.raf_rewards_get_discount_button);
            mTermsApplyButton = itemView.findViewById(R.id.raf_rewards_terms_apply_button);
            mNoSaleFlagsImage = itemView.findViewById(R.id.raf_rewards_no_sale_flags);

            Context context = itemView.getContext();

            // Four columns, matching the multiple of 4 that bindView pads to. The dp values are
            // converted to pixels and truncated by the int cast.
            mRafRewardsRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            mRafRewardsRecyclerView.addItemDecoration(
                    new GridSpacingItemDecoration(
                            (int) ScreenUtils.dpToPixel(context, 16),
                            (int) ScreenUtils.dpToPixel(context, 12)
                    )
            );
            mRafRewardsRecyclerView.setNestedScrollingEnabled(false);
        }
    }
}
