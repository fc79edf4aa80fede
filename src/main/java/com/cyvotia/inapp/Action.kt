/*
 * Models the actions a message can carry as subclasses of Action. Each subclass holds the data it
 * needs, and its preform passes that data, with the given Activity, to one IntentUtils helper:
 * rating the app, opening a custom Chrome tab, composing mail, sharing text or opening the dialer.
 */
package com.cyvotia.inapp

import android.app.Activity
import com.cyvotia.raf.ui.utils.IntentUtils

open class Action : ActionPerformer {
    /**
     * None, and any subclass that does not override preform, uses ActionPerformer's default
     * preform, which does nothing.
     */
    object None : Action()

    object AppStoreRate : Action() {
        override fun preform(activity: Activity) {
            IntentUtils.rateMyApp(activity)
        }
    }

    class WebNavigationData(val url: String) : Action() {
        override fun preform(activity: Activity) {
            IntentUtils.openCustomChromeTab(activity, url)
        }
    }

    class SendEmail(
        val mailTo: String?,
        val subject: String?,
        val body: String?,
    ) : Action() {
        override fun preform(activity: Activity) {
            IntentUtils.openMailComposer(activity, mailTo, subject, body)
        }
    }

    class Share(val shareText: String?) : Action() {
        override fun preform(activity: Activity) {
            IntentUtils.openShareInterface(activity, shareText)
        }
    }

    class Call(val phoneNumber: String?) : Action() {
        override fun preform(activity: Activity) {
            IntentUtils.openDialer(activity, phoneNumber)
        }
    }

    class InAppCommand(val inAppUrl: String) : Action() {
        override fun preform(activity: Activity) {

        }
    }

    class ThirdPartyAppDeepLink(val deepLink: String) : Action() {
        override fun preform(activity: Activity) {
        }
    }
}
