package com.cyvotia.inapp

/**
 * Polls for in-app messages every [pollingInterval] milliseconds between start and stop.
 */
internal interface InappFetcher {
    var pollingInterval: Long
    fun start()
    fun stop()
    /**
     * Suspends and fetches immediately, regardless of the polling schedule.
     */
    suspend fun forceFetch()
}
