/*
 * Holds a single analytic event name, and as a data class compares by that name.
 */
package com.cyvotia.inapp

data class AnalyticEventTrigger(val name: String)
