/*
 * Retrieves in-app messages from the server handler, either repeatedly every pollingInterval while
 * shouldPoll holds or once on demand through forceFetch. Each successful batch first has its
 * simple-model image URLs queued for Picasso prefetch and is then delivered to onIamRetrieved on
 * the main thread. Failures are only logged.
 */
package com.cyvotia.inapp

import com.cyvotia.inapp.utils.InappLog
import com.cyvotia.inapp.utils.OperationResult
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class InappFetcherImpl(
    iamServerHandler: IamServerHandler,
    onIamRetrieved: (List<InAppMessage>) -> Unit
) : BaseInappFetcher(iamServerHandler, onIamRetrieved) {

    override suspend fun startPolling() {
        InappLog.log("Started to poll")
        // shouldPoll is checked only before each round, so clearing it ends the loop after the
        // current fetch and delay.
        while (shouldPoll) {
            getMessages()
            delay(pollingInterval)
        }
    }

    override suspend fun forceFetch() {
        InappLog.log("Forcing to fetch messages")
        getMessages()
    }

    override suspend fun notifyIamRetrieved(messages: List<InAppMessage>) {
        // The callback always runs on the main thread, and the caller suspends until it returns.
        withContext(Dispatchers.Main) {
            onIamRetrieved.invoke(messages)
        }
    }

    private suspend fun getMessages() {
        when(val result = iamServerHandler.getInAppData()) {
            is OperationResult.Success -> {
                InappLog.log("Successfully fetched ${result.data.size} messages")
                // Image downloads start before the messages are delivered, so images may already
                // be cached when they are shown.
                prefetchImages(result.data)
                notifyIamRetrieved(result.data)
            }
            is OperationResult.Failure -> {
                InappLog.log("Unable to get in app messages with error ${result.error.name} and debugMessage = ${result.error.debugMessage}")
            }
        }
    }

    private fun prefetchImages(messages: List<InAppMessage>) {
        messages.forEach { message ->
            if (message.model is SimpleIamPresentationModel) {
                (message.model as SimpleIamPresentationModel).imageUrl?.let {
                    // fetch() loads the image into Picasso's cache without a target; messages with
                    // a null imageUrl are skipped.
                    Picasso.get().load(it).fetch()
                }
            }
        }
    }
}
