/*
 * Row kinds; each ordinal is the view type and renderer key in RafDataAdapter.
 */
package com.cyvotia.raf.ui;

public enum RafItemType {
    Header,
    Rewards,
    DiscountCodes,
    AltruisticShare,
    DynamicContent,
    CompanyDetails,
    Spacer,
    WaveImage
}
