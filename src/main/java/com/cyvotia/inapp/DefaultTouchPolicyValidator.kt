/*
 * Always allows interaction with the user, and recording an interaction has no effect.
 */
package com.cyvotia.inapp

internal class DefaultTouchPolicyValidator : TouchPolicyValidator {
    override fun canInteractWithUser(): Boolean {
        return true
    }

    override fun setInteracted() {
    }
}
