/*
 * Keeps the current in-app messages in a synchronized list and passes one to onIamTriggered when
 * an analytics event matches it, or, on readiness, when one is Ready. populateMessages replaces
 * the list but keeps the status of any message whose id reappears, and markMessageAsEvicted takes
 * a message out of event matching.
 */
package com.cyvotia.inapp

import android.os.Handler
import com.cyvotia.analytics.AbstractAnalyticsEvent
import com.cyvotia.inapp.utils.InappLog
import java.util.ArrayList
import java.util.Collections

internal class IamInboxImpl(private val iamServerHandler: IamServerHandler,
                            private val onIamTriggered: ((InAppMessage) -> Unit)? = null) : IamInbox {

    private val messages : MutableList<InAppMessage> = Collections.synchronizedList(ArrayList())

    override fun populateMessages(newMessages: List<InAppMessage>) {

        //check if there are messages with the same id and carry the old status over to the new ones
        messages.forEach { existingMessage ->
            val newMessage = newMessages.findLast { it.id == existingMessage.id }
            newMessage?.status = existingMessage.status
        }

        messages.removeAll(messages)
        // New messages keep the order given, which sets priority, since triggering always takes
        // the first match.
        messages.addAll(0, newMessages)
        logPendingMessages()
    }

    private fun logPendingMessages() {
        InappLog.log("+------Messages start-----+")
        messages.forEachIndexed { index, inAppMessage ->
            InappLog.log("${index + 1}) id = ${inAppMessage.id}, status = ${inAppMessage.status}, trigger = ${inAppMessage.trigger} ")
        }
        InappLog.log("+------Messages end-------+")
    }

    override fun onAnalyticsEvent(event: AbstractAnalyticsEvent) {

        // Evicted messages are skipped, and only the first matching message is passed on, even
        // when several match.
        messages
                .filter { message -> message.status != InAppMessage.Status.Evicted && message.onAnalyticsEvent(event) }
                .firstOrNull()
                ?.let {
                    onIamTriggered?.invoke(it)
                }
                ?: InappLog.log("Event name ${event.eventName} is not triggering any in app message")
    }

    override fun onReadyToTrigger() {

        InappLog.log("Checking if message should be triggered")

        // Handler() binds to the calling thread's Looper, so the caller needs a thread with one;
        // the Ready check runs 500 ms later.
        Handler().postDelayed({
            messages
                    .firstOrNull { message -> message.status == InAppMessage.Status.Ready }
                    ?.let { message -> onIamTriggered?.invoke(message) }
                    ?: InappLog.log("There are no message to trigger")
        }, 500)
    }

    override fun markMessageAsEvicted(messageToConsume: InAppMessage) {
        InappLog.log("Message marked as evicted")
        messages.firstOrNull { inAppMessage -> inAppMessage.id == messageToConsume.id }?.markEvicted()
    }

    override fun clear() {
        InappLog.log("Inbox was cleared")
        messages.clear()
    }
}
