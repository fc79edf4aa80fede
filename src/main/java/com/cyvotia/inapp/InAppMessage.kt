/*
 * Holds one in-app message and tracks its lifecycle status. Analytics events can move the status
 * from its initial value to Ready, and eviction puts the message in a final state.
 */
package com.cyvotia.inapp

import com.cyvotia.analytics.AbstractAnalyticsEvent

data class InAppMessage(
    val id: String,
    val trigger: IamTrigger,
    val model: IamPresentationModel
) {
    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy.
     */
    var status = Status.Pending

    init {
        // A non-null initialState from the trigger replaces the Pending default.
        trigger.initialState?.let {
            status = it
        }
    }

    fun markEvicted() {
        status = Status.Evicted
    }

    fun onAnalyticsEvent(analyticsEvent: AbstractAnalyticsEvent): Boolean {
        // An evicted message ignores all events, so it can never become Ready again.
        if (status == Status.Evicted) return false
        val result = trigger.onAnalyticsEvent(analyticsEvent)
        // A false result never resets the status, so a Ready message stays Ready.
        return if (result) {
            status = Status.Ready
            true

        } else {
            false
        }
    }

    enum class Status {
        Pending,
        Ready,
        Evicted,
    }
}
