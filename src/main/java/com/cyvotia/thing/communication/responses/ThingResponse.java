/*
 * Gson fills these holders from the thing JSON by @SerializedName, and any field absent from the
 * JSON stays null. customSettings is kept as a raw JsonObject with no fixed shape, and status
 * nests a lastSeen time and a list of name, value and time reports.
 */
package com.cyvotia.thing.communication.responses;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One thing as the server sends it (times in milliseconds since the epoch). The physical id
 * is also the id the thing calls take.
 */
public class ThingResponse {
    @SerializedName("physicalId")
    private String mPhysicalId;
    @SerializedName("firmware")
    private String mFirmware;
    @SerializedName("model")
    private String mModel;
    @SerializedName("name")
    private String mName;
    @SerializedName("customSettings")
    private JsonObject mCustomSettings;
    @SerializedName("status")
    private Status mStatus;

    public String getPhysicalId() {
        return mPhysicalId;
    }

    public String getFirmware() {
        return mFirmware;
    }

    public String getModel() {
        return mModel;
    }

    public String getName() {
        return mName;
    }

    public JsonObject getCustomSettings() {
        return mCustomSettings;
    }

    public Status getStatus() {
        return mStatus;
    }

    public static class Status {
        /**
         * A boxed Long, so an absent lastSeen stays null instead of reading as 0, the epoch
         * itself.
         */
        @SerializedName("lastSeen")
        private Long mLastSeen;
        /**
         * Null when the JSON has no reportedStatuses; otherwise Gson builds each element as a
         * ReportedStatus.
         */
        @SerializedName("reportedStatuses")
        private List<ReportedStatus> mReportedStatuses;

        public Long getLastSeen() {
            return mLastSeen;
        }

        public List<ReportedStatus> getReportedStatuses() {
            return mReportedStatuses;
        }
    }

    /**
     * One reported value; time is a boxed Long for the same reason as lastSeen, and value is read
     * as a string.
     */
    public static class ReportedStatus {
        @SerializedName("time")
        private Long mTime;
        @SerializedName("name")
        private String mName;
        @SerializedName("value")
        private String mValue;

        public Long getTime() {
            return mTime;
        }

        public String getName() {
            return mName;
        }

        public String getValue() {
            return mValue;
        }
    }
}
