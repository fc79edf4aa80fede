/*
 * Fetches the in-app configuration from the server handler at most once per hour and passes each
 * successful result to the onConfigurationRetrieved callback. start launches fetchConfiguration on
 * an IO coroutine only when the last successful fetch is older than CONFIGURATION_TTL. clear
 * cancels that job and resets the timestamp so the next start fetches again. Failures are only
 * logged and leave the timestamp unchanged, so the next start retries.
 */
package com.cyvotia.inapp

import com.cyvotia.inapp.network.errors.GetInAppConfigurationError
import com.cyvotia.inapp.network.mappers.InAppConfiguration
import com.cyvotia.inapp.utils.InappLog
import com.cyvotia.inapp.utils.OperationResult
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class InappConfigurationManagerImpl(
    private val iamServerHandler: IamServerHandler,
    private val appVersion: String,
    override var onConfigurationRetrieved: ((InAppConfiguration) -> Unit)?
) : InappConfigurationManager {

    private var fetchingJob: Job? = null
    private var lastTimeConfigFetched = 0L
    private var isIamActivated = false

    override fun start() {
        InappLog.log("Starting to fetch for configuration changes")
        // lastTimeConfigFetched starts at 0, so the first call always fetches; after a success at
        // time T, calls are skipped until 3,600,000 ms have passed.
        if (System.currentTimeMillis() - lastTimeConfigFetched >= CONFIGURATION_TTL) {
            // Each call creates a fresh scope, and the earlier job reference is overwritten
            // without being cancelled.
            fetchingJob = CoroutineScope(Dispatchers.IO).launch {
                        fetchConfiguration()
            }
        } else {
            InappLog.log("No need to fetch config, age is less than min threshold")
        }
    }

    override fun clear() {
        InappLog.log("Configuration data cleared")
        fetchingJob?.cancel()
        fetchingJob = null
        // Resetting to 0 makes the TTL check in start pass on the next call.
        lastTimeConfigFetched = 0L
        isIamActivated = false
    }

    suspend fun fetchConfiguration() {
        InappLog.log("Fetching configuration")
        when(val result = iamServerHandler.getInAppConfiguration(os = "ANDROID", appVersion = appVersion, sdkVersion = "4.4.0")) {
            is OperationResult.Success -> {
                InappLog.log("Fetch configuration success")
                // Stamped only on success, so failed attempts do not hold off the next fetch.
                lastTimeConfigFetched = System.currentTimeMillis()
                isIamActivated = result.data.activated
                // The callback runs on the IO coroutine that performed the fetch, not on the main
                // thread.
                onConfigurationRetrieved?.invoke(result.data)
            }
            is OperationResult.Failure -> {
                InappLog.log("Unable to fetch configuration. Ended with error ${result.error}")

                when (result.error) {
                    GetInAppConfigurationError.RequiresRelogin -> {
                        InappLog.log("Requires re-login - will stop InappMessages")
                    }
                    GetInAppConfigurationError.ConnectivityError -> {
                        InappLog.log("Connectivity error, will retry next time")
                    }
                    GetInAppConfigurationError.GeneralError -> {
                        InappLog.log("General error - will stop InappMessages")
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * One hour, that is 3,600,000 ms.
         */
        val CONFIGURATION_TTL = TimeUnit.HOURS.toMillis(1)
    }
}
