/*
 * A job record, returned when generating a coupon or claiming credit and fetched by id through the
 * job-status request. Type and status stay raw strings with no mapping. createdAt and updatedAt
 * are longs that stay 0 when absent.
 */
package com.cyvotia.raf.communication.responses;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"ClassNamePrefixedWithPackageName", "unused"})
public class RafJobResponse {

    @SerializedName("id")
    private String mId;

    @SerializedName("type")
    private String mType;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("createdAt")
    private long mCreatedAt;

    @SerializedName("updatedAt")
    private long mUpdatedAt;

    public String getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

    public String getStatus() {
        return mStatus;
    }

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public long getUpdatedAt() {
        return mUpdatedAt;
    }
}
