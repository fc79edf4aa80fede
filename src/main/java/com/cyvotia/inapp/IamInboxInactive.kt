/*
 * No-op IamInbox: every call is ignored, so no messages are stored, matched or triggered.
 */
package com.cyvotia.inapp

import com.cyvotia.analytics.AbstractAnalyticsEvent

internal class IamInboxInactive : IamInbox {
    override fun populateMessages(newMessages: List<InAppMessage>) {}
    override fun onAnalyticsEvent(event: AbstractAnalyticsEvent) {}
    override fun onReadyToTrigger() {}
    override fun markMessageAsEvicted(messageToConsume: InAppMessage) {}
    override fun clear() {}
}
