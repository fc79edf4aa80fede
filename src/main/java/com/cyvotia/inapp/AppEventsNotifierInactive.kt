/*
 * Implements the notifier without any lifecycle listening. Callbacks and activeActivity can be
 * assigned but are never invoked or updated here, and both the foreground and keyboard queries
 * always return false.
 */
package com.cyvotia.inapp

import android.app.Activity

class AppEventsNotifierInactive : AppEventsNotifier {

    override var onAppForegroundEvent: ((Boolean) -> Unit)? = null
    override var onActivityInForeground: ((Activity) -> Unit)? = null
    override var activeActivity: Activity? = null
    override val isAppInForeground: Boolean
        get() = false

    override fun isKeyboardIsVisible(activity: Activity?): Boolean {
        return false
    }
}
