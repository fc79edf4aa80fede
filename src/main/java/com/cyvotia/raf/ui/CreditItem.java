/*
 * Holds one referral credit: a fixed id, amount, currency code and symbol and credit type, plus a
 * mutable selected flag that the credits list writes on each tap and reads back whenever it
 * rebinds the row.
 */
package com.cyvotia.raf.ui;

public class CreditItem {
    private final double mAmount;
    private final CreditType mCreditType;
    private final String mId;
    private final String mCurrencyCode;
    private final String mCurrencySymbol;
    private boolean mIsSelected;

    public CreditItem(String id, double claimableAmount, String currencyCode,
                      String currencySymbol, CreditType creditType) {
        mId = id;
        mAmount = claimableAmount;
        mCurrencyCode = currencyCode;
        mCurrencySymbol = currencySymbol;
        mCreditType = creditType;
    }

    public String getId() {
        return mId;
    }

    public double getAmount() {
        return mAmount;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public String getCurrencySymbol() {
        return mCurrencySymbol;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public CreditType getCreditType() {
        return mCreditType;
    }

    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    /**
     * Declaration order matters: the credits list sorts by ordinal, so rows run ACTIVE, PENDING,
     * RETURNED, CLAIMED, then DUMMY.
     */
    public static enum CreditType {
        ACTIVE,
        PENDING,
        RETURNED,
        CLAIMED,
        DUMMY;
    }
}
