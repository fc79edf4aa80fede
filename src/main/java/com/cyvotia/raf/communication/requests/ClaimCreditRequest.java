/*
 * Request body for claiming rewards: Gson writes the given IDs as a JSON array under "rewards".
 * The list is stored as passed, without a copy.
 */
package com.cyvotia.raf.communication.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ClassNamePrefixedWithPackageName")
public class ClaimCreditRequest {

    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("rewards")
    private final List<String> mCreditIds;

    public ClaimCreditRequest(List<String> pCreditIds) {
        mCreditIds = pCreditIds;
    }
}
