/*
 * Immutable holder for a footer title, store name and terms-of-use URL, created from the
 * response's general metadata by the mapper or through StaticDataBuilder. isValid requires the
 * title and the store name only, so the URL may be null or empty.
 */
package com.cyvotia.raf.model;

import android.text.TextUtils;

import java.io.Serializable;

public class StaticData implements Serializable, ValidatableModel {
    private final String footerTitle;
    private final String storeName;
    private final String termsOfUseUrl;

    public StaticData(String footerTitle,
                      String storeName,
                      String termsOfUseUrl) {
        this.footerTitle = footerTitle;
        this.storeName = storeName;
        this.termsOfUseUrl = termsOfUseUrl;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTermsOfUseUrl() {
        return termsOfUseUrl;
    }


    //========================================================
    // Validation
    //========================================================

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and the empty string alike, so either one for footerTitle
        // or storeName makes the data invalid and the mapper leaves it out of RafData.
        return !TextUtils.isEmpty(footerTitle) && !TextUtils.isEmpty(storeName);
    }


    //========================================================
    // Builder
    //========================================================
    public static final class StaticDataBuilder {
        private String footerTitle;
        private String storeName;
        private String termsOfUseUrl;

        private StaticDataBuilder() {
        }

        public static StaticDataBuilder aStaticData() {
            return new StaticDataBuilder();
        }

        public StaticDataBuilder withFooterTitle(String footerTitle) {
            this.footerTitle = footerTitle;
            return this;
        }

        public StaticDataBuilder withStoreName(String storeName) {
            this.storeName = storeName;
            return this;
        }

        public StaticDataBuilder withTermsOfUseUrl(String termsOfUseUrl) {
            this.termsOfUseUrl = termsOfUseUrl;
            return this;
        }

        /**
         * Passes whatever was set, with unset fields left null; the result is not validated here.
         */
        public StaticData build() {
            return new StaticData(footerTitle, storeName, termsOfUseUrl);
        }
    }
}
