package com.cyvotia.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an event field that is sent as a parameter under the given key; read by reflection when
 * the event is dispatched.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CustomEventParameter {
    /**
     * Key the field's value is sent under, e.g. "screen" in AnalyticsEvent.
     */
    String value();
}
