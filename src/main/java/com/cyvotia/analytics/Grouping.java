/*
 * Marks which ProviderGroup values a class belongs to; runtime retention lets the helper read it
 * through reflection.
 */
package com.cyvotia.analytics;

import com.cyvotia.analytics.providers.ProviderGroup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Grouping {
    ProviderGroup[] groups();
}
