package com.cyvotia.inapp

/**
 * No-op fetcher: never polls and never fetches.
 */
internal class InappFetcherInactive : InappFetcher {
    /**
     * The interval has no effect here, since start never schedules a poll.
     */
    override var pollingInterval: Long = 0
    override fun start() {}
    override fun stop() {}
    override suspend fun forceFetch() {}
}
