/*
 * Holds one Boolean that Gson writes under the key named in @SerializedName; Gson's defaults leave
 * it out when it is null.
 */
package com.miderex.pictar.screens.intro.pictar.network.body;

import com.google.gson.annotations.SerializedName;

public class Interests {
    @SerializedName("0a1d8aa258")
    private Boolean _0a1d8aa258;

    public Interests(Boolean _0a1d8aa258) {
        this._0a1d8aa258 = _0a1d8aa258;
    }

    @SerializedName("0a1d8aa258")
    public Boolean get_0a1d8aa258() {
        return _0a1d8aa258;
    }
}
