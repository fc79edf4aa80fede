/*
 * Immutable, serializable content item with a title, body text, image and action URLs and an
 * auxiliary text. Only the title and text are required by isValid.
 */
package com.cyvotia.raf.model;

import android.text.TextUtils;

import java.io.Serializable;

public class DynamicItem implements Serializable, ValidatableModel {

    private final String title;
    private final String text;
    private final String imageUrl;
    private final String actionUrl;
    private final String auxiliaryText;

    /**
     * Parameter order is title, text, imageUrl, actionUrl, auxiliaryText. All five are Strings, so
     * a positional mix-up still compiles.
     */
    public DynamicItem(String title, String text, String imageUrl, String actionUrl, String auxiliaryText) {
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.actionUrl = actionUrl;
        this.auxiliaryText = auxiliaryText;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getAuxiliaryText() {
        return auxiliaryText;
    }

    /**
     * Fluent builder. Any field left unset stays null, which isValid tolerates for every field
     * except title and text.
     */
    public static final class DynamicItemBuilder {
        private String title;
        private String text;
        private String imageUrl;
        private String actionUrl;
        private String auxiliaryText;

        private DynamicItemBuilder() {
        }

        public static DynamicItemBuilder aDynamicItem() {
            return new DynamicItemBuilder();
        }

        public DynamicItemBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public DynamicItemBuilder withText(String text) {
            this.text = text;
            return this;
        }

        public DynamicItemBuilder withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public DynamicItemBuilder withActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public DynamicItemBuilder withAuxiliaryText(String auxiliaryText) {
            this.auxiliaryText = auxiliaryText;
            return this;
        }

        public DynamicItem build() {
            return new DynamicItem(title, text, imageUrl, actionUrl, auxiliaryText);
        }
    }

    @Override
    public boolean isValid() {
        // Requires a non-empty title and text; the other three fields may be null or empty. For
        // example, an item with title and text set and no image URL is valid.
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(text);
    }
}
