/*
 * Turns each reporter call into the matching in-app analytics event and logs it through
 * ReportAccess. The properties are passed unchanged.
 */
package com.cyvotia.inapp

import com.cyvotia.core.facade.interfaces.ReportAccess

class InappReporterImpl(
    private val report: ReportAccess
) : InappReporter {
    override fun reportMessageTriggered(generalProperties : Map<String, String>?) {
        report.logEvent(
            InappTriggeredAnalyticsEvent(generalProperties)
        )
    }
    override fun reportMessageDisplayed(generalProperties : Map<String, String>?) {
        report.logEvent(
            InappDisplayedAnalyticsEvent(generalProperties)
        )
    }

    /**
     * The clicked event carries the CTA name as well as the properties, and either may be null.
     */
    override fun reportMessageCtaClicked(ctaName: String?, generalProperties: Map<String, String>?) {
        report.logEvent(
            InappClickedAnalyticsEvent(
                generalProperties,
                ctaName
            )
        )
    }
}
