/*
 * Immutable reward record with an id, a positive amount, a status type and currency fields, built
 * either through the constructor or through RewardBuilder's chained setters. isValid decides
 * whether a mapper keeps the reward; the builder itself checks nothing, so a Reward built from it
 * can be invalid.
 */
package com.cyvotia.raf.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Reward implements Serializable, ValidatableModel {
    private final String id;
    private final double value;
    private final Type type;
    private final String currencySymbol;
    private final String currencyCode;

    public Reward(String id, double value, Type type,
                  String currencySymbol, String currencyCode) {
        this.id = id;
        this.value = value;
        this.type = type;
        this.currencySymbol = currencySymbol;
        this.currencyCode = currencyCode;
    }

    public String getId() {
        return id;
    }

    public double getValue() {
        return value;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Type getType() {
        return type;
    }

    //========================================================
    // Validation
    //========================================================

    @Override
    public boolean isValid() {
        // currencyCode is not checked, so a reward with a symbol but no code still passes. value
        // must be strictly positive: 0 or a negative amount fails, as does an empty or null id or
        // symbol.
        return !TextUtils.isEmpty(id) && (type != null) && value > 0 && !TextUtils.isEmpty(currencySymbol);
    }

    //========================================================
    // Class helpers
    //========================================================

    public enum Type {
        /**
         * The four states a reward can be in; the mapper turns server statuses into these, so a
         * canceled reward, for example, becomes Returned.
         */
        Claimed,
        Active,
        Returned,
        Pending,
    }

    public static final class RewardBuilder {
        private String id;
        private Type type;
        /**
         * Defaults to 0.0 when withValue is never called, which makes the built Reward fail
         * isValid.
         */
        private double value;
        private String currencySymbol;
        private String currencyCode;

        private RewardBuilder() {
        }

        public static RewardBuilder aReward() {
            return new RewardBuilder();
        }

        public RewardBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public RewardBuilder withType(Type type) {
            this.type = type;
            return this;
        }

        public RewardBuilder withValue(double value) {
            this.value = value;
            return this;
        }

        public RewardBuilder withCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
            return this;
        }

        public RewardBuilder withCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public Reward build() {
            return new Reward(id, value, type, currencySymbol, currencyCode);
        }
    }
}
