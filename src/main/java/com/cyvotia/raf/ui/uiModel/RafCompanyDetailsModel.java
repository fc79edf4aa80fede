/*
 * Presents store details from RafData's static data under the CompanyDetails item type: store
 * name, footer title and terms URL, each read on every call.
 */
package com.cyvotia.raf.ui.uiModel;

import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.ui.RafItem;
import com.cyvotia.raf.ui.RafItemType;

public class RafCompanyDetailsModel implements RafItem {
    private final RafData mRafData;

    public RafCompanyDetailsModel(RafData rafData) {
        mRafData = rafData;
    }

    @Override
    public RafItemType getType() {
        return RafItemType.CompanyDetails;
    }

    /**
     * Returns the store name from static data, not a separate city field.
     */
    public String getCompanyCity() {
        return mRafData.getStaticData().getStoreName();
    }

    public String getFooterTitle() {
        return mRafData.getStaticData().getFooterTitle();
    }

    public String getTermsOfUseUrl() {
        return mRafData.getStaticData().getTermsOfUseUrl();
    }
}
