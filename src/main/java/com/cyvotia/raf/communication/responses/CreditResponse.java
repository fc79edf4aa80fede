/*
 * Package-private holder for active and pending amounts plus a currency string, filled by Gson.
 * When "active" or "pending" is absent, the int stays 0, which reads the same as a real zero.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
class CreditResponse {

    @SerializedName("active")
    private int mActive;

    @SerializedName("currency")
    private String mCurrency;

    @SerializedName("pending")
    private int mPending;

    public int getActive() {
        return mActive;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public int getPending() {
        return mPending;
    }


}
