/*
 * Collects annotated fields by walking up a class's hierarchy.
 */
package com.cyvotia.core.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class ReflectionUtils {

    /**
     * Fields of the class and of all its superclasses that carry the annotation.
     */
    public static Set<Field> findFieldsWithAnnotation(Class<?> type, Class<? extends Annotation> annotation) {
        Set<Field> fields = new HashSet<>();
        // Stops at Object or at null, so a null type gives an empty set. getDeclaredFields
        // includes private fields, but interfaces are not visited.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(annotation)) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
