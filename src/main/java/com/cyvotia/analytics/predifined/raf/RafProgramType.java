/*
 * Maps each referral program kind to the lowercase string that events send as their program_type
 * value.
 */
package com.cyvotia.analytics.predifined.raf;

public enum RafProgramType {
    Altruistic("altruistic"),
    ActiveProgram("active_program");

    private final String mValue;

    RafProgramType(String value) {
        mValue = value;
    }

    public String getStringValue() {
        return mValue;
    }
}
