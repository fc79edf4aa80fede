/*
 * Converts a ThingStatusModel into the JSON shape of the update's status, turning each time into a
 * Long through getTime(). With a null model both fields stay null, and under Gson's defaults the
 * status is written as an empty object.
 */
package com.cyvotia.thing.communication.requests;

import com.cyvotia.thing.model.ThingReportedStatusModel;
import com.cyvotia.thing.model.ThingStatusModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The status part of a thing update: when the thing was last seen and what it reported (times in milliseconds since the epoch).
 */
public class UpdateThingStatusRequestObject {
    @SerializedName("lastSeen")
    private Long mLastSeen;
    @SerializedName("reportedStatuses")
    private List<ReportedStatus> mReportedStatuses;

    public UpdateThingStatusRequestObject(ThingStatusModel status) {
        if (status == null)
            return;
        mLastSeen = status.getLastSeen() != null ? status.getLastSeen().getTime() : null;
        // A null list leaves the field null so it is omitted, while an empty list is sent as an
        // empty array.
        if (status.getReportedStatues() != null) {
            mReportedStatuses = new ArrayList<>();
            for (ThingReportedStatusModel reported : status.getReportedStatues())
                mReportedStatuses.add(new ReportedStatus(reported));
        }
    }

    private static class ReportedStatus {
        @SerializedName("time")
        private final Long mTime;
        @SerializedName("name")
        private final String mName;
        @SerializedName("value")
        private final String mValue;

        ReportedStatus(ThingReportedStatusModel reported) {
            // Each list element is read here without a check, so elements must not be null; a null
            // time becomes a null Long.
            mTime = reported.getTime() != null ? reported.getTime().getTime() : null;
            mName = reported.getName();
            mValue = reported.getValue();
        }
    }
}
