package com.cyvotia.inapp

import com.cyvotia.analytics.AbstractAnalyticsEvent

/**
 * Told of every event the analytics dispatcher logs, before the providers get it.
 */
interface EventsLogListener {
    fun onEventLogged(event: AbstractAnalyticsEvent?)
}
