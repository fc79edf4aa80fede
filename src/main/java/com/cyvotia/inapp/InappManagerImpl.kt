/*
 * Runs the in-app message feature by swapping a set of collaborators (inbox, fetcher, renderer,
 * reporter, foreground notifier, touch policy) between inactive versions and live versions,
 * depending on the server configuration. When a logged-in session starts, the configuration
 * manager is started. Its callback either builds the live components and starts polling, or
 * reverts to the inactive ones. Fetched messages go to the inbox. Analytics events, handed over on
 * one background thread, and foreground changes let the inbox trigger messages. A triggered
 * message must pass the user switch, the touch policy and an active activity before it is rendered
 * and reported. Ending the session clears the configuration and restores the inactive set.
 */
package com.cyvotia.inapp

import android.app.Activity
import android.app.Application
import com.cyvotia.analytics.AbstractAnalyticsEvent
import com.cyvotia.analytics.AnalyticsEventsManager
import com.cyvotia.core.TokenProviderContainer
import com.cyvotia.core.facade.interfaces.ReportAccess
import com.cyvotia.core.utils.DeviceInfoUtil
import com.cyvotia.inapp.network.mappers.InAppConfiguration
import com.cyvotia.inapp.utils.InappLog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InappManagerImpl(private val application: Application,
                                private val reportAccess: ReportAccess,
                                baseUrl: String,
                                tokenProviderContainer: TokenProviderContainer) :
    InappManager, InappManagerPrivateApi, EventsLogListener {

    /**
     * Server-side switch set only in onConfigurationRetrieved. readyToTrigger requires Enabled, so
     * nothing triggers until a configuration with activated = true has arrived.
     */
    private var inAppIsServerActivated = InAppStatus.Disabled
    /**
     * User switch flipped by enable and disable. It is checked only in onInappMessageTriggered,
     * after the trigger has already been reported, so triggers are still reported while the user
     * switch is off.
     */
    private var inAppUserActivated = InAppStatus.Enabled
    /**
     * Atomic because onEventLogged reads it on eventsLoggingThread while the session callbacks
     * write it. getAndSet also lets a repeated session start run the configuration manager only
     * once.
     */
    private var isInSession: AtomicBoolean = AtomicBoolean(false)
    private var inbox : IamInbox = IamInboxInactive()
    internal var fetcher: InappFetcher = InappFetcherInactive()
    private var renderingManager : IamRenderingManager = IamRenderingManagerInactive()
    private var reporter : InappReporter = InappReporterInactive()
    private var appEventsNotifier : AppEventsNotifier = AppEventsNotifierInactive()
    private var touchPolicyValidator : TouchPolicyValidator = InactiveTouchPolicyValidator()
    /**
     * A single thread keeps analytics events reaching the inbox in the order they were logged, and
     * off the caller's thread.
     */
    private val eventsLoggingThread: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        InappLog.log("Initialized")
    }

    /**
     * Declared between the two init blocks on purpose: Kotlin runs initializers in textual order,
     * so serverHandler exists before the configuration manager below is built from it.
     */
    internal var serverHandler = IamServerHandler(baseUrl, tokenProviderContainer)
    private val configurationManager: InappConfigurationManager

    init {
        // Unregisters from the analytics dispatcher and installs the inactive components before
        // any configuration is known.
        applyInactiveState()
        // onConfigurationRetrieved is passed as the callback, so every configuration result flows
        // back into this class.
        configurationManager = InappConfigurationManagerImpl(
            serverHandler,
            DeviceInfoUtil.getApplicationVersionName(application),
            ::onConfigurationRetrieved
        )
    }

    private fun applyInactiveState() {
        val eventDispatcher = AnalyticsEventsManager.getInstance().analyticsEventsDispatcher
        // Unregistering first stops onEventLogged from being fed while the components are being
        // replaced.
        eventDispatcher.setEventsLogListener(null)

        // Called on the current instances before the references are overwritten; after
        // reassignment they are no longer reachable from here.
        inbox.clear()
        fetcher.stop()

        inbox = IamInboxInactive()
        fetcher = InappFetcherInactive()
        renderingManager = IamRenderingManagerInactive()
        reporter = InappReporterInactive()
        appEventsNotifier = AppEventsNotifierInactive()
        touchPolicyValidator = InactiveTouchPolicyValidator()
    }

    private fun applyActiveState() {
        // The previous fetcher is stopped before it is replaced, because each foreground event
        // restarts configuration and can run this method again.
        fetcher.stop()
        fetcher = InappFetcherImpl(serverHandler, ::onIamRetrieved)
        inbox = IamInboxImpl(serverHandler, ::onInappMessageTriggered)
        appEventsNotifier = AppEventsNotifierImpl(application)
        // These callbacks route foreground changes back into readyToTrigger and the polling
        // control below.
        appEventsNotifier.onActivityInForeground = { onForegroundActivityChanged(currentActivity = it) }
        appEventsNotifier.onAppForegroundEvent = { onAppForegroundEvent(it) }
        reporter = InappReporterImpl(reportAccess)
        renderingManager = IamRenderingManagerImpl()
        touchPolicyValidator = DefaultTouchPolicyValidator()

        val eventDispatcher = AnalyticsEventsManager.getInstance().analyticsEventsDispatcher
        // Registered last, so events start arriving only once the live inbox is in place.
        eventDispatcher.setEventsLogListener(this)
    }

    private fun onForegroundActivityChanged(currentActivity: Activity) {
        InappLog.log("On foreground activity changed to ${currentActivity.javaClass.simpleName}")
        readyToTrigger()
    }

    private fun onAppForegroundEvent(isAppInForeground: Boolean) {
        InappLog.log("App in isAppInForeground = $isAppInForeground")
        // Polling restarts only when the app is in the foreground and a session is active. Going
        // to the background, or a foreground event with no session, stops polling.
        if (isAppInForeground && isInSession.get()) {
            configurationManager.start()
            fetcher.start()
            readyToTrigger()
        } else {
            fetcher.stop()
        }
    }

    private fun readyToTrigger() {
        // Both conditions are needed. For example, a session that has started but whose
        // configuration has not yet arrived is still Disabled, so only the log line runs.
        if (isInSession.get() && inAppIsServerActivated == InAppStatus.Enabled) {
            inbox.onReadyToTrigger()
        } else {
            InappLog.log("Activity in foreground - but there is no active session")
        }
    }

    /**
     * Called by [InappManagerPrivateApi] to inform that a new session start.
     * At this point, we don't know if the user is inappActive
     * */
    override fun onLoggedInSessionStarted() {
        // getAndSet returns the old value: the first call sees false and starts configuration, and
        // later calls while the flag is true only log.
        if (!isInSession.getAndSet(true)) {
            InappLog.log("Logged in session started")
            configurationManager.start()
        } else {
            InappLog.log("Already in session")
        }
    }

    /** Called by [InappManagerPrivateApi] to inform that the current session has ended */
    override fun onLoggedInSessionEnded() {
        InappLog.log("Logged in session ended")
        // The flag is cleared first so that queued analytics events are dropped, then the
        // configuration is cleared, then the components are deactivated.
        isInSession.set(false)
        configurationManager.clear()
        applyInactiveState()
    }

    /**
     * Called by [InappFetcherImpl] when a new list of in-app messages
     * has been retrieved (e.g. by poll).
     */
    private fun onIamRetrieved(messages: List<InAppMessage>) {
        InappLog.log("Retrieved in app message list with size = ${messages.size}")
        inbox.populateMessages(messages)
    }

    /**
     * Called by [IamInbox] in case of an [InAppMessage] being triggered
     */
    private fun onInappMessageTriggered(message: InAppMessage) {
        InappLog.log("In app message was triggered $message")
        // The trigger is reported before any gate, so the triggered count can exceed the displayed
        // count.
        reporter.reportMessageTriggered(message.model.report)
        if (inAppUserActivated == InAppStatus.Enabled) {
            if (touchPolicyValidator.canInteractWithUser()) {
                InappLog.log("Touch point policy validated")
                // With no active activity, nothing is rendered and the elvis branch logs instead.
                appEventsNotifier.activeActivity?.apply {
                    val rendered = renderingManager.render(message, this, appEventsNotifier, reporter)
                    // On a successful render the message is reported as displayed, counted against
                    // the touch policy and evicted from the inbox. The server is then told it was
                    // displayed, and a fetch is forced.
                    if (rendered) {
                        reporter.reportMessageDisplayed(message.model.report)
                        touchPolicyValidator.setInteracted()
                        inbox.markMessageAsEvicted(message)
                        // The network call and the refetch run on the IO dispatcher in a new scope
                        // created for each displayed message.
                        CoroutineScope(Dispatchers.IO).launch {
                            val displayResponse = serverHandler.setMessageDisplayed(message.id)
                            fetcher.forceFetch()
                        }
                    } else {
                        InappLog.log("User cannot be interacted now due to activity limitations, message with ${message.id} wont be dispatched")
                    }
                } ?: InappLog.log("User cannot be interacted now due to activity limitations, message with ${message.id} wont be dispatched")
            } else {
                InappLog.log("User cannot be interacted now due to touch policy, message with ${message.id} wont be dispatched")
            }
        } else {
            InappLog.log("In app disabled")
        }
    }

    /** Activate the in-app functionality */
    override fun enable() {
        InappLog.log("In app enabled")
        inAppUserActivated = InAppStatus.Enabled
        // Re-enabling rechecks triggers immediately, while disable only flips the flag.
        readyToTrigger()
    }

    /** Deactivate the in-app functionality */
    override fun disable() {
        InappLog.log("In app disabled")
        inAppUserActivated = InAppStatus.Disabled
    }

    override fun onEventLogged(event: AbstractAnalyticsEvent?) {
        InappLog.log("Analytics event retrieved with name : ${event?.eventName}")
        // Runs on the single logging thread. A null event does nothing, and CopilotSystemEvent
        // instances never reach the inbox.
        eventsLoggingThread.submit {
            event?.apply {
                if (this is CopilotSystemEvent) {
                    InappLog.log("Analytics event ignored - system event")
                } else {
                    if (isInSession.get()) {
                        inbox.onAnalyticsEvent(this)
                    } else {
                        InappLog.log("Analytics event logged, but the user is not in session - will be ignored")
                    }
                }
            }
        }
    }

    private fun onConfigurationRetrieved(configuration: InAppConfiguration) {
        InappLog.log("Updating configuration")
        // An activated configuration marks the server switch Enabled, builds the live components,
        // applies the polling interval and only then starts the fetcher.
        if (configuration.activated) {
            inAppIsServerActivated = InAppStatus.Enabled
            applyActiveState()
            // Must follow applyActiveState, which would otherwise replace it with
            // DefaultTouchPolicyValidator.
            touchPolicyValidator = configuration.touchPolicyValidator
            fetcher.pollingInterval = configuration.messagesPollingIntervalMillis
            fetcher.start()
        } else {
            inAppIsServerActivated = InAppStatus.Disabled
            applyInactiveState()
        }
    }
}
