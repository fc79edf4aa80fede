/*
 * Immutable, serializable program data: banner text, product name, reward currency symbol, reward
 * value and share text. It is created directly or through its builder and checked with isValid.
 */
package com.cyvotia.raf.model;

import android.text.TextUtils;

import java.io.Serializable;

public class RafProgram implements Serializable, ValidatableModel {

    private final String bannerText;
    private final String productName;
    private final String rewardCurrencySymbol;
    private final double rewardValue;
    private final String shareText;

    /**
     * Argument order puts rewardCurrencySymbol before rewardValue and shareText last. The four
     * String parameters cannot be told apart by type.
     */
    public RafProgram(String bannerText, String productName, String rewardCurrencySymbol, double rewardValue, String shareText) {
        this.bannerText = bannerText;
        this.productName = productName;
        this.rewardCurrencySymbol = rewardCurrencySymbol;
        this.rewardValue = rewardValue;
        this.shareText = shareText;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getProductName() {
        return productName;
    }

    public String getRewardCurrencySymbol() {
        return rewardCurrencySymbol;
    }

    public double getRewardValue() {
        return rewardValue;
    }

    public String getShareText() {
        return shareText;
    }

    public static final class RafProgramBuilder {
        private String bannerText;
        private String productName;
        private String rewardCurrencySymbol;
        /**
         * Stays 0.0 unless withRewardValue is called, and a zero value fails isValid.
         */
        private double rewardValue;
        private String shareText;

        private RafProgramBuilder() {
        }

        public static RafProgramBuilder aRafProgram() {
            return new RafProgramBuilder();
        }

        public RafProgramBuilder withBannerText(String bannerText) {
            this.bannerText = bannerText;
            return this;
        }

        public RafProgramBuilder withProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public RafProgramBuilder withRewardCurrencySymbol(String rewardCurrencySymbol) {
            this.rewardCurrencySymbol = rewardCurrencySymbol;
            return this;
        }

        public RafProgramBuilder withRewardValue(double rewardValue) {
            this.rewardValue = rewardValue;
            return this;
        }

        public RafProgramBuilder withShareText(String shareText) {
            this.shareText = shareText;
            return this;
        }

        public RafProgram build() {
            return new RafProgram(bannerText, productName, rewardCurrencySymbol, rewardValue, shareText);
        }
    }

    @Override
    public boolean isValid() {
        // Requires a product name, a currency symbol and a reward value strictly above zero;
        // banner and share text are not checked. For example, value 10.0 with both required
        // strings set is valid, while value 0.0 is not.
        return !TextUtils.isEmpty(productName) &&
                !TextUtils.isEmpty(rewardCurrencySymbol) &&
                rewardValue > 0;
    }
}
