/*
 * Wraps a Retrofit service for the in-app messaging endpoints and exposes each call as a suspend
 * function that returns an OperationResult. Each public function hands an anonymous ApiCallback to
 * a private overload of the same name. That overload enqueues the Retrofit call through an
 * ApiServerCallback. When the callback fires, the suspended coroutine resumes with either a mapped
 * response or an error built by the endpoint's resolver. The client and service are built once in
 * init and shared by every call, and all requests carry OAuth handling built from the same
 * TokenProviderContainer.
 */
package com.cyvotia.inapp

import com.cyvotia.authentication.communication.networkLayer.interceptors.OAuthAuthenticator
import com.cyvotia.authentication.communication.networkLayer.interceptors.OAuthInterceptor
import com.cyvotia.core.TokenProviderContainer
import com.cyvotia.core.network.DefaultExecutorSupplier
import com.cyvotia.core.network.RetroFitOkHttpClientCreator
import com.cyvotia.core.network.networkLayer.rest.ApiCallback
import com.cyvotia.core.network.networkLayer.rest.ApiServerCallback
import com.cyvotia.core.network.networkLayer.rest.SpecificError
import com.cyvotia.core.network.responses.errors.ServerError
import com.cyvotia.inapp.network.errors.GetInAppConfigurationError
import com.cyvotia.inapp.network.errors.GetInAppConfigurationErrorResolver
import com.cyvotia.inapp.network.errors.GetInAppDataError
import com.cyvotia.inapp.network.errors.GetInAppDataErrorResolver
import com.cyvotia.inapp.network.errors.InAppMessageDisplayedError
import com.cyvotia.inapp.network.errors.InAppMessageDisplayedErrorResolver
import com.cyvotia.inapp.network.mappers.InAppConfiguration
import com.cyvotia.inapp.network.mappers.InAppConfigurationResponseMapper
import com.cyvotia.inapp.network.mappers.InAppMessagesResponseMapper
import com.cyvotia.inapp.network.responses.GetInAppConfigResponse
import com.cyvotia.inapp.network.responses.GetInAppMessagesResponse
import com.cyvotia.inapp.utils.OperationResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class IamServerHandler(baseUrl: String, tokenProviderContainer: TokenProviderContainer) {

    /**
     * Kept as a field because every ApiServerCallback is given this instance together with the
     * callback.
     */
    private val retrofit: Retrofit
    private val service: Service

    init {
        // The interceptor and the authenticator share one TokenProviderContainer, so both read
        // tokens from the same source.
        val client = RetroFitOkHttpClientCreator.createNewHttpClient(
            listOf(OAuthInterceptor(tokenProviderContainer)),
            null,
            OAuthAuthenticator(tokenProviderContainer)
        )

        // The callback executor makes Retrofit deliver responses on the executor from
        // DefaultExecutorSupplier, so the mapping and resume code below runs there. Gson is
        // configured by IamGsonBuilder.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .callbackExecutor(DefaultExecutorSupplier.getInstance().forCallbacks())
            .addConverterFactory(GsonConverterFactory.create(IamGsonBuilder().build()))
            .build()

        // Must come after retrofit is assigned, since the service proxy is created from it.
        service = retrofit.create(Service::class.java)
    }

    /**
     * This callback overload differs from the public suspend version only by its callback
     * parameter, and that parameter is what lets the suspend version pick this one.
     */
    private fun getInAppConfiguration(
        os: String,
        appVersion: String,
        sdkVersion: String,
        callback: ApiCallback<GetInAppConfigResponse, ServerError>,
    ) {
        val call = service.getInAppConfiguration(
            operatingSystem = os,
            appVersion = appVersion,
            sdkVersion = sdkVersion,
        )
        // The empty object body creates an anonymous subclass of ApiServerCallback, which receives
        // the caller's ApiCallback and the shared Retrofit.
        call.enqueue(object :
            ApiServerCallback<GetInAppConfigResponse, ServerError>(callback, retrofit) {})
    }

    private fun getInAppData(
        callback: ApiCallback<GetInAppMessagesResponse, ServerError>,
    ) {
        val call = service.getInAppData()
        call.enqueue(object :
            ApiServerCallback<GetInAppMessagesResponse, ServerError>(callback, retrofit) {})
    }

    private fun postMessageDisplayed(messageId: String, callback: ApiCallback<Unit, ServerError>) {
        val call = service.postMessageDisplayed(messageId)
        call.enqueue(object : ApiServerCallback<Unit, ServerError>(callback, retrofit) {})
    }

    /**
     * Suspends until one of the two ApiCallback methods below resumes the continuation. If neither
     * is called, the coroutine stays suspended.
     */
    suspend fun getInAppConfiguration(
        os: String,
        appVersion: String,
        sdkVersion: String
    ): OperationResult<InAppConfiguration, GetInAppConfigurationError> =
        suspendCoroutine { continuation ->
            this.getInAppConfiguration(os, appVersion, sdkVersion, object :
                ApiCallback<GetInAppConfigResponse, ServerError> {
                override fun onSuccess(response: GetInAppConfigResponse) {
                    // The raw response is turned into an InAppConfiguration before it is wrapped,
                    // so callers never see GetInAppConfigResponse.
                    val result =
                        OperationResult.Success(InAppConfigurationResponseMapper(response).map())
                    continuation.resume(result)
                }

                // Server failures are returned as a value rather than thrown, with the error type
                // chosen by GetInAppConfigurationErrorResolver.
                override fun onFailure(error: SpecificError<ServerError>) {
                    continuation.resume(
                        OperationResult.Failure(
                            GetInAppConfigurationErrorResolver(error).resolve()
                        )
                    )
                }
            })
        }

    /**
     * Same pattern as the configuration call, with InAppMessagesResponseMapper producing the
     * message list.
     */
    suspend fun getInAppData(): OperationResult<List<InAppMessage>, GetInAppDataError> =
        suspendCoroutine { continuation ->
            this.getInAppData(object :
                ApiCallback<GetInAppMessagesResponse, ServerError> {
                override fun onSuccess(response: GetInAppMessagesResponse) {
                    val result =
                        OperationResult.Success(InAppMessagesResponseMapper(response).map())
                    continuation.resume(result)
                }

                override fun onFailure(error: SpecificError<ServerError>) {
                    continuation.resume(
                        OperationResult.Failure(
                            GetInAppDataErrorResolver(error).resolve()
                        )
                    )
                }
            })
        }

    /**
     * Success carries only Unit, so callers can learn whether the report failed and why, but
     * receive no data.
     */
    suspend fun setMessageDisplayed(messageId: String): OperationResult<Unit, InAppMessageDisplayedError> =
        suspendCoroutine { continuation ->
            this.postMessageDisplayed(messageId, object :
                ApiCallback<Unit, ServerError> {
                override fun onSuccess(response: Unit) {
                    val result =
                        OperationResult.Success(Unit)
                    continuation.resume(result)

                }

                override fun onFailure(error: SpecificError<ServerError>) {
                    continuation.resume(
                        OperationResult.Failure(
                            InAppMessageDisplayedErrorResolver(error).resolve()
                        )
                    )
                }
            })
        }
}
