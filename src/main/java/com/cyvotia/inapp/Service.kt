/*
 * Retrofit endpoints for in-app messaging: fetching the message list, fetching configuration for
 * an OS type, app version and SDK version, and posting that a message was displayed.
 */
package com.cyvotia.inapp

import com.cyvotia.inapp.network.responses.GetInAppConfigResponse
import com.cyvotia.inapp.network.responses.GetInAppMessagesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface Service {

    @GET("/v4/inapp/messages")
    fun getInAppData(): Call<GetInAppMessagesResponse>

    @GET("/v4/inapp/config/")
    fun getInAppConfiguration(@Query("osType") operatingSystem: String,
                              @Query("appVersion") appVersion: String,
                              @Query("sdkVersion") sdkVersion: String): Call<GetInAppConfigResponse>
    /**
     * messageId fills the path segment, and the response body is read as Unit.
     */
    @POST("/v4/inapp/messages/{messageId}/displayed")
    fun postMessageDisplayed(@Path("messageId") messageId: String): Call<Unit>
}
