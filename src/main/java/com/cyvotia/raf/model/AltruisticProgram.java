/*
 * Immutable, serializable holder for a program description and share text, built directly or
 * through its builder and checked with isValid.
 */
package com.cyvotia.raf.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AltruisticProgram implements Serializable, ValidatableModel {

    private final String description;
    private final String shareText;

    public AltruisticProgram(String description, String shareText) {
        this.description = description;
        this.shareText = shareText;
    }

    public String getDescription() {
        return description;
    }

    public String getShareText() {
        return shareText;
    }

    /**
     * Fields left unset stay null, so building without calling both setters yields an object that
     * fails isValid.
     */
    public static final class AltruisticProgramBuilder {
        private String description;
        private String shareText;

        private AltruisticProgramBuilder() {
        }

        public static AltruisticProgramBuilder anAltruisticProgram() {
            return new AltruisticProgramBuilder();
        }

        public AltruisticProgramBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        public AltruisticProgramBuilder withShareText(String shareText) {
            this.shareText = shareText;
            return this;
        }

        public AltruisticProgram build() {
            return new AltruisticProgram(description, shareText);
        }
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so both fields must be present and
     * non-empty.
     */
    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(description)
                && !TextUtils.isEmpty(shareText);
    }
}
