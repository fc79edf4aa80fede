package com.cyvotia.inapp.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

/**
 * Returns the content container, not the window root; isKeyboardOpen climbs from it to reach the
 * full window.
 */
fun Activity.getRootView(): View {
    return findViewById<View>(android.R.id.content)
}

// The keyboard is taken as open when the visible frame is more than 100dp shorter than the root view
fun Activity.isKeyboardOpen(): Boolean {
    val r = Rect()

    val rootView = getRootView()
    val MAGIC_NUMBER = this.convertDpToPx(100f)

    rootView.getWindowVisibleDisplayFrame(r)
    // rootView.rootView is the window root, so the difference is the full window height minus the
    // visible frame.
    val heightDiff = rootView.rootView.height - r.height()
    return heightDiff > MAGIC_NUMBER
}


/**
 * Uses the current display density; at density 2.0, 100dp gives 200px.
 */
fun Context.convertDpToPx(dp: Float) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )

fun Context.convertSpToPx(sp: Float) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        resources.displayMetrics
    )
