/*
 * Carries only an item type chosen by the caller, letting one class serve content-free items such
 * as the spacer and the wave.
 */
package com.cyvotia.raf.ui.uiModel;

import com.cyvotia.raf.ui.RafItem;
import com.cyvotia.raf.ui.RafItemType;

public class RafEmptyModel implements RafItem {

    private final RafItemType mType;

    public RafEmptyModel(RafItemType type) {
        mType = type;
    }

    @Override
    public RafItemType getType() {
        return mType;
    }
}
