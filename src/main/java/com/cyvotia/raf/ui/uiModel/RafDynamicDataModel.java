/*
 * Exposes the dynamic section's items and title under the DynamicContent item type. When RafData
 * has no dynamic data, each getter falls back to an empty value instead of failing.
 */
package com.cyvotia.raf.ui.uiModel;

import com.cyvotia.raf.model.DynamicItem;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.ui.RafItem;
import com.cyvotia.raf.ui.RafItemType;

import java.util.ArrayList;
import java.util.List;

public class RafDynamicDataModel implements RafItem {
    private final RafData mRafData;

    public RafDynamicDataModel(RafData rafData) {
        mRafData = rafData;
    }

    @Override
    public RafItemType getType() {
        return RafItemType.DynamicContent;
    }

    /**
     * A new empty list is returned on each call without dynamic data, so callers never receive
     * null from this branch.
     */
    public List<DynamicItem> getDynamicItems() {
        if (mRafData.getDynamicData() != null) {
            return mRafData.getDynamicData().getDynamicItems();
        }
        return new ArrayList<>();
    }

    public String getTitle() {
        if (mRafData.getDynamicData() != null) {
            return mRafData.getDynamicData().getTitle();
        }
        return "";
    }
}
