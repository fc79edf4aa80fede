package com.cyvotia.authentication.model.validation;

import com.google.gson.annotations.SerializedName;

/**
 * One rule a new password must meet, e.g. type "minimumLength" with min 8, or "maximumLength".
 */
public class PasswordRule {
    @SerializedName("ruleType")
    private String mRuleType;
    /**
     * These are boxed so that a rule without "min" or "max" in the JSON reads as null, not 0.
     */
    @SerializedName("min")
    private Integer mMin;
    @SerializedName("max")
    private Integer mMax;

    public String getRuleType() {
        return mRuleType;
    }

    public Integer getMin() {
        return mMin;
    }

    public Integer getMax() {
        return mMax;
    }
}
