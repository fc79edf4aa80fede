package com.cyvotia.inapp;

import androidx.annotation.Nullable;

import com.cyvotia.analytics.AbstractAnalyticsEvent;

/**
 * Decides whether an analytics event makes an in-app message ready. Java, so that Kotlin callers
 * read {@code initialState} while the implementations override {@code getInitialState()}.
 */
public interface IamTrigger {

    /**
     * Returns true when this fired event makes the message ready to display.
     */
    boolean onAnalyticsEvent(AbstractAnalyticsEvent firedEvent);

    /**
     * The status a message starts in, or null to start as Pending.
     */
    @Nullable
    InAppMessage.Status getInitialState();
}
