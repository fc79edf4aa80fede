/*
 * Contract for rendering an in-app message on an optional Activity, with a Boolean result.
 */
package com.cyvotia.inapp

import android.app.Activity

internal interface IamRenderingManager {
    fun render(message: InAppMessage, activity: Activity?, appEventsNotifier: AppEventsNotifier, reporter: InappReporter) : Boolean
}
