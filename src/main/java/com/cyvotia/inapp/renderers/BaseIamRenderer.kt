/*
 * Checks whether an in-app message can be shown on an Activity and hands the actual display to a
 * subclass. render checks, in order, that the app is in the foreground, the activity is not
 * finishing, the soft keyboard is closed and the window has focus. It then runs the subclass's
 * specificRender on the UI thread. Subclasses build the dialog and fire the shared callbacks
 * onRendered, onDismissed and onCtaInteracted, which the owner assigns before calling render.
 */
package com.cyvotia.inapp.renderers

import android.app.Activity
import com.cyvotia.inapp.AppEventsNotifier
import com.cyvotia.inapp.IamPresentationModel
import com.cyvotia.inapp.utils.InappLog
import com.cyvotia.inapp.utils.isKeyboardOpen

abstract class BaseIamRenderer<T : IamPresentationModel>(
    protected var iamModel: T,
    var onRendered: ((Unit) -> Unit)? = null,
    var onDismissed: ((Unit) -> Unit)? = null,
    var onCtaInteracted: ((buttonClickedName: String?, properties: Map<String, String>?) -> Unit)? = null,
    var onBlockedFromRendering: ((Unit) -> Unit)? = null
) {
    /**
     * Returns true once the checks pass and the render is queued, so true does not mean the dialog
     * was shown; a subclass can still stop, as SimpleIamRenderer does for an unsupported CTA
     * count.
     */
    fun render(activity: Activity?, appEventsNotifier: AppEventsNotifier): Boolean {
        return if (verifyConditions(activity, appEventsNotifier)) {
            InappLog.log("Will render by specific renderer")
            activity?.runOnUiThread {
                specificRender(activity)
            }
            return true
        } else {
            InappLog.log("Conditions are not met can't render message")
            return false
        }
    }

    /**
     * The checks short-circuit, so only the first failing one logs. onBlockedFromRendering fires
     * only for a null activity; a failed check just returns false.
     */
    private fun verifyConditions(activity: Activity?, appEventsNotifier: AppEventsNotifier) =
        if (activity != null) {
            (isApplicationInForeground(appEventsNotifier) && isActivityAvailable(activity) && isKeyboardHidden(
                activity
            ) && isKeyboardHidden(activity))
                    && isNotPresentingOtherDialog(activity)
        } else {
            onBlockedFromRendering?.invoke(Unit)
            false
        }

    @Suppress("DEPRECATION")
    private fun isKeyboardHidden(activity: Activity): Boolean {
        // Each check uses apply to log on failure while returning the Boolean unchanged.
        return activity.isKeyboardOpen().not().apply {
            if (this.not()) {
                InappLog.log("Unable to display in app - the keyboard is shown")
            }
        }
    }

    private fun isNotPresentingOtherDialog(activity: Activity): Boolean {
        return activity.hasWindowFocus().apply {
            if (this.not()) {
                InappLog.log("Unable to display in app - presenting other dialog")
            }
        }
    }

    private fun isApplicationInForeground(appEventsNotifier: AppEventsNotifier): Boolean {
        return appEventsNotifier.isAppInForeground.apply {
            if (this.not()) {
                InappLog.log("Application is not in foreground")
            }
        }
    }

    private fun isActivityAvailable(activity: Activity): Boolean {
        return activity.isFinishing.not().apply {
            if (this.not()) {
                InappLog.log("Unable to display in app - activity is not available")
            }
        }
    }

    protected abstract fun specificRender(activity: Activity)
}
