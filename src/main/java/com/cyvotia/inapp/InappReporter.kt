/*
 * Reports three moments for an in-app message (triggered, displayed, call-to-action clicked), each
 * with optional properties.
 */
package com.cyvotia.inapp

interface InappReporter {
    fun reportMessageTriggered (generalProperties : Map<String, String>?)
    fun reportMessageDisplayed(generalProperties : Map<String, String>?)
    fun reportMessageCtaClicked(ctaName : String?, generalProperties : Map<String, String>?)
}
