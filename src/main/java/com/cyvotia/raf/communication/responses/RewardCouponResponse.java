/*
 * A coupon issued as a reward: its code, its numeric value, and both a currency symbol and a
 * currency code. A missing value reads as 0.0, and missing strings read as null.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
public class RewardCouponResponse {

    @SerializedName("code")
    private String mCode;

    @SerializedName("value")
    private double mValue;

    @SerializedName("currencySymbol")
    private String mCurrencySymbol;

    @SerializedName("currencyCode")
    private String mCurrencyCode;

    public String getCode() {
        return mCode;
    }

    public double getValue() {
        return mValue;
    }

    public String getCurrencySymbol() {
        return mCurrencySymbol;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

}
