/*
 * Exposes the altruistic program's share text and description from RafData under the
 * AltruisticShare item type. Both getters dereference getAltruisticProgram() without a null check.
 */
package com.cyvotia.raf.ui.uiModel;

import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.ui.RafItem;
import com.cyvotia.raf.ui.RafItemType;

public class RafAltruisticDataModel implements RafItem {

    private final RafData mRafData;

    public RafAltruisticDataModel(RafData rafData) {
        mRafData = rafData;
    }

    @Override
    public RafItemType getType() {
        return RafItemType.AltruisticShare;
    }

    public String getShareText() {
        return mRafData.getAltruisticProgram().getShareText();
    }

    public String getShareDescription() {
        return mRafData.getAltruisticProgram().getDescription();
    }

}
