/*
 * Derives the figures the rewards card shows from RafData: counts of active and pending rewards,
 * the active total, the program's reward value and symbol, and the terms URL. isAltruistic is true
 * exactly when the referral program is null, and the program getters dereference it, so callers
 * check isAltruistic first, as the rewards renderer does before padding. All values are read live
 * from RafData on each call.
 */
package com.cyvotia.raf.ui.uiModel;

import android.text.TextUtils;

import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.model.Reward;
import com.cyvotia.raf.ui.RafItem;
import com.cyvotia.raf.ui.RafItemType;

import java.util.List;

public class RafRewardsModel implements RafItem {

    private final RafData mRafData;

    public RafRewardsModel(RafData rafData) {
        mRafData = rafData;
    }

    @Override
    public RafItemType getType() {
        return RafItemType.Rewards;
    }

    public int getNumberOfActiveCredits() {
        return countCreditsByType(mRafData.getRewards(), Reward.Type.Active);
    }

    /**
     * Sums only active rewards, taking the first non-empty currency code met as the reference. For
     * example, active 5 USD and 10 USD give 15, while 5 USD then 3 EUR give -1, discarding the
     * partial sum. Inactive rewards are skipped whatever their currency.
     */
    public double getActiveCreditsSumIfSameCurrency(){
        double sum = 0;
        String currency = null;
        // Try get sum of active rewards
        for (Reward r : getRewards()) {
            if (r.getType().equals(Reward.Type.Active)) {
                // Also re-runs while earlier active rewards had an empty code, so those still add
                // to the sum and a later non-empty code becomes the reference.
                if (TextUtils.isEmpty(currency)){
                    currency = r.getCurrencyCode();
                }
                if (!r.getCurrencyCode().equals(currency)) {
                    // Active rewards in different currencies can't be totalled here
                    sum = -1;
                    break;
                }
                sum += r.getValue();
            }
        }
        return sum;
    }

    public int getNumberOfPendingCredits() {
        return countCreditsByType(mRafData.getRewards(), Reward.Type.Pending);
    }

    public String getProgramCurrency() {
        return mRafData.getRafProgram().getRewardCurrencySymbol();
    }

    public boolean isAltruistic() {
        return mRafData.getRafProgram() == null;
    }

    public double getProgramValue() {
        return mRafData.getRafProgram().getRewardValue();
    }

    public String getTermsOfUseUrl() {
        return mRafData.getStaticData().getTermsOfUseUrl();
    }
    
    public List<Reward> getRewards() {
        return mRafData.getRewards();
    }

    /**
     * Counts rewards whose type equals the given type; a null list gives 0, as does a list with no
     * match.
     */
    private int countCreditsByType(List<Reward> rewards, Reward.Type type) {
        int numberOfPendingRewards = 0;
        if (rewards != null) {
            for (Reward reward : rewards) {
                if (reward.getType().equals(type)) {
                    numberOfPendingRewards++;
                }
            }
        }
        return numberOfPendingRewards;
    }

}
