/*
 * Supplies the header banner text read from the referral program in RafData.
 */
package com.cyvotia.raf.ui.uiModel;

import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.ui.RafItem;
import com.cyvotia.raf.ui.RafItemType;

public class RafHeaderModel implements RafItem {
    private final RafData mRafData;

    public RafHeaderModel(RafData data) {
        mRafData = data;
    }

    @Override
    public RafItemType getType() {
        return RafItemType.Header;
    }

    /**
     * Reads through getRafProgram() without a null check.
     */
    public String getHeaderTitle() {
        return mRafData.getRafProgram().getBannerText();
    }
}
