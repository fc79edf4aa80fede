/*
 * Declares preform with an empty default body, so implementers override it only when they have an
 * action to run.
 */
package com.cyvotia.inapp

import android.app.Activity

interface ActionPerformer {
    fun preform(activity: Activity) {
    }
}
