/*
 * Immutable holder of three values of any types, read directly through public final fields.
 */
package com.cyvotia.core.utils;

/**
 * Three values held together.
 */
public class Triplet<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Triplet(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Same as the constructor, with the type arguments inferred.
     */
    public static <A, B, C> Triplet<A, B, C> of(A first, B second, C third) {
        return new Triplet<>(first, second, third);
    }
}
