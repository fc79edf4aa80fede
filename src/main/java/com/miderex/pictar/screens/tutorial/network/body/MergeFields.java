/*
 * Holds one merge field, which Gson serializes under the field name PHONEMODL.
 */
package com.miderex.pictar.screens.tutorial.network.body;

public class MergeFields {
    private  String PHONEMODL;

    public MergeFields(String pHONEMODL) {

        this.PHONEMODL = pHONEMODL;
    }

    public String getpHONEMODL() {
        return PHONEMODL;
    }
}
