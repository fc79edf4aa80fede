/*
 * Pairs a last-seen time with an ordered list of reported status entries. Equality first compares
 * the last-seen time and then walks both lists index by index, using ThingReportedStatusModel's
 * field-wise equals for each entry.
 */
package com.cyvotia.thing.model;

import java.util.Date;
import java.util.List;

public class ThingStatusModel {

    private Date mLastSeen;
    /**
     * The constructor stores the caller's list reference as given, so later changes made through
     * that reference show up here and in equals.
     */
    private List<ThingReportedStatusModel> mReportedStatues;

    public ThingStatusModel(Date lastSeen, List<ThingReportedStatusModel> reportedStatues) {
        mLastSeen = lastSeen;
        mReportedStatues = reportedStatues;
    }

    public Date getLastSeen() {
        return mLastSeen;
    }

    public List<ThingReportedStatusModel> getReportedStatues() {
        return mReportedStatues;
    }

    @Override
    public boolean equals(Object o) {
        if (super.equals(o))
            return true;
        if (o == null)
            return false;
        if (o instanceof ThingStatusModel) {
            ThingStatusModel other = (ThingStatusModel)o;
            // A null last-seen time equals only another null; otherwise Date.equals compares the
            // two millisecond values.
            if (this.mLastSeen == null ? other.mLastSeen != null : !this.mLastSeen.equals(other.mLastSeen))
                return false;
            // When both lists are present they must have the same size and match pairwise in index
            // order, so [a, b] and [b, a] differ, while two empty lists pass.
            if (this.mReportedStatues != null && other.mReportedStatues != null) {
                if (this.mReportedStatues.size() != other.mReportedStatues.size())
                    return false;
                for (int i = 0; i < this.mReportedStatues.size(); i++) {
                    if (!this.mReportedStatues.get(i).equals(other.mReportedStatues.get(i))) {
                        return false;
                    }
                }
            }
            else if (this.mReportedStatues != null || other.mReportedStatues != null)
                return false;
            return true;
        }
        return false;
    }
}
