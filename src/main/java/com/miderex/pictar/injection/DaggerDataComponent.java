package com.miderex.pictar.injection;

import dagger.internal.Preconditions;

/**
 * DataComponent exposes no methods, so the built instance holds no state and the builder keeps
 * nothing.
 */
public final class DaggerDataComponent implements DataComponent {
    private DaggerDataComponent(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static DataComponent create() {
        return new Builder().build();
    }

    public static final class Builder {
        private Builder() {
        }

        public DataComponent build() {
            return new DaggerDataComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder dataModule(DataModule dataModule) {
            // The module is only null-checked and then dropped; passing one has no effect on the
            // built component.
            Preconditions.checkNotNull(dataModule);
            return this;
        }
    }
}
