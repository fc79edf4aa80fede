/*
 * Defines how callers watch foreground changes, the resumed activity and keyboard visibility,
 * through callback slots that callers assign.
 */
package com.cyvotia.inapp

import android.app.Activity

interface AppEventsNotifier {
    var onAppForegroundEvent: ((Boolean) -> Unit)?
    var onActivityInForeground: ((Activity) -> Unit)?
    var activeActivity: Activity?
    val isAppInForeground: Boolean
    fun isKeyboardIsVisible(activity: Activity? = null): Boolean
}
