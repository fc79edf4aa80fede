/*
 * Rate-limits interaction by time: setInteracted stamps the current epoch second, and
 * canInteractWithUser allows interaction once the seconds since that stamp reach the minimum.
 */
package com.cyvotia.inapp

internal class TimeBasedTouchPolicyValidator(private val minTimeFromPreviousInteractionInSeconds: Int) :
    TouchPolicyValidator {
    private var previousInteractionInSeconds: Int = 0

    override fun canInteractWithUser(): Boolean {
        // Before any setInteracted the stamp is zero, so this passes; with a minimum of 60, a
        // stamp of 1000 and now 1059 it is false, and at 1060 it is true.
        return nowInSeconds() - previousInteractionInSeconds >= minTimeFromPreviousInteractionInSeconds
    }

    override fun setInteracted() {
        previousInteractionInSeconds = nowInSeconds()
    }

    private fun nowInSeconds() = (System.currentTimeMillis() / 1000).toInt()
}
