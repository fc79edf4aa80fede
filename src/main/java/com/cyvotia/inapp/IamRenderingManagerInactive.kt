/*
 * Rendering manager that never renders: every message is refused by returning false.
 */
package com.cyvotia.inapp

import android.app.Activity

internal class IamRenderingManagerInactive : IamRenderingManager{
    override fun render(message: InAppMessage, activity: Activity?, appEventsNotifier: AppEventsNotifier, reporter: InappReporter) : Boolean {
        return false
    }
}
