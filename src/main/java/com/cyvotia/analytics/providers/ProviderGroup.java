package com.cyvotia.analytics.providers;

/**
 * {@link GroupedAnalyticsProvider} allow grouping of providers, and invoking them
 * regardless of any specific concrete Analytics vendor implementation child classes
 * should determine which group they belong to in order to support {@link com.cyvotia.analytics.modules.AnalyticsModules}
 * properly
 */
public enum ProviderGroup {
    //group designation unspecified by default
    All,
    //general analytics being fed
    Engagement,
    //providers used for running in the main app
    Main,
    //additional providers used for development
    DevSupport,
}
