/*
 * Wraps a single polling coroutine in start and stop calls. Subclasses supply startPolling and
 * notifyIamRetrieved, and read shouldPoll and iamServerHandler.
 */
package com.cyvotia.inapp

import com.cyvotia.inapp.utils.InappLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/* Polls for in-app messages on a background coroutine; retrieved messages are reported through the onIamRetrieved callback. */
internal abstract class BaseInappFetcher(
    protected val iamServerHandler: IamServerHandler,
    public val onIamRetrieved: ((List<InAppMessage>) -> Unit),
) : InappFetcher {
    override var pollingInterval: Long = 0

    private var pollingJob: Job? = null
    protected var shouldPoll = false


    protected abstract suspend fun startPolling()
    protected abstract suspend fun notifyIamRetrieved(messages: List<InAppMessage>)

    override fun start() {

        // While a job exists, further start calls only log. stop resets pollingJob to null, which
        // lets a later start launch a new job.
        if (pollingJob == null) {
            // shouldPoll is set before the launch, so startPolling finds it true when it runs on
            // Dispatchers.IO. stop clears it before cancelling the job.
            shouldPoll = true
            pollingJob = CoroutineScope(Dispatchers.IO).launch {
                startPolling()
            }
        } else InappLog.log("Fetcher already started")
    }

    override fun stop() {
        InappLog.log("Stopping fetcher")
        shouldPoll = false
        pollingJob?.cancel()
        pollingJob = null

    }
}
