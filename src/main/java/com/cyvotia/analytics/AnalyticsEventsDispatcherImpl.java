/*
 * Routes analytics events to every registered EventLogProvider whose provider groups overlap the
 * event's groups, gated by one consent flag. logCustomEvent posts the work to mHandler, and the
 * posted Runnable runs internalLogEvent. internalLogEvent checks each provider via shouldLogEvent,
 * builds one merged parameter map from custom, predefined and general parameters, and lets each
 * matching provider transform that map before logging. setShouldLogEvents sets the flag read by
 * both methods and also activates or deactivates every provider, while setUserId forwards the id
 * to every provider.
 */
package com.cyvotia.analytics;

import com.cyvotia.inapp.EventsLogListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

class AnalyticsEventsDispatcherImpl implements AnalyticsEventsDispatcher {
    private AnalyticsEventsGetterProvider mAnalyticsEventsProvider;
    /**
     * Optional observer; null means nobody is notified.
     */
    private EventsLogListener mEventsLogListener = null;

    private AnalyticsEventsManagerHandler mHandler;

    /**
     * Starts false, so nothing is dispatched until setShouldLogEvents(true) is called.
     */
    private boolean mShouldLogEvents = false;
    private AnalyticsEventsGeneralParametersGetterRepository mAnalyticsEventsGeneralParametersRepositories;

    AnalyticsEventsDispatcherImpl(AnalyticsEventsGetterProvider analyticsEventsProvider,
                                  AnalyticsEventsGeneralParametersGetterRepository analyticsEventsGeneralParametersRepositories) {
        mAnalyticsEventsProvider = analyticsEventsProvider;
        mAnalyticsEventsGeneralParametersRepositories = analyticsEventsGeneralParametersRepositories;
        mHandler = new AnalyticsEventsManagerHandler();
    }

    @Override
    public void setEventsLogListener(EventsLogListener eventsLogListener){
        mEventsLogListener = eventsLogListener;
    }

    @Override
    public void logCustomEvent(final AbstractAnalyticsEvent event) {
        // The flag is checked here and again inside internalLogEvent, because it can be switched
        // off between posting and running the Runnable.
        if(mShouldLogEvents) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    internalLogEvent(event, new LogEvent() {
                        @Override
                        public void log(EventLogProvider eventLogProvider, AbstractAnalyticsEvent event, Map<String, String> transformedParameters) {
                            eventLogProvider.logEvent(event.getEventName(), transformedParameters);
                        }
                    });
                }
            });
            // The listener is told right after the post, without waiting for the Runnable and
            // whether or not any provider later matches the event.
            if(mEventsLogListener != null) {
                mEventsLogListener.onEventLogged(event);
            }
        }else {
            Timber.v("logCustomEvent was called for event <%s> when all log events is disabled", event.getEventName());
        }
    }

    @Override
    public void setShouldLogEvents(boolean shouldLogEvents) {
        mShouldLogEvents = shouldLogEvents;
        // Providers are toggled together with the flag, so withdrawing consent also deactivates
        // each provider rather than only stopping dispatch.
        for(EventLogProvider eventLogProvider : mAnalyticsEventsProvider.getEventLogProviders()) {
            if(shouldLogEvents) {
                eventLogProvider.activate();
            }else {
                eventLogProvider.deactivate();
            }
        }
    }

    @Override
    public void setUserId(String userId) {
        for(EventLogProvider eventLogProvider : mAnalyticsEventsProvider.getEventLogProviders()) {
            eventLogProvider.setUserId(userId);
        }
    }

    private void internalLogEvent(final AbstractAnalyticsEvent event, LogEvent logEvent) {
        if(mShouldLogEvents) {
            // Stays false when no provider's groups match, which only leads to a warning below.
            boolean wasLoggedToAtleastOneProvider = false;
            Map<String, String> generalParams = null;
            Map<String, String> combinedParams = null;
            Iterator<EventLogProvider> iterator = mAnalyticsEventsProvider.getEventLogProviders().iterator();
            while (iterator.hasNext()) {
                final EventLogProvider eventLogProvider = iterator.next();
                ShouldLogEvent shouldLogEvent = shouldLogEvent(event, eventLogProvider);
                if (shouldLogEvent.shouldLogEvent()) {
                    // General parameters are gathered lazily, once the first provider matches, and
                    // are then reused for the rest of the loop.
                    if(generalParams == null) {
                        generalParams = gatherGeneralParams();
                    }
                    if(combinedParams == null) {
                        // Merge order is custom, predefined, then general, so on a key clash the
                        // later map wins. For example, a custom "event_origin" of "X" is replaced
                        // by the predefined value taken from the event's origin.
                        combinedParams = combineParameters(AnalyticsEventsManagerHelper.extractCustomParameters(event),
                                AnalyticsEventsManagerHelper.extractPredefinedParameters(event),
                                generalParams);
                        // Removing null from the values view drops every entry whose value is
                        // null, so providers receive only non-null values.
                        combinedParams.values().removeAll(Collections.singleton(null));
                    }
                    // The same combined map is handed to each matching provider, and each
                    // provider's own transformed result is what gets logged.
                    Map<String, String> transformedParameters = eventLogProvider.transformParameters(combinedParams);
                        Timber.v("Will log event <%s> for provider name = <%s>", event.getEventName(), eventLogProvider.getProviderName());
                        logEvent.log(eventLogProvider, event, transformedParameters);
                        wasLoggedToAtleastOneProvider = true;
                } else {
                    Timber.d("Not logging event <%s> for provider name = <%s> reason = <%s>", event.getEventName(), eventLogProvider.getProviderName(), shouldLogEvent.name());
                }
            }
            if (!wasLoggedToAtleastOneProvider) {
                Timber.w("Event <%s> not logged to any provider ", event.getEventName());
            }
        }else {
            Timber.d("Event <%s> was not logged. Event reporting is disabled by consent never enabled.", event.getEventName());
        }
    }

    private Map<String, String> gatherGeneralParams() {
        Map<String,String> generalParams = new HashMap<>();
        // Repositories are merged in list order, so a later repository overwrites an earlier one's
        // value for the same key; a repository returning null is skipped.
        for(GeneralParametersRepository generalParametersRepository : mAnalyticsEventsGeneralParametersRepositories.getGeneralParamsRepositories()) {
            if(generalParametersRepository.getGeneralParameters() != null) {
                generalParams.putAll(generalParametersRepository.getGeneralParameters());
            }
        }
        return generalParams;
    }

    private static ShouldLogEvent shouldLogEvent(final AbstractAnalyticsEvent event, EventLogProvider eventLogProvider) {
        if(!AnalyticsEventsManagerHelper.hasAtleastOneMatchingProvider(event, eventLogProvider)) {
            return ShouldLogEvent.NO_MATCHING_GROUP;
        }
        return ShouldLogEvent.OK;
    }

    @SafeVarargs
    private static Map<String,String> combineParameters(Map<String,String>...parameters) {
        Map<String,String> allParameters = new HashMap<>();
        for(Map<String,String> parameter : parameters) {
            // Null and empty maps are skipped, so a missing parameter group adds nothing and
            // throws nothing.
            if(parameter != null && parameter.size()>0) {
                allParameters.putAll(parameter);
            }
        }
        return allParameters;
    }

    /**
     * The constant's name doubles as the skip reason that internalLogEvent writes to the log.
     */
    private enum ShouldLogEvent {
        OK(true),
        NO_MATCHING_GROUP(false);

        private boolean mStatus;
        ShouldLogEvent(boolean status) {
            mStatus = status;
        }
        public boolean shouldLogEvent(){
            return mStatus;
        }
    }

    /**
     * Keeps internalLogEvent independent of the actual log call; logCustomEvent supplies one that
     * logs under the event name.
     */
    private interface LogEvent {
        void log(EventLogProvider eventLogProvider, AbstractAnalyticsEvent event, Map<String, String> transformedParameters);
    }
}
