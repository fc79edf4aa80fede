package com.cyvotia.inapp

import com.cyvotia.analytics.AbstractAnalyticsEvent

/**
 * In app message trigger allowing a 100% rate.
 * Can be utilized as the only trigger for non-analytics-event iams.
 */
internal object NoEventIamTrigger : IamTrigger {
    /**
     * Accepts any event, so a message with this trigger matches on the first analytics event.
     */
    override fun onAnalyticsEvent(firedEvent: AbstractAnalyticsEvent): Boolean = true

    /**
     * Starts Ready, so the message can show without waiting for any event.
     */
    override fun getInitialState(): InAppMessage.Status = InAppMessage.Status.Ready
    override fun toString(): String = "NoEventIamTrigger"
}
