/*
 * Extends ApiServerCallback for a given Retrofit instance, passing null as the base constructor's
 * first argument, and overrides the success and failure hooks with empty bodies.
 */
package com.cyvotia.core.network.networkLayer.rest.utils

import com.cyvotia.core.network.networkLayer.rest.ApiServerCallback
import com.cyvotia.core.network.networkLayer.rest.SpecificError
import retrofit2.Response
import retrofit2.Retrofit

internal open class CoroutineApiServerCallback<T, S>(retrofit: Retrofit) : ApiServerCallback<T,S>(null, retrofit) {
    override fun notifySuccess(response: Response<T>) {
    }

    override fun notifyFailure(specificError: SpecificError<S>?) {
    }

}
