/*
 * Contract for deciding whether the user may be interacted with now, and for recording that an
 * interaction happened.
 */
package com.cyvotia.inapp

interface TouchPolicyValidator {
    fun canInteractWithUser(): Boolean

    fun setInteracted()
}
