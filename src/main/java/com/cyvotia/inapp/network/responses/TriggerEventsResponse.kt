/*
 * Response that holds a single nullable event name, which defaults to null.
 */
package com.cyvotia.inapp.network.responses

data class TriggerEventsResponse(val name: String? = null)
