/*
 * Reporter whose methods do nothing. The manager installs it while in-app is inactive, so report
 * calls are dropped.
 */
package com.cyvotia.inapp

class InappReporterInactive : InappReporter {
    override fun reportMessageTriggered(generalProperties: Map<String, String>?) {
        // no-op
    }

    override fun reportMessageDisplayed(generalProperties: Map<String, String>?) {
        // no-op
    }

    override fun reportMessageCtaClicked(
        ctaName: String?,
        generalProperties: Map<String, String>?
    ) {
        // no-op
    }
}
