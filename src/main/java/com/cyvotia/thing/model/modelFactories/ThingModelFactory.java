/*
 * Converts server thing answers into ThingModel objects: the list form calls the single form for
 * each entry, and the single form builds the nested status through createStatus, which uses toDate
 * for its times. Missing parts become null, but the list form returns a list on every path.
 */
package com.cyvotia.thing.model.modelFactories;

import com.cyvotia.thing.communication.responses.ThingResponse;
import com.cyvotia.thing.communication.responses.ThingsResponse;
import com.cyvotia.thing.model.ThingModel;
import com.cyvotia.thing.model.ThingReportedStatusModel;
import com.cyvotia.thing.model.ThingStatusModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Turns the server's thing answers into models.
 */
public class ThingModelFactory {

    public static ThingModel create(ThingResponse response) {
        if (response == null)
            return null;
        return new ThingModel(response.getPhysicalId(), response.getFirmware(), response.getModel(),
                response.getName(), response.getCustomSettings(), createStatus(response.getStatus()));
    }

    public static List<ThingModel> create(ThingsResponse response) {
        List<ThingModel> things = new ArrayList<>();
        // A null answer or a null list gives an empty list; a null entry gives a null element, so
        // [A, null] becomes [model of A, null].
        if (response != null && response.getThings() != null) {
            for (ThingResponse thing : response.getThings())
                things.add(create(thing));
        }
        return things;
    }

    private static ThingStatusModel createStatus(ThingResponse.Status status) {
        if (status == null)
            return null;
        List<ThingReportedStatusModel> reported = null;
        // With no reported statuses the list stays null, while an empty list from the server stays
        // an empty list.
        if (status.getReportedStatuses() != null) {
            reported = new ArrayList<>();
            for (ThingResponse.ReportedStatus r : status.getReportedStatuses())
                reported.add(new ThingReportedStatusModel(toDate(r.getTime()), r.getName(), r.getValue()));
        }
        return new ThingStatusModel(toDate(status.getLastSeen()), reported);
    }

    /**
     * A Long of 1500 becomes a Date 1.5 s after the epoch; null stays null instead of failing on
     * unboxing.
     */
    private static Date toDate(Long millis) {
        return millis != null ? new Date(millis) : null;
    }
}
