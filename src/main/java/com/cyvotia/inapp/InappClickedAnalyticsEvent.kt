/*
 * The in-app click event. It fixes the sub-event to Clicked, so the map carries "in_app_clicked",
 * and passes the properties and CTA name through unchanged.
 */
package com.cyvotia.inapp

import com.cyvotia.analytics.Grouping
import com.cyvotia.analytics.providers.ProviderGroup

@Grouping(groups = [ProviderGroup.All, ProviderGroup.Main, ProviderGroup.DevSupport])
class InappClickedAnalyticsEvent(
    generalProperties: Map<String, String>?,
    ctaName: String?,
) : InappAnalyticsEvent(SubEvent.Clicked, generalProperties, ctaName)
