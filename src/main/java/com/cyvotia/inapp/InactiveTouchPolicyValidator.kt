/*
 * A touch policy that always refuses user interaction and ignores interaction reports.
 */
package com.cyvotia.inapp

class InactiveTouchPolicyValidator : TouchPolicyValidator {
    override fun canInteractWithUser(): Boolean = false

    override fun setInteracted() {
    }
}
