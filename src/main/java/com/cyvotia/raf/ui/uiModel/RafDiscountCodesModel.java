/*
 * Gives the discount-codes item the list of codes and the store name straight from RafData,
 * reading them on each call.
 */
package com.cyvotia.raf.ui.uiModel;

import com.cyvotia.raf.model.DiscountCode;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.ui.RafItem;
import com.cyvotia.raf.ui.RafItemType;

import java.util.List;

public class RafDiscountCodesModel implements RafItem{
    private final RafData mRafData;

    public RafDiscountCodesModel(RafData rafData){
        mRafData = rafData;
    }

    public List<DiscountCode> getDiscountCodes() {
        return mRafData.getDiscountCodes();
    }

    public String getStoreName() {
        return mRafData.getStaticData().getStoreName();
    }

    @Override
    public RafItemType getType() {
        return RafItemType.DiscountCodes;
    }
}
