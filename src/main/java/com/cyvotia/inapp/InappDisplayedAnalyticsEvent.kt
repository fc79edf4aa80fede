/*
 * Analytics event for a displayed in-app message, reported to the All, Main and DevSupport
 * provider groups with no call-to-action name.
 */
package com.cyvotia.inapp

import com.cyvotia.analytics.Grouping
import com.cyvotia.analytics.providers.ProviderGroup

@Grouping(groups = [ProviderGroup.All, ProviderGroup.Main, ProviderGroup.DevSupport])
internal class InappDisplayedAnalyticsEvent(generalProperties: Map<String, String>?) :
    InappAnalyticsEvent(subEvent = SubEvent.Displayed, generalProperties = generalProperties, ctaName = null)
