package com.cyvotia.inapp

import com.cyvotia.analytics.AbstractAnalyticsEvent

/**
 * Holds the fetched messages and raises the one an event or the foreground makes ready.
 */
internal interface IamInbox {
    fun populateMessages(newMessages: List<InAppMessage>)
    fun onAnalyticsEvent(event: AbstractAnalyticsEvent)
    /**
     * Called when the app is ready to show a message, rather than on an event.
     */
    fun onReadyToTrigger()
    fun markMessageAsEvicted(messageToConsume: InAppMessage)
    fun clear()
}
