/*
 * Base analytics event for in-app messages that adds a sub-event, optional extra properties and an
 * optional CTA name to the inherited parameters. Subclasses only choose the SubEvent.
 */
package com.cyvotia.inapp

import com.cyvotia.analytics.AbstractAnalyticsEvent
import com.cyvotia.analytics.EventOrigin
import com.cyvotia.analytics.Grouping
import com.cyvotia.analytics.providers.ProviderGroup

@Grouping(groups = [ProviderGroup.All, ProviderGroup.Main, ProviderGroup.DevSupport])
abstract class InappAnalyticsEvent(
    val subEvent: SubEvent,
    val generalProperties: Map<String, String>?,
    val ctaName: String?,
) : AbstractAnalyticsEvent(),
    CopilotSystemEvent {
    /**
     * Later writes win. For example, if generalProperties holds "cta" to "x" and ctaName is "buy",
     * the result has cta=buy. A "copilot_event_name" key in generalProperties would also replace
     * the sub-event value.
     */
    public override fun getParametersMap(): MutableMap<String, String> {
        val result = super.getParametersMap()
        result[KEY_SUB_EVENT] = subEvent.reportValue
        generalProperties?.let {
            result.putAll(it)
        }
        ctaName?.let {
            result[KEY_CTA] = it
        }
        return result
    }

    /**
     * Every subclass reports under this one event name and is told apart only by the sub-event
     * parameter.
     */
    override fun getEventName(): String = EVENT_NAME_VALUE

    override fun getEventOrigin(): EventOrigin = EventOrigin.App

    enum class SubEvent(val reportValue: String) {
        Triggered("in_app_triggered"),
        Displayed("in_app_displayed"),
        Clicked("in_app_clicked");
    }

    companion object {
        const val EVENT_NAME_VALUE = "cplt_in_app"

        const val KEY_SUB_EVENT = "copilot_event_name"

        const val KEY_CTA = "cta"
    }
}
