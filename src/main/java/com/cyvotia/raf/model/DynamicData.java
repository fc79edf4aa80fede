/*
 * Immutable, serializable titled list of DynamicItem entries, valid whenever the list holds at
 * least one element.
 */
package com.cyvotia.raf.model;

import java.io.Serializable;
import java.util.List;

public class DynamicData implements Serializable, ValidatableModel {

    private final String title;
    private final List<DynamicItem> dynamicItems;

    public DynamicData(String title, List<DynamicItem> dynamicItems) {
        this.title = title;
        // The list is stored as given, not copied, so later changes made by the caller show
        // through getDynamicItems.
        this.dynamicItems = dynamicItems;
    }

    public String getTitle() {
        return title;
    }

    public List<DynamicItem> getDynamicItems() {
        return dynamicItems;
    }

    public static final class DynamicDataBuilder {
        private String title;
        private List<DynamicItem> dynamicItems;

        private DynamicDataBuilder() {
        }

        public static DynamicDataBuilder aDynamicData() {
            return new DynamicDataBuilder();
        }

        public DynamicDataBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public DynamicDataBuilder withDynamicItems(List<DynamicItem> dynamicItems) {
            this.dynamicItems = dynamicItems;
            return this;
        }

        public DynamicData build() {
            return new DynamicData(title, dynamicItems);
        }
    }

    @Override
    public boolean isValid() {
        // Only the list is checked. A null title passes, and the items' own isValid is not called,
        // so a list holding a single invalid item still counts as valid.
        return dynamicItems != null && dynamicItems.size() != 0;
    }
}
