/*
 * Immutable, serializable record of a discount code's amount, code string, currency symbol and
 * currency code. isValid decides whether the code is usable.
 */
package com.cyvotia.raf.model;

import android.text.TextUtils;

import java.io.Serializable;

public class DiscountCode implements Serializable, ValidatableModel {

    private final double value;
    private final String currencySymbol;
    private final String code;
    private final String currencyCode;

    /**
     * Parameters come in the order value, code, currencySymbol, currencyCode, which differs from
     * the field order. Callers must pass the code before the symbol, and the compiler cannot catch
     * a swap between the two Strings.
     */
    public DiscountCode(double value, String code, String currencySymbol, String currencyCode) {
        this.value = value;
        this.code = code;
        this.currencySymbol = currencySymbol;
        this.currencyCode = currencyCode;
    }

    public double getValue() {
        return value;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCode() {
        return code;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public static final class DiscountCodeBuilder {
        /**
         * Stays 0.0 when withValue is never called, which makes the built code fail isValid.
         */
        private double value;
        private String code;
        private String currencySymbol;
        private String currencyCode;

        private DiscountCodeBuilder() {
        }

        public static DiscountCodeBuilder aDiscountCode() {
            return new DiscountCodeBuilder();
        }

        public DiscountCodeBuilder withValue(double value) {
            this.value = value;
            return this;
        }

        public DiscountCodeBuilder withCode(String code) {
            this.code = code;
            return this;
        }

        public DiscountCodeBuilder withCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
            return this;
        }

        public DiscountCodeBuilder withCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public DiscountCode build() {
            return new DiscountCode(value, code, currencySymbol, currencyCode);
        }
    }

    /**
     * The value must be strictly above zero, so 0 and negative values fail, and the code and
     * currency symbol must be non-empty. currencyCode is not checked: for example, value 5.0 with
     * code and symbol set and currencyCode null is valid.
     */
    @Override
    public boolean isValid() {
        return  value > 0 &&
                !TextUtils.isEmpty(code) &&
                !TextUtils.isEmpty(currencySymbol);
    }
}
