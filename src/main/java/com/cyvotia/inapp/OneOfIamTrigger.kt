package com.cyvotia.inapp

import com.cyvotia.analytics.AbstractAnalyticsEvent

/**
 * Event-Triggered trigger doing OneOf analysis.
 * When receiving an analytics event,
 * in App Message will be ready for eventual trigger if one of it's events is matching.
 */
internal class OneOfIamTrigger(private val eventTriggers : List<AnalyticEventTrigger>) :
    IamTrigger {

    /**
     * Match is by event name, ignoring case; an empty list never matches.
     */
    override fun onAnalyticsEvent(firedEvent: AbstractAnalyticsEvent): Boolean {
        val matchingEvent = eventTriggers
            .firstOrNull { firedEvent.eventName.equals(it.name, true) }
        return matchingEvent != null
    }

    /**
     * Null means no preset state, so the message waits for a matching event.
     */
    override fun getInitialState(): InAppMessage.Status? = null

    override fun toString(): String {
        return "OneOfIamTrigger: $eventTriggers "
    }
}
