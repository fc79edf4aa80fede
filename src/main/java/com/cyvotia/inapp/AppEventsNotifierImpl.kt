/*
 * Tracks app visibility by observing the process lifecycle and the activity lifecycle callbacks of
 * the Application passed in. Process start and stop set isAppInForeground, then call
 * onAppForegroundEvent with true or false. Activity resume and pause keep activeActivity pointing
 * at the resumed activity, or at null after a pause, and resume also calls onActivityInForeground.
 * Keyboard checks fall back to that tracked activity when the caller passes none.
 */
package com.cyvotia.inapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.cyvotia.inapp.utils.InappLog
import com.cyvotia.inapp.utils.isKeyboardOpen

internal class AppEventsNotifierImpl(application: Application) : AppEventsNotifier,
    Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    override var isAppInForeground: Boolean = false
        private set
    override var onAppForegroundEvent: ((Boolean) -> Unit)? = null
    override var activeActivity: Activity? = null
    override var onActivityInForeground: ((Activity) -> Unit)? = null


    /**
     * Registration happens at construction, so events are only delivered once the object exists.
     * It receives process events through the annotated start and stop methods, and activity events
     * through the overrides below.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    /**
     * activeActivity is set before the callback runs, so a listener that reads it during the call
     * sees the activity that was just resumed.
     */
    override fun onActivityResumed(activity: Activity?) {
        activity?.also {
            InappLog.log("onActivityResumed ${it.javaClass.simpleName}")
            this.activeActivity = activity
            this.onActivityInForeground?.invoke(activity)
        }
    }

    /**
     * Pausing clears activeActivity, so it stays null until the next activity resumes.
     */
    override fun onActivityPaused(activity: Activity?) {
        activity?.also {
            InappLog.log("onActivityPaused ${it.javaClass.simpleName}")
            this.activeActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun isKeyboardIsVisible(activity: Activity?): Boolean {
        // An activity passed by the caller wins over the tracked one. If no activity is passed and
        // none is resumed, the result is false.
        return activity?.isKeyboardOpen() ?: activeActivity?.isKeyboardOpen() ?: false
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app's first activity starts and ON_STOP after
     * the last one stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        InappLog.log("================================>>>> lifecycle owner STARTED")
        // The flag is updated before the callback, so listeners that read isAppInForeground see
        // the new value.
        isAppInForeground = true
        onAppForegroundEvent?.invoke(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        InappLog.log("================================>>>> lifecycle owner STOPPED")
        isAppInForeground = false
        onAppForegroundEvent?.invoke(false)
    }
}
