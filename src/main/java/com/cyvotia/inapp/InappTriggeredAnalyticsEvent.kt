/*
 * Analytics event for a triggered in-app message, with no CTA name, tagged for the All, Main and
 * DevSupport provider groups.
 */
package com.cyvotia.inapp

import com.cyvotia.analytics.Grouping
import com.cyvotia.analytics.providers.ProviderGroup

@Grouping(groups = [ProviderGroup.All, ProviderGroup.Main, ProviderGroup.DevSupport])
internal class InappTriggeredAnalyticsEvent(
    generalProperties: Map<String, String>?
) : InappAnalyticsEvent(
    subEvent = InappAnalyticsEvent.SubEvent.Triggered,
    generalProperties = generalProperties,
    ctaName = null
)
