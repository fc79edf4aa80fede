/*
 * One program term: its type, a currency symbol and a numeric value. The value is a bare double,
 * and the type enum tells whether it is a Percentage, a FixedAmount or None. A missing "value"
 * stays 0.0.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
public class ProgramTermResponse {

    // Parsed through the enum's own adapter, so an unrecognized string becomes None instead of
    // failing.
    @SerializedName("type")
    private ProgramTermTypeResponse mType;


    @SerializedName("currencySymbol")
    private String mCurrencySymbol;

    @SerializedName("value")
    private double mValue;

    public ProgramTermTypeResponse getType() {
        return mType;
    }

    public String getCurrencySymbol() {
        return mCurrencySymbol;
    }

    public double getValue() {
        return mValue;
    }

}
