/*
 * Supplies the reflection-based parts of dispatch: deciding whether an event and a provider share
 * a ProviderGroup, and extracting an event's parameters. Group lists come from the @Grouping
 * annotation on the event's or provider's class. Provider results are cached per class in a static
 * map, while event groups are read again on every call. Custom parameters come from fields marked
 * @CustomEventParameter plus the event's own parameter map.
 */
package com.cyvotia.analytics;

import android.text.TextUtils;

import com.cyvotia.analytics.providers.ProviderGroup;
import com.cyvotia.core.utils.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class AnalyticsEventsManagerHelper {
    private static Map<Class<? extends EventLogProvider>, List<ProviderGroup>> msEventLogProviderToProviderGroup
            = new HashMap<>();

    static boolean hasAtleastOneMatchingProvider(AbstractAnalyticsEvent event, EventLogProvider eventLogProvider) {
        Class<? extends EventLogProvider> eventLogProviderClass = eventLogProvider.getClass();
        List<ProviderGroup> providerGroups;
        // containsKey is used instead of a null check on get, so a cached null entry is reused
        // rather than reading the annotation again.
        if (msEventLogProviderToProviderGroup.containsKey(eventLogProviderClass)) {
            providerGroups = msEventLogProviderToProviderGroup.get(eventLogProviderClass);
        } else {
            providerGroups = extractEventGroupProviders(eventLogProvider);
            msEventLogProviderToProviderGroup.put(eventLogProviderClass, providerGroups);
        }
        List<ProviderGroup> eventGroups = extractEventGroupProviders(event);

        // True only when both classes carry @Grouping and share at least one group. For example,
        // event groups [A, B] and provider groups [B] match, while a missing annotation on either
        // side gives false.
        return eventGroups != null && providerGroups != null && !Collections.disjoint(eventGroups, providerGroups);
    }

    private static List<ProviderGroup> extractEventGroupProviders(Object obj) {
        Class<?> clazz = obj.getClass();
        if (clazz.isAnnotationPresent(Grouping.class)) {
            Grouping grouping = clazz.getAnnotation(Grouping.class);
            return Arrays.asList(grouping.groups());
        } else {
            // Null, not an empty list, marks an unannotated class, and callers must check for it.
            return null;
        }
    }

    public static Map<String, String> extractPredefinedParameters(AbstractAnalyticsEvent event) {
        Map<String, String> params = new HashMap<>();
        // adding event origin
        EventOrigin origin = event.getEventOrigin();
        if (origin != null) {
            params.put("event_origin", origin.name());
        }
        return params;
    }

    public static Map<String, String> extractCustomParameters(AbstractAnalyticsEvent event) {
        Map<String, String> typeSpecificEventParams = new HashMap<>();
        Set<Field> departmentFields = ReflectionUtils.findFieldsWithAnnotation(event.getClass(), CustomEventParameter.class);
        if(departmentFields != null && departmentFields.size()!=0) {
            for (Field field : departmentFields) {
                CustomEventParameter customEventParameter = field.getAnnotation(CustomEventParameter.class);
                String key = customEventParameter.value();
                String value;
                try {
                    field.setAccessible(true);
                    Object object = field.get(event);
                    if (object != null) {
                        value = object.toString();
                        // Null values and empty keys or values are left out rather than stored as
                        // blanks.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            typeSpecificEventParams.put(key, value);
                        }
                    }
                } catch (IllegalAccessException e) {
                    Timber.e(e);
                }
            }
        }
        // Entries from getParametersMap are added last, so they overwrite a field-derived value
        // with the same key.
        typeSpecificEventParams.putAll(event.getParametersMap());
        return typeSpecificEventParams;
    }
}
