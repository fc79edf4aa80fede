package com.cyvotia.inapp

import com.cyvotia.analytics.AbstractAnalyticsEvent

/**
 * Told by the analytics dispatcher of each event it logs.
 */
interface EventsLogListener {
    /**
     * The event may be null, and implementations must handle that.
     */
    fun onEventLogged(event: AbstractAnalyticsEvent?)
}
