/*
 * Holds one reported status entry: a time, a name and a value, set only in the constructor and
 * read through getters. Two entries are equal when all three fields match, with nulls compared
 * null-tolerantly.
 */
package com.cyvotia.thing.model;

import java.util.Date;
import java.util.Objects;

@SuppressWarnings("unused")
public class ThingReportedStatusModel {

    private Date mTime;
    private String mName;
    private String mValue;

    public ThingReportedStatusModel(Date time, String name, String value) {
        mTime = time;
        mName = name;
        mValue = value;
    }

    public Date getTime() {
        return mTime;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public boolean equals(Object o) {
        // The superclass is Object, whose equals is identity, so this returns true early only when
        // o is this same instance.
        if (super.equals(o))
            return true;
        if (o == null)
            return false;
        if (o instanceof ThingReportedStatusModel) {
            ThingReportedStatusModel other = (ThingReportedStatusModel) o;
            // Objects.equals treats two nulls as equal, so two entries with null times still match
            // if their names and values match.
            return Objects.equals(mTime, other.mTime)
                    && Objects.equals(mName, other.mName)
                    && Objects.equals(mValue, other.mValue);
        }
        return false;
    }
}
