/*
 * Wraps one string that Gson writes under the key PHONEMODL, which is the field's own name.
 */
package com.miderex.pictar.screens.intro.pictar.network.body;

public class MergeFields {
    public MergeFields(String pHONEMODL) {
        PHONEMODL = pHONEMODL;
    }

    private String PHONEMODL;

    public String getpHONEMODL() {
        return PHONEMODL;
    }
}
